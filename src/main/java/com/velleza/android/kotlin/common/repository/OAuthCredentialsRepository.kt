package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.OAuthCredentials
import io.reactivex.Observable

/**
 * Holds the OAuth credentials; null when none are saved.
 */
interface OAuthCredentialsRepository {

    val credentials: OAuthCredentials?

    fun saveCredentials(credentials: OAuthCredentials)

    /**
     * Emits whether the stored credentials were refreshed.
     */
    fun refreshCredentials(): Observable<Boolean>
}
