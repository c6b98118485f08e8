/*
 * Implements UserSecurityRepository on Hawk encrypted storage, using the PIN as the encryption
 * password. Authenticating means initialising Hawk with the PIN; once Hawk is built, authToken
 * reads the stored value. validateToken writes to Hawk, so verifyPin or setupPin must succeed
 * first.
 */
package com.velleza.android.kotlin.common.repository

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.orhanobut.hawk.HawkBuilder
import com.orhanobut.hawk.LogLevel
import com.velleza.android.kotlin.api.model.AuthToken
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.BehaviorSubject

class FingerprintSecurityRepository(private val context: Context) : UserSecurityRepository {

    /**
     * Pending result that Hawk success completes with true and then clears, and that Hawk failure
     * fails with the error.
     */
    private var resultSubject: BehaviorSubject<Boolean>? = null

    /**
     * Null while Hawk is not built; otherwise the value stored under auth_token, wrapped with the
     * scheme Basic.
     */
    override val authToken: AuthToken?
        get() = if (isAuthenticated) {
            AuthToken(
                    "Basic",
                    Hawk.get("auth_token", null)
            )
        } else null

    override val isAuthenticated: Boolean
        get() = Hawk.isBuilt()

    /**
     * Hawk init runs on subscription, not on the call, and again on each new subscription; success
     * emits true without completing.
     */
    private fun authenticate(pin: String) : Observable<Boolean> = Observable.create({ subscriber: ObservableEmitter<Boolean> ->
        Hawk.init(context)
                .setEncryptionMethod(HawkBuilder.EncryptionMethod.HIGHEST)
                .setPassword(pin)
                .setStorage(HawkBuilder.newSqliteStorage(context))
                .setLogLevel(LogLevel.NONE)
                .setCallback(object : HawkBuilder.Callback {
                    override fun onSuccess() {
                        resultSubject?.run {
                            onNext(true)
                            onComplete()
                        }
                        resultSubject = null
                        // Avoids emitting to a subscriber that has already disposed.
                        if(!subscriber.isDisposed) {
                            subscriber.onNext(true)
                        }
                    }

                    override fun onFail(e: Exception) {
                        resultSubject?.onError(e)
                        if(!subscriber.isDisposed) {
                            subscriber.onError(e)
                        }
                    }

                })

    })

    override val isBiometricEnabled: Boolean
        get() = true

    override val isPinEnabled: Boolean
        get() = false

    override fun verifyPin(pin: String) = authenticate(pin)

    override fun setupPin(pin: String) = authenticate(pin)

    /**
     * Emits whatever Hawk.put returns as the Boolean.
     */
    override fun validateToken(token: AuthToken) = Observable.just(Hawk.put("auth_token", token.accessToken))

    /**
     * Defaults to true when Hawk.isBuilt() is false; otherwise takes Hawk.resetCrypto() before calling Hawk.init(context).
     */
    override fun isDeviceSecure(): Observable<Boolean> {

        var isSecure: Boolean = true
        if(Hawk.isBuilt()) {
            isSecure = Hawk.resetCrypto()
            Hawk.init(context)
        }

        return Observable.just(isSecure)
    }

}
