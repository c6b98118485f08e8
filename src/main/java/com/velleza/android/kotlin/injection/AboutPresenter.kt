/*
 * Handles taps on the profile About screen. Each tap opens a social link, the store listing or a
 * legal page through the view, and most also record an analytics event or screen view. Legal page
 * URLs depend on the configured country code.
 */
package com.velleza.android.kotlin.injection

import com.velleza.android.kotlin.common.analytics.ScreenCategory
import com.velleza.android.kotlin.common.navigation.BasePresenter
import com.velleza.android.kotlin.common.navigation.BaseView
import com.velleza.android.kotlin.common.util.HelpUrls

class AboutPresenter (
        private val legalUrlHelper: HelpUrls) : BasePresenter<AboutPresenter.AboutView>() {

    /**
     * Screen tracking parameters for the about screen itself are set once, at construction.
     */
    init {
        setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/about")
    }

    fun onFacebookClicked() {
        view.openUrl("https://www.facebook.com/velleza")
        eventTrackingService.trackFacebookFollow()
    }

    fun onTwitterClicked() {
        view.openUrl("https://twitter.com/VelleZa")
        eventTrackingService.trackTwitterFollow()
    }

    fun onRateClicked() {
        view.openStoreListing()
    }

    fun onTermsClicked() {
        // Requires a loaded config; the legal page is tracked as its own screen view after it is
        // shown.
        view.showTermsUrl(legalUrlHelper.termsAndConditionsUrlFor(userRepository.config!!.country.code))
        screenViewService.trackScreen(ScreenCategory.PROFILE, "/profile/about/terms-and-conditions")
    }

    fun onPrivacyClicked() {
        view.showPrivacyUrl(legalUrlHelper.privacyUrlFor(userRepository.config!!.country.code))
        screenViewService.trackScreen(ScreenCategory.PROFILE, "/profile/about/privacy-policy")
    }

    interface AboutView: BaseView {

        fun showTermsUrl(url: String)
        fun showPrivacyUrl(url: String)
        fun openUrl(url: String)
        fun openStoreListing()

    }
}
