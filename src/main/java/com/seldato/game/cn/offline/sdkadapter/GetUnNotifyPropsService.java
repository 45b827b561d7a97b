/*
 * Nothing is fetched until a holder of the binder calls start. From then on, fetch posts itself
 * back on the main looper, so requests repeat until stop. The editor and broadcast intent made in
 * onCreate are left for the request's listeners, which are given this service.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.seldato.android.tool.http.HttpManager;

/**
 * Bound service that fetches the logged-in user's un-notified props from the game server, now and
 * then on a period. Each reply is kept in the preference "unnotify_props_content" and announced by
 * a broadcast.
 */
public class GetUnNotifyPropsService extends Service {
    public static final String PREFERENCES = "unnotify_props";
    public static final String ACTION_UNNOTIFY_PROPS = "com.seldato.game.cn.offline.UNNOTIFY_PROPS";
    /**
     * 5 * 60 * 1000 = 300000 ms, so five minutes pass between fetches.
     */
    static final long PERIOD = 5 * 60 * 1000L;

    Context context;
    SharedPreferences.Editor editor;
    Intent broadcastIntent;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fetch = new Runnable() {
        @Override
        public void run() {
            getUnNotifyProps();
            // Rescheduling after each enqueue keeps one chain of posts alive until
            // removeCallbacks.
            handler.postDelayed(this, PERIOD);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = getApplicationContext();
        this.editor = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        this.broadcastIntent = new Intent(ACTION_UNNOTIFY_PROPS);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PropsBinder();
    }

    /**
     * Before login, loginUserId is null, so buildData leaves user_id out.
     */
    void getUnNotifyProps() {
        String data = BaseOtherSDK.buildData("user_id", FGApplication.loginUserId);
        HttpManager.enqueue(new GetUnNotifyPropsRequest(this, BaseOtherSDK.GAME_URL + "getUnNotifyProps", 1, new GetUnNotifyPropsListener(this), new GetUnNotifyPropsErrorListener(this), data));
    }

    public class PropsBinder extends Binder {
        public void start() {
            // Clearing first keeps a second start from adding a second chain; the first fetch then
            // runs at once on the caller's thread.
            handler.removeCallbacks(fetch);
            fetch.run();
        }

        public void stop() {
            // Only a pending repeat is removed; a request already queued still gets its answer.
            handler.removeCallbacks(fetch);
        }
    }
}
