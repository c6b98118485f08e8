/*
 * Runs the main dashboard: sendScreenView starts three requests, builds the tab list from the
 * account's client configuration and passes that configuration to UpgradePresenter, and, until a
 * result is recorded, runs a basic integrity check whose failure is shown and tracked. The
 * remaining methods answer update prompts and tab switches, mostly by tracking screens and events
 * or by asking the view to open a link or the store listing, or to finish.
 */
package com.velleza.android.presenters;

import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.SafetyNetChecker;
import com.velleza.android.kotlin.api.model.ClientConfiguration;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.FeatureQualificationApi;
import com.velleza.android.kotlin.common.util.RxFunctions;
import com.velleza.android.kotlin.dashboard.UpgradePresenter;
import com.velleza.android.repositories.SettingsRepository;
import com.velleza.android.ui.viewmodel.MainTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class DashboardPresenter extends BasePresenter<DashboardPresenter.DashboardView> {

    /**
     * Used here only to read and set the device-attested flag.
     */
    private final AppPreferences accountRepository;
    private final AccountApi accountApi;
    private final SafetyNetChecker safetyNetChecker;
    private final SettingsRepository settingsRepository;
    private final FeatureQualificationApi featureQualificationApi;
    /**
     * Receives each loaded configuration together with the view, which is why DashboardView
     * extends UpgradeView.
     */
    private UpgradePresenter upgradePresenter;

    DashboardPresenter(AppPreferences accountRepository,
                       AccountApi accountApi,
                       SettingsRepository settingsRepository,
                       FeatureQualificationApi featureQualificationApi,
                       SafetyNetChecker safetyNetChecker,
                       UpgradePresenter upgradePresenter) {
        this.accountRepository = accountRepository;
        this.accountApi = accountApi;
        this.settingsRepository = settingsRepository;
        this.featureQualificationApi = featureQualificationApi;
        this.safetyNetChecker = safetyNetChecker;
        this.upgradePresenter = upgradePresenter;
    }

    public void sendScreenView() {
        loadData();

        // The flag is set only in the success callback, so after an error the check runs again on
        // the next sendScreenView.
        if (!accountRepository.isDeviceAttested()) {
            safetyNetChecker.checkBasicIntegrity()
                    .observeOn(scheduler.mainThread())
                    .subscribe(attested -> {
                        // Marked whatever the result, so a device that fails is warned on one
                        // visit and not checked again.
                        accountRepository.markDeviceAttested();
                        if (!attested) {
                            getView().showDeviceNotAttested();
                            eventTrackingService.trackRootedDeviceRooted();
                        }
                    }, RxFunctions.errorConsumer());
        }
    }

    private void loadData() {
        // Each emission of the DB_OR_API account fetch rebuilds the tabs and repeats the upgrade
        // check.
        addDisposable(accountApi.fetchAccount(DataSource.DB_OR_API)
                .observeOn(scheduler.mainThread())
                .subscribe(this::onDashboardLoaded, RxFunctions.errorConsumer()));
        // The preferences result is ignored here; errors only reach the shared error consumer.
        addDisposable(settingsRepository.getNotificationPreferences(DataSource.API)
                .observeOn(scheduler.mainThread())
                .subscribe(RxFunctions.noOpConsumer(), RxFunctions.errorConsumer()));

        // The configured email is sent as the single "email" attribute of an "auth" feature
        // qualification request, whose result is ignored here as well.
        String authId = userRepository.getConfig().getEmail();
        Map<String, String> attributes = new HashMap<>();
        attributes.put("email", authId);
        addDisposable(featureQualificationApi.fetchFeatureQualificationWith("auth", attributes, DataSource.API)
                .observeOn(scheduler.mainThread())
                .subscribe(RxFunctions.noOpConsumer(), RxFunctions.errorConsumer()));
    }

    private void onDashboardLoaded(ClientConfiguration clientConfig) {
        // Tabs are set before the upgrade check, so the dashboard is filled even if that check
        // prompts the user.
        showTabs(clientConfig);
        upgradePresenter.checkUpgrade(getView(), clientConfig);
    }

    private void showTabs(ClientConfiguration clientConfiguration) {
        // The base order is send money, transactions, profile; each enabled flag inserts at the
        // front, so with both flags the list is [WALLET_MULTIPLE_CURRENCY_ACCOUNTS, WALLET,
        // SEND_MONEY, TRANSACTIONS, PROFILE].
        List<MainTab> items = new ArrayList<MainTab>() {{
            add(MainTab.SEND_MONEY);
            add(MainTab.TRANSACTIONS);
            add(MainTab.PROFILE);
        }};
        if (clientConfiguration.isFlagEnabled("WalletTab")) {
            items.add(0, MainTab.WALLET);
        }
        if (clientConfiguration.isFlagEnabled("WalletMultipleCurrencyAccounts")) {
            items.add(0, MainTab.WALLET_MULTIPLE_CURRENCY_ACCOUNTS);
        }
        getView().setTabs(items);
    }

    /**
     * Opens a link from the update offer's message
     *
     * @param string The link's URL
     */
    public Unit onUpdateOfferLinkClicked(String string) {
        // Returns Kotlin's Unit singleton after opening the URL; the value carries no information.
        getView().openUrl(string);
        return Unit.INSTANCE;
    }

    /**
     * Tracks the soft-update "now" choice and then opens the app's store listing.
     */
    public void onUpdateNowClicked() {
        eventTrackingService.trackSoftUpdateNow();
        getView().openStoreListing();
    }

    /**
     * Tracks the soft-update "later" choice; the store listing is not opened.
     */
    public void onUpdateLaterClicked() {
        eventTrackingService.trackSoftUpdateLater();
    }

    /**
     * Opens the store listing before finishing, while the view is still active.
     */
    public void onMandatoryUpdateClicked() {
        getView().openStoreListing();
        getView().finish();
    }

    /**
     * Handle the click on the Send Money tab by tracking it
     */
    public void onSendMoneyClicked() {
        // Tracks the screen only; unlike the other tab handlers it sends no homescreen action
        // event.
        screenViewService.trackScreen(ScreenCategory.HOMESCREEN, "/home/send-money");
    }

    /**
     * Handle the click on the transfers tab by tracking it
     */
    public void onTransfersOpened() {
        screenViewService.trackScreen(ScreenCategory.TRANSFERS, "/transfers");
        eventTrackingService.trackHomescreenAction("view transfers");
    }

    /**
     * Handle the click on the account tab by tracking it
     */
    public void onAccountOpened() {
        screenViewService.trackScreen(ScreenCategory.PROFILE, "/profile");
        eventTrackingService.trackHomescreenAction("view account");
    }

    /**
     * Handle the click on the wallet tab by tracking it
     */
    public void onWalletOpened() {
        screenViewService.trackScreen(ScreenCategory.HOMESCREEN, "/home/wallet");
        eventTrackingService.trackHomescreenAction("view wallet");
    }

    //region View contract
    public interface DashboardView extends BaseView, UpgradePresenter.UpgradeView {
        void openStoreListing();

        void openUrl(String url);

        void setTabs(List<MainTab> items);

        void showDeviceNotAttested();

        void finish();
    }
    //endregion
}
