/*
 * Draws the theme's list divider between RecyclerView rows, under each child in a vertical list or
 * to the right of each child in a horizontal one, inset by a padding given in dp. getItemOffsets
 * reserves the divider's intrinsic size after every child, and onDraw paints the divider into that
 * gap, so both read the same orientation field.
 */
package com.ixdelia.drivinglicensepractice8;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The only entry is listDivider, so index 0 of the styled attributes holds the divider
     * drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Context context;
    private Drawable divider;
    private int padding;
    private int orientation;

    public DividerItemDecoration(Context context, int orientation, int padding) {
        this.context = context;
        this.padding = padding;
        // Reads the divider from the context's theme; recycle releases the TypedArray once the
        // drawable has been taken.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        // Called last, so an invalid orientation makes the constructor throw
        // IllegalArgumentException.
        setOrientation(orientation);
    }

    private int dpToPx(int dp) {
        Resources r = context.getResources();
        // Scales by screen density and rounds to the nearest pixel: 16 dp at density 2.0 gives 32
        // px, and 5 dp at density 1.5 gives 7.5, which rounds to 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    public void setOrientation(int orientation) {
        // Accepts only the two LinearLayoutManager constants and rejects any other value.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // A vertical list gets a gap below each child that matches the divider's height, and
            // no gap on the other sides.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the parent's width between its left and right padding, then is inset
        // by the converted dp padding on each side.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts at the child's bottom plus its bottom margin, which is where the gap from
            // getItemOffsets begins.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left + dpToPx(padding), top, right - dpToPx(padding), bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawVertical: the divider starts at the child's right edge plus its right
            // margin and is inset from top and bottom by the dp padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top + dpToPx(padding), right, bottom - dpToPx(padding));
            divider.draw(c);
        }
    }

}
