/*
 * Connects the details-update screen's views to its activity and sends save-button clicks to
 * saveUserDetailChanges. The constructor finds each view in source by id and stores it in the
 * matching activity field. It keeps its own reference to the save button so that unbind can still
 * remove the listener after the activity fields are cleared.
 */
package com.velleza.android.ui.activities;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.CollapsingToolbar;

public class UpdateMyDetailsActivity_ViewBinding extends MvpActivity_ViewBinding {
    private UpdateMyDetailsActivity target;

    /**
     * Kept apart from target.saveChangesButton so the listener can still be removed after that
     * field is set to null.
     */
    private View viewSaveChangesButton;

    public UpdateMyDetailsActivity_ViewBinding(final UpdateMyDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingToolbar.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.fields_container, "field 'mainContainer'", ViewGroup.class);
        View view;
        // A single lookup serves both the field and the click handler, and the description names
        // both in any failure message.
        view = Utils.findRequiredView(source, R.id.save_changes_button, "field 'saveChangesButton' and method 'saveUserDetailChanges'");
        target.saveChangesButton = Utils.castView(view, R.id.save_changes_button, "field 'saveChangesButton'", Button.class);
        viewSaveChangesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
        target.saveUserDetailChanges();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateMyDetailsActivity target = this.target;
        // A second call to unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBarLayout = null;
        target.nestedScrollView = null;
        target.mainContainer = null;
        target.saveChangesButton = null;

        viewSaveChangesButton.setOnClickListener(null);
        viewSaveChangesButton = null;

        super.unbind();
    }
}
