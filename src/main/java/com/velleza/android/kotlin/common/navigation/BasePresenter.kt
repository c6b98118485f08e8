/*
 * Gives MVP presenters shared services injected into lateinit fields, one CompositeDisposable for
 * Rx subscriptions, and screen-view tracking. Tracking parameters come from the secondary
 * constructor or setScreenTrackingParams, and onStart sends a screen view from them. Subscriptions
 * registered through addDisposable or disposeWhenStopping stay in the composite until
 * clearDisposables runs. Each lateinit field must be assigned before a method that reads it runs,
 * or Kotlin throws UninitializedPropertyAccessException.
 */
package com.velleza.android.kotlin.common.navigation

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker
import com.velleza.android.kotlin.common.analytics.CustomDimension
import com.velleza.android.kotlin.common.analytics.ScreenCategory
import com.velleza.android.kotlin.common.error.ErrorHandler
import com.velleza.android.kotlin.common.error.NoInternetException
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor
import com.velleza.android.kotlin.common.platform.ScreenTracker
import com.velleza.android.kotlin.common.platform.SchedulerProvider
import com.velleza.android.kotlin.common.repository.TokenStore
import com.velleza.android.kotlin.common.repository.UserRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

/**
 * Base class for MVP presenters; holds the shared services, the subscriptions
 * and the screen tracking parameters.
 */

abstract class BasePresenter<V : BaseView>() {
    /**
     * Sets tracking with an empty dimension list, so onStart uses the plain trackScreen call.
     */
    constructor(screenCategory: ScreenCategory, screenName: String) : this() {
        setScreenTrackingParams(screenCategory, screenName)
    }
    lateinit var view: V
    lateinit var loadingView: LoadingView
    lateinit var errorPresenter: ErrorHandler
    lateinit var networkService: ConnectivityMonitor
    lateinit var screenViewService: ScreenTracker
    lateinit var deeplinkRepository: TokenStore
    lateinit var scheduler: SchedulerProvider
    lateinit var userRepository: UserRepository
    lateinit var eventTrackingService: AnalyticsTracker
    private val disposables: CompositeDisposable = CompositeDisposable()

    private var screenCategory: ScreenCategory = ScreenCategory.NO_CATEGORY
    private var screenName: String = ""
    private var customDimensions: List<CustomDimension> = ArrayList()

    open fun onStart() = sendScreenView()

    fun onDestroy() = Unit

    private fun sendScreenView() {
        // Skips tracking when the category is NO_CATEGORY or the name is blank, which is the case
        // for the no-arg constructor's defaults; a non-empty dimension list selects the dimensions
        // variant.
        if (screenCategory != ScreenCategory.NO_CATEGORY && screenName.isNotBlank()) {
            if (customDimensions.isEmpty()) {
                screenViewService.trackScreen(screenCategory, screenName)
            } else {
                screenViewService.trackScreenWithDimensions(screenCategory, screenName, customDimensions)
            }
        }
    }

    open fun clearTokens() {
        deeplinkRepository.clearTokens()
    }

    /**
     * clear disposes the current subscriptions but leaves the composite usable for later adds,
     * unlike dispose.
     */
    fun clearDisposables() = disposables.clear()

    fun showLoading() = loadingView.showLoading()

    fun hideLoading() = loadingView.hideLoading()

    @JvmOverloads
    open fun setScreenTrackingParams(screenCategory: ScreenCategory, screenName: String, customDimensionList: List<CustomDimension> = ArrayList()) {
        this.screenCategory = screenCategory
        this.screenName = screenName
        this.customDimensions = customDimensionList
    }

    protected fun addDisposable(disposable: Disposable) : Disposable {
        disposables.add(disposable)
        return disposable
    }

    /**
     * Extension form of addDisposable, so it can be chained after subscribe.
     */
    protected fun Disposable.disposeWhenStopping() = addDisposable(this)

    /**
     * Any state other than DISCONNECTED runs the callback; DISCONNECTED reports a
     * NoInternetException through errorPresenter and never runs the callback.
     */
    protected fun runIfConnected(callback: Action) {
        when (networkService.state) {
            ConnectivityMonitor.NetworkState.DISCONNECTED ->
                errorPresenter.handleErrorWithFlag(NoInternetException())
            else            -> callback.run()
        }
    }


}
