// Stand-in for baselib: logs to the system log.
package com.example.tomasyb.baselib.util;

import android.util.Log;

public class LogUtils {

    public static final String TAG = "LogUtils";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
