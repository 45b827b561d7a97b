/*
 * Holds one pay request's order details until the server's recharge check answers. When recharging
 * is allowed, it passes them to WandouOtherSDK.startPay. A refusal or a failed check is reported
 * to payListener with code -31 and a fixed message, and no payment starts.
 */
package com.seldato.game.cn.offline.sdkadapter;

class RechargeCallback implements BaseOtherSDK.RechargeCheckCallback {
    final WandouOtherSDK sdk;
    private final String extraData;
    private final String itemDesc;
    private final String itemName;
    private final String orderId;
    private final int quantity;
    /**
     * Price of one unit as an int: startPay divides it by 100 for the order log and multiplies it
     * by quantity for the charge.
     */
    private final int unitPrice;

    RechargeCallback(WandouOtherSDK wandouOtherSDK, String orderId, String itemName, String itemDesc, int unitPrice, int quantity, String extraData) {
        this.sdk = wandouOtherSDK;
        this.orderId = orderId;
        this.itemName = itemName;
        this.itemDesc = itemDesc;
        this.unitPrice = unitPrice;
        this.quantity = quantity;
        this.extraData = extraData;
    }

    @Override
    public void onResult(boolean allowed) {
        if (allowed) {
            this.sdk.startPay(this.orderId, this.itemName, this.itemDesc, this.unitPrice, this.quantity, this.extraData);
        } else if (this.sdk.payListener != null) {
            this.sdk.payListener.onFailed(-31, "Not allow recharge");
        }
    }

    @Override
    public void onError() {
        if (this.sdk.payListener != null) {
            this.sdk.payListener.onFailed(-31, "Get recharge state failed");
        }
    }
}
