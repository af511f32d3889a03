// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// the callbacks that an app registers with AdConfig.setAdListener.
package com.dalrilix.rcvezyz233037;

public interface AdListener {

    void onAdCached(AdConfig.AdType adType);

    void onIntegrationError(String message);

    void onAdError(String message);

    void noAdListener();

    void onAdShowing();

    void onAdClosed();

    void onAdLoadingListener();

    void onAdLoadedListener();

    void onCloseListener();

    void onAdExpandedListner();

    void onAdClickedListener();
}
