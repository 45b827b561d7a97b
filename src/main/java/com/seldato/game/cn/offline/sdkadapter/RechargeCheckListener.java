/*
 * Reads the recharge check reply and answers rechargeCheckCallback. A success value of 1 means
 * allowed. Any other value shows a notice dialog on the UI thread and reports false. JSON that
 * cannot be read reports onError.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.app.Activity;
import android.text.TextUtils;

import com.seldato.android.tool.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

class RechargeCheckListener implements HttpResponse.Listener<String> {
    final BaseOtherSDK sdk;
    private final Activity activity;

    RechargeCheckListener(BaseOtherSDK baseOtherSDK, Activity activity) {
        this.sdk = baseOtherSDK;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jsonObject;
        String message;
        try {
            jsonObject = new JSONObject(response);
            // A missing or non-numeric success also throws into the catch.
            if (jsonObject.getInt("success") == 1) {
                if (this.sdk.rechargeCheckCallback != null) {
                    this.sdk.rechargeCheckCallback.onResult(true);
                }
            } else {
                // getString throws when info is missing, so that case reports onError; the fixed
                // fallback message is used only when info is empty.
                if (TextUtils.isEmpty(jsonObject.getString("info"))) {
                    message = "抱歉！当前不能充值。";
                } else {
                    message = jsonObject.getString("info");
                }
                this.activity.runOnUiThread(new ShowRechargeDialogTask(this, this.activity, message));
                if (this.sdk.rechargeCheckCallback != null) {
                    this.sdk.rechargeCheckCallback.onResult(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.sdk.rechargeCheckCallback != null) {
                this.sdk.rechargeCheckCallback.onError();
            }
        }
    }
}
