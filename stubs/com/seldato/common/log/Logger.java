// Stand-in for the maker's logger (com.seldato.common.log), over android.util.Log.
package com.seldato.common.log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
