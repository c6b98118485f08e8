/*
 * Sends login, logout and message-open events for this device to a CRM push service over HTTP. The
 * constructor reads the auth token and app id from the application's manifest metadata. Only if
 * that metadata exists does it add an auth interceptor to the injected OkHttp client and build the
 * Retrofit endpoints. Each public event method returns at once when setup failed. Otherwise it
 * builds a Gson body from the cached app id, device id, language and version, sends it on the io
 * scheduler, and logs failures, passing unknown-host errors on to the connectivity monitor.
 */
package com.velleza.android.emarsys;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.DeviceIdProvider;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.util.LocalizationUtils;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import io.reactivex.Observable;
import java.io.Serializable;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class EmarsysCrmManager {

    /**
     * Default base URL; setupEndpoints uses it only when the system property velleza.crm.url is
     * unset.
     */
    private static final String API_URL = "https://push.eservice.emarsys.net/api/mobileengage/v2/";
    /**
     * Sent as contactFieldId in the login body, paired with the caller's user id in
     * contactFieldValue.
     */
    private static final String KEY_USER_ID = "2685";
    /**
     * The three arguments are the calling method's name, the error message and the request body's
     * toString, in that order.
     */
    private static final String LOG_ERROR_FORMAT = "Emarsys error: %1$s failed\nMessage: %2$s\nRequest: %3$s";

    private final Logger log;
    private final ConnectivityMonitor networkService;
    private final SchedulerProvider scheduler;
    private final DeviceIdProvider deviceIdService;
    private final LocalizationUtils localizationUtils;

    private Gson gson;
    /**
     * False when manifest metadata was missing; every public event method checks it first, because
     * apiEndpoints stays null in that case.
     */
    private boolean isInitialised;
    private String appToken;
    private String appId;
    private String androidId;
    private String appLanguage;
    private String appVersion;
    /**
     * setupEndpoints replaces this with a new client built from the injected one plus the auth
     * interceptor, so the injected client itself gains no interceptor.
     */
    private OkHttpClient okHttpClient;
    /**
     * Null unless initialise succeeded and setupEndpoints ran.
     */
    private EmarsysCrmManager.ApiEndpoints apiEndpoints;

    public EmarsysCrmManager(Application application,
            Logger log,
            Observable<Locale> localeObservable,
            OkHttpClient okHttpClient,
            Gson gson,
            ConnectivityMonitor networkService,
            SchedulerProvider scheduler,
            DeviceIdProvider deviceIdService,
            LocalizationUtils localizationUtils) {
        this.log = log;
        this.okHttpClient = okHttpClient;
        this.gson = gson;
        this.networkService = networkService;
        this.scheduler = scheduler;
        this.deviceIdService = deviceIdService;
        this.localizationUtils = localizationUtils;

        // initialise fills appId and appToken, which the auth interceptor reads on every request,
        // so the endpoints are built only after it succeeds.
        isInitialised = initialise(application);

        if (isInitialised) {
            setupEndpoints();
        }

        // Refresh the language on every locale after the first
        localeObservable.skip(1L).subscribe(locale -> appLanguage = localizationUtils.getLanguageCode());
    }

    /**
     * Returns true whenever the metadata bundle exists; the two metadata strings are not checked
     * and are null if their keys are absent.
     */
    private boolean initialise(Context context) {
        Bundle appInfoMetaData = this.getAppInfoMetaData(context);
        if (appInfoMetaData != null) {
            appToken = appInfoMetaData.getString("emarsys_auth_token");
            appId = appInfoMetaData.getString("emarsys_app_id");
            androidId = deviceIdService.getAndroidId();
            appVersion = ActivityUtils.getVersionName(context);
            appLanguage = localizationUtils.getLanguageCode();

            // The token is masked so it never reaches the log.
            log.logFormatted("Emarsys [appId: %s, appToken: %s", appId, "***");
            return true;
        } else {
            log.logError("Failed to setView Emarsys configuration parameters");
            return false;
        }
    }

    /**
     * Returns null both when the package is not found and when the manifest declares no meta-data,
     * and initialise treats either case as failed setup.
     */
    private Bundle getAppInfoMetaData(Context context) {
        Bundle bundle = null;
        try {
            bundle = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return bundle;
    }

    /**
     * Layers auth onto the injected client and binds the Retrofit interface; it must run only
     * after initialise has succeeded.
     */
    private void setupEndpoints() {
        // Adds the JSON content type and basic auth headers to every request
        Interceptor authInterceptor = chain -> {
            // Example: appId "a" and appToken "b" give "a:b", encoded as "YTpi", so the header is
            // "Basic YTpi"; NO_WRAP keeps the value free of line breaks, which a header value
            // cannot contain.
            String authorization = "Basic " + Base64.encodeToString(
                    (appId + ":" + appToken).getBytes(Charset.defaultCharset()),
                    Base64.NO_WRAP
            );

            return chain.proceed(chain.request()
                    .newBuilder()
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .addHeader("Authorization", authorization)
                    .build());
        };

        okHttpClient = okHttpClient
                .newBuilder()
                .addInterceptor(authInterceptor)
                .build();

        apiEndpoints = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(System.getProperty("velleza.crm.url", API_URL))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(EmarsysCrmManager.ApiEndpoints.class);
    }

    /**
     * Formats the current instant with pattern Z in the formatter's default time zone, giving an
     * offset such as "+0100"; the GMT calendar only supplies the instant, so its zone has no
     * effect on the result.
     */
    private String getTimeZone() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Date dstDate = cal.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("Z", Locale.getDefault());
        return simpleDateFormat.format(dstDate);
    }

    public void onLogin(String userId, String pushToken) {
        if (!isInitialised) return;
        Configuration configuration = Configuration.builder()
                .applicationId(appId)
                .hardwareId(androidId)
                .platform("android")
                .language(appLanguage)
                .timezone(getTimeZone())
                .deviceModel(getDeviceName())
                .applicationVersion(appVersion)
                .osVersion(Build.VERSION.RELEASE)
                .contactFieldId(KEY_USER_ID)
                .contactFieldValue(userId)
                .pwSdk("4.12.1")
                .pushToken(pushToken)
                .build();

        // retry(1) resubscribes once, so a failing login is attempted twice before the error is
        // logged.
        apiEndpoints.login(configuration)
                .retry(1L)
                .subscribe(response -> {}, error -> logError(
                        error,
                        String.format(
                                Locale.getDefault(),
                                LOG_ERROR_FORMAT,
                                "onLogin",
                                error.getMessage(),
                                configuration.toString()
                        )
                ));
    }

    public void onMessageOpen(String messageId) {
        if (!isInitialised) return;
        MessageOpenEvent messageOpenEvent = MessageOpenEvent.builder()
                .applicationId(appId)
                .hardwareId(androidId)
                .messageId(messageId)
                .build();

        // No retry here, unlike login: the first failure is logged straight away.
        apiEndpoints.messageOpened(messageOpenEvent)
                .subscribe(response -> {}, error -> logError(
                        error,
                        String.format(
                                Locale.getDefault(),
                                LOG_ERROR_FORMAT,
                                "onMessageOpen",
                                error.getMessage(),
                                messageOpenEvent.toString()
                        )
                ));
    }

    public void onLogout() {
        if (!isInitialised) return;

        // Logout sends only the app id and hardware id, with no user fields.
        AppIdentifier appIdentifier = new AppIdentifier(appId, androidId);
        apiEndpoints.logout(appIdentifier)
                .subscribe(response -> {}, error -> logError(
                        error,
                        String.format(
                                Locale.getDefault(),
                                LOG_ERROR_FORMAT,
                                "onLogout",
                                error.getMessage(),
                                appIdentifier.toString()
                        )
                ));
    }

    /**
     * Example: manufacturer "maker" with model "maker M1" gives "Maker M1", and with model "M1"
     * also gives "Maker M1"; the prefix check is case-sensitive.
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private String capitalize(String theString) {
        // Blank input yields an empty string; otherwise only the first character is upper-cased
        // and the rest is kept as is.
        return MoneyFormatter.isBlank(theString) ? ""
                : Character.toUpperCase(theString.charAt(0)) + theString.substring(1);
    }

    /**
     * Every failure is logged as a warning; only unknown-host errors, raised when a host name
     * cannot be resolved, also go to the connectivity monitor.
     */
    private void logError(Throwable error, String message) {
        log.logWarningException(error, message);

        // Report unknown host exceptions to the connectivity service
        if (error instanceof UnknownHostException) {
            networkService.reportError(error);
        }
    }

    /**
     * Each call returns the raw Retrofit Response, so non-2xx statuses arrive as normal items
     * rather than errors, and the empty success handlers ignore them.
     */
    private interface ApiEndpoints {
        @POST("users/login")
        Observable<Response<ResponseBody>> login(@Body Configuration configuration);

        @POST("users/logout")
        Observable<Response<ResponseBody>> logout(@Body AppIdentifier appIdentifier);

        @POST("events/message_open")
        Observable<Response<ResponseBody>> messageOpened(@Body MessageOpenEvent messageOpenEvent);
    }

    /**
     * Login body; Gson also serialises the inherited applicationId and hardwareId, using field
     * names as JSON keys, but Lombok's ToString without callSuper leaves those two ids out of the
     * logged text.
     */
    @lombok.ToString
    private static class Configuration extends AppIdentifier {

        String contactFieldId;

        String contactFieldValue;

        String platform;

        String language;

        String timezone;

        String deviceModel;

        String applicationVersion;

        String osVersion;

        String pwSdk;

        String pushToken;

        /**
         * Lombok generates Configuration.builder() from this constructor's parameters; any builder
         * setter that is not called leaves its field null.
         */
        @lombok.Builder
        public Configuration(String applicationId, String hardwareId, String contactFieldId,
                String contactFieldValue, String platform, String language, String timezone, String deviceModel,
                String applicationVersion, String osVersion, String pwSdk, String pushToken) {
            super(applicationId, hardwareId);
            this.contactFieldId = contactFieldId;
            this.contactFieldValue = contactFieldValue;
            this.platform = platform;
            this.language = language;
            this.timezone = timezone;
            this.deviceModel = deviceModel;
            this.applicationVersion = applicationVersion;
            this.osVersion = osVersion;
            this.pwSdk = pwSdk;
            this.pushToken = pushToken;
        }
    }

    /**
     * Message-open body; the message id goes out under the JSON key sid.
     */
    @lombok.ToString
    private static class MessageOpenEvent extends AppIdentifier {
        @SerializedName("sid")
        String messageId;

        @lombok.Builder
        public MessageOpenEvent(String applicationId, String hardwareId, String messageId) {
            super(applicationId, hardwareId);
            this.messageId = messageId;
        }
    }

    /**
     * Base body carrying the two ids that every request sends; logout sends it on its own.
     */
    @lombok.ToString
    static class AppIdentifier implements Serializable {
        String applicationId;
        String hardwareId;

        AppIdentifier(String applicationId, String hardwareId) {
            this.applicationId = applicationId;
            this.hardwareId = hardwareId;
        }
    }
}
