/*
 * Shows one screen: it sets layout eight, loads drawable title8 into the header image with Glide,
 * then requests a banner ad for the layout's ad view.
 */
package com.ixdelia.drivinglicensepractice8;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class eight extends android.support.v7.app.AppCompatActivity {

int count = 2;

    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eight);

        ImageView imageTitleView = (ImageView) findViewById(R.id.imageTitleView);
        // Uses the application context, so this load is not tied to the activity's lifecycle; the
        // layout must contain imageTitleView.
        Glide.with(getApplicationContext()).load(R.drawable.title8).into(imageTitleView);

        adView = (AdView) this.findViewById(R.id.adView);
        String deviceId = "Guide";
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(deviceId)
                .build();

        // The listener only forwards failures to the base class, and it is set before loadAd so it
        // covers this request.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        adView.loadAd(adRequest);
    }
}
