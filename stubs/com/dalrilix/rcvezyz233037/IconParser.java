// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// a video ad's icon: its click-through link, when it shows and for how long (seconds), and its
// tracking addresses.
package com.dalrilix.rcvezyz233037;

import java.util.Set;

final class IconParser {

    final String clickThrough;
    final int offset;
    final int duration;
    private final Set<String> iconViewTracking;
    private final Set<String> iconClickTracking;

    IconParser(String clickThrough, int offset, int duration, Set<String> iconViewTracking,
            Set<String> iconClickTracking) {
        this.clickThrough = clickThrough;
        this.offset = offset;
        this.duration = duration;
        this.iconViewTracking = iconViewTracking;
        this.iconClickTracking = iconClickTracking;
    }

    Set<String> getIconViewTracking() {
        return iconViewTracking;
    }

    Set<String> getIconClickTracking() {
        return iconClickTracking;
    }
}
