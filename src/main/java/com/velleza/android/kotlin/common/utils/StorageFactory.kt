/*
 * Singleton factory whose create builds a FingerprintSecurityRepository on the given Context and
 * exposes it only as a UserSecurityRepository.
 */
package com.velleza.android.kotlin.common.utils

import android.content.Context
import com.velleza.android.kotlin.common.repository.FingerprintSecurityRepository
import com.velleza.android.kotlin.common.repository.UserSecurityRepository

/** Makes the device-side store of the session's token and PIN. */
class StorageFactory private constructor() {

    fun create(context: Context): UserSecurityRepository = FingerprintSecurityRepository(context)

    companion object {
        // The private constructor makes this the only instance callers can reach.
        val instance = StorageFactory()
    }
}
