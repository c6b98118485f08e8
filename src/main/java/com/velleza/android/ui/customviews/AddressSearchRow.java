/*
 * Abstract base for the address search rows. Every constructor inflates a merged layout into the
 * row and binds the label, subtext and chevron fields. Subclasses style those fields in their
 * constructors and fill them in bind. buildHighlightedText is the shared helper that turns
 * highlight ranges into bold colored spans.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.address.AddressSearchItem;
import com.velleza.android.address.TextHighlight;

import java.util.List;

public abstract class AddressSearchRow extends RelativeLayout {
    @BindView(R.id.label) TextView label;
    @BindView(R.id.subtext) TextView subtext;
    @BindView(R.id.chevron) View chevron;

    public AddressSearchRow(Context context) {
        super(context);
        initView();
    }

    public AddressSearchRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddressSearchRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflation must come before binding, because binding looks up the three child views by id
        // in the inflated layout.
        inflate(getContext(), R.layout.address_search_row_merge, this);
        ButterKnife.bind(this);
    }

    public abstract void bind(AddressSearchItem item);

    /**
     * Expects a non-null list, and with no highlights it returns the plain text. Otherwise each
     * range from getFrom to getTo gets two spans, a color and bold. For example, text Main Street
     * with a range 0 to 4 renders Main bold.
     */
    protected static CharSequence buildHighlightedText(String text, List<TextHighlight> highlights, int textColor) {
        if (highlights.isEmpty()) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        for (TextHighlight hl : highlights) {
            // Highlights whose end index is past the end of the text are skipped.
            if (hl.getTo() > text.length()) {
                continue;
            }
            spannable.setSpan(new ForegroundColorSpan(textColor), hl.getFrom(), hl.getTo(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), hl.getFrom(), hl.getTo(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
