/*
 * Shows the layout twenty screen, fills its title image with drawable title20 through Glide, and
 * loads a banner ad into its AdView, once in onCreate.
 */
package com.ixdelia.drivinglicensepractice8;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class twenty extends android.support.v7.app.AppCompatActivity {
    private AdView adView;
    int level =2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.twenty);

        ImageView imageView = (ImageView) this.findViewById(R.id.imageTitleView);

        // The application context keeps the load tied to the app, not to this activity.
        Glide.with(this.getApplicationContext()).load(R.drawable.title20).into(imageView);

        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("Guide").build();
        // Failures reach this listener only because it is attached before loadAd. It just defers
        // to the default callback.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
        adView.loadAd(adRequest);
    }
}
