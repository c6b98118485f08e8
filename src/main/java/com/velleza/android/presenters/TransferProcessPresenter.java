/*
 * Drives a generic send step for one payment method. start() stores the method and its transaction
 * and then loads a lookup for the user's country code to show the formatted total. submit() sends
 * the transaction, waits for the login check, stores the returned id and shows the confirmation.
 * onStart() reads the stored method, so start() must already have run.
 */
package com.velleza.android.presenters;

import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.airtime.TransactionDetails;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.repositories.LookupRepository;
import com.velleza.android.repositories.TransactionDataSource;

import java.util.Locale;

/**
 * Presenter for common transaction process.
 */
public class TransferProcessPresenter extends BasePresenter<TransferProcessPresenter.TransferProcessView> {

    private final LookupRepository countryRepository;
    private final TransactionDataSource transactionRepository;
    private final MoneyFormatter priceFormatter;

    /**
     * Null until start(), and both onStart and submit dereference it or its transaction.
     */
    private PaymentMethod transaction;
    private Transaction transactionDetails;

    TransferProcessPresenter(LookupRepository countryRepository,
                             TransactionDataSource transactionRepository,
                             MoneyFormatter priceFormatter) {
        this.countryRepository = countryRepository;
        this.transactionRepository = transactionRepository;
        this.priceFormatter = priceFormatter;
    }

    public void start(PaymentMethod paymentMethod) {
        transaction = paymentMethod;
        transactionDetails = paymentMethod.getTransaction();
        loadPrice();
    }

    @Override public void onStart() {
        // Lower-cases with Locale.US, so the path does not change with the device language. For
        // example, code "CARD" gives "/transfer-process/send-card".
        String uri = String.format(Locale.US,
                "/transfer-process/send-%s",
                transaction.getPaymentMethodCode().toLowerCase(Locale.US));
        screenViewService.trackScreen(ScreenCategory.TRANSFER_PROCESS, uri);
    }

    public interface TransferProcessView extends BaseView {
        void onPriceError();
        void showPrice(TransactionDetails details, String transferFee);
        void showConfirmation(ConfirmationExtras extras);
    }

    private void loadPrice() {
        // The view is captured once, so the callbacks use the view attached when loading began.
        final TransferProcessView view = getView();

        addDisposable(countryRepository
                .getLookup(userRepository.getConfig().getCountry().getCode())
                .observeOn(scheduler.mainThread())
                .doOnSubscribe((t) -> loadingView.showLoading())
                .doFinally(() -> loadingView.hideLoading())
                .subscribe(details -> {
                    // The total is formatted with the send currency through
                    // formatWithOptionalCode.
                    final String currency = transaction.getTransaction().getPrice().getSendCurrency();
                    view.showPrice(details, priceFormatter.formatWithOptionalCode(
                            transactionDetails.getPrice().getTotal(), currency));
                }, (throwable) -> {
                    // Passes true as the flag to handleErrorWithFlag, then tells the view that the
                    // price could not be loaded.
                    errorPresenter.handleErrorWithFlag(throwable, true);
                    view.onPriceError();
                }));
    }

    public void submit() {
        // Each value isLoggedIn() emits forwards the original transaction id and ignores its own
        // value. The id is set on the transaction before confirmation extras are built from it.
        addDisposable(transactionRepository.submitTransaction(transactionDetails)
                .concatMap(token -> userRepository
                        .isLoggedIn()
                        .map((__) -> token)
                )
                .observeOn(scheduler.mainThread())
                .doOnSubscribe((t) -> loadingView.showLoading())
                .doFinally(() -> loadingView.hideLoading())
                .subscribe(transactionId -> {
                    transactionDetails.setId(transactionId);
                    getView().showConfirmation(transaction.toConfirmationExtras());
                }, (errorPresenter::handleError)));
    }
}
