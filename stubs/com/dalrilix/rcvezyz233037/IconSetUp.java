// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// sets up a video ad's icon once the ad is laid out: its click-through link and its
// tracking. It wires the given IconClickListener and starts the given IconViewRunnable.
package com.dalrilix.rcvezyz233037;

final class IconSetUp implements Runnable {

    final VpaidLayout layout;
    final String clickThrough;
    final IconParser icon;

    IconSetUp(VpaidLayout layout, String clickThrough, IconParser icon) {
        this.layout = layout;
        this.clickThrough = clickThrough;
        this.icon = icon;
    }

    @Override
    public void run() {
        layout.iconView.setOnClickListener(new IconClickListener(new IconSetUpLink(this)));
        layout.handler.post(new IconViewRunnable(layout));
    }
}
