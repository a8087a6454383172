/*
 * Checks the main list with no promotional slots stored: twenty lesson rows titled in order, and a
 * 1 px divider drawn under each visible row, inset 16 dp on both sides.
 */
package com.ixdelia.drivinglicensepractice8;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {

    @Test
    public void launcherShowsTheTwentyLessonsInOrder() {
        MainActivity activity = AppDriver.launch().get();

        assertEquals(20, AppDriver.list(activity).getAdapter().getItemCount());
        assertEquals("Lesson 1 : Know about Car s Controls", title(activity, 0));
        assertEquals("Lesson 12 : Traffic lights", title(activity, 11));
        assertEquals("Lesson 20 : Tyre Blow Out - What to Do", title(activity, 19));
    }

    @Test
    public void aDividerInset16dpIsDrawnUnderEachRow() {
        MainActivity activity = AppDriver.launch().get();
        RecyclerView list = AppDriver.list(activity);
        final List<Rect> dividers = new ArrayList<>();
        // The Canvas subclass records every drawRect(RectF) call instead of drawing, so the
        // dividers' bounds can be compared.
        list.draw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                dividers.add(new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
            }
        });

        // 16 dp in pixels: 16 at density 1.0, 32 at density 2.0.
        int inset = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        // One rectangle per attached row, so no other drawRect(RectF) call may happen while the
        // list draws.
        assertEquals(list.getChildCount(), dividers.size());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(new Rect(inset, row.getBottom(), list.getWidth() - inset, row.getBottom() + 1),
                    dividers.get(i));
        }
    }

    private static String title(MainActivity activity, int position) {
        // Throws ClassCastException if the row at position is not a TitleViewHolder.
        return ((TitleViewHolder) AppDriver.row(activity, position)).titleView.getText().toString();
    }
}
