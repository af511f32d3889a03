package com.dalrilix.rcvezyz233037;

import android.view.View;

import java.util.Set;

import org.apache.http.message.BasicNameValuePair;

final class IconClickListener
implements View.OnClickListener {
    final IconSetUpLink parent;

    IconClickListener(IconSetUpLink parentListener) {
        this.parent = parentListener;
    }

    @Override
    public final void onClick(View view) {
        try {
            Links.open(this.parent.setUp.layout.context, this.parent.setUp.clickThrough);
            Set<String> iconClickTracking = this.parent.setUp.icon.getIconClickTracking();
            // Tracking is sent, and the iconClick pair added to trackingParams, only for a
            // non-null, non-empty set.
            if (iconClickTracking != null && !iconClickTracking.isEmpty()) {
                String[] trackingUrls = new String[iconClickTracking.size()];
                iconClickTracking.toArray(trackingUrls);
                SdkLog.debug("Sending icon click tracking: ");
                this.parent.setUp.layout.trackingParams.add(new BasicNameValuePair("iconClick", "1"));
                VpaidLayout.sendTracking(this.parent.setUp.layout, trackingUrls);
            }
        }
        catch (Exception e) {
            SdkLog.error("Icon clicked failed:" + e.getMessage());
        }
        // This runs even when the tracking block throws, because that catch only logs.
        // stopPlayback requires videoView to be non-null and started or completed to be set.
        if (this.parent.setUp.layout.videoView != null && (this.parent.setUp.layout.started || this.parent.setUp.layout.completed)) {
            this.parent.setUp.layout.videoView.stopPlayback();
        }
        this.parent.setUp.layout.refreshAfter(this.parent.setUp.layout.ad.getClickRefreshTime());
    }
}
