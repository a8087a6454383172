// Stand-in for Google Mobile Ads' AdListener: no ad service is reached; see the README.
package com.google.android.gms.ads;

/**
 * Callbacks of an ad; each does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
