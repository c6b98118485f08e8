/*
 * A row with a label and a value, filled from a DetailsLabelValueViewModel. Its child views are
 * bound only once XML inflation finishes. setViewModel therefore works only on instances created
 * through create or from a layout, not on ones built with a constructor alone.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.kotlin.transactiondetails.DetailsLabelValueViewModel;

public class LabelValueItemView extends LinearLayout {

    @BindView(R.id.label) TextView labelView;
    @BindView(R.id.value) TextView valueView;

    public static LabelValueItemView create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so the caller adds the row itself; the cast requires the layout's
        // root element to be this class.
        return (LabelValueItemView) inflater.inflate(R.layout.label_value_item_layout, parent, false);
    }

    public LabelValueItemView(Context context) {
        super(context);
    }

    public LabelValueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelValueItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout editor preview skips binding.
        if (isInEditMode()) return;

        // Binding waits for onFinishInflate because the XML inflater adds the children after the
        // constructor has run.
        ButterKnife.bind(this);
    }

    public void setViewModel(DetailsLabelValueViewModel viewModel) {
        labelView.setText(viewModel.getLabel());
        valueView.setText(viewModel.getValue());
    }
}
