/*
 * Assigns OnboardingScreen's two pagers, the LoginScreen and the page indicator from the inflated
 * children during ButterKnife.bind, and clears them on unbind.
 */
package com.velleza.android.ui.customviews;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.velleza.android.R;
import com.velleza.android.ui.adapters.ParentViewPager;

public class OnboardingScreen_ViewBinding implements Unbinder {
    private OnboardingScreen target;

    public OnboardingScreen_ViewBinding(OnboardingScreen target, View source) {
        this.target = target;

        // Each lookup checks both presence and class, so a view_pager that is not a ViewPager, for
        // example, fails here with the field named, before onFinishInflate configures it.
        target.parentViewPager = Utils.findRequiredViewAsType(source, R.id.parent_view_pager, "field 'parentViewPager'", ParentViewPager.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.loginView = Utils.findRequiredViewAsType(source, R.id.login_page, "field 'loginView'", LoginScreen.class);
        target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circle_page_indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    }

    @Override
    public void unbind() {
        OnboardingScreen target = this.target;
        // target is cleared by the first unbind, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentViewPager = null;
        target.viewPager = null;
        target.loginView = null;
        target.circlePageIndicator = null;
    }
}
