/*
 * Test helper shared by the Robolectric suites: build and launch create MainActivity from the
 * launcher intent, idle drains the main looper while off-thread work catches up, and row and tap
 * find and press list rows. InterstitialAdHelper keeps its ad in a static field that outlives a
 * test, so build spends any loaded ad first and each test starts without one.
 */
package com.ixdelia.drivinglicensepractice8;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as a user would: starts it from its launcher entry and taps list rows with real
 * touch events.
 */
final class AppDriver {

    private AppDriver() {
    }

    /**
     * Builds the activity that the manifest declares as the launcher, from the launcher's intent,
     * as a fresh process would: no interstitial is left over from an earlier test.
     */
    static ActivityController<MainActivity> build() {
        // Showing the left-over ad marks it unloaded, so getInterstitialAd returns null until the
        // activity requests a new one.
        InterstitialAd leftOver = InterstitialAdHelper.getInterstitialAd();
        if (leftOver != null) {
            leftOver.show();
        }
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(packageName);
        // Fails the test if the manifest's launcher entry is not MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent);
    }

    /** Starts the launcher activity and lets its first frame and posted work run. */
    static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = build().setup();
        idle();
        return controller;
    }

    /** Runs the main looper until work posted from other threads (Glide's decoding) has landed. */
    static void idle() {
        // Twenty rounds of draining plus 10 ms sleeps give background work about 200 ms to post
        // back; the final idle runs whatever arrived during the last sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(MainActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /** Scrolls the row at position into view and returns its displayed holder. */
    static RecyclerView.ViewHolder row(MainActivity activity, int position) {
        RecyclerView list = list(activity);
        // Scrolling only requests a layout; idling lets it happen so the holder exists, otherwise
        // findViewHolderForAdapterPosition may return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the row at position: a touch down and up on the list over its centre. */
    static void tap(MainActivity activity, int position) {
        View child = row(activity, position).itemView;
        // The child's left and top are relative to the RecyclerView, which is the view that
        // receives the events, so these are the right coordinates.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        RecyclerView list = list(activity);
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, well inside a click rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
