// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// sets up a video ad's icon once the ad is laid out: val$a is its click-through link, val$b its
// tracking. It wires the given IconClickListener and starts the given IconViewRunnable.
package com.dalrilix.rcvezyz233037;

final class VpaidLayout$6 implements Runnable {

    final VpaidLayout this$0;
    final String val$a;
    final IconParser val$b;

    VpaidLayout$6(VpaidLayout layout, String clickThrough, IconParser icon) {
        this.this$0 = layout;
        this.val$a = clickThrough;
        this.val$b = icon;
    }

    @Override
    public void run() {
        this$0.i_2.setOnClickListener(new IconClickListener(new VpaidLayout$6$1(this)));
        this$0.B.post(new IconViewRunnable(this$0));
    }
}
