// Stand-in for the phone platform's sign-in and billing SDK: only what the adapter calls.
package com.wandoujia.mariosdk.plugin.api.model.model;

public enum LogoutFinishType {
    LOGOUT_SUCCESS, LOGOUT_FAIL
}
