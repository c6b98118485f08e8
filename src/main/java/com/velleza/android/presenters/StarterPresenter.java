/*
 * Chooses the entry screen and runs startup checks. sendScreenView picks a layout from the
 * first-run and session flags. onStart tracks the entry screen and runs a basic integrity check
 * until the device is marked attested. fetchStarterData either clears a forced-logout session or
 * fetches the account, applies the SecureLogin rule and the upgrade check, and then routes to home
 * or prefetches startup data. applyLoginSecurity can set the force-logout flag that a later
 * fetchStarterData call acts on first.
 */
package com.velleza.android.presenters;

import com.velleza.android.R;
import com.velleza.android.errors.StarterPresenterErrorException;
import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.SafetyNetChecker;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.api.model.ClientConfiguration;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.ApiService;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.RxFunctions;
import com.velleza.android.kotlin.login.LoginUpgradePresenter;
import com.velleza.android.repositories.CountryProfileRepository;
import com.velleza.android.usecases.DeeplinkHandler;

import java.util.concurrent.TimeUnit;

public class StarterPresenter extends BasePresenter<StarterPresenter.StarterView> {

	private final AppPreferences sessionManager;
	private final DeeplinkHandler useCase;
	private final UserSecurityRepository configStore;
	private final SafetyNetChecker dataSource;
	private final CountryProfileRepository userRepository5;
	private final ApiService apiProvider;
	private final AccountApi analytics;
	private final LoginUpgradePresenter loginDelegate;

	StarterPresenter(AppPreferences sessionManager,
					 DeeplinkHandler useCase,
					 UserSecurityRepository configStore,
					 SafetyNetChecker dataSource,
					 CountryProfileRepository userRepository5,
					 ApiService apiProvider,
					 AccountApi analytics,
					 LoginUpgradePresenter loginDelegate) {

		this.sessionManager = sessionManager;
		this.useCase = useCase;
		this.configStore = configStore;
		this.dataSource = dataSource;
        this.userRepository5 = userRepository5;
		this.apiProvider = apiProvider;
		this.analytics = analytics;
		this.loginDelegate = loginDelegate;
	}

	/**
	 * Order matters, because onboarding wins over a session. On a first run with no restorable
	 * token, onboarding is returned even if configStore reports the user authenticated.
	 */
	public int sendScreenView() {
		if (isOnboardingRequired()) {
			return R.layout.onboarding_screen;
		}
		if (hasSession()) {
			return R.layout.activity_starter;
		}

		return R.layout.login_screen;
	}

    private boolean hasSession() {
        // True when the repository reports an authenticated user or a stored token can be
        // restored.
        return configStore.isAuthenticated() || sessionManager.hasAuthTokenToRestore();

    }

    private boolean isOnboardingRequired() {
		return sessionManager.isFirstRun() && !sessionManager.hasAuthTokenToRestore();
	}

	@Override
	public void onStart() {
		// Uses the same onboarding test as sendScreenView, so the home and login layouts both
		// track /entry/login.
		String screenName = isOnboardingRequired() ? "/entry/onboarding" : "/entry/login";
		screenViewService.trackScreen(ScreenCategory.ENTRY, screenName);
		screenViewService.setStage(0);

		// Both integrity outcomes mark the device attested, so the check is not repeated later. An
		// error goes to the error consumer and leaves the device unmarked, so the check runs again
		// on the next start.
		if (!sessionManager.isDeviceAttested()) {
			dataSource
					.checkBasicIntegrity()
					.observeOn(scheduler.mainThread())
					.subscribe(isBasicIntegrity -> {
						// A failed integrity result also shows login, records the first login on a
						// rooted device and tracks that event.
						if (!isBasicIntegrity) {
							sessionManager.markDeviceAttested();
							getView().showLogin();
							sessionManager.setFirstLoginOnRootedDevice(true);
							eventTrackingService.trackRootedLoggedIn();
						} else {
							sessionManager.markDeviceAttested();
						}
					}, RxFunctions.errorConsumer());
		}
	}

