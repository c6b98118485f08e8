/*
 * Large phone number entry that shows a dialling extension and country flag in front of an
 * editable number. The host supplies a listener that receives the number, with whitespace removed,
 * when the keyboard's Done action fires. It calls setValid to switch between the normal and the
 * error underline.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.kotlin.common.country.Country;

public class LargePhoneNumberView extends LinearLayout {

    @BindView(R.id.extension) TextView extension;
    @BindView(R.id.phone_number) EditText phoneNumber;
    @BindView(R.id.phone_number_flag) ImageView flag;
    @BindView(R.id.underline) View underline;
    @BindView(R.id.error_underline) View errorUnderline;

    public LargePhoneNumberView(Context context) {
        super(context);
        init();
    }

    public LargePhoneNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LargePhoneNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates into this layout and binds at once, so every setter can be used right after
        // construction.
        View.inflate(getContext(), R.layout.large_phone_number_view, this);
        ButterKnife.bind(this);
    }

    public void setCountry(String extension, String countryCode) {
        // Makes sure the extension starts with a plus: "44" shows as "+44", and "+44" is kept as
        // it is.
        if (!extension.startsWith("+")) {
            extension = "+" + extension;
        }
        this.extension.setText(extension);
        @DrawableRes int countryFlagId = Country.Companion.fromCountryCode(countryCode).getFlagResId();
        this.flag.setImageResource(countryFlagId);
    }

    public void setListener(final PhoneNumberListener listener) {
        // Replaces any earlier editor action listener, so only the most recently set listener
        // receives numbers.
        phoneNumber.setOnEditorActionListener((view, id, event) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                listener.onPhoneNumberEntered(getPhoneNumber());
                KeyboardUtils.hideKeyboard(LargePhoneNumberView.this);
                return true;
            }
            // Other actions return false, which leaves the editor's default handling in place.
            return false;
        });
    }

    public void setValid(boolean valid) {
        // After each call exactly one of the two underlines is visible.
        underline.setVisibility(valid ? VISIBLE : GONE);
        errorUnderline.setVisibility(valid ? GONE : VISIBLE);
    }

    public String getPhoneNumber() {
        // Removes all whitespace, e.g. "12 34 56" becomes "123456"; every other character is kept.
        return this.phoneNumber.getText().toString().replaceAll("\\s", "");
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber.setText(phoneNumber);
    }

    public interface PhoneNumberListener {
        void onPhoneNumberEntered(String phoneNumber);
    }
}
