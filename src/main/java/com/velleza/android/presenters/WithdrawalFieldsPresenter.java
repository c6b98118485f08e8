/*
 * Loads a form of withdrawal fields for a payment and destination code, shows it, and submits it
 * back. onStart reuses a response already held in the serializable state, or fetches one from the
 * repository. A form with no fields is submitted at once, while other forms are shown so the view
 * can collect input. Submission sends the stored form and, on success, passes the server message
 * plus two values picked from the form's fields to the view.
 */
package com.velleza.android.presenters;

import com.velleza.android.errors.WalletWithdrawalFieldsFormGenericErrorException;
import com.velleza.android.kotlin.api.HttpErrorsKt;
import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.repository.TransferRepository;
import com.velleza.android.kotlin.common.util.CollectionUtils;
import com.velleza.android.kotlin.forms.FormErrors;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class WithdrawalFieldsPresenter extends BasePresenter<WithdrawalFieldsPresenter.WithdrawalView> implements StateStore<WithdrawalFieldsPresenter.WithdrawalState> {

    private final TransferRepository repository;
    private String paymentCode;
    private String destinationCode;
    @Getter
    @Setter
    private WithdrawalState state;

    WithdrawalFieldsPresenter(TransferRepository repository) {
        this.repository = repository;
        state = new WithdrawalState();
    }

    /**
     * This must run before onStart: both codes are sent with the fetch and the update, and
     * paymentCode also selects the summary field in findFieldValue.
     */
    public void setPaymentCodes(String paymentCode, String destinationCode) {
        this.paymentCode = paymentCode;
        this.destinationCode = destinationCode;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A response kept from an earlier fetch, or put in place through setState or setFields, is
        // shown without a new request.
        if (state.response != null) {
            showFields(state.response);
            return;
        }

        getView().showLoading();
        // The request runs on the io scheduler and its result returns on the main thread. Errors
        // go to errorPresenter with the flag set to true, and the subscription is registered
        // through addDisposable.
        addDisposable(repository.fetchTransfer(paymentCode, destinationCode)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe((Form response) -> showFields(response), error -> errorPresenter.handleErrorWithFlag(error, true)));
    }

    private void showFields(Form response) {
        state.response = response;

        // An empty field list leaves nothing to fill in, so the form is submitted at once, still
        // subject to the view's canSubmit check.
        if (response.getFields().isEmpty()) {
            sendScreenView();
        } else {
            getView().showFields(response);
            getView().hideLoading();
        }
    }

    public void setFields(Form response) {
        state.response = response;
    }

    public void sendScreenView() {
        if (!getView().canSubmit()) {
            return;
        }

        // Loading is shown through loadingView on subscribe and hidden in doFinally after success,
        // error or disposal. API errors are turned into FormErrors for the view, and any other
        // failure goes to errorPresenter.
        addDisposable(repository.updateTransfer(paymentCode, destinationCode, state.response)
                .observeOn(scheduler.mainThread())
                .doOnSubscribe(__ -> loadingView.showLoading())
                .doFinally(() -> loadingView.hideLoading())
                .subscribe((String message) -> showResult(message),
                        error -> HttpErrorsKt.handleApiErrorsCallbacks(error,
                                apiErrors -> handleError(FormErrors.fromApiErrors(apiErrors)),
                                e -> errorPresenter.handleError(e))));
    }

    private void showResult(String message) {
        String fieldValue = findFieldValue();
        String mobileAccount = findMobileAccount();
        getView().showResult(message, fieldValue, mobileAccount);
    }

    private String findMobileAccount() {
        if (state.response.getFields().isEmpty()) {
            return null;
        }

        // The id must match "RecipientMobileAccount" exactly, including case, whereas
        // findFieldValue ignores case.
        FormField field = CollectionUtils.find(state.response.getFields(),
                candidate -> candidate.getId().equals("RecipientMobileAccount"));

        return field == null ? null : field.getValue();
    }

    // Value of the field that best describes the recipient for the payment method, else the first field's value
    private String findFieldValue() {
        String completingValue = state.response.getFields().isEmpty()
                ? null : state.response.getFields().get(0).getValue();
        String field;
        // A null paymentCode makes this String switch throw NullPointerException, and codes match
        // case-sensitively. "MOB" and "CRD" both look up RecipientMobileAccount.
        switch (paymentCode) {
            case "ATP":
                field = "RecipientMobile";
                break;
            case "BNK":
                field = "RecipientBankName";
                break;
            case "CSH":
                field = "FLD_ADD_5City";
                break;
            case "MOB":
                field = "RecipientMobileAccount";
                break;
            case "DTD":
                field = "RecipientCity";
                break;
            case "CRD":
                field = "RecipientMobileAccount";
                break;
            default:
                field = null;
                break;
        }

        if (field == null) {
            return completingValue;
        }

        // This copy is effectively final, so the lambda can use it; field itself is assigned in
        // several branches.
        String matchId = field;
        FormField f = CollectionUtils.find(state.response.getFields(),
                candidate -> candidate.getId().equalsIgnoreCase(matchId));

        // For example, with "BNK" and the fields [RecipientName=A, RecipientBankName=B] the result
        // is B. Without RecipientBankName, or with an unlisted code, the result is A, and with no
        // fields it is null.
        if (f == null) {
            return completingValue;
        }
        return f.getValue();
    }


    private void handleError(FormErrors errors) {
        // The generic error also reaches errorPresenter, but the view receives all errors either
        // way.
        if (errors.getGenericError() != null) {
            errorPresenter.handleError(new WalletWithdrawalFieldsFormGenericErrorException(errors.getGenericError()));
        }
        getView().showError(errors);
    }

    static class WithdrawalState implements Serializable {
        Form response;
    }

    public interface WithdrawalView extends BaseView {
        void showFields(Form response);

        void showError(FormErrors errors);

        void showResult(String message, String fieldValue, String mobileAccount);

        boolean canSubmit();

        void showLoading();

        void hideLoading();
    }
}
