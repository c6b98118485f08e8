/*
 * Fixed-answer UserSecurityRepository: PIN and token checks emit false, the device counts as
 * secure and authenticated, and no biometric or PIN is enabled.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.AuthToken
import io.reactivex.Observable

class StubSecurityRepository : UserSecurityRepository {

    override fun verifyPin(pin: String): Observable<Boolean> = Observable.just(false)

    override fun setupPin(pin: String): Observable<Boolean> = Observable.just(false)

    override fun validateToken(token: AuthToken): Observable<Boolean> = Observable.just(false)

    override fun isDeviceSecure(): Observable<Boolean> = Observable.just(true)

    /**
     * With no token, AuthHeaderProvider's fallback header becomes null.
     */
    override val authToken: AuthToken? = null

    override val isAuthenticated: Boolean = true

    override val isBiometricEnabled: Boolean = false

    override val isPinEnabled: Boolean = false
}
