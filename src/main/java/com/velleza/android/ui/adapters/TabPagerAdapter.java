/*
 * Backs a ViewPager with one fragment per MainTab and drives the linked TabLayout's custom tab
 * views. attachToPager must be called after construction: it links the tab layout to the pager and
 * gives each tab an inflated custom view. It then listens for page changes and swaps the old tab's
 * icon to its unselected form and the new tab's icon to its selected form. selectedPosition is the
 * state shared between those updates.
 */
package com.velleza.android.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.velleza.android.R;
import com.velleza.android.app.ViewUtils;
import com.velleza.android.ui.viewmodel.MainTab;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<MainTab> tabs = new ArrayList<>();

    private final Context context;
    private final TabLayout tabLayout;

    private int selectedPosition;

    /**
     * The list passed in replaces the empty default and is used as given.
     */
    public TabPagerAdapter(FragmentManager fm, Context context, TabLayout tabLayout, List<MainTab> tabs) {
        super(fm);
        this.context = context;
        this.tabLayout = tabLayout;
        this.tabs = tabs;
    }

    public void attachToPager(ViewPager viewPager) {
        // Recorded before the listener exists, so the first onPageSelected knows which tab to
        // reset.
        selectedPosition = viewPager.getCurrentItem();

        tabLayout.setupWithViewPager(viewPager);

        // Runs after setupWithViewPager, which creates the tabs from getCount. updateTab relies on
        // the custom views set here.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            setupTab(i);
        }

        TabLayout.TabLayoutOnPageChangeListener viewPagerListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
            @Override
            public void onPageSelected(int position) {
                updateTab(selectedPosition, false);
                updateTab(position, true);
                selectedPosition = position;
            }
        };

        viewPager.addOnPageChangeListener(viewPagerListener);
        // Marks the recorded tab unselected and tab 0 selected, then stores 0 as the selected
        // position.
        viewPagerListener.onPageSelected(0);
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).createFragment();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to tag and find the fragment again, so the tab's
        // ordinal ties each fragment to its tab rather than to its position.
        return tabs.get(position).ordinal();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    public int getTabPosition(MainTab tab) {
        // Returns -1 when the tab is not in this adapter's list.
        return tabs.indexOf(tab);
    }

    public MainTab getTab(int position) {
        return tabs.get(position);
    }

    @SuppressLint("InflateParams")
    private void setupTab(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab == null) return;

        // Inflated without a parent, hence the suppressed lint warning; the tab holds the view as
        // its custom view.
        tab.setCustomView(LayoutInflater.from(context).inflate(R.layout.item_tab, null));
        updateTab(position, false);
    }

    private void updateTab(int position, boolean selected) {
        MainTab mainTab = tabs.get(position);
        // Assumes the tab exists and already has the custom view set by setupTab.
        View customView = tabLayout.getTabAt(position).getCustomView();
        customView.setTag(mainTab.getTag());
        ImageView iconView = customView.findViewById(R.id.icon);
        // The icon resource depends on the selected flag and is scaled to the tab icon size.
        iconView.setImageDrawable(ViewUtils.loadScaledDrawable(context, mainTab.getIconRes(selected), R.dimen.tab_icon_size));
    }
}
