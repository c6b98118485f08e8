/*
 * Validates a password change entered in the view and sends it by one of two requests, chosen by
 * the stored token type. It then requests a fresh token with the new password and passes it to the
 * session store for validation. The view is told of success only when that validation emits true.
 * HTTP 401 or 403 errors are shown on the current-password field, and other errors go to
 * errorPresenter.
 */
package com.velleza.android.presenters;

import com.velleza.android.R;
import com.velleza.android.calculator.ChangePasswordView;
import com.velleza.android.errors.PasswordChangeAuthTokenException;
import com.velleza.android.kotlin.api.HttpErrorsKt;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.api.model.UserCredentials;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.repository.DeviceRepository;
import com.velleza.android.kotlin.common.repository.TokenApi;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.services.PayloadEncryptor;
import com.velleza.android.app.ValidationUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    private final UserSecurityRepository sessionStore;
    private final DeviceRepository authService;
    private final TokenApi tokenApi;
    private final PayloadEncryptor credentialEncoder;

    ChangePasswordPresenter(UserSecurityRepository sessionStore, DeviceRepository authService, TokenApi tokenApi, PayloadEncryptor credentialEncoder) {
        super();
        this.sessionStore = sessionStore;
        this.authService = authService;
        this.tokenApi = tokenApi;
        this.credentialEncoder = credentialEncoder;
        setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/settings/change-password");
    }

    public void changePassword(String currentPassword, String newPassword) {
        ChangePasswordView view = getView();
        // Both checks run before the test below, so errors for both fields can be shown at once;
        // each callback routes its messages to its own field.
        boolean validCurrentPassword = ValidationUtils.isValidPassword(currentPassword, CurrentPasswordCallback.forView(view));
        boolean validNewPassword = ValidationUtils.isValidPassword(newPassword, NewPasswordCallback.forView(view));
        if (!validCurrentPassword || !validNewPassword) {
            return;
        }

        // The email comes from the stored user config and is used for both the change request and
        // the new token request.
        String email = userRepository.getConfig().getEmail();
        // The token request starts only after the change completes and uses the new password,
        // because andThen subscribes to it on completion.
        addDisposable(requestPasswordChange(email, currentPassword, newPassword)
                .andThen(this.tokenApi.requestToken(new UserCredentials(email, newPassword)))
                .flatMap((Function) ((Function<AuthToken, ObservableSource>) token -> {
                    if (token == null || MoneyFormatter.isBlank(token.getAccessToken())) {
                        errorPresenter.handleError(new PasswordChangeAuthTokenException());
                        // Emitting false instead of an error lets the filter drop it, so
                        // onPasswordChanged is skipped and the error handler below is not called a
                        // second time.
                        return io.reactivex.Observable.just(false);
                    } else {
                        return sessionStore.validateToken(token);
                    }
                })).filter((io.reactivex.functions.Predicate<Boolean>) Boolean::booleanValue)
                .observeOn(scheduler.mainThread())
                .doOnSubscribe(disposable -> loadingView.showLoading())
                .doFinally((() -> loadingView.hideLoading()))
                .subscribe((Consumer<Boolean>) result -> view.onPasswordChanged(), (Consumer<Throwable>) error -> {
                    // Passes a predicate matching 401 and 403 with a handler that marks the
                    // current password as incorrect, and a fallback that hands any other failure
                    // to errorPresenter.
                    HttpErrorsKt.catchHttpError(error, code -> code == 401 || code == 403, e -> view.showCurrentPasswordError(R.string.error_incorrect), (e) -> {
                        errorPresenter.handleError(e);
                    });
                }));
    }

    public void setPasswordsVisible(boolean visible) {
        getView().setPasswordVisible(visible);
    }

    /**
     * Returns the change request without running it; changePassword subscribes to it as the first
     * step of its chain.
     */
    private io.reactivex.Completable requestPasswordChange(String email, String currentPassword, String newPassword) {
        // A null stored token takes the non-Basic path, and the token type check is
        // case-sensitive.
        AuthToken authToken = sessionStore.getAuthToken();
        // Basic-auth sessions send the current credentials as a token instead of in the request
        if (authToken != null && authToken.getTokenType().equals("Basic")) {
            AuthToken basicAuth = new AuthToken("Basic", credentialEncoder.buildToken(email, currentPassword));
            return authService.changePasswordWithToken(basicAuth, newPassword);
        }
        // Other sessions send the email and both passwords directly.
        return authService.updateDeviceSettings(email, currentPassword, newPassword);
    }
}
