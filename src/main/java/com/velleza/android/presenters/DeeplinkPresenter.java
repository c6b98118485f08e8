/*
 * Routes a pending deeplink, kept as named tokens in a TokenStore, to one screen through a
 * DeeplinkNavigator that the host sets with setNavigator before calling handleDeeplink.
 * handleDeeplink checks token names in a fixed priority order, removes the first one present and
 * hands off to a per-link handler. The calculator and transaction handlers read query parameters
 * from the Deeplink, while the referral handler asks FeatureQualificationApi, observed on the
 * scheduler's main thread, whether the user qualifies. Most paths that cannot proceed fall back to
 * the navigator's home screen, but a calculator link with no user navigates nowhere.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.Deeplink;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration.CalculatorDefaults;
import com.velleza.android.kotlin.calculator.airtime.CoreCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.LockedCalculatorOptions;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.FeatureQualificationApi;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.ui.viewmodel.MainTab;

public class DeeplinkPresenter {
    /**
     * Holds the pending deeplink tokens; handleDeeplink both reads entries from it and removes
     * them.
     */
    private final TokenStore preferences;
    private final UserRepository userProvider;
    private final FeatureQualificationApi referralRepository;
    private final SchedulerProvider scheduler;
    private final Logger logger;
    /**
     * Not final and set after construction; every navigation path dereferences it, so setNavigator
     * must run before handleDeeplink.
     */
    private DeeplinkNavigator navigator;

    DeeplinkPresenter(TokenStore preferences,
                      UserRepository userProvider,
                      FeatureQualificationApi referralRepository,
                      SchedulerProvider scheduler,
                      Logger logger) {
        this.preferences = preferences;
        this.userProvider = userProvider;
        this.referralRepository = referralRepository;
        this.scheduler = scheduler;
        this.logger = logger;
    }

    public void setNavigator(DeeplinkNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Each call removes only the first matching token, in this order: notification_settings,
     * calculator, raf, transaction_details, wallet_home. For example, if both raf and wallet_home
     * are stored, this call handles raf and leaves wallet_home in the store. When nothing matches,
     * the error is logged, every token is cleared and home opens.
     */
    public void handleDeeplink() {
        // Read before removeToken clears the stored link.
        Deeplink calculatorLink = preferences.findToken("calculator");
        Deeplink transactionLink = preferences.findToken("transaction_details");
        if (preferences.removeToken("notification_settings")) {
            navigator.openNotificationSettings();
        } else if (preferences.removeToken("calculator")) {
            handleCalculatorDeeplink(calculatorLink);
        } else if (preferences.removeToken("raf")) {
            handleReferralDeeplink();
        } else if (preferences.removeToken("transaction_details")) {
            handleTransactionDeeplink(transactionLink);
        } else if (preferences.removeToken("wallet_home")) {
            handleWalletDeeplink();
        } else {
            logger.logError("There was an unhandled deeplink");
            preferences.clearTokens();
            navigator.openHome();
        }
    }

    /**
     * Uses the current user as the send country; with no user it returns without opening any
     * screen.
     */
    private void handleCalculatorDeeplink(Deeplink deeplink) {
        CountryProfile sendCountry = userProvider.getUser();
        if (sendCountry == null) {
            return;
        }

        String receiveCountry = (String) deeplink.getUriParams().get("receive_country");
        String sendAmountString = (String) deeplink.getUriParams().get("send_amount");
        Double sendAmount;
        // A missing or unparsable send_amount becomes null instead of failing: "12.5" gives 12.5,
        // while "abc" is logged as a warning and dropped.
        if (sendAmountString != null) {
            try {
                sendAmount = Double.valueOf(sendAmountString);
            } catch (NumberFormatException nfe) {
                logger.logWarningException(nfe, "deeplink sendAmount was not a double", sendAmountString);
                sendAmount = null;
            }
        } else {
            sendAmount = null;
        }
        String sendCurrency = (String) deeplink.getUriParams().get("currency");
        String deliveryMethod = (String) deeplink.getUriParams().get("delivery_method");
        String correspondent = (String) deeplink.getUriParams().get("correspondent");
        String promoCode = (String) deeplink.getUriParams().get("promo_code");
        // Only the presence of show_table matters; the flag is true whatever value the key
        // carries.
        boolean showTable = deeplink.getUriParams().containsKey("show_table");

        boolean hasReceiveCountry = receiveCountry != null;
        // An ATP delivery method, matched case-insensitively, skips the defaults entirely. Only
        // the promo code and, when present, the receive country are passed on, so amount, currency
        // and correspondent are ignored.
        if ("ATP".equalsIgnoreCase(deliveryMethod)) {
            if (hasReceiveCountry) {
                navigator.openCalculatorForm(sendCountry, receiveCountry, promoCode);
            } else {
                navigator.openPromoCalculator(promoCode);
            }
            return;
        }
        CalculatorDefaults defaults = new CalculatorDefaults(sendAmount, null, sendCurrency, deliveryMethod, correspondent, null, promoCode, showTable);

        // Without a receive country the input screen opens with the defaults; with one, a full
        // configuration using default locked options opens the calculator directly.
        if (!hasReceiveCountry) {
            navigator.openCalculatorInput(defaults);
        } else {
            CoreCalculatorConfiguration core = new CoreCalculatorConfiguration(sendCountry, receiveCountry);
            CalculatorConfiguration configuration = new CalculatorConfiguration(core, defaults, LockedCalculatorOptions.createDefault());
            navigator.openCalculatorWithSession(configuration);
        }

    }

    /**
     * Loading shows on subscribe, and doFinally hides it after either success or error. A failed
     * lookup opens home, the same as not qualifying, and the callbacks run on the main thread
     * because of observeOn.
     */
    private void handleReferralDeeplink() {
        referralRepository.fetchFeatureQualification("referral", DataSource.DB_OR_API)
                .observeOn(scheduler.mainThread())
                .doOnSubscribe(disposable -> navigator.showLoading())
                .doFinally(() -> navigator.hideLoading())
                .subscribe(
                        featureQualification -> {
                            if (featureQualification.isQualified()) {
                                navigator.openReferralQualified();
                            } else {
                                navigator.openHome();
                            }
                        },
                        error -> navigator.openHome());
    }

    /**
     * A link without transaction_id opens home instead of the details screen.
     */
    private void handleTransactionDeeplink(Deeplink deeplink) {
        String transactionId = (String) deeplink.getUriParams().get("transaction_id");
        if (transactionId == null) {
            navigator.openHome();
        } else {
            navigator.openTransactionDetails(transactionId);
        }
    }

    private void handleWalletDeeplink() {
        navigator.openWalletHome(MainTab.WALLET);
    }

    /**
     * Screens the presenter can open, plus the loading indicator that the referral lookup toggles;
     * the host supplies it through setNavigator.
     */
    public interface DeeplinkNavigator {
        void openNotificationSettings();

        void openCalculatorForm(CountryProfile sendCountry, String receiveCountry, String promoCode);

        void openCalculatorInput(CalculatorDefaults defaults);

        void openCalculatorWithSession(CalculatorConfiguration sessionConfig);

        void openWalletHome(MainTab tab);

        void openPromoCalculator(String promoCode);

        void openReferralQualified();

        void openTransactionDetails(String id);

        void openHome();

        void showLoading();

        void hideLoading();
    }

}
