/*
 * Declares one call that exchanges UserCredentials for an AuthToken.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.AuthToken
import com.velleza.android.kotlin.api.model.UserCredentials
import io.reactivex.Observable

interface TokenApi {

    fun requestToken(credentials: UserCredentials): Observable<AuthToken>

}
