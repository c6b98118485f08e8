/*
 * Contract for a view that shows, hides and reports a loading indicator.
 */
package com.velleza.android.kotlin.common.navigation

interface LoadingView {
    fun isLoading() : Boolean

    fun showLoading()

    fun hideLoading()
}
