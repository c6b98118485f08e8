/*
 * getItemOffsets reserves a strip as tall as the divider's intrinsic height below each qualifying
 * item. onDraw paints the divider into that strip across the list's width inside its padding. Both
 * ask the same shouldDrawDivider, so space and drawing stay in step, and subclasses only choose
 * the positions.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velleza.android.R;

/**
 * Draws a divider under each item whose adapter position passes shouldDrawDivider.
 */
public abstract class BaseDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * A drawable swapped in with setDivider with another height changes the offsets only at the
     * next layout pass.
     */
    private Drawable divider;

    public BaseDividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.divider_grey);
    }

    public void setDivider(Drawable divider) {
        this.divider = divider;
    }

    protected abstract boolean shouldDrawDivider(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with NO_POSITION, such as one being removed, gets no space and no line.
        if (position != RecyclerView.NO_POSITION && shouldDrawDivider(position)) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !shouldDrawDivider(position)) {
                continue;
            }
            // For example, bottom 200, bottomMargin 8 and translationY 3.6 give top 200 + 8 + 4 =
            // 212. The line therefore follows an item while it animates.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                    + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
