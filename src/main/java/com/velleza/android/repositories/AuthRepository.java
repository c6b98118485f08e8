/*
 * Produces an auth token for the given credentials, using either a server login or a locally built
 * Basic token depending on an account flag. requestToken first fetches the account from the
 * database or the API, and decides which path to take only once it arrives. Every token request
 * therefore depends on that account lookup succeeding.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.LoginApi;
import com.velleza.android.services.PayloadEncryptor;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.api.model.UserCredentials;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.TokenApi;

import io.reactivex.Observable;
/**
 * Implementation of {@link TokenApi} class that communicates with the login API to
 * generate an access token
 */
public class AuthRepository implements TokenApi {

    private final LoginApi service;
    private final AccountApi configManager;
    private final PayloadEncryptor credentialsEncoder;

    public AuthRepository(LoginApi service, AccountApi configManager, PayloadEncryptor credentialsEncoder) {
        this.service = service;
        this.configManager = configManager;
        this.credentialsEncoder = credentialsEncoder;
    }

    @Override
    public Observable<AuthToken> requestToken(UserCredentials request) {
        return configManager
                .fetchAccount(DataSource.DB_OR_API)
                .flatMap(account -> {
                    // With the SecureLogin flag on, the credentials go to the login API.
                    if (account.isFlagEnabled("SecureLogin")) {
                        return service.login(request);
                    }
                    // Without the flag, no network login happens: the encryptor's buildToken turns
                    // the email and password into a token, which is paired with the string
                    // "Basic".
                    return Observable.just(new AuthToken("Basic", credentialsEncoder.buildToken(request.getEmail(), request.getPassword())));
                });
    }

}
