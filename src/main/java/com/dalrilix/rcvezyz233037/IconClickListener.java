package com.dalrilix.rcvezyz233037;

import android.view.View;

import java.util.Set;

import org.apache.http.message.BasicNameValuePair;

final class IconClickListener
implements View.OnClickListener {
    final VpaidLayout$6$1 parent;

    IconClickListener(VpaidLayout$6$1 parentListener) {
        this.parent = parentListener;
    }

    @Override
    public final void onClick(View view) {
        try {
            f.a(this.parent.this$1.this$0.e, this.parent.this$1.val$a);
            Set<String> iconClickTracking = this.parent.this$1.val$b.getIconClickTracking();
            // Tracking is sent, and the iconClick pair added to b_3, only for a non-null,
            // non-empty set.
            if (iconClickTracking != null && !iconClickTracking.isEmpty()) {
                String[] arrstring = new String[iconClickTracking.size()];
                iconClickTracking.toArray(arrstring);
                i.a("Sending icon click tracking: ");
                this.parent.this$1.this$0.b_3.add(new BasicNameValuePair("iconClick", "1"));
                VpaidLayout.access$4100(this.parent.this$1.this$0, arrstring);
            }
        }
        catch (Exception e) {
            i.c("Icon clicked failed:" + e.getMessage());
        }
        // This runs even when the tracking block throws, because that catch only logs.
        // stopPlayback requires k to be non-null and C or D to be set.
        if (this.parent.this$1.this$0.k != null && (this.parent.this$1.this$0.C || this.parent.this$1.this$0.D)) {
            this.parent.this$1.this$0.k.stopPlayback();
        }
        this.parent.this$1.this$0.a(this.parent.this$1.this$0.v.getClickRefreshTime());
    }
}
