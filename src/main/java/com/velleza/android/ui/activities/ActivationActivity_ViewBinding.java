/*
 * ButterKnife binding for ActivationActivity. It assigns the header, scroll view and fields
 * container, then binds the save_details view both to the doneButton field and to a debounced
 * listener that calls saveUserDetails. unbind clears those fields and the listener once, throws if
 * called again, and then lets the superclass release its bindings.
 */
package com.velleza.android.ui.activities;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.CollapsingToolbar;

public class ActivationActivity_ViewBinding extends MvpActivity_ViewBinding {

    private ActivationActivity target;

    private View doneButtonListener;

    public ActivationActivity_ViewBinding(final ActivationActivity target,
            View source) {
        super(target, source);
        this.target = target;

        target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingToolbar.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.fieldsContainer = Utils.findRequiredViewAsType(source, R.id.fields_container, "field 'fieldsContainer'", ViewGroup.class);

        View view;
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.save_details, "field 'doneButton' and method 'saveUserDetails'");
        target.doneButton = view;
        // Kept apart from target.doneButton because unbind nulls that field before it detaches the
        // listener.
        doneButtonListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.saveUserDetails();
            }
        });
    }

    @Override
    public void unbind() {
        ActivationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBarLayout = null;
        target.nestedScrollView = null;
        target.fieldsContainer = null;
        target.doneButton = null;

        doneButtonListener.setOnClickListener(null);
        doneButtonListener = null;

        super.unbind();
    }
}
