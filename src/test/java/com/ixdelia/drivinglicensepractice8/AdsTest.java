/*
 * Robolectric tests of MainActivity's ads, run through AppDriver. The banner and its blank spacer
 * stay gone until the banner's load callback runs. A loaded interstitial is spent on a row tap,
 * and the lesson starts only once the ad's posted close callback has run. A later resume must
 * request a new ad.
 */
package com.ixdelia.drivinglicensepractice8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void theBannerAndItsSpacerShowOnceTheBannerHasLoaded() {
        ActivityController<MainActivity> controller = AppDriver.build().create();
        MainActivity activity = controller.get();
        View adView = activity.findViewById(R.id.adView);
        View blankView = activity.findViewById(R.id.blankView);
        assertEquals(View.GONE, adView.getVisibility());
        assertEquals(View.GONE, blankView.getVisibility());

        // AdView's loadAd posts onAdLoaded to the main looper, so visibility only changes once
        // idle() runs that posted work.
        controller.start().resume().visible();
        AppDriver.idle();

        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals(View.VISIBLE, blankView.getVisibility());
    }

    @Test
    public void aReadyInterstitialShowsBeforeTheLessonOpens() {
        ActivityController<MainActivity> controller = AppDriver.launch();
        MainActivity activity = controller.get();
        // The test expects the count stored under processLogin to be 2 after launch and to rise by
        // one on the pause and resume below.
        SharedPreferences preferences = activity.getSharedPreferences("check_preference", Context.MODE_PRIVATE);
        assertEquals(2, preferences.getInt("processLogin", 0));
        InterstitialAd ad = InterstitialAdHelper.getInterstitialAd();
        assertNotNull(ad);

        controller.pause().resume();
        assertEquals(3, preferences.getInt("processLogin", 0));
        // Row 0 is lesson one; with a loaded ad, the tap must show the ad rather than start the
        // lesson.
        AppDriver.tap(activity, 0);

        // show() has spent the ad, but its onAdClosed is still queued, so nothing has started yet.
        assertFalse(ad.isLoaded());
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppDriver.idle();
        assertEquals(one.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(InterstitialAdHelper.getInterstitialAd());

        // The spent ad can no longer be returned, so a non-null result proves the resume made a
        // new helper.
        controller.pause().resume();
        assertNotSame(ad, InterstitialAdHelper.getInterstitialAd());
        assertNotNull(InterstitialAdHelper.getInterstitialAd());
    }
}
