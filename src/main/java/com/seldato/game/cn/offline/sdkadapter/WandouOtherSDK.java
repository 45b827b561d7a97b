/*
 * Adapts BaseOtherSDK to the WandouGamesApi. init obtains the shared API from FGApplication and
 * must run before onPause, login, logout or payment, since those use the api field without a null
 * check; only onResume has one. Payment takes two steps: pay asks the server through
 * checkRechargeState, and RechargeCallback calls startPay only when recharging is allowed. Login
 * and logout results come back through WandouLoginListener and WandouLogoutListener, which write
 * to this object's user and listeners.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.app.Activity;
import android.content.Intent;

import com.seldato.game.cn.offline.helper.FGOnlineExitListener;
import com.seldato.game.cn.offline.helper.FGOnlinePayResultListener;
import com.seldato.game.cn.offline.helper.FGOnlineShareListener;
import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;

public class WandouOtherSDK extends BaseOtherSDK {
    /**
     * Set only in init and null before that.
     */
    private WandouGamesApi api;

    @Override
    public void init(Activity activity, String appId, String appKey) {
        super.init(activity, appId, appKey);
        this.api = FGApplication.getWandouGamesApi();
        this.api.init(activity);
        // Success is reported as soon as api.init returns, without waiting for any API callback.
        if (this.initListener != null) {
            this.initListener.onSuccess();
        }
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        this.api.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        if (this.api != null) {
            this.api.onResume(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        super.onNewIntent(activity, intent);
    }

    @Override
    public void login(Activity activity) {
        super.login(activity);
        this.api.login(new WandouLoginListener(this, activity));
    }

    @Override
    public void logout(Activity activity) {
        super.logout(activity);
        // The local user is cleared before the API reports back, so it is gone even if the logout
        // then fails.
        this.user = null;
        this.api.logout(new WandouLogoutListener(this));
    }

    @Override
    public void setRoleInfo(Activity activity, String roleId, String roleName, String roleLevel, String zoneId, String zoneName) {
        super.setRoleInfo(activity, roleId, roleName, roleLevel, zoneId, zoneName);
    }

    @Override
    public void exit(Activity activity, FGOnlineExitListener exitListener) {
        super.exit(activity, exitListener);
        // This adapter offers no exit screen and reports that through noExitInterface on the
        // exitListener field.
        if (this.exitListener != null) {
            this.exitListener.noExitInterface();
        }
    }

    @Override
    public void onEvent(Activity activity, String event, Object data) {
        super.onEvent(activity, event, data);
    }

    @Override
    public void pay(Activity activity, int price, int count, String itemName, String itemDesc, String payNote, String orderId, String extraData, FGOnlinePayResultListener payListener) {
        // The recharge check starts before super.pay runs; RechargeCallback reads sdk.payListener
        // only later, when the check answers.
        checkRechargeState(new RechargeCallback(this, orderId, itemName, itemDesc, price, count, extraData));
        super.pay(activity, price, count, itemName, itemDesc, payNote, orderId, extraData, payListener);
    }

    void startPay(String orderId, String itemName, String itemDesc, int price, int count, String extraData) {
        // Requires a logged-in user. The create-order log gets the unit price divided by 100
        // (600 becomes 6.0).
        this.statisticsAPI.sendCreateOrderLog(this.user.userId, this.user.userName, orderId, itemName, itemDesc, price / 100.0d, count, extraData);
        // The API is charged the total in the same unit as price: for example, price 600 with
        // count 3 charges 1800.
        this.api.pay(this.appId, itemDesc, price * count, orderId, new PayResultListener(this, orderId));
    }

    @Override
    public void share(Activity activity, String title, String text, String imagePath, String url, String comment, FGOnlineShareListener shareListener) {
        super.share(activity, title, text, imagePath, url, comment, shareListener);
    }
}
