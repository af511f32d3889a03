// Stand-in for the AirPush ad SDK (not served by any registry; ad services are not rebuilt):
// the settings that AirPushHelper makes before it creates Main.
package com.dalrilix.rcvezyz233037;

public class AdConfig {

    public enum AdType {
        video, appwall, interstitial, overlay
    }

    static int appId;
    static String apiKey;
    static AdListener adListener;
    static boolean cachingEnabled;
    static int placementId;
    static boolean testMode;

    public static void setAppId(int appId) {
        AdConfig.appId = appId;
    }

    public static void setApiKey(String apiKey) {
        AdConfig.apiKey = apiKey;
    }

    public static void setAdListener(AdListener adListener) {
        AdConfig.adListener = adListener;
    }

    public static void setCachingEnabled(boolean cachingEnabled) {
        AdConfig.cachingEnabled = cachingEnabled;
    }

    public static void setPlacementId(int placementId) {
        AdConfig.placementId = placementId;
    }

    public static void setTestMode(boolean testMode) {
        AdConfig.testMode = testMode;
    }
}
