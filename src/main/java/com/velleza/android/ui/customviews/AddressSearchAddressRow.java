/*
 * Row for an address search result. After the base row is built, each constructor hides the
 * chevron and recolors the subtext. bind then fills the label and the subtext from an
 * AddressSearchItem, each with its own highlight ranges drawn bold in one color.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;

import com.velleza.android.R;
import com.velleza.android.address.AddressSearchItem;

public class AddressSearchAddressRow extends AddressSearchRow {
    public AddressSearchAddressRow(Context context) {
        super(context);
        styleSubtext();
    }

    public AddressSearchAddressRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        styleSubtext();
    }

    public AddressSearchAddressRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        styleSubtext();
    }

    private void styleSubtext() {
        int textColor = ResourcesCompat.getColor(getResources(), R.color.dark_grey_blue_60, null);
        subtext.setTextColor(textColor);
        chevron.setVisibility(GONE);
    }

    /**
     * Only recolors the label. bind never calls it, so callers decide when a row gets the darker
     * label.
     */
    public void emphasizeLabel() {
        int textColor = ResourcesCompat.getColor(getResources(), R.color.dark_grey_blue, null);
        label.setTextColor(textColor);
    }

    @Override public void bind(AddressSearchItem item) {
        // This is the same color as emphasizeLabel, but here it applies only inside the
        // highlighted ranges.
        int textColor = ResourcesCompat.getColor(getResources(), R.color.dark_grey_blue, null);
        CharSequence highlightedLabelText = buildHighlightedText(item.getLabel(), item.getLabelHighlights(), textColor);
        label.setText(highlightedLabelText);
        CharSequence highlightedDescText = buildHighlightedText(item.getDescription(), item.getDescriptionHighlights(), textColor);
        subtext.setText(highlightedDescText);
    }
}
