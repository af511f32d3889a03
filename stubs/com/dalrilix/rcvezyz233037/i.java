// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// its log.
package com.dalrilix.rcvezyz233037;

import android.util.Log;

final class i {

    private static final String TAG = "AirPush";

    static void a(String message) {
        Log.d(TAG, message);
    }

    static void c(String message) {
        Log.e(TAG, message);
    }

    static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
