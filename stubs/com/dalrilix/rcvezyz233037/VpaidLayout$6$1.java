// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// links an icon's click listener back to the icon's set-up (this$1).
package com.dalrilix.rcvezyz233037;

final class VpaidLayout$6$1 {

    final VpaidLayout$6 this$1;

    VpaidLayout$6$1(VpaidLayout$6 setUp) {
        this.this$1 = setUp;
    }
}
