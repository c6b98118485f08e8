/*
 * Clears the signed-in user's local state, then runs a callback. whenReady makes five synchronous
 * calls on the caller's thread, then zips the device-security check, the session database clear
 * and the credential refresh on the io scheduler. The callback is invoked from doFinally on the
 * main-thread scheduler, after that step ends in success or error. No Disposable is kept, so the
 * asynchronous step cannot be cancelled from here.
 */
package com.velleza.android.services;

import com.velleza.android.app.NotificationCanceller;
import com.velleza.android.emarsys.EmarsysCrmManager;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.platform.UnitCallbackRunner;
import com.velleza.android.kotlin.common.repository.OAuthCredentialsRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.RxFunctions;

import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LogoutHandler implements UnitCallbackRunner {

    private final OAuthCredentialsRepository sessionStore;
    private final UserSecurityRepository sendPreferences;
    private final AppPreferences pinStore;
    private final AnalyticsTracker transferStore;
    private final EmarsysCrmManager analytics;
    private final NotificationCanceller cacheManager;
    private final CrashReporter tokenManager;
    private final SchedulerProvider schedulers;
    private final SessionDatabase database;

    public LogoutHandler(OAuthCredentialsRepository sessionStore,
                         UserSecurityRepository sendPreferences,
                         AppPreferences pinStore,
                         AnalyticsTracker transferStore,
                         EmarsysCrmManager analytics,
                         NotificationCanceller cacheManager,
                         CrashReporter tokenManager,
                         SchedulerProvider schedulers,
                         SessionDatabase database) {
        this.sessionStore = sessionStore;
        this.sendPreferences = sendPreferences;
        this.pinStore = pinStore;
        this.transferStore = transferStore;
        this.analytics = analytics;
        this.cacheManager = cacheManager;
        this.tokenManager = tokenManager;
        this.schedulers = schedulers;
        this.database = database;
    }

    /**
     * The zip emits a combined item only once all three sources have each emitted one. It
     * completes as soon as any source completes without a matching item, disposing the rest, and
     * doFinally fires either way. Errors from any source go to RxFunctions.errorConsumer() rather
     * than being thrown.
     */
    @Override
    public void whenReady(Function0<Unit> runnable) {
        cacheManager.cancelAllNotifications();
        pinStore.clearUserPrefs();
        // Passes null for the reference and currency code that TransferLoader.refresh supplies at
        // login.
        transferStore.trackGoogleCustom(null, null);
        analytics.onLogout();
        // TransferLoader sets this CrashReporter user id to the account id; here it is set back to
        // null.
        tokenManager.setUserId(null);

        // The callback runs once the stored data has been cleared, whether that succeeded or not
        Observable
                .zip(sendPreferences.isDeviceSecure(),
                        database.clear(),
                        sessionStore.refreshCredentials(),
                        RxFunctions.objectTripleFunction())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .doFinally(() -> runnable.invoke())
                .subscribe(RxFunctions.noOpConsumer(), RxFunctions.errorConsumer());
    }
}
