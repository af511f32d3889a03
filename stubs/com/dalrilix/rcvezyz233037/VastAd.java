// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// a video ad's data: its icon and the seconds before the next ad after a click.
package com.dalrilix.rcvezyz233037;

final class VastAd {

    private final IconParser iconParser;
    private final int clickRefreshTime;

    VastAd(IconParser iconParser, int clickRefreshTime) {
        this.iconParser = iconParser;
        this.clickRefreshTime = clickRefreshTime;
    }

    IconParser getIconParser() {
        return iconParser;
    }

    int getClickRefreshTime() {
        return clickRefreshTime;
    }
}
