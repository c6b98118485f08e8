/*
 * Presents the recipient list and routes a chosen past transaction to the matching calculator.
 * loadRecipients fetches recipients from the selected data source and either shows them or hands
 * errors to errorPresenter; loading is shown on subscribe and hidden by RefreshAction at the end.
 * Selecting a recipient, wrapped in runIfConnected, first checks that the receive country is still
 * a destination. It then builds a calculator configuration from the user profile and the
 * transaction, and the product code decides whether the airtime or the money calculator opens.
 */
package com.velleza.android.presenters;

import com.velleza.android.R;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.calculator.SendMoneyView;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CoreCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.LockedCalculatorOptions;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.error.ErrorCode;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.repositories.TransactionDataSource;
import com.velleza.android.usecases.DestinationCheck;

public class SelectRecipientPresenter extends BasePresenter<SendMoneyView> {

    private final AnalyticsTracker analyticsTracker;
    private final DestinationCheck destinationCheck;
    private final TransactionDataSource transactionDataSource;

    SelectRecipientPresenter(AnalyticsTracker analyticsTracker, DestinationCheck destinationCheck,
                             TransactionDataSource transactionSource) {
        this.analyticsTracker = analyticsTracker;
        this.destinationCheck = destinationCheck;
        this.transactionDataSource = transactionSource;
    }

    /**
     * By default the list is read from both the database and the API.
     */
    public void loadRecipients() {
        loadRecipients(false);
    }

    public void loadRecipients(boolean useApi) {
        // Passing true restricts the fetch to DataSource.API; false uses DB_AND_API.
        DataSource dataSource = useApi ? DataSource.API : DataSource.DB_AND_API;

        // Because observeOn comes first, the success and error callbacks and the doFinally hide
        // run on the main thread. RefreshAction holds the view that getView() returned when the
        // chain was built.
        addDisposable(transactionDataSource.fetchRecipients(dataSource)
                .observeOn(scheduler.mainThread())
                .doOnSubscribe(disposable -> getView().showLoading())
                .doFinally(RefreshAction.create(getView()))
                .subscribe(transactions -> getView().showRecipients(transactions),
                        throwable -> errorPresenter.handleError(throwable))
        );
    }

    /**
     * Both the analytics event and opening the transfer screen run inside runIfConnected.
     */
    public void onSendNewTransfer() {
        runIfConnected(() -> {
            analyticsTracker.trackHomescreenAction("send new transfer");
            getView().openNewTransfer();
        });
    }

    public void onRecipientSelected(Transaction transaction) {
        runIfConnected(() -> {
            routeSelectedRecipient(transaction);
        });
    }

    /**
     * The analytics event is recorded before the destination check, so it is sent even when the
     * dialog below blocks the selection.
     */
    private void routeSelectedRecipient(Transaction transaction) {
       analyticsTracker.trackHomescreenAction("select existing recipient");

        // If the receive country is no longer a destination, an error dialog opens with code
        // RECEIVE_COUNTRY_NO_LONGER_AVAILABLE and tag destination_unavailable, and no calculator
        // opens.
        if (!destinationCheck.isDestination(transaction.getReceiveCountry())) {
           getView().showErrorDialog(R.string.prompt_delivery_method_unavailable_title,
                    R.string.prompt_destination_now_invalid,
                    ErrorCode.RECEIVE_COUNTRY_NO_LONGER_AVAILABLE,
                    nullResId,
                    nullResId,
                    true,
                    "destination_unavailable",
                    nullText);
            return;
        }

        // The receive country is looked up among the current user's destinations. The user and
        // that country's code seed the CoreCalculatorConfiguration that both branches below share.
        final CountryProfile user = userRepository.getUser();
        final Country receiveCountry = Country.findByCountryCode(transaction.getReceiveCountry(), user.getDestinations());

        final CoreCalculatorConfiguration configuration = new CoreCalculatorConfiguration(
                user,
                receiveCountry.getCode());

        // Product code ATP selects the airtime calculator, prefilled with the send currency,
        // top-up id and recipient id. Every other code opens the money calculator. Both apply
        // LockedCalculatorOptions.createDefault().
        if (transaction.getProductCode().equals("ATP")) {
            final AirtimeCalculatorConfiguration.AirtimeDefaults calculatorDefaults =
                    new AirtimeCalculatorConfiguration.AirtimeDefaults(transaction.getPrice().getSendCurrency(),
                            transaction.getAirtimeTopUpId(), transaction.getRecipientId(), null);
            final AirtimeCalculatorConfiguration airtimeCalculatorConfiguration = new AirtimeCalculatorConfiguration(configuration,
                    calculatorDefaults, LockedCalculatorOptions.createDefault());
            getView().openAirtimeCalculator(airtimeCalculatorConfiguration);
        } else {
            // The money calculator is prefilled from the transaction: the send amount converted
            // with Double.valueOf, the send currency, the transaction currency, the product code,
            // the correspondent id and the recipient id, followed by null and false.
            final CalculatorConfiguration.CalculatorDefaults calculatorDefaults = new CalculatorConfiguration.CalculatorDefaults(Double.valueOf(transaction.getPrice().getSend()),
                                                                                                                                   transaction.getPrice().getSendCurrency(),
                                                                                                                                   transaction.getCurrency(),
                                                                                                                                   transaction.getProductCode(),
                                                                                                                                   transaction.getCorrespondentId(),
                                                                                                                                   transaction.getRecipientId(),
                                                                                                                                   null,
                                                                                                                                   false);
            final CalculatorConfiguration calculatorConfiguration = new CalculatorConfiguration(configuration,
                                                                                               calculatorDefaults,
                                                                                               LockedCalculatorOptions.createDefault());
            getView().openCalculator(calculatorConfiguration);
        }
    }
    /**
     * Typed null constants passed to showErrorDialog for its optional text and resource id
     * arguments.
     */
    static final String nullText = null;
    static final Integer nullResId = null;
}
