/*
 * A RelativeLayout row that renders one timeline action from a TimelineActionViewModel: an icon
 * chosen by the action's code, plus its title and body text. Instances come from inflateFrom and
 * bind their three child views in onFinishInflate, unless shown in the layout editor. setViewModel
 * then fills them.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.TimelineActionType;
import com.velleza.android.kotlin.api.model.TransactionAction;
import com.velleza.android.kotlin.transactiondetails.TimelineActionViewModel;

public class TransactionTimelineActionItemView extends RelativeLayout {

    @BindView(R.id.icon) ImageView iconView;

    @BindView(R.id.title) TextView titleView;

    @BindView(R.id.body) TextView bodyView;

    public TransactionTimelineActionItemView(Context context) {
        super(context);
    }

    public TransactionTimelineActionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransactionTimelineActionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static TransactionTimelineActionItemView inflateFrom(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The inflated layout's root must be this class for the cast to hold. The parent supplies
        // layout params, but the caller attaches the view.
        return (TransactionTimelineActionItemView) layoutInflater.inflate(
                R.layout.transaction_timeline_action_item_layout,
                parent,
                false
        );
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        ButterKnife.bind(this);
    }

    public void setViewModel(TimelineActionViewModel viewModel) {
        TransactionAction action = viewModel.getAction();

        TimelineActionType stepType = action.getCode();
        // Switching on a null enum would throw, so a missing code is checked first. A null code,
        // or a code without a case here, leaves the icon as it already was: either the layout's
        // drawable or one set by an earlier call.
        if (stepType != null) {
            switch (stepType) {
                case WAITING_FOR_PAYMENT:
                    iconView.setImageResource(R.drawable.ic_piggy_bank);
                    break;
                case ID_VERIFICATION_IN_PROGRESS:
                    iconView.setImageResource(R.drawable.ic_id_reviewed);
                    break;
                case ID_REQUIRED:
                    iconView.setImageResource(R.drawable.ic_warning);
                    break;
                case CASH_PICKUP_INSTRUCTIONS:
                    iconView.setImageResource(R.drawable.ic_checklist);
                    break;
            }
        }

        // Title and body are set whatever the code is.
        titleView.setText(action.getTitle());
        bodyView.setText(action.getBody());
    }

}
