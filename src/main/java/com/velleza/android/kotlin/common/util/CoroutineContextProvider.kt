/*
 * Supplies the coroutine context; class and property are open so a subclass can return a different
 * one.
 */
package com.velleza.android.kotlin.common.util

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Where presenters run their coroutines: the main thread, so results can reach the view. */
open class CoroutineContextProvider {
    open val coroutineContext: CoroutineContext = Dispatchers.Main
}
