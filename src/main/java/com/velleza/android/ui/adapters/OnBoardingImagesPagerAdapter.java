/*
 * Supplies the fixed onboarding pages to a ViewPager. Four pages, each an image, a heading and a
 * message resource, are built once in a static list and inflated into an OnboardingPageLayout on
 * demand. Every page gets the same get-started and check-rates listeners, which are passed to the
 * Lombok-generated constructor. The inflated page itself serves as the page key, which is why
 * isViewFromObject compares by identity and destroyItem removes that view from the container.
 */
package com.velleza.android.ui.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.OnboardingPageLayout;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
public class OnBoardingImagesPagerAdapter extends PagerAdapter {

    private OnboardingPageLayout.GetStartedClickListener getStartedListener;
    private OnboardingPageLayout.CheckRatesClickListener checkRatesListener;

    /**
     * Shared by all instances and filled once when the class loads. Valid positions are 0 to 3,
     * and getCount follows the list's size.
     */
    private static final List<Model> PAGES = new ArrayList<>(4);

    static {
        PAGES.add(0, new Model(R.drawable.onboarding_low_cost, R.string.onboarding_lowcost_heading, R.string.onboarding_lowcost_message));
        PAGES.add(1, new Model(R.drawable.onboarding_fast, R.string.onboarding_fast_heading, R.string.onboarding_fast_message));
        PAGES.add(2, new Model(R.drawable.onboarding_simple, R.string.onboarding_simple_heading, R.string.onboarding_simple_message));
        PAGES.add(3, new Model(R.drawable.onboarding_trusted, R.string.onboarding_trusted_heading, R.string.onboarding_trusted_message));
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OnboardingPageLayout pageLayout = (OnboardingPageLayout)LayoutInflater.from(container.getContext())
                .inflate(R.layout.onboarding_page_layout, container, false);

        pageLayout.setHeading(PAGES.get(position).getHeading());
        pageLayout.setMessage(PAGES.get(position).getMessage());
        pageLayout.setImage(PAGES.get(position).getImage());
        pageLayout.setGetStartedClickListener(getStartedListener);
        pageLayout.setCheckRatesClickListener(checkRatesListener);

        // PagerAdapter leaves it to this method to add the page to the container, which is why the
        // page was inflated with attachToRoot set to false.
        container.addView(pageLayout);

        return pageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return PAGES.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }



    @Data
    private static final class Model {
        private final int image;
        private final int heading;
        private final int message;
    }
}
