// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// a video ad, a VideoView (k) with the ad's icon (i_2) over it. It plays no real ad and sends
// no tracking: tracking is logged.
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

    final Context e;
    final Main main;
    final VastAd u;
    final VastAd v;
    final Handler B = new Handler(Looper.getMainLooper());
    /** The parameters that the ad's tracking reports. */
    final List<BasicNameValuePair> b_3 = new ArrayList<BasicNameValuePair>();
    final VideoView k;
    final ImageView i_2;
    /** C: playback started; D: playback completed. */
    boolean C;
    boolean D;
    /** L: the icon's offset, M: how long it shows, both in seconds. */
    long L;
    int M;

    VpaidLayout(Context context, Main main, VastAd ad) {
        super(context);
        this.e = context;
        this.main = main;
        this.u = ad;
        this.v = ad;
        IconParser icon = ad.getIconParser();
        L = icon.offset;
        M = icon.duration;
        k = new VideoView(context);
        k.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                D = true;
            }
        });
        addView(k, new LayoutParams(LayoutParams.MATCH_PARENT, 400));
        i_2 = new ImageView(context);
        i_2.setBackgroundColor(0xFF1565C0);
        i_2.setVisibility(View.GONE);
        addView(i_2, new LayoutParams(96, 96, Gravity.TOP | Gravity.END));
        k.start();
        C = true;
        B.post(new VpaidLayout$6(this, icon.clickThrough, icon));
    }

    /** Logs the tracking addresses, with the parameters gathered so far. */
    static void access$4100(VpaidLayout layout, String[] urls) {
        for (String url : urls) {
            i.a("tracking " + url + " " + layout.b_3);
        }
    }

    /** Hides the icon after the given seconds. */
    static void access$4600(final VpaidLayout layout, int seconds) {
        layout.B.postDelayed(new Runnable() {
            @Override
            public void run() {
                layout.i_2.setVisibility(View.GONE);
            }
        }, seconds * 1000L);
    }

    /** Readies the next video ad after the given seconds. */
    void a(int seconds) {
        B.postDelayed(new Runnable() {
            @Override
            public void run() {
                main.startInterstitialAd(AdConfig.AdType.video);
            }
        }, seconds * 1000L);
    }
}
