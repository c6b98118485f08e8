/*
 * Tracks, for one preference key, whether a soft upgrade prompt was stored and whether a force
 * upgrade prompt was dismissed, by comparing the saved versions with prefKey.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.common.platform.UpgradePromptStore

class PromptTracker(
        private val appPreferences: UpgradePromptStore,
        private val prefKey: Int) {

    /**
     * In-memory flag set only by storeAttempt; it is lost when the object is recreated, while the
     * saved version persists.
     */
    private var attempted: Boolean = false

    fun isStored() = appPreferences.softUpgradeSeenVersion == prefKey

    fun storeAttempt() {
        attempted = true
        appPreferences.softUpgradeSeenVersion = prefKey
    }

    fun getAttempted() = attempted

    fun isDismissed() = appPreferences.forceUpgradeSeenVersion == prefKey

    fun dismiss() {
        appPreferences.forceUpgradeSeenVersion = prefKey
    }

}
