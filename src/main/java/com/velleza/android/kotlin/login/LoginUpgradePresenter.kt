/*
 * Decides at login whether to ask the view to show a forced app update, and records that the offer
 * was seen. checkUpgrade does nothing when a PIN is enabled. Otherwise it first tracks the
 * force-update view and marks the prompt dismissed, and only then shows the offer. The dismissed
 * flag is read before it is set, so the tracked value is true only when the flag was not set yet.
 */
package com.velleza.android.kotlin.login

import com.velleza.android.kotlin.api.model.AppUpdateOffer
import com.velleza.android.kotlin.api.model.ClientConfiguration
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker
import com.velleza.android.kotlin.common.repository.PromptTracker
import com.velleza.android.kotlin.common.repository.UserSecurityRepository

class LoginUpgradePresenter(private val appUpgradeFlagsRepository: PromptTracker,
                            private val eventTrackingService: AnalyticsTracker,
                            private val userSecurityRepository: UserSecurityRepository) {

    interface UpgradeView {
        fun showForceAppUpdate(offer: AppUpdateOffer)
    }

    fun checkUpgrade(view: UpgradeView, clientConfiguration: ClientConfiguration) {
        if (userSecurityRepository.isPinEnabled) return

        trackForceUpgrade(clientConfiguration)
        if (clientConfiguration.isForceUpgradeAvailable) {
            // Requires the configuration to carry an offer whenever force upgrade is available; a
            // null offer throws here.
            view.showForceAppUpdate(clientConfiguration.forceAppUpdateOffer!!)
        }
    }

    private fun trackForceUpgrade(clientConfiguration: ClientConfiguration) {
        if (clientConfiguration.isForceUpgradeAvailable) {
            val shouldShowOffer = !appUpgradeFlagsRepository.isDismissed()
            eventTrackingService.trackAppForceUpdateView(shouldShowOffer)
            // Set after tracking, so later calls report shouldShowOffer as false. The view is
            // still shown whatever this flag holds.
            appUpgradeFlagsRepository.dismiss()
        }
    }


}
