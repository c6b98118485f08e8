/*
 * Vertical list of confirmation field rows built from a model's groups. Each group is a small
 * section header followed by its fields, with inset dividers between them. When the model has both
 * exchange-rate fields, those two rows share one frame in which only the not-subscribed row starts
 * visible. Button fields are tagged with their id and report clicks to the listener. startLoading,
 * finishLoading and stopLoading later find a row by that tag and drive its loading animation, and
 * finishLoading reports completion to the listener.
 */
package com.velleza.android.ui.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.velleza.android.R;
import com.velleza.android.app.ViewUtils;
import com.velleza.android.kotlin.api.model.TransactionConfirmation;
import com.velleza.android.kotlin.api.model.Group;
import com.velleza.android.kotlin.api.model.FormField;

import java.util.List;

public class ConfirmationExtraItems extends LinearLayout {
    /**
     * Created on the first framed row and reused for every later one, so both exchange-rate rows
     * end up stacked in the same frame.
     */
    private ViewGroup rowContainer;
    private Listener listener;

    public ConfirmationExtraItems(Context context) {
        this(context, null);
    }

    public ConfirmationExtraItems(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmationExtraItems(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        setOrientation(VERTICAL);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Appends to any views already present. A null or empty group list adds nothing.
     */
    public void populate(TransactionConfirmation model) {
        List<Group> groupList = model.getGroups();
        if( groupList == null || groupList.isEmpty() ) {
            return;
        }

        LayoutInflater li = LayoutInflater.from(getContext());
        for (Group group: groupList) {
            // Section header with the group label
            TextView textField = (TextView)li.inflate(R.layout.list_section_header_small, this, false);
            textField.setText(group.getLabel());
            addView(textField);

            for(int i = 0;i < group.getFields().size();i ++ ){
                FormField row = group.getFields().get(i);
                String fieldId = row.getId();
                // Every field except the first in its group gets a divider above it.
                boolean addDividerAbove = i > 0;

                // Example: subscribed at index 1 and not-subscribed at index 2 give one divider,
                // one frame, a hidden subscribed row and a visible not-subscribed row.
                if (model.hasBothExchangeRateFields() && (model.isExchangeRateSubscribedField(fieldId) || model.isExchangeRateNotSubscribedField(fieldId))) {
                    addFramedRow(li, row, addDividerAbove, model.isExchangeRateNotSubscribedField(fieldId));
                } else {
                    addRow(li, row, addDividerAbove);
                }
            }
        }
    }

    private void addFramedRow(LayoutInflater li, FormField field, boolean addDividerAbove, boolean selectedOnStart) {
        // The divider is added only along with the frame, so the second framed row gets none.
        if (rowContainer == null) {
            if (addDividerAbove) {
                li.inflate(R.layout.divider_grey_inset, this, true);
            }

            rowContainer = new FrameLayout(getContext());
            rowContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(rowContainer);
        }
        View row = createRow(li, field, rowContainer);
        row.setVisibility(selectedOnStart ? VISIBLE : GONE);
        rowContainer.addView(row);
    }

    private void addRow(LayoutInflater li, FormField field, boolean addDividerAbove) {
        if (addDividerAbove) {
            li.inflate(R.layout.divider_grey_inset, this, true);
        }

        View row = createRow(li, field, this);
        addView(row);
    }

    private View createRow(LayoutInflater li, FormField field, ViewGroup parent) {
        // Inflated with the parent for its layout params but not attached, so callers add it
        // themselves.
        View row = li.inflate(R.layout.transaction_confirmation_button_row, parent, false);
        ((TextView)row.findViewById(R.id.label)).setText(field.getLabel());
        if (field.getType().equals("Button")) {
            // The tag lets the loading methods find this row through findViewWithTag. Rows of
            // other types get no tag and no click handler.
            row.setTag(field.getId());
            row.setOnClickListener((v) -> listener.onButtonClick(field));
        }
        return row;
    }

    public void startLoading(String tag) {
        LottieAnimationView targetLoadingView = findLoadingAnimation(tag);
        if (targetLoadingView != null) {
            targetLoadingView.setVisibility(VISIBLE);
            // Loops the animation up to frame 28 until finishLoading or stopLoading changes the
            // repeat count. An unknown tag does nothing.
            targetLoadingView.setRepeatCount(ValueAnimator.INFINITE);
            targetLoadingView.setMaxFrame(28);
            targetLoadingView.playAnimation();
        }
    }

    public void finishLoading(String showThis, String loadingTargetTag) {
        View loadingTarget = findViewWithTag(loadingTargetTag);

        if (loadingTarget != null) {
            LottieAnimationView targetLoadingView = loadingTarget.findViewById(R.id.loading_animation);
            if (targetLoadingView != null) {
                targetLoadingView.setVisibility(VISIBLE);
                // Plays once from the current frame to frame 89. At the end, the view tagged
                // showThis and the loading row are passed to ViewUtils.crossFade with the platform
                // short animation time, and then the listener is told. Nothing happens if the tag
                // or the animation is not found.
                targetLoadingView.setRepeatCount(0);
                targetLoadingView.setMinFrame(targetLoadingView.getFrame()); // Start from the current frame
                targetLoadingView.setMaxFrame(89);
                targetLoadingView.resumeAnimation();

                targetLoadingView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewUtils.crossFade(findViewWithTag(showThis), loadingTarget, getResources().getInteger(android.R.integer.config_shortAnimTime));
                        listener.onLoadingFinished();
                    }
                });
            }
        }
    }

    public void stopLoading(String tag) {
        LottieAnimationView targetLoadingView = findLoadingAnimation(tag);
        if (targetLoadingView != null) {
            // Stops repeating and hides the animation at once, with no cross fade and no listener
            // call.
            targetLoadingView.setRepeatCount(0);
            targetLoadingView.setVisibility(GONE);
        }
    }

    private LottieAnimationView findLoadingAnimation(String tag) {
        LottieAnimationView targetLoadingView = null;
        // findViewWithTag searches this view and all its descendants, so rows inside the frame are
        // found too. Returns null when the tag or the animation child is missing.
        final View loadingTarget = findViewWithTag(tag);
        if (loadingTarget != null) {
            targetLoadingView = loadingTarget.findViewById(R.id.loading_animation);
        }
        return targetLoadingView;
    }

    public interface Listener {
        void onLoadingFinished();
        void onButtonClick(FormField row);
    }
}
