/*
 * Builds the app's networking objects: two Gson setups, a 10 MiB disk cache, OkHttp interceptors,
 * three OkHttp clients and three Retrofit service interfaces. Interceptor providers feed the
 * client builders. The clients, a Gson and the endpoint URLs then feed the Retrofit builders, two
 * of which first add per-service interceptors on a copy of the given client. Every client starts
 * from OkHttpTlsKt.enableTls12, and interceptors run in the order they are added, so each one sees
 * the request as changed by those before it. The class holds no fields, and apart from
 * getEndpointUrl each method builds a new object per call.
 */
package com.velleza.android.di.providers;

import android.app.Application;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velleza.android.api.AcceptLanguageInterceptor;
import com.velleza.android.api.AuthHeaderInterceptor;
import com.velleza.android.api.BasicAuthInterceptor;
import com.velleza.android.api.ContentLanguageInterceptor;
import com.velleza.android.api.WelrorelTokenInterceptor;
import com.velleza.android.api.EnvironmentProvider;
import com.velleza.android.api.ErrorHandlingCallAdapterFactory;
import com.velleza.android.api.HeaderInterceptor;
import com.velleza.android.api.InMemoryCookieJar;
import com.velleza.android.api.OAuthApi;
import com.velleza.android.api.OAuthInterceptor;
import com.velleza.android.api.TokenRefreshInterceptor;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.api.VelleZaAccountApi;
import com.velleza.android.airtime.OAuthClientConfiguration;
import com.velleza.android.kotlin.api.tls.OkHttpTlsKt;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.AuthHeaderProvider;
import com.velleza.android.kotlin.common.repository.OAuthCredentialsRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.GsonExclusionStrategy;
import com.velleza.android.kotlin.common.util.LocalizationUtils;
import com.velleza.android.repositories.DbFeatureRepository;
import com.velleza.android.services.BotProtection;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    /**
     * Asks the provider for its current environment on every call and returns that environment's
     * API base URL.
     */
    String getEndpointUrl(EnvironmentProvider environmentProvider) {
        return environmentProvider.getEnvironment().getApiUrl();
    }

    /**
     * Maps Java field names to snake case, e.g. field firstName reads and writes JSON key
     * first_name. The quoted 'Z' is a literal character, so no zone offset is parsed or written.
     */
    Gson provideSnakeCaseGson() {
        return new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            .setExclusionStrategies(new GsonExclusionStrategy())
            .create();
    }

    /**
     * Same date format and exclusion strategy as the snake case Gson, but JSON keys equal field
     * names exactly, so firstName stays firstName.
     */
    Gson provideIdentityGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .setExclusionStrategies(new GsonExclusionStrategy())
                .create();
    }

    Cache provideHttpCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB), the most the OkHttp cache in the app's
        // cache directory may hold before it evicts entries.
        int cacheSize = 10 * 1024 * 1024;
        return new Cache(application.getCacheDir(), cacheSize);
    }

    WelrorelTokenInterceptor provideWelrorelTokenInterceptor(Application application, String apiEndpointUrl,
                                             Logger logger) {
        URL url = null;
        // A malformed endpoint URL is rethrown unchecked, so building this interceptor, and
        // anything that depends on it, fails instead of continuing without a URL.
        try {
            url = new URL(apiEndpointUrl);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }

        // A new BotProtection is created per call and handed only to this interceptor.
        BotProtection mDetector = new BotProtection(application, url, logger);
        return new WelrorelTokenInterceptor(mDetector, logger);
    }

    HeaderInterceptor provideHeaderInterceptor(Application application) {
        return new HeaderInterceptor(application);
    }

    AcceptLanguageInterceptor provideAcceptLanguageInterceptor(LocalizationUtils localizationUtils) {
        return new AcceptLanguageInterceptor(localizationUtils);
    }


    ContentLanguageInterceptor provideContentLanguageInterceptor(LocalizationUtils localizationUtils) {
        return new ContentLanguageInterceptor(localizationUtils);
    }

    TokenRefreshInterceptor provideTokenRefreshInterceptor(Logger logger, UserSecurityRepository repository) {
        return new TokenRefreshInterceptor(logger, repository);
    }

    AuthHeaderInterceptor provideAuthHeaderInterceptor(AuthHeaderProvider authHeaderProvider) {
        return new AuthHeaderInterceptor(authHeaderProvider);
    }

    /**
     * Returns the OAuthInterceptor that provideConfiguredClient receives as its retryPolicy
     * argument and adds as its last interceptor.
     */
    OAuthInterceptor provideRetryPolicy(Logger logger, OAuthApi api,
                                        OAuthCredentialsRepository repository) {
        return new OAuthInterceptor(logger, api, repository);
    }

    AuthHeaderProvider provideAuthHeaderProvider(OAuthCredentialsRepository iOAuthCredentialsRepository,
                                             UserSecurityRepository userSecurityRepository,
                                             DbFeatureRepository featureRepository) {
        // The constructor takes feature, user security, then credentials repositories, which is
        // not the parameter order of this method; keep this order when editing.
        return new AuthHeaderProvider(featureRepository, userSecurityRepository,
                iOAuthCredentialsRepository);
    }

    BasicAuthInterceptor provideBasicAuthInterceptor(OAuthClientConfiguration clientConfiguration) {
        return new BasicAuthInterceptor(clientConfiguration);
    }

    HttpLoggingInterceptor provideLoggingInterceptor(Logger logger) {
        // Lines carrying tokens or credentials are never logged
        HttpLoggingInterceptor.Logger httpLogger = message -> {
            // Lowercasing with Locale.ROOT makes the match case insensitive and independent of the
            // device language, so Authorization and AUTHORIZATION both match. The whole line is
            // dropped, not just its value.
            String lower = message.toLowerCase(Locale.ROOT);
            if (lower.contains("x-d-token") || lower.contains("authorization")
                    || lower.contains("cookie")) {
                return;
            }
            logger.logFormatted(message);
        };
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(httpLogger);
        // HEADERS logs request and response lines and headers but no bodies, so the filter above
        // only has to screen header lines.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return loggingInterceptor;
    }

    OkHttpClient provideOkHttpClient(WelrorelTokenInterceptor apiHandler, HttpLoggingInterceptor loggingInterceptor,
                                     Cache cache, Logger logger) {
        // Logging is added after the token interceptor, so it logs the request including any
        // headers that interceptor adds. This client keeps the cache and adds only these two
        // interceptors.
        OkHttpClient.Builder builder = OkHttpTlsKt.enableTls12(logger);
        builder.cache(cache);
        builder.addInterceptor(apiHandler);
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }

    OkHttpClient provideConfiguredClient(WelrorelTokenInterceptor apiHandler,
                                        HeaderInterceptor authInterceptor,
                                        TokenRefreshInterceptor errorHandler,
                                        AuthHeaderInterceptor authHeaderInterceptor,
                                        OAuthInterceptor retryPolicy,
                                        Logger logger) {
        // Thirty-second connect, read and write timeouts, with no cache or logging interceptor.
        // Order matters: the token and header interceptors run first, then the auth header, then
        // the refresh and OAuth interceptors, each wrapping the calls of those after it.
        return OkHttpTlsKt.enableTls12(logger)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(apiHandler)
                .addInterceptor(authInterceptor)
                .addInterceptor(authHeaderInterceptor)
                .addInterceptor(errorHandler)
                .addInterceptor(retryPolicy)
                .build();
    }

    /**
     * newBuilder copies the client's settings and interceptors and shares its connection pool. The
     * passed client is left unchanged, and only the returned one uses the cache.
     */
    OkHttpClient withCache(OkHttpClient client, Cache cache) {
        return client.newBuilder().cache(cache).build();
    }

    OkHttpClient provideMainClient(InMemoryCookieJar inMemoryCookieJar,
                                  WelrorelTokenInterceptor apiHandler, HeaderInterceptor headerInterceptor,
                                  BasicAuthInterceptor basicAuthInterceptor,
                                  HttpLoggingInterceptor loggingInterceptor,
                                  Logger logger) {
        OkHttpClient.Builder builder = OkHttpTlsKt.enableTls12(logger);
        // Redirects are not followed, so a 3xx response reaches the caller as is. Cookies go
        // through the given jar, and logging is added last so it sees headers set by the three
        // interceptors before it.
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .followRedirects(false)
                .cookieJar(inMemoryCookieJar)
                .addInterceptor(apiHandler)
                .addInterceptor(headerInterceptor)
                .addInterceptor(basicAuthInterceptor)
                .addInterceptor(loggingInterceptor);
        return builder.build();
    }

    VelleZaApi provideVelleZaApi(OkHttpClient okHttpClient,
                                            AcceptLanguageInterceptor acceptLanguageInterceptor,
                                            HttpLoggingInterceptor loggingInterceptor,
                                            String apiEndpointUrl,
                                            Gson gson, SchedulerProvider schedulerProvider) {
        // Adds the language and logging interceptors after those already on the given client, so
        // they run last and see the final request headers. The given client itself is unchanged.
        OkHttpClient client = okHttpClient.newBuilder()
                .addInterceptor(acceptLanguageInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();

        // Retrofit requires the base URL to end with a slash, else baseUrl throws
        // IllegalArgumentException. Calls are adapted to RxJava 2 types subscribed on the io
        // scheduler, passed to the error handling factory together with the same Gson used for
        // bodies.
        Retrofit adapter = new Retrofit.Builder()
                .client(client)
                .baseUrl(apiEndpointUrl)
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create(
                        RxJava2CallAdapterFactory.createWithScheduler(schedulerProvider.io()), gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return adapter.create(VelleZaApi.class);
    }

    OAuthApi provideOAuthApi(OkHttpClient okHttpClient,
            OAuthClientConfiguration clientConfiguration, Gson gson, SchedulerProvider schedulerProvider) {
        // Uses the client as given, with no extra interceptors, and takes its base URL from the
        // OAuth client configuration, not from the environment.
        Retrofit adapter = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(clientConfiguration.getBaseUrl())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create(
                        RxJava2CallAdapterFactory.createWithScheduler(schedulerProvider.io()), gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return adapter.create(OAuthApi.class);
    }

    VelleZaAccountApi provideVelleZaAccountApi(OkHttpClient okHttpClient,
                                                 ContentLanguageInterceptor interceptor,
                                                 HttpLoggingInterceptor logger,
                                                 EnvironmentProvider environmentProvider,
                                                 Gson gson, Gson snakeGson,
                                                 SchedulerProvider schedulerProvider) {
        OkHttpClient client = okHttpClient.newBuilder()
                .addInterceptor(interceptor)
                .addInterceptor(logger)
                .build();
        // The base URL comes from the environment's second API URL. Error handling gets the second
        // Gson parameter while request and response bodies use the first, so the two must not be
        // swapped.
        Retrofit adapter = new Retrofit.Builder()
                .client(client)
                .baseUrl(environmentProvider.getEnvironment().getApi2Url())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create(
                        RxJava2CallAdapterFactory.createWithScheduler(schedulerProvider.io()), snakeGson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return adapter.create(VelleZaAccountApi.class);
    }
}
