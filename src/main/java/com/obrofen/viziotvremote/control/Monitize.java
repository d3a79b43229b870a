package com.obrofen.viziotvremote.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * The app's ad class. No ad network is reachable from this build and none is built in, so it
 * never has an interstitial: every show call finds no ad, says so in the log and goes straight on
 * to the screen it was asked to open.
 */
public class Monitize {
    private static final String TAG = "Monitize";
    private final Context mContext;

    public Monitize(Context context) {
        this.mContext = context;
    }

    /**
     * The activity would host the interstitial; with no ad there is nothing to host.
     */
    public Monitize(Context context, Activity activity) {
        this(context);
    }

    public void createAdmobInterstitionalAds() {
        Log.i(TAG, "No ad network: no interstitial loaded");
    }

    public void createAdmobInterstitionalAdsSmart() {
        Log.i(TAG, "No ad network: no Smart TV interstitial loaded");
    }

    /**
     * Opens the screen of className, which an interstitial would otherwise have shown first. The
     * caller's flag is about that ad, so without one it changes nothing.
     */
    public void showGoogleAdMob(Class className, Boolean checkError) {
        Log.i(TAG, "No interstitial to show before " + className.getSimpleName());
        mContext.startActivity(new Intent(mContext, className));
    }

    public void showGoogleAdMobSmart() {
        Log.i(TAG, "No Smart TV interstitial to show");
    }
}
