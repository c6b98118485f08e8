/*
 * On start, shows the account state and details from userRepository.config. It then fetches the
 * referral feature qualification and the referral rules together, and shows the referral text once
 * both have arrived. Logout records an event and navigates to login only from the callback that
 * logoutService runs. The combined subscription is tied to the presenter's stop through
 * disposeWhenStopping.
 */
package com.velleza.android.kotlin.profile

import com.velleza.android.kotlin.R
import com.velleza.android.kotlin.api.model.FeatureQualification
import com.velleza.android.kotlin.api.model.ReferralRules
import com.velleza.android.kotlin.api.source.DataSource
import com.velleza.android.kotlin.common.navigation.BasePresenter
import com.velleza.android.kotlin.common.navigation.BaseView
import com.velleza.android.kotlin.common.platform.StringResolver
import com.velleza.android.kotlin.common.platform.UnitCallbackRunner
import com.velleza.android.kotlin.common.repository.FeatureQualificationApi
import com.velleza.android.kotlin.common.repository.LookupRepository
import com.velleza.android.kotlin.common.util.AmountFormatter
import com.velleza.android.kotlin.common.util.RxFunctions

import io.reactivex.Observable

internal class ProfilePresenter constructor(private val logoutService: UnitCallbackRunner,
                                            private val featureQualificationRepository: FeatureQualificationApi,
                                            private val referralRepository: LookupRepository,
                                            private val resourceProvider: StringResolver,
                                            private val numberFormatter: AmountFormatter)
    : BasePresenter<ProfilePresenter.ProfileView>() {

    override fun onStart() {
        val account = userRepository.config
        // The !! throws if config is null, so onStart requires a loaded account config.
        view.showActivated(account!!.isActivated)
        view.showUserDetails(account.fullName, account.reference)

        // Qualification is looked up for the "referral" key, using the DB_AND_API source.
        val fetchFeatureQualification: Observable<FeatureQualification> = featureQualificationRepository.fetchFeatureQualification("referral", DataSource.DB_AND_API)
        // The rules are fetched for the account's country code.
        val fetchReferralRules: Observable<ReferralRules> = referralRepository.fetchCurrency(account.country.code)

        // zip pairs the n-th emission of each source, so the view is updated once per matched
        // pair. Results are moved to the main thread before the view is touched. Errors from
        // either source go to RxFunctions.ignoreError.
        Observable.zip(fetchFeatureQualification, fetchReferralRules, RxFunctions.pairFunction())
                .observeOn(scheduler.mainThread())
                .subscribe({
                    val featureQualification = it.first
                    val referralRules = it.second

                    // The reward amount is formatted with numberFormatter and inserted into the
                    // refer_a_friend_and_get string.
                    val referralAmount: String = referralRules.getRewardAmountString(numberFormatter)
                    val formattedQualifiedString = resourceProvider.getFormattedString(R.string.refer_a_friend_and_get, referralAmount)

                    view.showReferral(featureQualification.isQualified, formattedQualifiedString)
                }, RxFunctions.ignoreError).disposeWhenStopping()
    }

    fun onReferralClicked() {
        view.navigateToReferral()
    }

    fun onLogoutClicked() {
        eventTrackingService.trackLogout()
        // Navigation waits until the callback passed to whenReady is invoked.
        logoutService.whenReady {
            view.navigateToLogin()
        }
    }

    interface ProfileView : BaseView {
        fun navigateToLogin()
        fun showUserDetails(fullName: String, reference: String)
        fun showActivated(isActivated: Boolean)
        fun showReferral(isQualified: Boolean, referral: String)

        fun navigateToReferral()
    }
}
