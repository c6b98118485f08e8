/*
 * Presenter for the settings screen, registered under ScreenCategory.PROFILE with the path
 * "/profile/settings". Each click handler only forwards to the matching view method. Unlike
 * HelpSupportScreen, it records no analytics events.
 */
package com.velleza.android.kotlin.profile

import com.velleza.android.kotlin.common.analytics.ScreenCategory
import com.velleza.android.kotlin.common.navigation.BasePresenter
import com.velleza.android.kotlin.common.navigation.BaseView

internal class SettingsScreen : BasePresenter<SettingsScreen.SettingsView>(ScreenCategory.PROFILE, "/profile/settings") {

    fun onAccountClicked() {
        view.openAccount()
    }

    fun onNotificationsClicked() {
        view.openNotifications()
    }

    fun onLegalClicked() {
        view.openLegal()
    }

    interface SettingsView : BaseView {
        fun openAccount()
        fun openNotifications()
        fun openLegal()
    }
}
