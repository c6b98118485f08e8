/*
 * Adapts a plain Kotlin function to RxJava's Consumer, so function references can be passed to
 * subscribe.
 */
package com.velleza.android.kotlin.wallet.recipients

import io.reactivex.functions.Consumer

/**
 * Consumer with a function
 */
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        function(t)
    }
}
