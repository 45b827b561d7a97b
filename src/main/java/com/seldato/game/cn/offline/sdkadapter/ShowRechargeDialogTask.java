/*
 * Runnable posted to the UI thread. It shows a titled alert with the given message and a single
 * confirm button that only closes it; it neither blocks nor reports back.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.app.Activity;
import android.app.AlertDialog;

class ShowRechargeDialogTask implements Runnable {
    final RechargeCheckListener checkListener;
    private final Activity activity;
    private final String message;

    ShowRechargeDialogTask(RechargeCheckListener rechargeCheckListener, Activity activity, String message) {
        this.checkListener = rechargeCheckListener;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(this.activity).setTitle("充值提示").setMessage(this.message).setPositiveButton("确定", new DismissDialogListener(this)).create().show();
    }
}
