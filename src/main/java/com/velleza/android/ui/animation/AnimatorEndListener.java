/*
 * Wraps a no-argument action as an animator listener. Only the end callback is overridden, so
 * start, repeat and cancel keep the adapter's empty defaults.
 */
package com.velleza.android.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs an action once an animation ends, cancelled or not.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {

    public interface AnimatorAction {
        void run();
    }

    private final AnimatorAction action;

    public AnimatorEndListener(AnimatorAction action) {
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The action is never null-checked, so a null action throws when the animation ends.
        action.run();
    }
}
