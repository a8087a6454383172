/*
 * Stores promotional slots in the check_preference SharedPreferences before launch, then checks
 * how MainActivity merges them into the lesson list and opens their links. Each key pairs a type
 * with a slot number. Type 1 is content with a title and image, type 2 an app with a title,
 * subtitle, rating and image, and type 3 an image alone. Each stored slot adds a row at a fixed
 * place among the lessons. A tap must start one VIEW intent for the slot's url. A bare host gets
 * an http scheme. A market link falls back to the store's web page when nothing handles it.
 */
package com.ixdelia.drivinglicensepractice8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class PromotionalRowsTest {

    /**
     * Points every slot's media at a drawable in the app, so Glide can load it without a network.
     */
    private static final String IMAGE = "android.resource://com.ixdelia.drivinglicensepractice8/"
            + R.drawable.title1;

    @Test
    public void storedSlotsAreListedInPlaceAndDrawnByType() {
        SharedPreferences.Editor slots = slots();
        slots.putInt("native_content_type1", 1).putString("native_content_title1", "Content one")
                .putString("native_content_media1", IMAGE);
        slots.putInt("native_image_type1", 3).putString("native_image_media1", IMAGE);
        slots.putInt("more_app_content_type1", 2).putString("more_app_title1", "App one")
                .putString("more_app_sub_title1", "Its subtitle").putString("more_app_media1", IMAGE);
        slots.putInt("native_image_type3", 3).putString("native_image_media3", IMAGE);
        slots.commit();
        MainActivity activity = AppDriver.launch().get();

        // 20 lessons plus 4 slot rows. The asserts trace position 0 lesson 1, 1 content slot 1, 2
        // image slot 1, 3 and 4 lessons 2 and 3, 5 app slot 1, 6 to 11 lessons 4 to 9, 12 image
        // slot 3, 13 lesson 10.
        assertEquals(24, AppDriver.list(activity).getAdapter().getItemCount());
        assertEquals("Lesson 2 : Put on your seat belt", ((TitleViewHolder) row(activity, 3)).titleView.getText());

        ImageTitleViewHolder content = (ImageTitleViewHolder) row(activity, 1);
        assertEquals("Content one", content.titleView.getText());
        assertNotNull(content.imageView.getDrawable());

        assertNotNull(((ImageViewHolder) row(activity, 2)).imageView.getDrawable());

        AppViewHolder app = (AppViewHolder) row(activity, 5);
        assertEquals("App one", app.titleView.getText());
        assertEquals("Its subtitle", app.subtitleView.getText());
        // The bar rounds the rating drawn in [4.3, 4.8) to its 0.1 steps, so it may show 4.8.
        assertTrue(app.ratingBar.getRating() >= 4.3f && app.ratingBar.getRating() <= 4.8f);
        assertNotNull(app.imageView.getDrawable());

        assertNotNull(((ImageViewHolder) row(activity, 12)).imageView.getDrawable());
        assertEquals("Lesson 10 : Change your road lanes", ((TitleViewHolder) row(activity, 13)).titleView.getText());
    }

    @Test
    public void tappingAPromotionalRowOpensItsLink() {
        SharedPreferences.Editor slots = slots();
        slots.putInt("native_content_type1", 1).putString("native_content_url1", "http://example.org/a");
        slots.putInt("native_image_type1", 3).putString("native_image_url1", "example.org");
        slots.putInt("more_app_content_type1", 2)
                .putString("more_app_url1", "market://details?id=org.example.app");
        slots.putInt("native_content_type2", 1).putString("native_content_url2", "https://example.org/b");
        // App slot 2 has no url, so tapping its row at position 11 must start nothing.
        slots.putInt("more_app_content_type2", 2);
        slots.commit();
        MainActivity activity = AppDriver.launch().get();

        assertEquals("http://example.org/a", open(activity, 1));
        assertEquals("http://example.org", open(activity, 2));
        assertEquals("https://example.org/b", open(activity, 8));
        assertEquals("market://details?id=org.example.app", open(activity, 5));
        assertNull(open(activity, 11));

        // With no app for market: links, the store's web page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities makes startActivity throw when nothing resolves an intent. A browser
        // that takes only https VIEW intents leaves market links unresolved, so the activity must
        // catch that and retry with the web address.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        assertEquals("https://play.google.com/store/apps/details?id=org.example.app", open(activity, 5));
    }

    private static SharedPreferences.Editor slots() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("check_preference", Context.MODE_PRIVATE).edit();
    }

    /**
     * Idles after scrolling so Glide's images land before the holder's views are checked.
     */
    private static RecyclerView.ViewHolder row(MainActivity activity, int position) {
        RecyclerView.ViewHolder holder = AppDriver.row(activity, position);
        AppDriver.idle();
        return holder;
    }

    /** Taps the row and returns the address of the view it started, or null when none started. */
    private static String open(MainActivity activity, int position) {
        AppDriver.tap(activity, position);
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // A tap must start exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return started.getDataString();
    }
}
