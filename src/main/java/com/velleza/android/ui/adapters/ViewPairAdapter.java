/*
 * Pages a ViewPager between two given views, the first at position 0 and the second at any other
 * position. Neither view is added to or removed from the container here, and each returned view is
 * its own page key, matched by identity.
 */
package com.velleza.android.ui.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class ViewPairAdapter extends PagerAdapter {

    private View first;
    private View second;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position == 0) {
            return first;
        } else {
            return second;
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
