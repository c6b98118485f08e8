/*
 * Builds the first screen as two nested pagers: an outer ParentViewPager given the inner slide
 * ViewPager and the LoginScreen, and a circle indicator that follows the inner pager.
 * onFinishInflate binds the views, injects the ScreenTracker, styles the indicator, then installs
 * the adapters and page transformers, whose lambdas read those fields. The screen is handed to the
 * slide adapter twice, because it implements both page click listeners. A get-started tap moves
 * the outer pager to position 1, and a check-rates tap starts CheckRatesCorridorActivity.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;
import com.velleza.android.App;
import com.velleza.android.R;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.ui.activities.CheckRatesCorridorActivity;
import com.velleza.android.ui.adapters.OnBoardingImagesPagerAdapter;
import com.velleza.android.ui.adapters.ParentViewPager;
import com.velleza.android.ui.adapters.ViewPagerAdapter;
import com.velleza.android.app.KeyboardUtils;

import javax.inject.Inject;

import lombok.Getter;

public class OnboardingScreen extends RelativeLayout
        implements OnboardingPageLayout.CheckRatesClickListener, OnboardingPageLayout.GetStartedClickListener {

    @BindView(R.id.parent_view_pager)
    ParentViewPager parentViewPager;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Getter
    @BindView(R.id.login_page)
    LoginScreen loginView;

    @BindView(R.id.circle_page_indicator)
    CirclePageIndicator circlePageIndicator;

    @Inject
    ScreenTracker analyticsTracker;

    public OnboardingScreen(Context context) {
        super(context);
    }

    public OnboardingScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnboardingScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        ((App) getContext().getApplicationContext()).getComponent().inject(this);

        circlePageIndicator.setFillColor(ContextCompat.getColor(getContext(), R.color.primary_1));
        circlePageIndicator.setPageColor(ContextCompat.getColor(getContext(), R.color.white));
        // The radius is 4 dp converted with the system display density and truncated, e.g. density
        // 2.625 gives 10.5 and so 10 px.
        circlePageIndicator.setRadius((int) (4 * Resources.getSystem().getDisplayMetrics().density));
        circlePageIndicator.setSnap(true);
        circlePageIndicator.setStrokeWidth(0);

        parentViewPager.setAdapter(new ViewPagerAdapter(viewPager, loginView));
        // Gives the indicator the same offset the outer pager gives the inner slide pager, so the
        // dots slide away with the slides; a width of 1080 at position -0.5 shifts it by -540 px.
        // Pages that are not a ViewPager leave the indicator alone.
        parentViewPager.setPageTransformer(true, (view, position) -> {
            if (view instanceof ViewPager) {
                circlePageIndicator.setTranslationX(view.getWidth() * position);
            }
        });

        parentViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the two outer positions are tracked; any other position sends nothing.
                if (position == 0) {
                    analyticsTracker.trackScreen(ScreenCategory.ENTRY, "/entry/onboarding");
                } else if (position == 1) {
                    analyticsTracker.trackScreen(ScreenCategory.ONBOARDING, "/onboarding/login");
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg3) {
                KeyboardUtils.hideKeyboard(OnboardingScreen.this);
            }
        });

        viewPager.setAdapter(new OnBoardingImagesPagerAdapter(this, this));
        viewPager.setPageTransformer(true, (view, position) -> {
            // Every slide must be an OnboardingPageLayout, or this cast throws.
            OnboardingPageLayout layout = (OnboardingPageLayout) view;
            ImageView image = layout.getImage();

            // Cancels the pager's own slide so the page frame stays in place: the image only
            // fades, while the heading and message, shifted by width*position, still slide.
            // Position 0.25 gives image alpha 0.75, and positions at or beyond ±1 hide the image.
            view.setTranslationX(view.getWidth() * -position);

            if (position <= -1.0f || position >= 1.0f) {
                image.setAlpha(0.0f);
            } else if (position == 0.0f) {
                image.setAlpha(1.0f);
            } else {
                image.setAlpha(1.0f - Math.abs(position));
            }

            layout.getHeading().setTranslationX(view.getWidth() * position);
            layout.getMessage().setTranslationX(view.getWidth() * position);
        });

        // Attached after the adapter is set, since the indicator reads its page count from the
        // pager.
        circlePageIndicator.setViewPager(viewPager);
    }

    @Override
    public void onGetStartedClick(View view) {
        showLoginPage();
    }

    @Override
    public void onCheckRatesClick(View view) {
        getContext().startActivity(new Intent(getContext(), CheckRatesCorridorActivity.class));
    }

    /**
     * Position 0 is the page tracked as the entry onboarding screen.
     */
    public void showEntryPage() {
        parentViewPager.setCurrentItem(0);
    }

    private void showLoginPage() {
        parentViewPager.setCurrentItem(1);
    }
}
