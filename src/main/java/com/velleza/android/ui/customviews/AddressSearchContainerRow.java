/*
 * Row for a search result that groups addresses. The constructors show the chevron and make the
 * subtext bold in a primary color. bind shows the label plus the sublabel with highlights, and the
 * address count as plural text.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;

import com.velleza.android.R;
import com.velleza.android.address.AddressSearchItem;

public class AddressSearchContainerRow extends AddressSearchRow {

    public AddressSearchContainerRow(Context context) {
        super(context);
        styleRow();
    }

    public AddressSearchContainerRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        styleRow();
    }

    public AddressSearchContainerRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        styleRow();
    }

    private void styleRow() {
        chevron.setVisibility(VISIBLE);
        int textColor = ResourcesCompat.getColor(getResources(), R.color.primary_1, null);
        subtext.setTextColor(textColor);
        subtext.setTypeface(subtext.getTypeface(), Typeface.BOLD);
    }

    @Override
    public void bind(AddressSearchItem item) {
        int primaryTextColor = ResourcesCompat.getColor(getResources(), R.color.dark_grey_blue, null);
        // The label comes first, so the label highlight offsets still match. With label Oak and
        // sublabel Park the text is Oak Park, and a range 0 to 3 bolds Oak.
        String fullName = item.getLabel() + " " + item.getSublabel();
        CharSequence highlightedLabelText = buildHighlightedText(fullName, item.getLabelHighlights(), primaryTextColor);
        label.setText(highlightedLabelText);
        // A missing count empties the subtext instead of leaving earlier text in place.
        if (item.getAddressCount() == null) {
            subtext.setText("");
            return;
        }
        // The count both selects the plural form and fills its format argument.
        String addressCount = getResources().getQuantityString(R.plurals.addresses,
                item.getAddressCount(), item.getAddressCount());
        subtext.setText(addressCount);
    }
}
