/*
 * Session helpers backed by Hawk storage; clearSession does nothing if Hawk has not been built
 * yet.
 */
package com.velleza.android.kotlin.common.util

import com.orhanobut.hawk.Hawk

object SessionUtils {

    /** Removes the stored auth token, so the next start needs a new login. */
    @JvmStatic
    fun clearSession() {
        if (Hawk.isBuilt()) Hawk.put("auth_token", null)
    }
}
