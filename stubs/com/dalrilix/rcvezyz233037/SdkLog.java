// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// its log.
package com.dalrilix.rcvezyz233037;

import android.util.Log;

final class SdkLog {

    private static final String TAG = "AirPush";

    static void debug(String message) {
        Log.d(TAG, message);
    }

    static void error(String message) {
        Log.e(TAG, message);
    }

    static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
