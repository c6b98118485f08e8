/*
 * Converts a Throwable into an ErrorWrapper through the factory, may trigger logout, shows the
 * message on the attached view and reports it by severity. attachView must run first because the
 * view field is lateinit. The view is held weakly, so once it is collected, display and navigation
 * are skipped while reporting still runs.
 */
package com.velleza.android.kotlin.common.error

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker
import com.velleza.android.kotlin.common.logging.Logger
import com.velleza.android.kotlin.common.navigation.MessageView
import com.velleza.android.kotlin.common.platform.UnitCallbackRunner
import java.lang.ref.WeakReference

class ErrorHandler(
        private val log: Logger,
        private val errorMessageFactory: ErrorMessageFactory,
        private val logoutService: UnitCallbackRunner,
        private val eventTrackingService: AnalyticsTracker) {

    private lateinit var errorView: WeakReference<MessageView>

    fun attachView(view: MessageView) {
        this.errorView = WeakReference<MessageView>(view)
    }

    fun clearError() {
        errorView.get()?.hideMessage()
    }

    fun handleError(throwable: Throwable) {
        handleErrorWithFlag(throwable, false)
    }

    /**
     * The throwable is wrapped once and that wrapper is reused for all three steps; reportError
     * runs only the reporting step, with no display or logout.
     */
    fun handleErrorWithFlag(throwable: Throwable, showAsError: Boolean = false) {
        val errorWrapper: ErrorWrapper = errorMessageFactory.createFrom(throwable)
        handleSessionExpiry(errorWrapper)
        showMessage(errorWrapper, showAsError)
        reportWrapper(errorWrapper)
    }

    fun reportError(throwable: Throwable) {
        reportWrapper(errorMessageFactory.createFrom(throwable))
    }

    private fun handleSessionExpiry(wrapper: ErrorWrapper) {
        if (wrapper.error == ErrorCode.AUTHENTICATED_SESSION_EXPIRED) {
            // Navigation waits for the logout runner's callback and reads the weak view only then,
            // so a screen that has since gone is skipped.
            logoutService.whenReady { errorView.get()?.navigateToStarter() }
        }
    }

    private fun reportWrapper(wrapper: ErrorWrapper) {
        // Severity 1 goes to analytics only, severity 2 goes to analytics and the exception log,
        // and severity 0 goes to neither.
        if (wrapper.error.isSeverityAtLeast(1)) {
            eventTrackingService.trackErrorMessage(wrapper.error, wrapper.userMessage, wrapper.httpInfo)
        }
        if (wrapper.error.isSeverityAtLeast(2)) {
            log.logException(wrapper.cause)
        }
    }

    private fun showMessage(wrapper: ErrorWrapper, showAsError: Boolean) {
        errorView.get()?.apply {
            val userMessage = wrapper.userMessage
            if (showAsError) showError(userMessage)
            else showMessage(userMessage)
        }
    }
}
