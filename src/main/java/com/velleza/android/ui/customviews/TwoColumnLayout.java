/*
 * A vertical LinearLayout that shows label-value pairs, one inflated row per pair.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velleza.android.R;

import java.util.List;

public class TwoColumnLayout extends LinearLayout {
    public TwoColumnLayout(Context context) {
        this(context, null, 0);
    }

    public TwoColumnLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoColumnLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    private void addRow(String title, String text) {
        // The row is inflated with no parent, so layout_ attributes on its root are ignored and
        // addView gives it LinearLayout's default params.
        View child = LayoutInflater.from(getContext()).inflate(R.layout.item_two_column_layout, null);
        ((TextView)child.findViewById(R.id.label)).setText(title);
        ((TextView)child.findViewById(R.id.value)).setText(text);
        addView(child);
    }

    /**
     * Each pair's first goes to the label and its second to the value. Rows are appended to any
     * already present, and a null list adds nothing.
     */
    public void addRows(List<Pair<String, String>> rows) {
        if (rows != null) {
            for (Pair<String, String> row: rows) {
                addRow(row.first, row.second);
            }
        }
    }
}
