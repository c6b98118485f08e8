/*
 * Builds a six-field entry for an SMS code, one character per EditText, and reports progress
 * through a Listener. init inflates the layout, binds the six fields in id order and gives each
 * field a text watcher and a key listener that know its previous and next neighbour. Typing keeps
 * one character per field, moves focus forward and reports the joined code; pressing delete in an
 * empty field clears and focuses the field before it. setListener must supply a non-null listener
 * before any text changes, since the text watcher calls it directly; NoOpListener serves when
 * nothing should react.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.util.List;

/**
 *         Six-digit SMS code entry view
 */

public class SMSCodeView extends ConstraintLayout {

    /**
     * Listener whose callbacks do nothing, usable wherever a non-null listener is needed.
     */
    public static class NoOpListener implements Listener {
        @Override
        public void onCodeChanged(String code) {

        }

        @Override
        public void onCodeComplete(String code) {

        }
    }

    public interface Listener {

        /**
         * Called when user changes a digit in the code
         *
         * @param fullCodeSoFar the full code to now. May be incomplete
         */
        void onCodeChanged(String fullCodeSoFar);

        /**
         * Called when all 6 digits of the code has been entered
         *
         * @param code the complete code
         */
        void onCodeComplete(String code);

    }

    private SMSCodeView.Listener listener;

    /**
     * The list order of these ids is the order in which getCode joins the digits.
     */
    @BindViews({R.id.sms_code_digit_1, R.id.sms_code_digit_2, R.id.sms_code_digit_3,
            R.id.sms_code_digit_4, R.id.sms_code_digit_5, R.id.sms_code_digit_6})
    List<EditText> editTexts;

    public SMSCodeView(Context context) {
        super(context);
        init();
    }

    public SMSCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SMSCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each setText("") fires that field's text watcher, so the listener receives onCodeChanged
     * once per field and each field gets the empty background before focus returns to the first
     * field.
     */
    public void clear() {
        for (EditText editText : editTexts) {
            editText.setText("");
        }
        editTexts.get(0).requestFocus();
    }

    private void init() {
        // Inflating must come before binding so the six ids exist, and binding must come before
        // the watchers are set up, because they read editTexts.
        inflate(getContext(), R.layout.sms_code_view, this);
        ButterKnife.bind(SMSCodeView.this);
        setupDigitWatchers();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void setupDigitWatchers() {
        for (int i = 0; i < editTexts.size(); i++) {
            final EditText prev;
            if (i > 0) {
                prev = editTexts.get(i - 1);
            } else {
                prev = null;
            }
            final EditText currentEditText = editTexts.get(i);
            final EditText next;
            if (i < editTexts.size() - 1) {
                next = editTexts.get(i + 1);
            } else {
                next = null;
            }

            currentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This branch handles a field that already holds one character and receives a
                    // second. For "3" followed by typing "7", s is "37" and start is 1, so only
                    // "7" is kept. The setText call re-enters this method with a single character,
                    // and that pass does the reporting, so this one returns early to avoid
                    // reporting twice.
                    if (s.length() > 1) {
                        String charString = String.valueOf(s.charAt(start));
                        currentEditText.setText(charString);
                        // Putting the cursor at the end makes the next keystroke land at index 1,
                        // where the branch above picks it up.
                        currentEditText.setSelection(currentEditText.getText().length());
                        return;
                    }
                    listener.onCodeChanged(getCode());
                    if (MoneyFormatter.isBlank(s)) {
                        currentEditText.setBackground(ContextCompat
                                .getDrawable(getContext(), R.drawable.state_disabled_bg_rounded_rect_border));
                    } else {
                        currentEditText.setBackground(ContextCompat
                                .getDrawable(getContext(), R.drawable.bg_sms_code_view_digit));
                        // getCode skips empty fields, so the code reaches six characters only when
                        // all six fields are filled; with fields 1, 2 and 4 filled it has three
                        // characters, and focus moves on instead.
                        String code = getCode();
                        if (isCompleteCode(code)) {
                            listener.onCodeComplete(code);
                        } else {
                            // The last field has no next neighbour, so focus stays on it.
                            if (next != null) {
                                next.requestFocus();
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            currentEditText.setOnKeyListener((view, keyCode, keyEvent) -> {
                // Delete on an empty field clears the previous field and moves focus there; the
                // event is consumed even in the first field, where nothing else happens.
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent
                        .getAction() == KeyEvent.ACTION_DOWN &&
                        MoneyFormatter.isBlank(currentEditText.getText())) {
                    if (prev != null) {
                        prev.setText("");
                        prev.requestFocus();
                    }
                    return true;
                } else {
                    String code = getCode();
                    // Enter sends onCodeComplete again when all six characters are present; this
                    // path skips the call when no listener is set.
                    if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent
                            .getAction() == KeyEvent.ACTION_DOWN && code.length() == 6 && listener != null) {
                        listener.onCodeComplete(code);
                    }
                    // Other keys are not consumed, so the EditText still handles them normally.
                    return false;
                }
            });
        }
    }

    private boolean isCompleteCode(String code) {
        return !MoneyFormatter.isBlank(code) && code.length() == 6;
    }

    private String getCode() {
        StringBuilder builder = new StringBuilder();
        for (EditText editText : editTexts) {
            Editable text = editText.getText();
            // The length check skips a field that briefly holds two characters, as during the
            // trimming in the text watcher.
            if (!MoneyFormatter.isBlank(text) && text.length() <= 1) {
                builder.append(text);
            }
        }
        return builder.toString();
    }
}
