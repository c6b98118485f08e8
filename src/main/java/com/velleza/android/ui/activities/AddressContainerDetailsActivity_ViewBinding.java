/*
 * ButterKnife binding for AddressContainerDetailsActivity that fills only the toolbar, progress
 * bar and recycler view fields. The activity declares no @OnClick handlers, so no listeners are
 * bound here. unbind clears these three fields once, throws on a repeat call, and then hands over
 * to the superclass.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.velleza.android.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class AddressContainerDetailsActivity_ViewBinding extends MvpActivity_ViewBinding {

    private AddressContainerDetailsActivity target;

    /**
     * Unlike the other bindings, target is not final here, since no anonymous listener captures
     * it.
     */
    public AddressContainerDetailsActivity_ViewBinding(AddressContainerDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'smoothProgressBar'", SmoothProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddressContainerDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.smoothProgressBar = null;
        target.recyclerView = null;

        super.unbind();
    }

}
