/*
 * Stores, in the private "app_preferences" file, the app version for which the soft and the forced
 * upgrade offers were last shown. Both values read as -1 when never written. Writes use apply, so
 * they reach disk asynchronously while the in-memory value updates at once.
 */
package com.velleza.android.kotlin.common.platform

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class UpgradePromptStore(context: Application) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    var softUpgradeSeenVersion: Int
        get() = prefs.getInt(kSOFT_UPGRADE_OFFER_SEEN_VERSION, -1)
        set(value) = prefs.edit().putInt(kSOFT_UPGRADE_OFFER_SEEN_VERSION, value).apply()

    var forceUpgradeSeenVersion: Int
        get() = prefs.getInt(kFORCE_UPGRADE_OFFER_SEEN_VERSION, -1)
        set(value) = prefs.edit().putInt(kFORCE_UPGRADE_OFFER_SEEN_VERSION, value).apply()

    companion object {
        private const val kSOFT_UPGRADE_OFFER_SEEN_VERSION = "soft_upgrade_offer_seen_for_version"
        private const val kFORCE_UPGRADE_OFFER_SEEN_VERSION = "force_upgrade_offer_seen_for_version"
    }
}
