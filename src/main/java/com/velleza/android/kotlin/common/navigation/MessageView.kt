/*
 * Contract for views that show or hide messages and errors and navigate to the starter screen.
 */
package com.velleza.android.kotlin.common.navigation

interface MessageView {

    fun hideMessage()

    fun showMessage(message: String)

    fun showMessageResource(resId: Int)

    fun navigateToStarter()

    fun showError(errorMessage: String)

    /**
     * Empty bodies for every method, open so subclasses override only what they need.
     */
    open class NoOpMessageView : MessageView {
        override fun hideMessage() {}
        override fun showMessage(message: String) {}
        override fun showMessageResource(resId: Int) {}
        override fun navigateToStarter() {}
        override fun showError(errorMessage: String) {}
    }

}
