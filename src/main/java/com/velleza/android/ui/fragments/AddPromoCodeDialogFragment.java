/*
 * Dialog where the user enters a promo code and has it checked against a quote. newInstance stores
 * the calculator type, send country and price id as arguments, and onCreateDialog binds the views
 * and hands those arguments to the injected QuotePresenter. The done button or the keyboard's done
 * action sends the trimmed code to requestQuote. The presenter answers through showQuote, which
 * updates the error state; once the code is applied, showQuote reports it to the host's
 * PromoCodeListener and dismisses the dialog.
 */
package com.velleza.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.velleza.android.R;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.QuotePresenter;
import com.velleza.android.viewmodel.AddPromoCodeViewModel;

/**
 * A dialog for entering a promo code.
 */
public class AddPromoCodeDialogFragment extends MvpDialogFragment
        implements QuotePresenter.QuoteView {
    public static final String TAG = AddPromoCodeDialogFragment.class.getSimpleName();

    @BindView(R.id.promo_code_til) TextInputLayout textInputLayout;
    @BindView(R.id.promo_code_field) EditText promoCodeField;
    @BindView(R.id.done_button) Button doneButton;

    QuotePresenter presenter;
    Logger logger;

    private PromoCodeListener listener;

    public interface PromoCodeListener {
        void onPromoCodeApplied(String promoCode, double discount, String priceId);

        void onCancelled();
    }

    /**
     * The argument keys written here are read back with the same literals in onCreateDialog.
     */
    public static AddPromoCodeDialogFragment newInstance(int calculatorType, String sendCountryCode,
                                                         String priceId) {
        AddPromoCodeDialogFragment fragment = new AddPromoCodeDialogFragment();
        Bundle args = new Bundle();
        args.putInt("ARGS_CALCULATOR_TYPE", calculatorType);
        args.putString("ARGS_SEND_COUNTRY_CODE", sendCountryCode);
        args.putString("ARGS_PRICE_ID", priceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener comes from the host context; if the host does not implement PromoCodeListener,
     * the cast failure is only logged, so attaching still succeeds.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (PromoCodeListener)context;
        } catch (ClassCastException e) {
            logger.logWarningException(e,
                    context.toString() + " must implement RecipientDetailsListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Views are bound to the dialog before anything else touches them.
        ButterKnife.bind(this, dialog);

        String countryCode = getArguments().getString("ARGS_SEND_COUNTRY_CODE");
        String priceId = getArguments().getString("ARGS_PRICE_ID");
        int calculatorType = getArguments().getInt("ARGS_CALCULATOR_TYPE");
        // Quote arguments are set here, before either submit path can call requestQuote.
        presenter.setQuoteArgs(calculatorType, countryCode, priceId);

        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_promo_code_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Returns true for every action, so the field consumes them all; only IME_ACTION_DONE hides
     * the keyboard and submits the code.
     */
    @OnEditorAction(R.id.promo_code_field)
    boolean promoCodeFieldActionListener(int actionId, TextView v) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(v);

            String promoCode = promoCodeField.getText().toString().trim();
            presenter.requestQuote(promoCode);
        }
        return true;
    }

    @OnClick(R.id.cancel)
    void onCancel() {
        presenter.sendScreenView();
        listener.onCancelled();
    }

    @OnClick(R.id.done_button)
    void onDone() {
        String promoCode = promoCodeField.getText().toString().trim();
        presenter.requestQuote(promoCode);
    }

    @Override
    public void showQuote(AddPromoCodeViewModel addPromoCodeViewModel) {

        // State 2 shows the view model's error message and resets the button text. State 1 clears
        // the error but leaves the button text as it is. Any other value clears the error and
        // resets the text.
        switch (addPromoCodeViewModel.getActionButtonState()) {
            default:
                doneButton.setText(R.string.action_done);
                textInputLayout.setError(null);
                break;
            case 2:
                textInputLayout.setError(addPromoCodeViewModel.getErrorMessage());
                doneButton.setText(R.string.action_done);
                break;
            case 1:
                textInputLayout.setError(null);
                break;
        }

        // Only an applied code is passed to the host, together with its discount and price id, and
        // then the dialog closes.
        if (addPromoCodeViewModel.isApplied()) {
            listener.onPromoCodeApplied(addPromoCodeViewModel.getPromoCode(),
                    addPromoCodeViewModel.getDiscount(), addPromoCodeViewModel.getPriceId());
            closeDialog();
        }

    }

    @Override
    public void closeDialog() {
        dismiss();
    }


}
