/*
 * Adapters subclass this, override the empty platform hooks and call the package-private steps
 * once the platform answers. init must come first: it builds statisticsAPI, which exit uses, and
 * stores the appId that every server payload carries. After a platform login the adapter fills
 * user and calls the two-argument afterLogin, whose VerifyCallback decides what happens next.
 * Every server call goes out as one encrypted buildData string queued on HttpManager. Its reply is
 * handled by listener objects that are given this adapter.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seldato.android.decode.DataCipher;
import com.seldato.android.tool.http.HttpManager;
import com.seldato.game.cn.offline.helper.FGOnlineExitListener;
import com.seldato.game.cn.offline.helper.FGOnlineInitListener;
import com.seldato.game.cn.offline.helper.FGOnlineLoginListener;
import com.seldato.game.cn.offline.helper.FGOnlineLogoutListener;
import com.seldato.game.cn.offline.helper.FGOnlinePayResultListener;
import com.seldato.game.cn.offline.helper.FGOnlineShareListener;
import com.seldato.game.cn.offline.helper.FGOnlineUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What every platform adapter shares: the game's listeners, the statistics reports, the server's
 * user verify, recharge check and order status, and the un-notified props service.
 */
public class BaseOtherSDK {
    /**
     * Call names are appended to this base, as in GAME_URL + "verifyUser".
     */
    static final String GAME_URL = "http://game.example/index.php?r=apis/sdk/";

    Activity activity;
    String appId;
    String appKey;
    FGOnlineUser user;
    FGOnlineInitListener initListener;
    FGOnlineLoginListener loginListener;
    FGOnlineLogoutListener logoutListener;
    FGOnlinePayResultListener payListener;
    FGOnlineExitListener exitListener;
    FGOnlineShareListener shareListener;
    /**
     * Null until init runs, so exit needs init first.
     */
    SDKStatisticsAPI statisticsAPI;
    GetUnNotifyPropsService.PropsBinder propsBinder;
    /**
     * Holds only the latest check's callback, because each checkRechargeState call overwrites it.
     * The callback is reached through this field rather than passed to the request.
     */
    RechargeCheckCallback rechargeCheckCallback;

    interface RechargeCheckCallback {
        void onResult(boolean allowed);

        void onError();
    }

    interface VerifyCallback {
        void onSuccess();

        void onFailure();
    }

    public void setInitListener(FGOnlineInitListener initListener) {
        this.initListener = initListener;
    }

    public void setLoginListener(FGOnlineLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void setLogoutListener(FGOnlineLogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    public void init(Activity activity, String appId, String appKey) {
        this.activity = activity;
        this.appId = appId;
        this.appKey = appKey;
        this.statisticsAPI = new SDKStatisticsAPI(activity.getApplicationContext());
        this.statisticsAPI.sendDeviceStartLog(null);
    }

    /**
     * Every lifecycle and platform hook here is an empty default, so an adapter overrides only the
     * ones its platform needs.
     */
    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void login(Activity activity) {
    }

    public void logout(Activity activity) {
    }

    public void setRoleInfo(Activity activity, String roleId, String roleName, String roleLevel, String zoneId, String zoneName) {
    }

    public void exit(Activity activity, FGOnlineExitListener exitListener) {
        this.exitListener = exitListener;
        this.statisticsAPI.sendDeviceEndLog();
    }

    public void onEvent(Activity activity, String event, Object data) {
    }

    /**
     * The base only keeps the listener for a later result; the charging itself is left to an
     * override.
     */
    public void pay(Activity activity, int price, int count, String itemName, String itemDesc, String payNote, String orderId, String extraData, FGOnlinePayResultListener payListener) {
        this.payListener = payListener;
    }

    public void share(Activity activity, String title, String text, String imagePath, String url, String comment, FGOnlineShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Called after the platform login: the game server verifies the platform's user.
     */
    void afterLogin(Activity activity, VerifyCallback callback) {
        // Reads all three user fields, so user must already be filled from the platform login. A
        // null userId, token or session leaves that key out of the JSON.
        String data = buildData("app_id", this.appId, "user_id", this.user.userId, "token", this.user.token, "session", this.user.session);
        HttpManager.enqueue(new VerifyUserRequest(this, GAME_URL + "verifyUser", 1, new VerifyTokenHandler(this, callback, activity), new VerifyFailListener(this), data));
    }

    /**
     * Called once the user is verified: the un-notified props service starts.
     */
    void afterLogin(Activity activity) {
        // BIND_AUTO_CREATE creates the service if it is not already running, and the connection is
        // handed this adapter.
        activity.bindService(new Intent(activity, GetUnNotifyPropsService.class), new OtherSdkServiceConnection(this), Context.BIND_AUTO_CREATE);
    }

    void checkRechargeState(RechargeCheckCallback callback) {
        this.rechargeCheckCallback = callback;
        // Reads the static FGApplication.loginUserId, not user, so it depends on login having set
        // that value.
        String data = buildData("app_id", this.appId, "user_id", FGApplication.loginUserId);
        HttpManager.enqueue(new BaseOtherSdkRequest(this, GAME_URL + "checkRecharge", 1, new RechargeCheckListener(this, this.activity), new RechargeCheckErrorListener(this), data));
    }

    /**
     * Needs no login: only the app id and the order number are sent.
     */
    public void updateOrderStatusByOrderId(String orderId) {
        String data = buildData("app_id", this.appId, "order_no", orderId);
        HttpManager.enqueue(new UpdateOrderStatusRequest(this, GAME_URL + "updateOrderStatus", 1, new UpdateOrderStatusListener(this), new UpdateOrderStatusErrorListener(this), data));
    }

    /**
     * The JSON object of the given name and value pairs, encrypted as the statistics payloads are.
     */
    static String buildData(String... namesAndValues) {
        // Arguments come in name, value pairs: buildData("a", "1", "b", "2") gives
        // {"a":"1","b":"2"} before encryption. A repeated name keeps its last value, and an odd
        // count throws ArrayIndexOutOfBoundsException. A null name throws JSONException, which
        // ends the loop but keeps the pairs put so far.
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                json.put(namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DataCipher.encrypt(json.toString(), FGApplication.encryptKey, FGApplication.encryptSecret);
    }
}
