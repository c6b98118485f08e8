/*
 * Fills OnboardingPageLayout's image, heading and message fields, and wires its two buttons to
 * onGetStartedClick and onCheckRatesClick, when the page binds itself. The button views are kept
 * in fields so that unbind can remove their listeners and drop the references.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class OnboardingPageLayout_ViewBinding implements Unbinder {
    private OnboardingPageLayout target;

    /**
     * Held so unbind can detach the click listener from the same view that received it.
     */
    private View getStartedButton;
    private View checkRatesButton;

    public OnboardingPageLayout_ViewBinding(final OnboardingPageLayout target, View source) {
        this.target = target;

        View view;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        // The description names the target method, so a missing button id fails at bind time with
        // that method named.
        view = Utils.findRequiredView(source, R.id.get_started_button, "method 'onGetStartedClick'");
        getStartedButton = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable message it posts to
        // the main thread has run, so taps arriving in one burst reach onGetStartedClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGetStartedClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_rates_button, "method 'onCheckRatesClick'");
        checkRatesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCheckRatesClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        OnboardingPageLayout target = this.target;
        // target is cleared by the first unbind, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.heading = null;
        target.message = null;

        // Detaching the listeners stops later taps from calling into a target whose view fields
        // are now null.
        getStartedButton.setOnClickListener(null);
        getStartedButton = null;
        checkRatesButton.setOnClickListener(null);
        checkRatesButton = null;
    }
}
