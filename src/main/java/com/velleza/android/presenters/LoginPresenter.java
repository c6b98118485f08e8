/*
 * Drives the login screen: sendScreenView reads client configuration to pick the screen variant,
 * handleSenderSignup picks the signup flow from a configuration flag, and login validates the
 * fields, obtains a token, validates it alongside an optional OAuth sign-in, then loads the
 * account before showing the user. experimentVariation, set by sendScreenView, is later reported
 * by handleSenderSignup, so that value is only meaningful after the screen view has been
 * delivered.
 */
package com.velleza.android.presenters;

import com.velleza.android.errors.MissingEmailAddressException;
import com.velleza.android.errors.MissingPasswordException;
import com.velleza.android.services.OAuthLogin;
import com.velleza.android.services.TransferLoader;
import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.api.model.ClientConfiguration;
import com.velleza.android.kotlin.api.model.FeatureQualification;
import com.velleza.android.kotlin.api.model.UserCredentials;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.FeatureQualificationApi;
import com.velleza.android.kotlin.common.repository.TokenApi;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.common.util.RxFunctions;
import com.velleza.android.kotlin.experiment.ExperimentManager;
import com.velleza.android.kotlin.experiment.ExperimentManager.Experiment;
import com.velleza.android.kotlin.experiment.ExperimentManager.ExperimentEvent;
import com.velleza.android.kotlin.login.LoginAnalytics;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {
    private final AccountApi apiGateway;
    private final OAuthLogin oAuthLogin;
    private final ExperimentManager abTesting;
    /**
     * Default until sendScreenView delivers a variant; also what the configuration path falls back
     * to when no end variation is set.
     */
    private String experimentVariation = "experiment_not_running";
    private final TransferLoader tracker;
    private final FeatureQualificationApi authRepository;
    private final UserSecurityRepository sessionStore;
    private final LoginAnalytics loginNavigator;
    private final TokenApi configStore;

    LoginPresenter(UserSecurityRepository userSecurityRepository, TransferLoader transferLoader, OAuthLogin userRepository, FeatureQualificationApi qualificationApi, AccountApi accountApi, TokenApi tokenApi, ExperimentManager experimentManager, LoginAnalytics loginAnalytics) {
        this.sessionStore = userSecurityRepository;
        this.tracker = transferLoader;
        this.oAuthLogin = userRepository;
        this.authRepository = qualificationApi;
        this.apiGateway = accountApi;
        this.configStore = tokenApi;
        this.abTesting = experimentManager;
        this.loginNavigator = loginAnalytics;
    }

    public void sendScreenView() {
        // Configuration may come from the local database or the API; the Login experiment is
        // either tracked live through the experiment manager, whose result becomes the variation,
        // or has a fixed end variation.
        addDisposable(this.apiGateway.fetchAccount(DataSource.DB_OR_API).concatMap((Function) ((Function<ClientConfiguration, ObservableSource>) clientConfiguration -> {
            if (clientConfiguration.shouldRunAbTestingExperiment("Login")) {
                return this.abTesting.trackExperiment(Experiment.LOGIN_SCREEN_CALL_TO_ACTION);
            }
            String endVariation = clientConfiguration.getEndVariation("Login");
            return Observable.just(endVariation == null ? "experiment_not_running" : endVariation);
        })).subscribeOn(this.scheduler.io()).observeOn(this.scheduler.mainThread()).doOnSubscribe(disposable -> this.loadingView.showLoading()).doFinally(ViewCompleteAction.of(this.loadingView)).subscribe((Consumer<String>) variation -> {
            this.experimentVariation = variation;
            if (Experiment.LOGIN_SCREEN_CALL_TO_ACTION.getVariation1().equals(variation)) {
                getView().showLoginScreen();
            } else if (Experiment.LOGIN_SCREEN_CALL_TO_ACTION.getVariation2().equals(variation)) {
                getView().showRegisterScreen();
            } else {
                getView().showLoginScreen();
            }
        }, (Consumer<Throwable>) throwable -> getView().showLoginScreen()));
    }

    public void openForgottenPassword() {
        this.loginNavigator.trackForgotPasswordTapped();
        getView().showForgottenPassword();
    }

    public void handleSenderSignup(boolean registrationScreenFirstVariant) {
        // The experiment event and the stored variation are tracked only for the first
        // registration variant.
        if (registrationScreenFirstVariant) {
            this.abTesting.trackEvent(ExperimentEvent.LOGIN_SCREEN_REGISTER_WITH_EMAIL_AND_PASSWORD);
            this.loginNavigator.trackAbTestVariation(this.experimentVariation);
        }
        // The SenderConfigSignup flag chooses the new sender signup over the old registration; a
        // failed configuration load goes to the error handler rather than falling back to either
        // screen.
        addDisposable(this.apiGateway.fetchAccount(DataSource.DB_OR_API).map(clientConfiguration -> clientConfiguration.isFlagEnabled("SenderConfigSignup")).observeOn(this.scheduler.mainThread()).subscribe((Consumer<Boolean>) enabled -> { if (enabled) getView().showSenderSignup(); else getView().showOldRegistration(); }, (Consumer<Throwable>) throwable -> this.errorPresenter.handleError(throwable)));
    }

    public void retryLogin() {
        this.errorPresenter.clearError();
    }

    public void login(String username, String password) {
        // Username is checked before password, so with both blank only the missing email error is
        // raised; neither case starts a request.
        if (MoneyFormatter.isBlank(username)) {
            this.errorPresenter.handleError(new MissingEmailAddressException());
            return;
        }
        if (MoneyFormatter.isBlank(password)) {
            this.errorPresenter.handleError(new MissingPasswordException());
            return;
        }
        addDisposable(this.configStore.requestToken(new UserCredentials(username, password)).doOnSubscribe(disposable -> this.loadingView.showLoading()).flatMap((Function) ((Function<AuthToken, ObservableSource>) authToken -> {
            // zip waits for both the token validation and the OAuth attempt; because authenticate
            // swallows its own errors, only a validation failure can fail this step.
            return Observable.zip(this.sessionStore.validateToken(authToken), authenticate(username, password), RxFunctions.objectPairFunction());
        })).flatMap((Function) ((Function<Object, ObservableSource>) ignored -> {
            // The account load for the PIN flow runs only after both have emitted; the pair itself
            // is discarded.
            return this.tracker.loadForPin("via email");
        })).observeOn(this.scheduler.mainThread()).doFinally(() -> this.loadingView.hideLoading()).subscribe((Consumer<Account>) account -> {
            // The token shown is read back from the session store, not the one received from
            // requestToken.
            getView().showUser(this.sessionStore.getAuthToken());
        }, (Consumer<Throwable>) throwable -> {
            // On any failure the device security check also runs; its result is ignored and only
            // its own error is reported, alongside the original login error.
            addDisposable(this.sessionStore.isDeviceSecure().observeOn(this.scheduler.mainThread()).subscribe(RxFunctions.noOpConsumer(), (Consumer<Throwable>) error -> this.errorPresenter.handleError(error)));
            this.errorPresenter.handleError(throwable);
        }));
    }

    // Qualified users are also signed in through OAuth; any failure here is ignored.
    private Observable<Object> authenticate(String email, String password) {
        // Raw map keyed by email is the qualification query for the auth feature, sent to the API
        // only, never the database.
        HashMap hashMap = new HashMap();
        hashMap.put("email", email);
        return this.authRepository.fetchFeatureQualificationWith("auth", hashMap, DataSource.API).flatMap((Function<FeatureQualification, ObservableSource>) featureQualification -> {
            if (featureQualification.isQualified()) {
                // The placeholder objects carry no data; login only needs one emission here to
                // complete its zip.
                return this.oAuthLogin.login(email, password).map(credentials -> new Object());
            }
            return Observable.just(new Object());
        }).onErrorResumeNext((Object throwable) -> Observable.just(new Object()));
    }

    public interface LoginView extends BaseView {
        void showForgottenPassword();

        void showUser(AuthToken authToken);

        void showSenderSignup();

        void showOldRegistration();

        void showLoginScreen();

        void showRegisterScreen();
    }
}
