/*
 * Each new helper overwrites the one static ad, so the latest construction wins and earlier ads
 * are dropped; the constructor sets the unit and requests a load at once, so a fresh ad after one
 * is shown needs another helper.
 */
package com.ixdelia.drivinglicensepractice8;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads an interstitial for the given unit and hands it out once it is ready to show.
 */
public class InterstitialAdHelper {

    private static InterstitialAd interstitialAd;

    public InterstitialAdHelper(Context context, String adUnitId) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The ad the latest helper made, while it is loaded and not yet shown; null otherwise.
     */
    public static InterstitialAd getInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            return interstitialAd;
        }
        return null;
    }
}
