/*
 * Stores Deeplink tokens by key, with lookup, a presence check, clear-all, and removal that
 * returns a Boolean.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.Deeplink

interface TokenStore {

    fun findToken(key: String): Deeplink?

    fun saveToken(token: Deeplink)

    fun hasToken(): Boolean

    fun clearTokens()

    fun removeToken(key: String): Boolean

    companion object Holder

}
