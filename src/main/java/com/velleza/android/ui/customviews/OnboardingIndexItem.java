/*
 * Renders one onboarding step as a row with an icon, a title, a second "disabled" title and a
 * subtitle, in either an active or a not-active form. A caller gets a view from inflate, adds it
 * to its parent, then calls setActiveStep or setNotActiveState with an OnboardingStep. Both
 * setters read the step's content texts and pick a drawable from the step's id through one of
 * three switch lookups keyed on OnboardingStepType. The four child views are bound in
 * onFinishInflate, so neither setter may run before inflation has finished.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.CompletionStatus;
import com.velleza.android.kotlin.api.model.OnboardingStep;
import com.velleza.android.kotlin.api.model.OnboardingStepType;

public class OnboardingIndexItem extends ConstraintLayout {
    @BindView(R.id.onboarding_index_item_icon)
    ImageView icon;
    @BindView(R.id.onboarding_index_item_title)
    TextView title;
    @BindView(R.id.onboarding_index_item_title_disabled)
    TextView disabledTitle;
    @BindView(R.id.onboarding_index_item_subtitle)
    TextView subtitle;

    public static OnboardingIndexItem inflate(ViewGroup parent) {
        // The cast holds only while the root of onboarding_index_item is this class; attachToRoot
        // is false, so the caller must add the returned view itself.
        return (OnboardingIndexItem) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.onboarding_index_item, parent, false);
    }

    public OnboardingIndexItem(Context context) {
        super(context);
    }

    public OnboardingIndexItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnboardingIndexItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview the binding is skipped, so the child fields stay null
        // there.
        if (isInEditMode()) {
            return;
        }

        ButterKnife.bind(this);
    }

    /**
     * Shows the not-completed title and the subtitle with the active icon; disabledTitle's
     * visibility is left as the layout or an earlier call set it.
     */
    public void setActiveStep(OnboardingStep step) {
        title.setVisibility(View.VISIBLE);
        title.setText(step.getContent().getTitleNotCompleted());

        subtitle.setText(step.getContent().getSubtitle());
        subtitle.setVisibility(View.VISIBLE);

        icon.setImageResource(getActiveIconRes(step.getId()));
    }

    public void setNotActiveState(OnboardingStep step) {
        disabledTitle.setVisibility(View.VISIBLE);
        subtitle.setVisibility(View.GONE);

        // Only COMPLETED selects the done icon and the completed title; any other status gets the
        // not-done icon and the not-completed title.
        if (step.getStatus() == CompletionStatus.COMPLETED) {
            icon.setImageResource(getCompletedIconRes(step.getId()));
            disabledTitle.setText(step.getContent().getTitleCompleted());
        } else {
            icon.setImageResource(getIncompleteIconRes(step.getId()));
            disabledTitle.setText(step.getContent().getTitleNotCompleted());
        }
    }

    /**
     * Step types without a case here reach the -1 return instead of a drawable id.
     */
    private int getActiveIconRes(OnboardingStepType type) {
        switch(type) {
            case ACTIVATION: return R.drawable.onboarding_activation_active;
            case PHONE_NUMBER_VERIFICATION: return R.drawable.onboarding_sms_verification_active;
            case DOCUMENT_VERIFICATION: return R.drawable.onboarding_doc_verification_active;
        }

        return -1;
    }

    private int getCompletedIconRes(OnboardingStepType type) {
        switch(type) {
            case ACTIVATION: return R.drawable.onboarding_activation_done;
            case PHONE_NUMBER_VERIFICATION: return R.drawable.onboarding_sms_verification_done;
            case DOCUMENT_VERIFICATION: return R.drawable.onboarding_doc_verification_done;
        }

        return -1;
    }

    /**
     * Only two types have a not-done icon here, so ACTIVATION and any other type reach the -1
     * return.
     */
    private int getIncompleteIconRes(OnboardingStepType type) {
        switch(type) {
            case PHONE_NUMBER_VERIFICATION: return R.drawable.onboarding_sms_verification_not_done;
            case DOCUMENT_VERIFICATION: return R.drawable.onboarding_doc_verification_not_done;
        }

        return -1;
    }
}
