/*
 * Exposes the current user and account config as properties, with Rx calls to check login, fetch
 * the config or a user under a RetryPolicy, and update the user.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.Account
import com.velleza.android.kotlin.api.model.CountryProfile
import com.velleza.android.kotlin.api.model.RegistrationProfile
import io.reactivex.Completable
import io.reactivex.Observable

interface UserRepository {

    /**
     * Nullable, unlike config, which has a non-null type.
     */
    val user: CountryProfile?

    val config: Account

    fun isLoggedIn(): Observable<Boolean>

    fun fetchConfig(retry: RetryPolicy): Observable<Account>

    fun fetchUser(customerId: String, policy: RetryPolicy) : Observable<CountryProfile>

    fun updateUser(request: RegistrationProfile): Completable

}
