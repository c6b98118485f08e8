/*
 * Connects OnboardingIndexItem's four view fields to the children with matching ids when the item
 * calls ButterKnife.bind(this), and nulls them again on unbind.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class OnboardingIndexItem_ViewBinding implements Unbinder {
    private OnboardingIndexItem target;

    public OnboardingIndexItem_ViewBinding(OnboardingIndexItem target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view has another
        // type, so a layout missing any of the four ids fails at bind time rather than on first
        // use.
        target.icon = Utils.findRequiredViewAsType(source, R.id.onboarding_index_item_icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.onboarding_index_item_title, "field 'title'", TextView.class);
        target.disabledTitle = Utils.findRequiredViewAsType(source, R.id.onboarding_index_item_title_disabled, "field 'disabledTitle'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.onboarding_index_item_subtitle, "field 'subtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        OnboardingIndexItem target = this.target;
        // target is cleared by the first unbind, so a second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.disabledTitle = null;
        target.subtitle = null;
    }
}
