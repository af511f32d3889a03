// Stand-in for the StartApp ad SDK (not served by any registry; ad services are not rebuilt):
// init only logs the ids, nothing goes to the network.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void init(Context context, String developerId, String appId, boolean returnAds) {
        Log.d(StartAppAd.TAG, "init " + developerId + "/" + appId + " returnAds=" + returnAds);
    }
}
