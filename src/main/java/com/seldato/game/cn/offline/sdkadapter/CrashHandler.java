/*
 * Installs itself as the process-wide default uncaught-exception handler and turns a thread's
 * fatal throwable into a crash report. init must run first, because it stores the Context and
 * creates the StatisticsDbHelper that collectDeviceInfo and saveCrashRecord depend on. The report
 * is the device fields plus the stack trace, wrapped in JSON and encrypted. It is then stored as a
 * row in the record table and posted. CrashLogResponseListener deletes that row after a "1" reply,
 * and both HTTP listeners end the process through exitProcess.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.seldato.android.decode.DataCipher;
import com.seldato.android.tool.http.HttpManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Eager singleton: getInstance always returns this one object, so the state set by init is
     * shared with every caller.
     */
    private static CrashHandler instance = new CrashHandler();
    /**
     * Static and never reset, so at most one crash row is written per process, however many
     * reports are sent.
     */
    private static boolean crashRecordSaved = false;
    private Context context;
    /**
     * Filled by collectDeviceInfo and read by sendCrashReport; entries persist between calls, and
     * a later put with the same key overwrites the earlier value.
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();
    private StatisticsDbHelper dbHelper = null;
    private SQLiteDatabase database;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Must be called before any crash; until then context and dbHelper are null.
     */
    public void init(Context context) {
        this.context = context;
        this.dbHelper = new StatisticsDbHelper(context);
        // Replaces whatever default handler was installed before; that handler is neither kept nor
        // called.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The process is killed as soon as handleException returns, whether or not the enqueued
        // upload has finished; System.exit(1) only matters if killProcess has not already ended
        // it.
        handleException(throwable);
        Process.killProcess(Process.myPid());
        System.exit(1);
    }

    private void handleException(Throwable throwable) {
        // A null throwable skips reporting and ends the process at once.
        if (throwable == null) {
            exitProcess();
        } else {
            collectDeviceInfo(this.context);
            sendCrashReport(throwable);
        }
    }

    public void collectDeviceInfo(Context context) {
        try {
            // A NameNotFoundException only leaves out the two version keys; collection still goes
            // on to the Build fields.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                // A null versionName is stored as the text "null" rather than leaving the key out.
                String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                String versionCode = String.valueOf(packageInfo.versionCode);
                this.deviceInfo.put("versionName", versionName);
                this.deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("FGCrashHandler", "an error occured when collect package info", e);
        }
        // Reads each declared field of Build by reflection with get(null). A null value makes
        // toString throw, and the per-field catch logs it so the remaining fields are still
        // collected.
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                this.deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d("FGCrashHandler", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("FGCrashHandler", "an error occured when collect crash info", e);
            }
        }
    }

    final void exitProcess() {
        Process.killProcess(Process.myPid());
        System.exit(1);
    }

    public void sendCrashReport(Throwable throwable) {
        // Report layout: "device info:", then one key=value line per map entry in HashMap
        // iteration order, then "exception info:" and the full stack trace.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("device info:\n");
        for (Map.Entry<String, String> entry : this.deviceInfo.entrySet()) {
            stringBuffer.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }
        PrintStream printStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            printStream = new PrintStream(byteArrayOutputStream);
            // Printing into an in-memory stream captures the whole trace, causes included, as
            // text, which is decoded with the platform default charset.
            throwable.printStackTrace(printStream);
            stringBuffer.append("exception info:\n" + new String(byteArrayOutputStream.toByteArray()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (printStream != null) {
                    printStream.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d("FGCrashHandler", "崩溃信息\n" + stringBuffer.toString());
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sdk", FGApplication.sdkName);
            jsonObject.put("appid", FGApplication.appId);
            // Both time and expired_date are whole seconds; for example, 1234567 ms becomes 1234.
            jsonObject.put("time", System.currentTimeMillis() / 1000);
            jsonObject.put("crash_info", stringBuffer.toString());
            jsonObject.put("expired_date", System.currentTimeMillis() / 1000);
            // The encrypted string serves as both the stored row's content and the posted form
            // value, so deleteCrashRecord can later find the row by exact match.
            String data = DataCipher.encrypt(jsonObject.toString(), FGApplication.appKey, FGApplication.appId);
            // Saved before the request is enqueued, so the row exists even if the upload never
            // completes; later reports in the same process skip saving because of
            // crashRecordSaved.
            saveCrashRecord("send_crash_info", "http://crash.example/index.php?r=apis/sdk/crashLog", data);
            HttpManager.enqueue(new CrashLogRequest(this, "http://crash.example/index.php?r=apis/sdk/crashLog", 1, new CrashLogResponseListener(this, data), new CrashLogErrorListener(this), data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a row with time 0 only when no row already holds the same content, so a duplicate
     * report leaves the table unchanged.
     */
    private void saveCrashRecord(String action, String url, String content) {
        if (!crashRecordSaved) {
            crashRecordSaved = true;
            this.database = this.dbHelper.getReadableDatabase();
            // count stays -1 when no row has this exact content. Otherwise it ends as the "time" of
            // the last matching row.
            Cursor cursor = this.database.query("record", null, "content=?", new String[]{content}, null, null, null);
            int count = -1;
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("time"));
            }
            cursor.close();
            com.seldato.common.log.Logger.debug("FGCrashHandler", "-----time " + count);
            if (count == -1) {
                com.seldato.common.log.Logger.debug("FGCrashHandler", "------ 添加捕获错误日志请求");
                this.database = this.dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("action", action);
                contentValues.put("url", url);
                contentValues.put("content", content);
                contentValues.put("time", 0);
                com.seldato.common.log.Logger.debug("FGCrashHandler", "insert result : " + this.database.insert("record", null, contentValues));
            }
        }
    }

    /**
     * Removes every row whose content equals the given string and returns how many were deleted,
     * which is 0 when none matched.
     */
    int deleteCrashRecord(String content) {
        this.database = this.dbHelper.getWritableDatabase();
        int result = this.database.delete("record", "content=?", new String[]{content});
        com.seldato.common.log.Logger.debug("FGCrashHandler", "delete result : " + result);
        return result;
    }
}
