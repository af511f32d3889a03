package com.dalrilix.rcvezyz233037;

import java.util.Set;

import org.apache.http.message.BasicNameValuePair;

/**
 * Re-posts itself on B every 1000 ms until L is reached, then reports the icon view and drops its
 * queued repeats.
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
            long currentSeconds = this.layout.k.getCurrentPosition() / 1000;
            // The division by 1000 truncates, so a position of 1999 gives 1.
            if (this.layout.L <= currentSeconds) {
                this.layout.i_2.setVisibility(0);
                this.layout.b_3.add(new BasicNameValuePair("iconView", "1"));
                Set<String> iconViewTracking = this.layout.u.getIconParser().getIconViewTracking();
                if (iconViewTracking != null && !iconViewTracking.isEmpty()) {
                    String[] arrstring = new String[iconViewTracking.size()];
                    iconViewTracking.toArray(arrstring);
                    i.a("Sending icon view tracking: ");
                    VpaidLayout.access$4100(this.layout, arrstring);
                }
                // M is passed on only when positive; zero or less skips that call.
                if (this.layout.M > 0) {
                    VpaidLayout.access$4600(this.layout, this.layout.M);
                }
                // Removes any copy of this runnable still queued, so view tracking is sent only
                // once.
                this.layout.B.removeCallbacks(this);
            } else {
                this.layout.B.postDelayed(this, 1000);
            }
        }
        catch (Exception e) {
            // An exception ends the polling, because neither branch posts again after it.
            i.c("applyIconOffset", e);
        }
    }
}
