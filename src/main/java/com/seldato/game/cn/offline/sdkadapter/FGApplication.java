/*
 * All fields are static, so the adapters, the props service and buildData can read the settings
 * without holding the application. They are set in onCreate, which Android runs before any
 * activity or service of the app is created.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;

/**
 * The application: reads the SDK settings from the manifest's meta-data, installs the crash
 * handler, asks for one location fix and creates the platform API.
 */
public class FGApplication extends Application {
    static String sdkName;
    static String appId;
    static String appKey;
    static String sdkCode;
    static String publisherNo;
    static String encryptKey;
    static String encryptSecret;
    /**
     * Not set here; login fills it, and the props service and the recharge check send it as
     * user_id.
     */
    static String loginUserId;
    static LocationManager locationManager;
    static Location location;
    static Address address;
    private static WandouGamesApi wandouGamesApi;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Only NameNotFoundException is caught; a key missing from the meta-data reads as
            // null.
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            sdkName = metaData.getString("FG_SDK_NAME");
            appId = metaData.getString("WEGAME_APPID");
            appKey = metaData.getString("WEGAME_APPKEY");
            sdkCode = metaData.getString("FG_SDK_CODE");
            publisherNo = metaData.getString("FG_PUBLISHER_NO");
            encryptKey = metaData.getString("FG_ENCRYPT_KEY");
            encryptSecret = metaData.getString("FG_ENCRYPT_SECRET");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        CrashHandler.getInstance().init(this);
        wandouGamesApi = new WandouGamesApi(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Zero time and zero distance ask for every update the network provider gives; the
        // listener is handed this application.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, new LocationUpdateListener(this));
    }

    /**
     * Null until onCreate has run.
     */
    static WandouGamesApi getWandouGamesApi() {
        return wandouGamesApi;
    }
}
