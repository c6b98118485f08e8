/*
 * Binds SubFormActivity's header, scroll view and fields container from the root view. It sends
 * clicks on the done button to onDone through a debouncing listener. unbind clears these and the
 * listener, then lets the base binding release its own. A repeated unbind throws.
 */
package com.velleza.android.ui.activities;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.CollapsingToolbar;

public class SubFormActivity_ViewBinding extends MvpActivity_ViewBinding {

    private SubFormActivity target;

    private View doneButtonView;

    public SubFormActivity_ViewBinding(final SubFormActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingToolbar.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.fieldsContainer = Utils.findRequiredViewAsType(source, R.id.fields_container, "field 'fieldsContainer'", ViewGroup.class);
        // The button view is kept so its listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.done_button, "method 'onDone'");
        doneButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDone();
            }
        });
    }

    @Override
    public void unbind() {
        SubFormActivity target = this.target;
        // This stops a second unbind. The target is copied to a local first so its fields can
        // still be nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBarLayout = null;
        target.nestedScrollView = null;
        target.fieldsContainer = null;

        // The listener is detached before the reference is dropped, so the button no longer calls
        // the activity.
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;

        super.unbind();
    }
}
