/*
 * Exposes two fixed pages to a ViewPager: the stored ViewPager at position 0 and the stored view
 * at any other position. instantiateItem returns them without adding them to the container, and
 * destroyItem leaves them in place, so the same two views serve for the adapter's lifetime and are
 * matched by identity.
 */
package com.velleza.android.ui.adapters;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class ViewPagerAdapter extends PagerAdapter {

    private ViewPager pager;
    private View view;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position == 0) {
            return pager;
        } else {
            return view;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // nop
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