	public void fetchStarterData(int requestCode, String category, String action) {
		eventTrackingService.trackActionLabel(category, action);

		// A pending forced logout skips the account fetch entirely; clearSession later resets the
		// flag and shows retry.
		if (sessionManager.isForceLogoutEnabled()) {
			clearSession();
			return;
		}

		// The account fetch times out after 5000 ms. Whether it emits, fails or times out,
		// doFinally routes the user. Routing depends only on hasSession, not on the account
		// result.
		addDisposable(analytics.fetchAccount(DataSource.API)
				.timeout(5000L, TimeUnit.MILLISECONDS)
				.observeOn(scheduler.mainThread())
				.doFinally(() -> {
					if (hasSession()) {
						getView().showHome();
						return;
					}

					// -1 means there is nothing to report; any other code is wrapped in
					// StarterPresenterErrorException.
					if (requestCode != -1) {
						errorPresenter.reportError(new StarterPresenterErrorException(requestCode));
					}
					// Without a session, profile and transfers are fetched up front.
					loadStartupData();
				})
				.subscribe(profile -> {
							applyLoginSecurity(profile);
							loginDelegate.checkUpgrade(getView(), profile);
						},
						RxFunctions.errorConsumer()));
	}

	/**
	 * Each value emitted by isDeviceSecure wipes the stored token and pin and clears the pin flag.
	 * Completion resets the force-logout flag and shows retry. An error skips that step, so the
	 * flag stays set.
	 */
	private void clearSession() {
		addDisposable(
				configStore
						.isDeviceSecure()
						.subscribe(clearedCookie -> {
									// The cast tells the compiler which saveAuthTokenAndPin
									// overload receives the null.
									sessionManager.saveAuthTokenAndPin((android.support.v4.util.Pair) null);
									sessionManager.setPinSet(false);
								},
								RxFunctions.errorConsumer(),
								() -> {
									sessionManager.setForceLogoutEnabled(false);
									getView().showRetry();
								}));
	}

	// The stored token type has to match the SecureLogin flag, otherwise a logout is requested
	private void applyLoginSecurity(ClientConfiguration profile) {
		AuthToken authToken = configStore.getAuthToken();
		if (authToken != null) {
			String authType = authToken.getTokenType();
			boolean isNativeLoginUpgradeEnabled = profile.isFlagEnabled("SecureLogin");
			// A Bearer token with SecureLogin off, or a Basic token with SecureLogin on, forces a
			// logout. Bearer with SecureLogin on keeps the session, and any other token type never
			// triggers.
			if ((authType.equals("Bearer") && !isNativeLoginUpgradeEnabled) ||
					(authType.equals("Basic") && isNativeLoginUpgradeEnabled)) {
				sessionManager.setForceLogoutEnabled(true);
			}
		}
	}

	public void logError(String errorTitle, String errorMessage) {
		eventTrackingService.trackGoogleEventIfValid(errorTitle, errorMessage);
	}

	/**
	 * Hands the URL straight to DeeplinkHandler.
	 */
	public void trackReferral(String url) {
		useCase.handle(url);
	}

	private void loadStartupData() {
		// zip waits for one profile and one transfers result and pairs them. The pair is then
		// discarded, so only the side effects of the two fetches remain.
		addDisposable(io.reactivex.Observable.zip(
                userRepository5.getProfile(DataSource.API),
				apiProvider.fetchTransfers(DataSource.API),
				android.support.v4.util.Pair::new)
				.observeOn(scheduler.mainThread())
				.subscribe(RxFunctions.noOpConsumer(), RxFunctions.errorConsumer()));
	}

    /**
     * Also implements UpgradeView so loginDelegate.checkUpgrade can receive this view.
     */
    public interface StarterView extends BaseView, LoginUpgradePresenter.UpgradeView {

		void showHome();

		void showRetry();

		void showLogin();

	}

}
