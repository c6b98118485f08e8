/*
 * Connects the onboarding step container and the main button to the activity and sends button
 * clicks to onButtonClicked. unbind clears them again and throws if it is called twice.
 */
package com.velleza.android.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class WalletOnboardingActivity_ViewBinding extends MvpActivity_ViewBinding {
    private WalletOnboardingActivity target;

    /**
     * Kept so that unbind can remove the listener after target.button has been set to null.
     */
    private View viewButton;

    public WalletOnboardingActivity_ViewBinding(final WalletOnboardingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.stepListContainer = Utils.findRequiredViewAsType(source, R.id.activity_wallet_onboarding_item_container, "field 'stepListContainer'", ViewGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.activity_wallet_onboarding_button, "field 'button' and method 'onButtonClicked'");
        // castView throws if the view it finds is not a Button, and it names the field in the
        // message.
        target.button = Utils.castView(view, R.id.activity_wallet_onboarding_button, "field 'button'", Button.class);
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
        target.onButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WalletOnboardingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stepListContainer = null;
        target.button = null;

        // Removing the listener releases the anonymous class's hold on the activity.
        viewButton.setOnClickListener(null);
        viewButton = null;

        super.unbind();
    }
}
