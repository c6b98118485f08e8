package com.velleza.android.ui.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.app.LinkTextHelper;
import com.velleza.android.calculator.TotalsTableView;
import com.velleza.android.ui.activities.WebViewActivity;
import com.velleza.android.ui.viewmodel.TotalsTablesViewModel;

import kotlin.Unit;

import lombok.Generated;

public class TotalsTableWidget extends LinearLayout implements TotalsTableView {

    private PromoCodeTextClickListener promoCodeListener;

    @BindView(R.id.totals_tables_container)
    ViewGroup totalsTablesContainer;

    @BindView(R.id.promo_code_group)
    ViewGroup promoCodeRow;

    @BindView(R.id.promo_code)
    TextView promoCode;

    @BindView(R.id.discount)
    TextView discount;

    @BindView(R.id.discount_label)
    TextView discountLabel;

    @BindView(R.id.ok_got_it_button)
    Button okGotitButton;

    @BindView(R.id.divider_1)
    View divider1;

    @BindView(R.id.promo_code_label)
    TextView promoCodeLabel;

    @BindView(R.id.expanded_totals)
    ViewGroup expandedTotalsContainer;

    @BindView(R.id.collapsed_totals)
    ViewGroup collapsedTotalsContainer;

    @BindView(R.id.fx_rate)
    TextView fxRate;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.receive_amount)
    TextView receiveAmount;

    @BindView(R.id.send_amount)
    TextView sendAmount;

    @BindView(R.id.fee)
    TextView fee;

    @BindView(R.id.collapsed_total)
    TextView collapsedTotal;

    @BindView(R.id.totals_table_message)
    View totalsTableMessage;

    @BindView(R.id.totals_table_message_text)
    TextView totalsTableMessageText;

    private int expandedHeight;
    private int collapsedHeight;
    private int okButtonHeight;

    private enum ExpansionState {
        IS_EXPANDED, IS_COLLAPSED, IS_EXPANDING, IS_COLLAPSING
    }

    private ExpansionState expansionState;

    private AnimationProgressListener animationListener;

    public TotalsTableWidget(Context context) {
        super(context);
        initialize();
    }

    public TotalsTableWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TotalsTableWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        setupMeasurement();
    }

    private void setupMeasurement() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY);
                int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                expandedTotalsContainer.measure(width, height);
                expandedHeight = expandedTotalsContainer.getMeasuredHeight();

                collapsedTotalsContainer.measure(width, height);
                collapsedHeight = collapsedTotalsContainer.getMeasuredHeight();

                okGotitButton.measure(width, height);
                LayoutParams okButtonParams = (LayoutParams) okGotitButton.getLayoutParams();
                okButtonHeight = okGotitButton.getMeasuredHeight() + okButtonParams.bottomMargin;

                ViewGroup.LayoutParams totalsTableParams = totalsTablesContainer.getLayoutParams();
                if (isExpanded()) {
                    totalsTableParams.height = expandedHeight;
                    okGotitButton.setTranslationY(0);
                    expandedTotalsContainer.setAlpha(1.0f);
                    expandedTotalsContainer.setVisibility(VISIBLE);
                    collapsedTotalsContainer.setAlpha(0.0f);
                    collapsedTotalsContainer.setVisibility(INVISIBLE);
                    expansionState = ExpansionState.IS_EXPANDED;
                } else {
                    totalsTableParams.height = collapsedHeight;
                    okGotitButton.setTranslationY(okButtonHeight * 2);
                    expandedTotalsContainer.setAlpha(0.0f);
                    expandedTotalsContainer.setVisibility(INVISIBLE);
                    collapsedTotalsContainer.setAlpha(1.0f);
                    collapsedTotalsContainer.setVisibility(VISIBLE);
                    expansionState = ExpansionState.IS_COLLAPSED;
                }
                totalsTablesContainer.setLayoutParams(totalsTableParams);

                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        ButterKnife.bind(this);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        bundle.putBoolean("isExpanded", isExpanded());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            if (bundle.getBoolean("isExpanded")) {
                expansionState = ExpansionState.IS_EXPANDED;
            }
        }
    }

    @OnClick(R.id.ok_got_it_button)
    void onOkGotItButtonClick() {
        collapse();
    }

    @OnClick(R.id.collapsed_totals)
    void onCollapsedTotalsTableClick() {
        expand();
    }

    @OnClick({R.id.receive_amount_fx_rate_group, R.id.send_fee_discount_group, R.id.total_price_group})
    void onExpandedTotalsTableClick() {
        collapse();
    }

    @OnClick(R.id.promo_code_label)
    void onAddPromoCodeClick(View v) {
        if (promoCodeListener != null) {
            promoCodeListener.onAddPromoCode(v);
        }
    }

    @OnClick(R.id.promo_code)
    void onRemovePromoCodeTextClick(View v) {
        if (promoCodeListener != null) {
            promoCodeListener.onRemovePromoCode(v);
        }
    }

    @Override
    public void bindTotals(TotalsTablesViewModel viewModel) {
        collapsedTotal.setText(viewModel.getTotal());

        promoCodeRow.setVisibility(viewModel.isShowAddPromoCodeOption() ? VISIBLE : GONE);
        promoCodeLabel.setActivated(viewModel.isPromoCodeLabelActivated());
        promoCodeLabel.setClickable(viewModel.isPromoCodeLabelClickable());
        promoCodeLabel.setText(viewModel.getPromoCodeLabel());
        promoCode.setVisibility(viewModel.isPromoCodeVisible() ? VISIBLE : INVISIBLE);
        promoCode.setText(buildPromoCodeText(viewModel.getPromoCode()));

        divider1.setVisibility(viewModel.isShowAddPromoCodeOption() ? VISIBLE : GONE);
        receiveAmount.setText(viewModel.getReceiveAmount());
        fxRate.setText(viewModel.getRate());
        fxRate.setVisibility(viewModel.isShowFxRate() ? VISIBLE : GONE);
        sendAmount.setText(viewModel.getSendAmount());

        fee.setText(viewModel.getFee());
        discount.setText(viewModel.getDiscount());
        discountLabel.setVisibility(viewModel.isShowDiscountRow() ? VISIBLE : GONE);
        discount.setVisibility(viewModel.isShowDiscountRow() ? VISIBLE : GONE);
        total.setText(viewModel.getTotal());

        Activity activity = (Activity)getContext();
        if (viewModel.getUserMessage() != null) {
            totalsTableMessage.setVisibility(VISIBLE);
            LinkTextHelper.setTextWithLinks(totalsTableMessageText, activity.getString(viewModel.getUserMessage().getContent()), url -> {
                getContext().startActivity(WebViewActivity.newIntent(getContext(), viewModel.getUserMessage().getTitle(),  url));
                return Unit.INSTANCE;
            });
        } else {
            totalsTableMessage.setVisibility(GONE);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int lastHeight = expandedHeight;
        expandedTotalsContainer.measure(width, height);
        expandedHeight = expandedTotalsContainer.getMeasuredHeight();

        boolean heightChanged = lastHeight != expandedHeight;
        if (heightChanged && isExpanded()) {
            ViewGroup.LayoutParams totalsTableParams = totalsTablesContainer.getLayoutParams();
            totalsTableParams.height = expandedHeight;
            totalsTablesContainer.setLayoutParams(totalsTableParams);
        }
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void expand() {
        int lastHeight = totalsTablesContainer.getMeasuredHeight();
        ValueAnimator heightAnimator = ValueAnimator.ofInt(lastHeight, expandedHeight);
        heightAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams totalsTableParams = totalsTablesContainer.getLayoutParams();
            totalsTableParams.height = value;
            if (!totalsTablesContainer.isInLayout()) {
                totalsTablesContainer.requestLayout();
            }
            if (animationListener != null) {
                float progress = ((float) (value - lastHeight)) / (expandedHeight - lastHeight);
                animationListener.onExpandProgress(progress);
            }
        });

        ObjectAnimator collapsedAlphaAnimator = ObjectAnimator.ofFloat(collapsedTotalsContainer, "alpha", 0f);
        ObjectAnimator expandedAlphaAnimator = ObjectAnimator.ofFloat(expandedTotalsContainer, "alpha", 1f);
        ObjectAnimator okButtonYAnimator = ObjectAnimator.ofFloat(okGotitButton, "translationY", 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                expandedTotalsContainer.setVisibility(VISIBLE);
                okGotitButton.setVisibility(VISIBLE);
                promoCodeLabel.setClickable(false);
                collapsedTotalsContainer.setClickable(false);
                expansionState = ExpansionState.IS_EXPANDING;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                promoCodeLabel.setClickable(true);
                collapsedTotalsContainer.setClickable(true);
                if (expansionState == ExpansionState.IS_EXPANDING) {
                    collapsedTotalsContainer.setVisibility(INVISIBLE);
                    expansionState = ExpansionState.IS_EXPANDED;
                }
            }
        });
        animatorSet.playTogether(heightAnimator, collapsedAlphaAnimator, expandedAlphaAnimator, okButtonYAnimator);
        animatorSet.setDuration(400);
        animatorSet.start();
    }

    @Override
    public void collapse() {
        int lastHeight = totalsTablesContainer.getMeasuredHeight();
        ValueAnimator heightAnimator = ValueAnimator.ofInt(lastHeight, collapsedHeight);
        heightAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams totalsTableParams = totalsTablesContainer.getLayoutParams();
            totalsTableParams.height = value;
            if (!totalsTablesContainer.isInLayout()) {
                totalsTablesContainer.requestLayout();
            }
            if (animationListener != null) {
                float progress = ((float) (lastHeight - collapsedHeight - (value - collapsedHeight))) / (lastHeight - collapsedHeight);
                animationListener.onCollapseProgress(progress);
            }
        });
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator collapsedAlphaAnimator = ObjectAnimator.ofFloat(collapsedTotalsContainer, "alpha", 1f);
        ObjectAnimator expandedAlphaAnimator = ObjectAnimator.ofFloat(expandedTotalsContainer, "alpha", 0f);
        ObjectAnimator okButtonYAnimator = ObjectAnimator.ofFloat(okGotitButton, "translationY", okButtonHeight * 2);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                collapsedTotalsContainer.setVisibility(VISIBLE);
                promoCodeLabel.setClickable(false);
                expansionState = ExpansionState.IS_COLLAPSING;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                promoCodeLabel.setClickable(true);
                if (expansionState == ExpansionState.IS_COLLAPSING) {
                    expandedTotalsContainer.setVisibility(INVISIBLE);
                    okGotitButton.setVisibility(GONE);
                    expansionState = ExpansionState.IS_COLLAPSED;
                }
            }
        });
        animatorSet.playTogether(heightAnimator, collapsedAlphaAnimator, expandedAlphaAnimator, okButtonYAnimator);
        animatorSet.setDuration(400);
        animatorSet.start();
    }

    @Override
    public boolean isExpanded() {
        return ExpansionState.IS_EXPANDED == expansionState || ExpansionState.IS_EXPANDING == expansionState;
    }

    public interface PromoCodeTextClickListener {
        void onAddPromoCode(View view);

        void onRemovePromoCode(View view);
    }

    @Generated
    public void setPromoCodeTextClickListener(PromoCodeTextClickListener promoCodeListener) {
        this.promoCodeListener = promoCodeListener;
    }

    public interface AnimationProgressListener {
        void onCollapseProgress(float value);
        void onExpandProgress(float value);
    }

    @Generated
    public void setAnimationProgressListener(AnimationProgressListener animationListener) {
        this.animationListener = animationListener;
    }

    private Spannable buildPromoCodeText(String code) {
        if (code == null) {
            return null;
        }
        String removeText = getResources().getString(R.string.action_remove, code);
        Spannable spannable = new SpannableString(removeText);

        int greyBlue = ResourcesCompat.getColor(getResources(), R.color.dark_grey_blue, null);
        int greyBlue2 = ResourcesCompat.getColor(getResources(), R.color.primary_1, null);
        spannable.setSpan(new ForegroundColorSpan(greyBlue), 0, code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(greyBlue2), code.length(), removeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }
}
