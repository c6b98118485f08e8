/*
 * CoordinatorLayout behaviour for an AppBarLayout that never lets the bar be dragged directly.
 * While locked, it also ignores nested scrolls from scrolling children, so the bar stays collapsed
 * or expanded as it is.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class LockableAppBarLayoutBehaviour extends AppBarLayout.Behavior {

    private boolean locked;

    public LockableAppBarLayoutBehaviour() {
        super();
        disableDragging();
    }

    /**
     * CoordinatorLayout calls this constructor when the behaviour is named in a layout attribute,
     * so it also has to disable dragging.
     */
    public LockableAppBarLayoutBehaviour(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        disableDragging();
    }

    private void disableDragging() {
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // This is checked only when a nested scroll starts, so locking in the middle of a scroll
        // does not stop the one already under way.
        return !locked && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
    }
}
