/*
 * Presenter for the help-support screen, registered under ScreenCategory.PROFILE with the path
 * "/profile/help-support". Each click handler first records an analytics event through
 * eventTrackingService, then asks the view to open the matching destination.
 */
package com.velleza.android.kotlin.profile

import com.velleza.android.kotlin.common.analytics.ScreenCategory
import com.velleza.android.kotlin.common.navigation.BasePresenter
import com.velleza.android.kotlin.common.navigation.BaseView

internal class HelpSupportScreen : BasePresenter<HelpSupportScreen.HelpSupportView>(ScreenCategory.PROFILE, "/profile/help-support") {

    fun onFaqClicked() {
        eventTrackingService.trackFaqClicked()
        view.openFaq()
    }

    fun onContactClicked() {
        eventTrackingService.trackHelpContactUs()
        view.openContact()
    }

    interface HelpSupportView : BaseView {
        fun openFaq()

        fun openContact()
    }
}
