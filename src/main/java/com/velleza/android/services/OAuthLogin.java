/*
 * Signs a user in through an OAuth authorization-code flow driven by plain HTTP calls. An
 * authorize request supplies a CSRF token and the login form is posted. A second authorize request
 * then yields a redirect carrying a code, which is exchanged for credentials. The resulting
 * OAuthCredentials are saved to the repository before subscribers receive them, and both authorize
 * requests share the one state value from generateState.
 */
package com.velleza.android.services;

import com.google.gson.Gson;
import com.velleza.android.airtime.OAuthClientConfiguration;
import com.velleza.android.api.InMemoryCookieJar;
import com.velleza.android.api.OAuthApi;
import com.velleza.android.errors.UserMessageException;
import com.velleza.android.kotlin.api.model.ApiRequestError;
import com.velleza.android.kotlin.api.model.OAuthCredentials;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.repository.OAuthCredentialsRepository;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.Observable;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Random;

import okhttp3.HttpUrl;
import retrofit2.Response;

public class OAuthLogin {

    private final Logger logger;
    private final InMemoryCookieJar cookieManager;
    private final OAuthApi oauthApi;
    private final OAuthClientConfiguration oauthConfig;
    private final OAuthCredentialsRepository authRepository;
    private final Gson gson;

    public OAuthLogin(Logger logger, InMemoryCookieJar cookieManager, OAuthApi oauthApi,
                      OAuthClientConfiguration oauthConfig,
                      OAuthCredentialsRepository authRepository, Gson gson) {
        this.logger = logger;

        this.cookieManager = cookieManager;
        this.oauthApi = oauthApi;
        this.oauthConfig = oauthConfig;
        this.authRepository = authRepository;
        this.gson = gson;
    }

    /**
     * Clearing cookies and generating the state happen when login is called, not on subscription,
     * so resubscribing to the returned Observable reuses the same state and the existing cookies.
     */
    public Observable<OAuthCredentials> login(String username, String password) {
        cookieManager.clearCookies();
        final String state = generateState();

        Observable<OAuthCredentials> loginObservable = authorize(state)
            .flatMap(authorizeResponse -> {
                String csrfToken = authorizeResponse.headers().get("X-CSRF-TOKEN");
                return oauthApi.submitLoginForm(username, password, csrfToken, "Login");
            })
            .flatMap(loginResponse -> {
                String location = loginResponse.headers().get("Location");
                // A null Location counts as success here and leads on to the second authorize
                // call.
                boolean loginFailed = location != null && location.contains("login?error");
                if (loginFailed) {
                    // This same catch also catches the UserMessageException thrown inside it, as
                    // well as a null error body or unparsable JSON, and rethrows every one through
                    // Exceptions.propagate.
                    try {
                        String jsonError = loginResponse.errorBody().string();
                        ApiRequestError error = gson.fromJson(jsonError, ApiRequestError.class);
                        throw new UserMessageException(error.getDefaultDescription());
                    } catch (Exception e) {
                        throw Exceptions.propagate(e);
                    }
                } else {
                    return authorize(state);
                }
            })
            .flatMap(authorizeResponse -> {
                String location = authorizeResponse.headers().get("Location");
                if(location == null) {
                    throw new RuntimeException("Missing location header on login redirect");
                }
                HttpUrl url = HttpUrl.parse(location);
                if(url == null) {
                    throw new RuntimeException("Redirect is an invalid url");
                }
                // Takes the first code query parameter: a redirect whose query is
                // code=abc&state=Xy12Pq yields abc. With no code parameter, get(0) throws and the
                // chain errors.
                String oauthCode = url.queryParameterValues("code").get(0);
                return oauthApi.exchangeAuthorizationCode(oauthCode, oauthConfig.getRedirectUri());
            });

        return loginObservable.doOnNext(authRepository::saveCredentials).doOnNext(oAuthCredentials ->
            logger.logWarning("OAuth Login Successful")).doOnError(throwable -> {
                // UnknownHostException and UserMessageException are not logged; every other
                // failure is logged, and all failures still reach the subscriber.
                if (!(throwable instanceof UnknownHostException
                    || throwable instanceof UserMessageException)) {
                    logger.logWarningException(throwable, "Error when performing OAuth login");
                }
            });
    }

    private Observable<Response<Void>> authorize(String state) {
        return oauthApi.authorize(oauthConfig.getClientId(), oauthConfig.getRedirectUri(), state);
    }

    // Random value for the OAuth state parameter
    private String generateState() {
        StringBuilder builder = new StringBuilder();
        Random random = new SecureRandom();
        String usableCharacters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" +
            "1234567890";
        // Draws six characters uniformly from 62 alphanumerics, giving 62^6, about 5.7 × 10^10,
        // possible values.
        while (builder.length() < 6) {
            builder.append(usableCharacters.charAt(random.nextInt(usableCharacters.length())));
        }
        String state = builder.toString();
        return state;
    }
}
