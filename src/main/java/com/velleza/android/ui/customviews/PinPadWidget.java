/*
 * A numeric keypad that turns button taps and hardware key presses into PinPadListener calls. Each
 * constructor inflates and binds the layout. Every bound button routes to onButtonClick, and
 * handleKeyEvent replays key presses as clicks on those same buttons, so both input paths reach
 * the listener the same way.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velleza.android.R;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class PinPadWidget extends ConstraintLayout {

    public interface PinPadListener {
        void onDigitClick(char digit);

        void onDeleteClick();

        void onForgotClick();
    }

    /**
     * List order is pinpad_1 to pinpad_9, then pinpad_0.
     */
    @BindViews({R.id.pinpad_1,
            R.id.pinpad_2,
            R.id.pinpad_3,
            R.id.pinpad_4,
            R.id.pinpad_5,
            R.id.pinpad_6,
            R.id.pinpad_7,
            R.id.pinpad_8,
            R.id.pinpad_9,
            R.id.pinpad_0})
    List<View> buttons;

    @BindView(R.id.pinpad_delete) View deleteButton;
    @BindView(R.id.pinpad_forgot) TextView forgotButton;

    @Setter
    @Getter
    private PinPadListener listener;

    public PinPadWidget(Context context) {
        super(context);
        inflateViews();
    }

    public PinPadWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
    }

    public PinPadWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews();
    }

    private void inflateViews() {
        inflate(getContext(), R.layout.pin_pad_widget, this);
        ButterKnife.bind(this);
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setForgotButtonVisibility(int visible) {
        forgotButton.setVisibility(visible);
    }

    public void handleKeyEvent(KeyEvent event) {
        // Only key-down events count, so each press acts once and not again on release.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return;

        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            deleteButton.performClick();
            return;
        }

        // A key with no printable character yields char 0, and like any other non-digit it fails
        // to parse and is dropped.
        char c = (char) event.getUnicodeChar(event.getMetaState());
        Integer digit = null;

        try {
            digit = Integer.valueOf(String.valueOf(c));
        } catch (Exception ignore) {}

        if (null == digit) return;
        if (digit < 0 || digit > 9) return;

        buttons.get(digit).performClick();
    }

    @OnClick({R.id.pinpad_0,
            R.id.pinpad_1,
            R.id.pinpad_2,
            R.id.pinpad_3,
            R.id.pinpad_4,
            R.id.pinpad_5,
            R.id.pinpad_6,
            R.id.pinpad_7,
            R.id.pinpad_8,
            R.id.pinpad_9,
            R.id.pinpad_delete,
            R.id.pinpad_forgot})
    public void onButtonClick(View view) {
        // With no listener set, every tap is dropped.
        if (null == listener) return;

        if (R.id.pinpad_delete == view.getId()) {
            listener.onDeleteClick();
            return;
        }

        if (R.id.pinpad_forgot == view.getId()) {
            listener.onForgotClick();
            return;
        }

        // Any other id is a digit button; the digit sent is the first character of its label, not
        // its position in buttons.
        TextView pad = (TextView) view;
        char digit = pad.getText().charAt(0);
        listener.onDigitClick(digit);
    }
}
