/*
 * One onboarding page holding an image, a heading and a message, plus get-started and check-rates
 * buttons whose clicks are forwarded to listeners set from outside. Views and the two click
 * methods are bound in onFinishInflate. The setters take resource ids, and the getters expose the
 * views so a page transformer can move or fade them.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velleza.android.R;

import lombok.Getter;
import lombok.Setter;

public class OnboardingPageLayout extends RelativeLayout {

    @Getter
    @BindView(R.id.image)
    ImageView image;

    @Getter
    @BindView(R.id.heading)
    TextView heading;

    @Getter
    @BindView(R.id.message)
    TextView message;

    /**
     * Optional; while it is null, a get-started click is dropped.
     */
    @Setter
    private GetStartedClickListener getStartedClickListener;

    /**
     * Optional; while it is null, a check-rates click is dropped.
     */
    @Setter
    private CheckRatesClickListener checkRatesClickListener;

    public OnboardingPageLayout(Context context) {
        super(context);
    }

    public OnboardingPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnboardingPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Reached through the click listener attached at bind time; the clicked view is passed on
     * unchanged.
     */
    @OnClick(R.id.get_started_button)
    void onGetStartedClick(View view) {
        if (getStartedClickListener != null) {
            getStartedClickListener.onGetStartedClick(view);
        }
    }

    @OnClick(R.id.check_rates_button)
    void onCheckRatesClick(View view) {
        if (checkRatesClickListener != null) {
            checkRatesClickListener.onCheckRatesClick(view);
        }
    }

    /**
     * Takes a drawable resource id; the heading and message setters below take string resource
     * ids.
     */
    public void setImage(int resId) {
        image.setImageResource(resId);
    }

    public void setHeading(int resId) {
        heading.setText(resId);
    }

    public void setMessage(int resId) {
        message.setText(resId);
    }

    public interface GetStartedClickListener {
        void onGetStartedClick(View view);
    }

    public interface CheckRatesClickListener {
        void onCheckRatesClick(View view);
    }
}
