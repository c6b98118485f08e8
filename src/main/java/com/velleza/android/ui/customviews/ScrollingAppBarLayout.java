/*
 * App bar whose toolbar fades in, elevation grows and text view slides up as a NestedScrollView
 * scrolls through its first 88dp. setScrollView registers this view as the scroll listener, and
 * onScrollChange turns scrollY into a 0 to 1 offset that drives all three effects.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.app.ViewUtils;

/**
 * A simple view which
 *
 * <ul>
 * <li>Inflates a layout with a toolbar and a textview</li>
 * <li>Listens to scroll changes on a scroll view</li>
 * <li>Fades in toolbar and moves textview according to scroll-position</li>
 * </ul>
 */
public class ScrollingAppBarLayout extends AppBarLayout implements
        NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.scrolling_toolbar)
    Toolbar toolbar;

    @BindView(R.id.scrolling_toolbar_textview)
    TextView textView;
    private int scrollRange;
    private float elevation;

    public ScrollingAppBarLayout(Context context) {
        this(context, null);
    }

    public ScrollingAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.scrolling_appbar, this);
        ButterKnife.bind(this);
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        // Both values are converted once from dp to pixels: the scroll distance the effects span,
        // and the maximum elevation.
        scrollRange = ViewUtils.dpToPx(88);
        elevation = ViewUtils.dpToPx(4);
    }

    public void setScrollView(NestedScrollView scrollView) {
        // A NestedScrollView holds one such listener, so this replaces any listener set on it
        // before.
        scrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With a 264px range, a scrollY of 132 gives offset 0.5, a top padding of 132px, half the
        // elevation and toolbar alpha 0.5. Any scrollY of 264 or more clamps the offset to 1,
        // which gives padding 0, full elevation and an opaque toolbar.
        float offset = Math.min(1, (float) scrollY / scrollRange);
        int paddingTop = (int) ((1 - offset) * scrollRange);
        textView.setPadding(0, paddingTop, 0, 0);
        ViewCompat.setElevation(this, offset *
                elevation);
        toolbar.setAlpha(offset);
    }

    public void setText(String text) {
        textView.setText(text);
    }


}
