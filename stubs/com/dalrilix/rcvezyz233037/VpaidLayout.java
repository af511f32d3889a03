// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// a video ad, a VideoView with the ad's icon over it. It plays no real ad and sends no
// tracking: tracking is logged.
package com.dalrilix.rcvezyz233037;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class VpaidLayout extends FrameLayout {

    final Context context;
    final Main main;
    final VastAd ad;
    final Handler handler = new Handler(Looper.getMainLooper());
    /** The parameters that the ad's tracking reports. */
    final List<BasicNameValuePair> trackingParams = new ArrayList<BasicNameValuePair>();
    final VideoView videoView;
    final ImageView iconView;
    boolean started;
    boolean completed;
    /** The icon's offset and how long it shows, both in seconds. */
    long iconOffset;
    int iconDuration;

    VpaidLayout(Context context, Main main, VastAd ad) {
        super(context);
        this.context = context;
        this.main = main;
        this.ad = ad;
        IconParser icon = ad.getIconParser();
        iconOffset = icon.offset;
        iconDuration = icon.duration;
        videoView = new VideoView(context);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                completed = true;
            }
        });
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 400));
        iconView = new ImageView(context);
        iconView.setBackgroundColor(0xFF1565C0);
        iconView.setVisibility(View.GONE);
        addView(iconView, new LayoutParams(96, 96, Gravity.TOP | Gravity.END));
        videoView.start();
        started = true;
        handler.post(new IconSetUp(this, icon.clickThrough, icon));
    }

    /** Logs the tracking addresses, with the parameters gathered so far. */
    static void sendTracking(VpaidLayout layout, String[] urls) {
        for (String url : urls) {
            SdkLog.debug("tracking " + url + " " + layout.trackingParams);
        }
    }

    /** Hides the icon after the given seconds. */
    static void hideIconAfter(final VpaidLayout layout, int seconds) {
        layout.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layout.iconView.setVisibility(View.GONE);
            }
        }, seconds * 1000L);
    }

    /** Readies the next video ad after the given seconds. */
    void refreshAfter(int seconds) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                main.startInterstitialAd(AdConfig.AdType.video);
            }
        }, seconds * 1000L);
    }
}
