/*
 * Binds DashboardActivity's tab layout and view pager from the inflated layout after the base
 * class binding, and attaches no click listeners. unbind clears both fields and throws if it is
 * called a second time.
 */
package com.velleza.android.ui.activities;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.dashboard.ui.BottomNavigationViewPager;

public class DashboardActivity_ViewBinding extends MvpActivity_ViewBinding {
    private DashboardActivity target;

    public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both views are required: a missing id, or a view of a different class, makes the lookup
        // throw.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", BottomNavigationViewPager.class);
    }

    @Override
    public void unbind() {
        DashboardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
