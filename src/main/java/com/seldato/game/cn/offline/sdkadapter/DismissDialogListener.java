/*
 * Positive-button handler for the recharge notice dialog: a click only dismisses the dialog, and
 * the stored task reference is never used.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final ShowRechargeDialogTask task;

    DismissDialogListener(ShowRechargeDialogTask showRechargeDialogTask) {
        this.task = showRechargeDialogTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
