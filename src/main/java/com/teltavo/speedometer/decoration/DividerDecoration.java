/*
 * Turns the dp height into whole pixels once, then uses that one value both to open a gap below
 * each row and to paint the rectangle that fills it.
 */
package com.teltavo.speedometer.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * A line of the given colour and height (in dp) under each row.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public DividerDecoration(Context context, int color, float heightDp) {
        paint.setColor(color);
        // Converts dp to pixels, rounds, and floors at 1 so a tiny size still shows. For example,
        // 0.5 dp at density 2.0 gives 1 px, and 0.2 dp at density 1.0 rounds to 0, then becomes 1.
        height = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics())));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is offset, and the last row gets the gap too.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Draws from each visible child's bottom edge across its width, filling the gap that
            // getItemOffsets opened.
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
