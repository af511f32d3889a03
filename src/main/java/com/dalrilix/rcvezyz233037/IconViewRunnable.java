package com.dalrilix.rcvezyz233037;

import android.view.View;

import java.util.Set;

import org.apache.http.message.BasicNameValuePair;

/**
 * Re-posts itself on the handler every 1000 ms until the icon offset is reached, then reports the
 * icon view and drops its queued repeats.
 */
final class IconViewRunnable
implements Runnable {
    final VpaidLayout layout;

    IconViewRunnable(VpaidLayout vpaidLayout) {
        this.layout = vpaidLayout;
    }

    @Override
    public final void run() {
        try {
            // Shows the icon once playback reaches its offset, otherwise checks again in a second
            long currentSeconds = this.layout.videoView.getCurrentPosition() / 1000;
            // The division by 1000 truncates, so a position of 1999 gives 1.
            if (this.layout.iconOffset <= currentSeconds) {
                this.layout.iconView.setVisibility(View.VISIBLE);
                this.layout.trackingParams.add(new BasicNameValuePair("iconView", "1"));
                Set<String> iconViewTracking = this.layout.ad.getIconParser().getIconViewTracking();
                if (iconViewTracking != null && !iconViewTracking.isEmpty()) {
                    String[] trackingUrls = new String[iconViewTracking.size()];
                    iconViewTracking.toArray(trackingUrls);
                    SdkLog.debug("Sending icon view tracking: ");
                    VpaidLayout.sendTracking(this.layout, trackingUrls);
                }
                // The icon duration is passed on only when positive; zero or less skips that call.
                if (this.layout.iconDuration > 0) {
                    VpaidLayout.hideIconAfter(this.layout, this.layout.iconDuration);
                }
                // Removes any copy of this runnable still queued, so view tracking is sent only
                // once.
                this.layout.handler.removeCallbacks(this);
            } else {
                this.layout.handler.postDelayed(this, 1000);
            }
        }
        catch (Exception e) {
            // An exception ends the polling, because neither branch posts again after it.
            SdkLog.error("applyIconOffset", e);
        }
    }
}
