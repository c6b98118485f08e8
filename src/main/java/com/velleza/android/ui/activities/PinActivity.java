/*
 * Base for screens that take a PIN: subclasses supply the layout and presenter, while this class
 * connects the pad to itself and keeps one PinFragment without a view. The fragment reports
 * loading back through onShowLoading and onHideLoading, which drive a progress dialog. The pad
 * callbacks are left to the subclasses, since the class is abstract and implements PinPadListener.
 */
package com.velleza.android.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.PinDotsWidget;
import com.velleza.android.ui.customviews.PinPadWidget;
import com.velleza.android.ui.customviews.ProgressDialogLoader;
import com.velleza.android.ui.fragments.PinFragment;

/**
 * A PIN screen: its title, message, dots and pad, and the PinFragment that routes on once the PIN
 * is done (a pending deep link or the dashboard), with a progress dialog while it loads.
 */
public abstract class PinActivity extends MvpActivity implements PinPadWidget.PinPadListener,
        PinFragment.PinFragmentListener {

    /**
     * Lets initViews find the existing fragment again after the activity is recreated.
     */
    private static final String TAG_PIN_FRAGMENT = "pin_fragment";

    @BindView(R.id.title) TextView title;
    @BindView(R.id.message) TextView message;
    @BindView(R.id.pin_dots) PinDotsWidget pinDots;
    @BindView(R.id.pin_pad) PinPadWidget pinPad;

    /**
     * Package-visible so subclasses in this package can reach the fragment directly.
     */
    PinFragment pinFragment;
    private ProgressDialogLoader loader;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Key presses on the pad reach this activity; the PinPadListener methods come from the
        // subclass.
        pinPad.setListener(this);
        loader = new ProgressDialogLoader(this);
        // Reusing a fragment that survived recreation keeps a second instance from being added.
        pinFragment = (PinFragment) getSupportFragmentManager().findFragmentByTag(TAG_PIN_FRAGMENT);
        if (pinFragment == null) {
            pinFragment = PinFragment.newInstance();
            // Added without a container, so the fragment has no view; commitNow makes it available
            // as soon as initViews returns.
            getSupportFragmentManager().beginTransaction().add(pinFragment, TAG_PIN_FRAGMENT).commitNow();
        }
    }

    @Override
    public void onShowLoading() {
        // The loader is created in initViews, so loading callbacks must not arrive before that.
        loader.showLoading();
    }

    @Override
    public void onHideLoading() {
        loader.hideLoading();
    }
}
