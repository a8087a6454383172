/*
 * Robolectric tests of navigation. A tap on row 11 opens lesson twelve. Each of the twenty lesson
 * activities named in LESSONS loads its own title drawable through Glide above an AdView. Back
 * press opens a thank-you dialog: its negative button opens the store page and keeps the app
 * running, and its positive button finishes the activity.
 */
package com.ixdelia.drivinglicensepractice8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /**
     * Class names of the lesson activities in order; the one at index i must show drawable
     * title(i+1).
     */
    private static final String[] LESSONS = {"one", "two", "three", "four", "five", "six", "seven",
            "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen",
            "seventeen", "eighteen", "nineteen", "twenty"};

    @Test
    public void tappingALessonRowOpensItsLesson() {
        MainActivity activity = AppDriver.launch().get();

        // With no promotional slots stored, list position 11 holds lesson 12.
        AppDriver.tap(activity, 11);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(twelve.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachLessonScreenShowsItsOwnTitleImageAboveItsBanner() throws Exception {
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < LESSONS.length; i++) {
            // Looks each lesson up by name in this package, so an absent or misnamed lesson fails
            // with ClassNotFoundException.
            Class<? extends Activity> lesson = Class.forName(getClass().getPackage().getName() + "."
                    + LESSONS[i]).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(lesson).setup().get();
            // Throws NameNotFoundException if the lesson is not declared in the manifest.
            activity.getPackageManager().getActivityInfo(new ComponentName(activity, lesson), 0);
            AppDriver.idle();

            ImageView title = (ImageView) activity.findViewById(R.id.imageTitleView);
            int drawable = activity.getResources().getIdentifier("title" + (i + 1), "drawable",
                    activity.getPackageName());
            // Compares one pixel of the decoded resource with the bitmap Glide put in the view;
            // the set below demands a different colour per lesson, so a lesson showing another's
            // title fails.
            int expected = BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(1, 1);
            assertEquals(LESSONS[i], expected,
                    ((GlideBitmapDrawable) title.getDrawable()).getBitmap().getPixel(1, 1));
            assertTrue(colours.add(expected));
            assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        }
    }

    @Test
    public void backAsksBeforeQuitting() {
        MainActivity activity = AppDriver.launch().get();

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank You", shadowOf(dialog).getTitle().toString());
        assertEquals("Thank You For Using Our Application Please Give Us Your Suggestions and Feedback ",
                shadowOf(dialog).getMessage().toString());
        // The negative button rates the app: it must start a VIEW intent for the store page and
        // show a toast without finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();

        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ixdelia.drivinglicensepractice8",
                rate.getDataString());
        assertEquals("Thank you for your Rating", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // A second back press, then the positive button, quits.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(activity.isFinishing());
    }
}
