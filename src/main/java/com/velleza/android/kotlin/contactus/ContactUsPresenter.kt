/*
 * Drives the contact-us screen. It shows the configured phone number and can flag an error. On
 * continue it records a tracking event, then loads one questionnaire and splits it. It navigates
 * to the account update flow only when the split yields the UpdateAccount group, and shows an
 * error for any other group or a failed load. The loading view, scheduler, repositories and
 * disposable list come from BasePresenter.
 */
package com.velleza.android.kotlin.contactus

import com.velleza.android.kotlin.common.analytics.ScreenCategory
import com.velleza.android.kotlin.common.navigation.BasePresenter
import com.velleza.android.kotlin.common.navigation.BaseView
import com.velleza.android.kotlin.api.questions.Group
import com.velleza.android.kotlin.api.questions.Questions
import com.velleza.android.kotlin.mydetails.MyDetailsEventTracking
import com.velleza.android.kotlin.questions.QuestionnaireStore
import com.velleza.android.kotlin.questions.UpdateAccountQuestionSplitter

class ContactUsPresenter internal constructor(private val contactUsRepository: QuestionnaireStore, private val eventTracking: MyDetailsEventTracking,
                                              private val contactUsUpdateAccountUseCase: UpdateAccountQuestionSplitter) : BasePresenter<ContactUsPresenter.ContactUsView>() {

    init {
        // Sets the screen tracking category and path once, when the presenter is built.
        setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/my-details/verify-your-account")
    }

    fun showPhoneNumber(showPhoneError: Boolean) {
        // The non-null assertion throws if the config is null at this point.
        val phoneNumber = userRepository.config!!.displayPhoneNumber
        view.showPhoneNumber(phoneNumber)
        // When requested, a RuntimeException with no message goes to the error presenter's flagged
        // handler after the number is shown.
        if (showPhoneError) errorPresenter.handleErrorWithFlag(RuntimeException())
    }

    /**
     * Only closes the view; nothing is tracked here.
     */
    fun sendScreenView() {
        view.closeScreen()
    }

    fun onContinue() {
        // Tracking runs before the load starts, so the event is recorded even if the load then
        // fails.
        eventTracking.trackCannotAccessDetails()
        loadQuestions()
    }

    private fun loadQuestions() {
        // take(1) ends the stream after the first questionnaire, and doFinally then hides the
        // loader on the main thread; a later emission is ignored.
        val disposable = contactUsRepository.observeQuestionnaire()
                .doOnSubscribe { loadingView.showLoading() }
                .observeOn(scheduler.mainThread())
                .take(1)
                .doFinally { loadingView.hideLoading() }
                .subscribe({
                    // split returns a pair, which is destructured into the group and its
                    // update-account questions.
                    val (group, updateAccount) = contactUsUpdateAccountUseCase.split(it)
                    // This is an exact string match, so any other id, including one with different
                    // letter case, shows an error.
                    when (group.id) {
                        "UpdateAccount" -> view.navigateToUpdateAccount(group, updateAccount)
                        else -> view.showError()
                    }
                }, { view.showError() })
        // Added to the presenter's disposables so that this subscription is disposed together with
        // them.
        addDisposable(disposable)
    }

    /**
     * Calls the presenter makes on the attached screen.
     */
    interface ContactUsView : BaseView {
        fun closeScreen()
        fun showPhoneNumber(phoneNumber: String)
        fun navigateToUpdateAccount(group: Group, updateAccountQuestions: Questions)
        fun showError()
    }

    companion object
}
