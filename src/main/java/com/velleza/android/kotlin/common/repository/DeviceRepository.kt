/*
 * Declares device, session, token and password calls. Each returns a Completable, so callers learn
 * only whether it succeeded or failed, never a value.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.AuthToken
import com.velleza.android.kotlin.api.model.ForgetPasswordRequest
import com.velleza.android.kotlin.api.model.ResetPasswordRequest
import io.reactivex.Completable

interface DeviceRepository {

    fun submitPayment(request: ForgetPasswordRequest): Completable

    fun registerDevice(request: ResetPasswordRequest): Completable

    fun linkAuthToken(token: AuthToken, pushToken: String): Completable

    fun clearSession(userId: String): Completable

    fun updateDeviceSettings(transferId: String, formId: String, body: String): Completable

    fun changePasswordWithToken(token: AuthToken, newPassword: String): Completable

}
