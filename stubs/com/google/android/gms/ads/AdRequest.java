// Stand-in for Google Mobile Ads' AdRequest: no ad service is reached; see the README.
package com.google.android.gms.ads;

/**
 * A request for an ad, made by its Builder.
 */
public class AdRequest {

    public static class Builder {

        /**
         * Ignores deviceId, unlike the real Builder, which records it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
