/*
 * A dialog fragment that shows a server-described withdrawal form and reports the outcome to its
 * host. newInstance stores the two codes as arguments, and onAttach takes the host as listener and
 * builds the loader. Injection supplies the presenter, which gets the codes in onCreateDialog
 * before the base class starts it. The presenter then drives the view: showFields builds the form,
 * each edit goes back through setFields, canSubmit validates, and showResult or showError end the
 * round. Closing by back press, outside touch or the cancel button reports a cancel instead.
 */
package com.velleza.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.forms.FormErrors;
import com.velleza.android.presenters.WithdrawalFieldsPresenter;
import com.velleza.android.ui.customviews.ProgressDialogLoader;
import com.velleza.android.ui.customviews.formviews.FormView;

/**
 * The withdrawal calculator's modal for the payout details of a delivery method and
 * correspondent: loads the withdrawal form, submits it and hands the result to the host, which
 * must implement WithdrawalFieldsListener.
 */
public class WithdrawalFieldsDialogFragment extends MvpDialogFragment implements WithdrawalFieldsPresenter.WithdrawalView {
    public static final String TAG = WithdrawalFieldsDialogFragment.class.getSimpleName();

    private static final String ARGS_PAYMENT_CODE = "payment_code";
    private static final String ARGS_DESTINATION_CODE = "destination_code";

    @BindView(R.id.withdrawal_fields_scrollview) NestedScrollView scrollView;
    @BindView(R.id.withdrawal_fields_container) ViewGroup fieldsContainer;

    /**
     * Package-private so the injector can assign it; createPresenter returns it, so it must be set
     * before onCreateDialog.
     */
    WithdrawalFieldsPresenter presenter;

    private WithdrawalFieldsListener listener;
    /**
     * Null until showFields runs; canSubmit checks for that, and showError assumes showFields came
     * first.
     */
    private FormView formView;
    /**
     * Not a view of the layout: the presenter shows loading as it starts, before this class binds
     * its views.
     */
    private ProgressDialogLoader loader;

    public interface WithdrawalFieldsListener {
        void onWithdrawalFieldsConfirmed(String paymentReference, String accountName, String mobileAccount);

        void onWithdrawalFieldsCancelled();
    }

    public static WithdrawalFieldsDialogFragment newInstance(String paymentCode, String destinationCode) {
        WithdrawalFieldsDialogFragment fragment = new WithdrawalFieldsDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_PAYMENT_CODE, paymentCode);
        args.putString(ARGS_DESTINATION_CODE, destinationCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement WithdrawalFieldsListener, or this cast throws
        // ClassCastException.
        listener = (WithdrawalFieldsListener) context;
        loader = new ProgressDialogLoader(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The codes must be set before the base class starts the presenter.
        presenter.setPaymentCodes(getArguments().getString(ARGS_PAYMENT_CODE), getArguments().getString(ARGS_DESTINATION_CODE));
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Bound to the dialog rather than a fragment view, because the layout lives in the dialog
        // the base class built.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdrawal_fields;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs for back press or outside touch; the cancel button reaches the listener through
        // onCancelClicked instead.
        listener.onWithdrawalFieldsCancelled();
    }

    @OnClick(R.id.cancel)
    void onCancelClicked() {
        // dismiss does not call onCancel, so the listener is told here, and only once.
        dismiss();
        listener.onWithdrawalFieldsCancelled();
    }

    @OnClick(R.id.done_button)
    void onDone() {
        // Done only calls presenter.sendScreenView; the form's values were already handed over
        // through setFields.
        presenter.sendScreenView();
    }

    @Override
    public void showFields(Form response) {
        formView = FormView.builder()
                .form(response)
                .container(fieldsContainer)
                .scrollView(scrollView)
                .groupFields(false)
                .listener(new FormView.FormListener() {
                    @Override
                    public void onFieldChanged(FormField field) {
                    }

                    @Override
                    public void onFormChanged(Form form) {
                        // Every edit hands the whole current form to the presenter, not just the
                        // changed field.
                        presenter.setFields(form);
                    }
                })
                .build();
    }

    @Override
    public void showError(FormErrors errors) {
        formView.showErrors(errors);
    }

    @Override
    public void showResult(String message, String fieldValue, String mobileAccount) {
        dismiss();
        // Dismissed first, so the host receives the three values after the modal is gone.
        listener.onWithdrawalFieldsConfirmed(message, fieldValue, mobileAccount);
    }

    @Override
    public boolean canSubmit() {
        // False before the form exists; otherwise validateAndScroll decides and may scroll to a
        // field.
        return formView != null && formView.validateAndScroll();
    }

    @Override
    public void showLoading() {
        loader.showLoading();
    }

    @Override
    public void hideLoading() {
        loader.hideLoading();
    }
}
