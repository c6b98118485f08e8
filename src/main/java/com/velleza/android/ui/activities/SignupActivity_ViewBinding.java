/*
 * Binds SignupActivity's header, scroll view and fields container from the root view. It wires the
 * sign-up button to onSignUp through a debouncing listener. unbind nulls those fields, detaches
 * the button's listener and then lets the base binding release its own. A second unbind call
 * throws.
 */
package com.velleza.android.ui.activities;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.CollapsingToolbar;

public class SignupActivity_ViewBinding extends MvpActivity_ViewBinding {

    private SignupActivity target;

    private View signUpButtonView;

    /**
     * target is final so the anonymous click listener can call it.
     */
    public SignupActivity_ViewBinding(final SignupActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingToolbar.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.fieldsContainer = Utils.findRequiredViewAsType(source, R.id.fields_container, "field 'fieldsContainer'", ViewGroup.class);
        // The button view is kept so unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.sign_up_button, "method 'onSignUp'");
        signUpButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSignUp();
            }
        });
    }

    @Override
    public void unbind() {
        SignupActivity target = this.target;
        // This guards against a second unbind. The local copy lets the fields be cleared after the
        // field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBarLayout = null;
        target.nestedScrollView = null;
        target.fieldsContainer = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // the activity.
        signUpButtonView.setOnClickListener(null);
        signUpButtonView = null;

        super.unbind();
    }
}
