/*
 * Implements UserRepository by calling the two APIs directly, with no cache. Reads that would come
 * from storage return null or an empty stream, and profile and account fetches are passed straight
 * through. Profile updates become a Completable that fails on error statuses, using the
 * Gson-backed error wrapper.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.api.VelleZaAccountApi;
import com.velleza.android.kotlin.api.HttpInfoWrappedThrowable;
import com.velleza.android.kotlin.api.HttpStatus;
import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.RegistrationProfile;
import com.velleza.android.kotlin.common.repository.RetryPolicy;
import com.velleza.android.kotlin.common.repository.UserRepository;

import io.reactivex.Observable;
import retrofit2.HttpException;

public class RemoteRepository implements UserRepository {
    
    private final VelleZaApi api;
    private VelleZaAccountApi profileApi;
    private final Gson gson;

    @Override
    public CountryProfile getUser() {
        // There is no local state here, so both synchronous getters return null.
        return null;
    }

    @Override
    public Account getConfig() {
        return null;
    }

    public RemoteRepository(VelleZaApi api, VelleZaAccountApi profileApi,
                            Gson gson) {
        this.api = api;
        this.profileApi = profileApi;
        this.gson = gson;
    }

    @Override
    public io.reactivex.Completable updateUser(RegistrationProfile registrationProfile) {
        // A response with a client or server error status or a 302 fails the completable. The error wraps
        // the response so that the Gson instance can read the error body. Any other status
        // completes normally.
        return api.updateProfile(registrationProfile)
                .map(response -> {
                    // client errors, server errors and redirects count as failures
                    if (HttpStatus.isClientError(response.code()) || HttpStatus.isServerError(response.code())
                            || 302 == response.code()) {
                        throw new HttpInfoWrappedThrowable(new HttpException(response), gson);
                    }
                    // The response is passed on only to be discarded by `ignoreElements`, which
                    // keeps just completion or error.
                    return response;
                }).ignoreElements();
    }

    @Override
    public Observable<Account> fetchConfig(RetryPolicy policy) {
        // The retry policy is not applied here; CachedRepository applies it around this call.
        return profileApi.getAccount();
    }

    @Override
    public Observable<Boolean> isLoggedIn() {
        // Completes with no value, so a subscriber never receives true or false.
        return Observable.empty();
    }

    @Override
    public Observable<CountryProfile> fetchUser(String email, RetryPolicy retry) {
        // Forwards the first argument unchanged to `fetchProfile`; `retry` is not applied here.
        return api.fetchProfile(email);
    }
}
