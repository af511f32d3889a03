// Stand-in for the StartApp ad SDK (not served by any registry; ad services are not rebuilt):
// loadAd (and onResume, as the screen comes back) readies a placeholder ad, showAd shows it as a
// toast, with no network.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class StartAppAd {

    static final String TAG = "StartAppAd";

    private final Context context;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void loadAd() {
        ready = true;
    }

    public boolean showAd() {
        if (!ready) {
            Log.d(TAG, "no ad ready to show");
            return false;
        }
        ready = false;
        Toast.makeText(context, "StartApp ad", Toast.LENGTH_SHORT).show();
        return true;
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onResume() {
        loadAd();
    }
}
