/*
 * Sets up the ad library's global AdConfig (app id, key, listener, caching, placement, test mode)
 * when constructed, then creates the Main ad object for the activity. show() picks one of four ad
 * types at random, asks Main to start it, and remembers the type in adType. onBackPressed reuses
 * that type to show a cached ad, and finishes the activity if that throws. The listener callbacks
 * only log, except onAdCached, which shows the cached ad at once.
 */
package com.example.videom;

import android.app.Activity;
import android.util.Log;

import com.dalrilix.rcvezyz233037.AdConfig;
import com.dalrilix.rcvezyz233037.AdListener;
import com.dalrilix.rcvezyz233037.Main;

import java.util.Random;

public class AirPushHelper implements AdListener {

    private Activity activity;
    private Main main;
    private final int AppID;
    /**
     * The pool show() draws from; its length is the bound passed to nextInt.
     */
    private AdConfig.AdType[] ads;

    public AirPushHelper(Activity activity,int AppID) {
        this.AppID = AppID;
        this.activity=activity;
        ads = new AdConfig.AdType[]{AdConfig.AdType.video, AdConfig.AdType.appwall, AdConfig.AdType.interstitial, AdConfig.AdType.overlay};

        AdConfig.setAppId(AppID);
        AdConfig.setApiKey("YOUR_API_KEY");
        // Registering this helper means onAdCached and the other callbacks below are delivered
        // here.
        AdConfig.setAdListener(this);


        AdConfig.setCachingEnabled(true);
        AdConfig.setPlacementId(0);
        AdConfig.setTestMode(false);

        main = new Main(activity);

        LOGD("Airpush Init");

    }

    /**
     * Last type chosen by show(); it stays null until show() first runs.
     */
    private AdConfig.AdType adType;

    public  void show() {

        // nextInt(4) yields 0 to 3, so each of the four types is equally likely; for example, 2
        // picks interstitial.
        adType = ads[new Random().nextInt(ads.length)];
        LOGD("ADTYPE = "+adType.name());

        main.startInterstitialAd(adType);

        LOGD("Show Called");
    }


    /**
     * Shows the cached ad of the type last picked by show(); any exception from showCachedAd
     * closes the activity instead.
     */
    public void onBackPressed()
    {
        try {
            main.showCachedAd(adType);
        }
        catch (Exception e)
        {
            activity.finish();
        }
    }

    /**
     * Uses the type passed in by the library rather than the field, and reports any failure
     * through onAdError.
     */
    @Override
    public void onAdCached(AdConfig.AdType adType) {
        LOGD("onAdCached");
        try {
            main.showCachedAd(adType);
        }
        catch (Exception e)
        {
            onAdError("Ad Not Cached");
        }
    }


    @Override
    public void onIntegrationError(String s) {
        LOGD("onIntegrationError "+s);

    }

    @Override
    public void onAdError(String s) {
        LOGD("onAdError "+s);

    }

    @Override
    public void noAdListener() {
        LOGD("noAdListener");

    }

    @Override
    public void onAdShowing() {
        LOGD("onAdShowing");

    }

    @Override
    public void onAdClosed() {
        LOGD("onAdClosed");

    }

    @Override
    public void onAdLoadingListener() {
        LOGD("onAdLoadingListener");

    }

    @Override
    public void onAdLoadedListener() {
        LOGD("onAdLoadedListener");

    }

    @Override
    public void onCloseListener() {
        LOGD("onCloseListener");

    }

    @Override
    public void onAdExpandedListner() {
        LOGD("onAdExpandedListner");

    }

    @Override
    public void onAdClickedListener() {
        LOGD("onAdClickedListener");

    }

    /**
     * Every message goes to the debug log under LOG_TAG.
     */
    private void LOGD(String lg)
    {
        Log.d(LOG_TAG,lg);
    }

    private final String LOG_TAG="SSDK";
}
