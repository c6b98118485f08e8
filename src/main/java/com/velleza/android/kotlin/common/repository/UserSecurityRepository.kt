/*
 * Contract for PIN, biometric and token security. FingerprintSecurityRepository backs it with
 * Hawk, StubSecurityRepository gives fixed answers, and AuthHeaderProvider reads its authToken.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.AuthToken
import io.reactivex.Observable

interface UserSecurityRepository {

    val authToken: AuthToken?

    val isAuthenticated: Boolean

    val isBiometricEnabled: Boolean

    val isPinEnabled: Boolean

    fun validateToken(token: AuthToken): Observable<Boolean>

    fun verifyPin(pin: String): Observable<Boolean>

    fun setupPin(pin: String): Observable<Boolean>

    fun isDeviceSecure(): Observable<Boolean>

}
