/*
 * Reports soft keyboard show and hide events by measuring the root view's visible window frame on
 * every global layout pass. It notifies the listener only when the shown state flips, and
 * isKeyboardVisible returns the last result.
 */
package com.velleza.android.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches the root view's visible height: when more than a quarter of the screen (less the
 * status bar offset) is covered, the keyboard counts as shown. The listener hears each change.
 */
public class KeyboardVisibilityDetector
{
    /**
     * Starts false, so no event fires until the keyboard first appears.
     */
    private boolean keyboardVisible;

    public KeyboardVisibilityDetector(Context context,
                                      final View rootView,
                                      final int statusBarHeight,
                                      final Listener listener) {
        final int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            // Example: a screen of 2000, a status bar of 80 and a visible frame of 1100 give
            // covered 820, which is above 2000 / 4 = 500, so the keyboard is shown. A 1920 frame
            // gives 0, so it is hidden.
            int covered = screenHeight - statusBarHeight - visible.height();
            boolean visibleNow = covered > screenHeight / 4;
            if (visibleNow != keyboardVisible) {
                keyboardVisible = visibleNow;
                listener.onVisibilityChanged(visibleNow);
            }
        });
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    public interface Listener
    {
        void onVisibilityChanged(boolean visible);
    }
}
