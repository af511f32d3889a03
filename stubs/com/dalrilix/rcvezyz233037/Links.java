// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// opens an ad's link.
package com.dalrilix.rcvezyz233037;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class Links {

    static void open(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
