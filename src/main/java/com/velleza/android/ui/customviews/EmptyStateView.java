/*
 * Empty state panel on a white background. It shows an icon, title and message read from layout
 * attributes, plus a start button whose click handler the caller supplies.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;

/**
 * View that shows an empty state
 */
public class EmptyStateView extends LinearLayout {

    @BindView(R.id.empty_state_icon) ImageView icon;
    @BindView(R.id.empty_state_text) TextView text;
    @BindView(R.id.empty_state_title) TextView title;
    @BindView(R.id.start_here_button) Button startHereButton;

    public EmptyStateView(Context context) {
        this(context, null);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyStateView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflated before binding, because binding looks up the four child views by id.
        LayoutInflater.from(context).inflate(R.layout.empty_state_view, this);

        setBackgroundColor(ContextCompat.getColor(context, R.color.background_white));
        setOrientation(VERTICAL);

        ButterKnife.bind(this);

        // Indices 0, 1 and 2 give the icon, message and title. A missing attribute yields null,
        // which leaves that view empty. The finally block recycles the array even if setting a
        // value throws.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyStateView, 0, 0);
        try {
            Drawable drawable = attributes.getDrawable(0);
            icon.setImageDrawable(drawable);

            String string = attributes.getString(1);
            text.setText(string);

            String titleText = attributes.getString(2);
            title.setText(titleText);
        } finally {
            attributes.recycle();
        }
    }

    public void setStartHereClickListener(OnClickListener listener) {
        // Replaces any earlier listener on the start button.
        startHereButton.setOnClickListener(listener);
    }
}
