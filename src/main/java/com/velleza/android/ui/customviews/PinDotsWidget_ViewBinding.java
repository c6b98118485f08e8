/*
 * Fills PinDotsWidget's dotViews list from the four dot ids during ButterKnife.bind and clears it
 * on unbind.
 */
package com.velleza.android.ui.customviews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velleza.android.R;

public class PinDotsWidget_ViewBinding implements Unbinder {
    private PinDotsWidget target;

    public PinDotsWidget_ViewBinding(PinDotsWidget target, View source) {
        this.target = target;

        // The list runs from dot_1 to dot_4, the order PinDotsWidget relies on for pin positions,
        // assets and animators; a missing dot, or one that is not a LottieAnimationView, fails
        // here.
        target.dotViews = Utils.listOf(new LottieAnimationView[]{Utils.findRequiredViewAsType(source, R.id.dot_1, "field 'dotViews'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.dot_2, "field 'dotViews'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.dot_3, "field 'dotViews'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.dot_4, "field 'dotViews'", LottieAnimationView.class)});
    }

    @Override
    public void unbind() {
        PinDotsWidget target = this.target;
        // target is cleared by the first unbind, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dotViews = null;
    }
}
