// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// links an icon's click listener back to the icon's set-up.
package com.dalrilix.rcvezyz233037;

final class IconSetUpLink {

    final IconSetUp setUp;

    IconSetUpLink(IconSetUp setUp) {
        this.setUp = setUp;
    }
}
