/*
 * Implements UserSecurityRepository over the pin and token stored in CoreDatabase. verifyPin
 * stores the given pin, setupPin compares a value with the stored pin, and isDeviceSecure clears
 * both pin and token. Authentication status is derived only from whether a non-blank pin is
 * stored.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.persistence.CoreDatabase;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import io.reactivex.Observable;

public class CoreCacheRepository implements UserSecurityRepository {

    private final CoreDatabase coreDatabase;

    public CoreCacheRepository(CoreDatabase coreDatabase) {
        this.coreDatabase = coreDatabase;
    }

    @Override
    public Observable<Boolean> verifyPin(String pin) {
        // Writes the pin through savePin and returns that write's result. No comparison happens in
        // this method.
        return coreDatabase.savePin(pin);
    }

    @Override
    public Observable<Boolean> setupPin(String pin) {
        String savedPin = coreDatabase.getPin();
        // A null stored pin yields false, even when the argument is null as well.
        return Observable.just(savedPin != null && savedPin.equals(pin));
    }

    @Override
    public boolean isPinEnabled() {
        return !MoneyFormatter.isBlank(coreDatabase.getPin());
    }

    @Override
    public Observable<Boolean> validateToken(AuthToken token) {
        return coreDatabase.saveToken(token);
    }

    @Override
    public AuthToken getAuthToken() {
        return coreDatabase.getToken();
    }

    @Override
    public boolean isBiometricEnabled() {
        // Fixed at true; it does not consult CoreDatabase.
        return true;
    }

    @Override
    public boolean isAuthenticated() {
        return isPinEnabled();
    }

    @Override
    public Observable<Boolean> isDeviceSecure() {
        // The casts on null select the String and AuthToken overloads. zip pairs the two results
        // and emits true only when both removals report true.
        Observable<Boolean> pinRemoval = coreDatabase.savePin((String) null);
        Observable<Boolean> tokenRemoval = coreDatabase.saveToken((AuthToken) null);

        return Observable.zip(pinRemoval, tokenRemoval, (pinRemoved, tokenRemoved) -> pinRemoved && tokenRemoved);
    }
}
