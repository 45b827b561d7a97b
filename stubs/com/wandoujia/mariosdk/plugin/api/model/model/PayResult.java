// Stand-in for the phone platform's sign-in and billing SDK: only what the adapter calls.
package com.wandoujia.mariosdk.plugin.api.model.model;

public class PayResult {
    private final boolean success;
    private final String message;

    public PayResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
