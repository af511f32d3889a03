/*
 * Tests the ad helper and the video ad screen against Robolectric's shadows. The helper's progress
 * is read from messages logged under the tag "SSDK", and the ad itself from the latest dialog
 * shown. Each test builds a plain Activity as the ad's host and drains the main looper before it
 * asserts, so that posted work has run.
 */
package com.dalrilix.rcvezyz233037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.videom.AirPushHelper;
import com.example.videom.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(AppTestRunner.class)
public class AirPushTest {

    /**
     * Collects only the message text of entries logged under "SSDK", in log order, so that
     * contains() matches whole messages rather than parts of them.
     */
    private static List<String> logged() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SSDK")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void helperShowsTheCachedAdAndBackWithoutOneFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AirPushHelper helper = new AirPushHelper(activity, 285910);
        // Back is pressed before any ad is shown, and in that case the host activity must already
        // be finishing.
        helper.onBackPressed();
        assertTrue(activity.isFinishing());

        helper.show();
        // Idling the main looper runs the work that show() posted; without this step, neither
        // "onAdCached" nor "onAdShowing" would be logged yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged().contains("onAdCached"));
        assertTrue(logged().contains("onAdShowing"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void videoAdIconShowsAtItsOffsetAndClickStopsPlayback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Main main = new Main(activity);
        main.startInterstitialAd(AdConfig.AdType.video);
        main.showCachedAd(AdConfig.AdType.video);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        // The ad's layout is taken as the first child of the dialog's content frame, so this cast
        // fails if the dialog puts any other view first.
        VpaidLayout layout = (VpaidLayout) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.GONE, layout.iconView.getVisibility());

        // The cast binds to iconOffset before the multiply, so the offset is truncated to whole
        // seconds and then turned into the milliseconds that seekTo takes; for example, 2.7 seeks
        // to 2000.
        layout.videoView.seekTo((int) layout.iconOffset * 1000);
        // One second of looper time runs the work posted within that second, after which the icon
        // must be visible.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, layout.iconView.getVisibility());
        // The string form of the tracking parameters must show that the icon view was counted and
        // that no icon click has been counted yet.
        assertTrue(layout.trackingParams.toString().contains("iconView=1"));
        assertFalse(layout.trackingParams.toString().contains("iconClick=1"));

        // The click must count iconClick, stop playback and start an ACTION_VIEW intent from the
        // host activity.
        layout.iconView.performClick();
        assertTrue(layout.trackingParams.toString().contains("iconClick=1"));
        assertEquals(ShadowVideoView.STOP, shadowOf(layout.videoView).getCurrentVideoState());
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
    }
}
