/*
 * Combines two UserSecurityRepository sources, `remoteSource` and `localSource`, plus
 * AppPreferences into a single UserSecurityRepository. PIN checks and token validation go only to
 * `localSource`. `getAuthToken` and `setupPin` can reach `remoteSource` and then push the result
 * into `localSource` through fire-and-forget subscriptions. Those background subscriptions are not
 * returned, so callers cannot wait on them, and their errors go only to
 * `RxFunctions.errorConsumer`.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.common.util.RxFunctions;
import com.velleza.android.services.AppPreferences;

import io.reactivex.Observable;
public class AuthManager implements UserSecurityRepository {
    private final UserSecurityRepository remoteSource;
    private final UserSecurityRepository localSource;
    private final AppPreferences clock;

    public AuthManager(UserSecurityRepository authPinRepository, UserSecurityRepository localTokenRepository, AppPreferences clock) {
        this.remoteSource = authPinRepository;
        this.localSource = localTokenRepository;
        this.clock = clock;
    }

    @Override
    public Observable<Boolean> verifyPin(String pin) {
        return localSource.verifyPin(pin);
    }

    @Override
    public Observable<Boolean> setupPin(String pin) {
        // When the local source already has a PIN, the remote is not contacted at all.
        if (localSource.isPinEnabled())
            return localSource.setupPin(pin);
        return remoteSource.setupPin(pin)
                .map(pinSet -> {
                    AuthToken token = remoteSource.getAuthToken();
                    return token != null && !MoneyFormatter.isBlank(token.getAccessToken());
                })
                .doOnNext(hasToken -> {
                    // Only once a usable token exists is the same PIN passed to
                    // `localSource.verifyPin`, in a separate subscription whose result is
                    // discarded.
                    if (hasToken) localSource.verifyPin(pin).subscribe(RxFunctions.noOpConsumer(), RxFunctions.errorConsumer());
                })
                ;
    }

    @Override
    public boolean isBiometricEnabled() {
        return true;
    }

    @Override
    public boolean isPinEnabled() {
        // When the remote reports biometrics, a PIN recorded in AppPreferences also counts.
        // Otherwise only the local source decides.
        if (remoteSource.isBiometricEnabled()) {
            return localSource.isPinEnabled() || clock.isPinSet();
        }
        return localSource.isPinEnabled();
    }

    @Override
    public Observable<Boolean> validateToken(AuthToken token) {
        return localSource.validateToken(token);
    }

    @Override
    public AuthToken getAuthToken() {
        // The local token wins when its access token is not blank. For example, a null local token
        // and a remote token with access token "abc" returns the remote token after it has been
        // handed to `localSource.validateToken`.
        AuthToken token = localSource.getAuthToken();
        if (token == null || MoneyFormatter.isBlank(token.getAccessToken())) {
            token = remoteSource.getAuthToken();
            if (token != null && !MoneyFormatter.isBlank(token.getAccessToken())) {
                localSource.validateToken(token).subscribe(RxFunctions.noOpConsumer(), RxFunctions.errorConsumer());
            }
        }
        // This can be null or blank when neither source has a usable token, because the remote
        // value is returned unchecked.
        return token;
    }

    @Override
    public boolean isAuthenticated() {
        // Short-circuits, so the remote is asked only when the local source reports false.
        return localSource.isAuthenticated() || remoteSource.isAuthenticated();
    }

    @Override
    public Observable<Boolean> isDeviceSecure() {
        // `zip` pairs emissions by index, so the nth result is true only when both nth values are
        // true. It stops as soon as either source completes.
        return Observable.zip(localSource.isDeviceSecure(), remoteSource.isDeviceSecure(), (localSecure, remoteSecure) -> localSecure && remoteSecure);
    }
}
