/*
 * Picks at most one upgrade prompt per call from the client configuration, shows it on the view,
 * reports the showing to analytics and then updates the prompt tracker.
 */
package com.velleza.android.kotlin.dashboard

import com.velleza.android.kotlin.api.model.AppUpdateOffer
import com.velleza.android.kotlin.api.model.ClientConfiguration
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker
import com.velleza.android.kotlin.common.repository.PromptTracker

class UpgradePresenter(private val appUpgradeFlagsRepository: PromptTracker,
                       private val eventTrackingService: AnalyticsTracker) {
  interface UpgradeView {
    fun showSoftUpgrade(offer: AppUpdateOffer)
    fun showForceUpgrade(offer: AppUpdateOffer)
  }

  fun checkUpgrade(view: UpgradeView, clientConfiguration: ClientConfiguration) {
    when {
      clientConfiguration.isForceUpgradeAvailable -> {
        // A forced upgrade wins over a soft one and is shown on every call while its flag is set,
        // and the offer is asserted non-null.
        view.showForceUpgrade(clientConfiguration.forceAppUpdateOffer!!)
        eventTrackingService.trackAppForceUpdateView(!appUpgradeFlagsRepository.isDismissed())
        appUpgradeFlagsRepository.dismiss()
      }
      // The soft prompt is skipped once getAttempted reports true, and each analytics flag is read
      // before the tracker is updated.
      clientConfiguration.isSoftUpgradeAvailable && !appUpgradeFlagsRepository.getAttempted() -> {
        view.showSoftUpgrade(clientConfiguration.softAppUpdateOffer!!)
        eventTrackingService.trackAppSoftUpdateView(!appUpgradeFlagsRepository.isStored())
        appUpgradeFlagsRepository.storeAttempt()
      }
    }
  }
}
