// Stand-in for the phone platform's sign-in and billing SDK: only what the adapter calls.
package com.wandoujia.mariosdk.plugin.api.model.callback;

import com.wandoujia.mariosdk.plugin.api.model.model.PayResult;

public interface OnPayFinishedListener {
    void onPaySuccess(PayResult payResult);

    void onPayFail(PayResult payResult);
}
