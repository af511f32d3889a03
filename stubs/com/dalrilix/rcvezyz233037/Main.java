// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// readies placeholder ads with no network and shows them in a dialog; a video ad is a VpaidLayout.
package com.dalrilix.rcvezyz233037;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class Main {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<AdConfig.AdType> cached = EnumSet.noneOf(AdConfig.AdType.class);

    public Main(Activity activity) {
        this.activity = activity;
    }

    /**
     * Readies a placeholder ad of the type and reports onAdCached to the configured listener.
     */
    public void startInterstitialAd(final AdConfig.AdType adType) {
        cached.add(adType);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (AdConfig.adListener != null) {
                    AdConfig.adListener.onAdCached(adType);
                }
            }
        });
    }

    /**
     * Shows the ready ad of the type and reports onAdShowing; throws when none is ready.
     */
    public void showCachedAd(AdConfig.AdType adType) {
        if (!cached.remove(adType)) {
            throw new IllegalStateException("No " + adType + " ad cached");
        }
        View view;
        if (adType == AdConfig.AdType.video) {
            IconParser icon = new IconParser("about:blank", 3, 10,
                    Collections.singleton("placeholder:icon-view"), Collections.singleton("placeholder:icon-click"));
            view = new VpaidLayout(activity, this, new VastAd(icon, 30));
        } else {
            TextView text = new TextView(activity);
            text.setText("AirPush " + adType + " ad");
            text.setGravity(Gravity.CENTER);
            text.setMinHeight(300);
            view = text;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (AdConfig.adListener != null) {
                    AdConfig.adListener.onAdClosed();
                }
            }
        });
        dialog.show();
        if (AdConfig.adListener != null) {
            AdConfig.adListener.onAdShowing();
        }
    }
}
