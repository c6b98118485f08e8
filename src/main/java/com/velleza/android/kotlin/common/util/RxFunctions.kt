/*
 * Hands out shared singleton RxJava callbacks: actions and consumers that do nothing, and
 * combiners for zip-style operators. pairFunction wraps two values in a Kotlin Pair. The object
 * pair and triple functions ignore their inputs and return a new Any, so only the fact that every
 * source emitted is carried on.
 */
package com.velleza.android.kotlin.common.util

import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3

object RxFunctions {

    @JvmStatic
    fun emptyAction(): Action {
        return EmptyAction
    }

    @JvmStatic
    fun noOpAction(): Action {
        return NoOpAction
    }

    @JvmStatic
    fun noOpConsumer(): Consumer<in Any> {
        return NoOpConsumer
    }

    /**
     * Every Throwable passed to this consumer goes to consume, which does nothing with it.
     */
    @JvmStatic
    fun errorConsumer(): Consumer<Throwable> {
        return ErrorConsumer
    }

    @JvmStatic
    fun <T, U> pairFunction(): BiFunction<T, U, Pair<T, U>> {
        // The cast works because type arguments are erased and PairFunction accepts any values, so
        // one instance serves every T and U.
        return PairFunction as BiFunction<T, U, Pair<T, U>>
    }

    @JvmStatic
    fun objectPairFunction(): BiFunction<Any, Any, Any> {
        return ObjectPairFunction
    }

    @JvmStatic
    fun objectTripleFunction(): Function3<in Any, in Any, in Any, Any> {
        return ObjectTripleFunction
    }

    private object EmptyAction : Action {

        /**
         * Behaves the same as NoOpAction, since both run nothing.
         */
        override fun run() {}
    }

    private object NoOpAction : Action {

        override fun run() {
            // no-op
        }
    }

    private object NoOpConsumer : Consumer<Any> {

        override fun accept(t: Any) {
            // no-op
        }
    }

    private object ErrorConsumer : Consumer<Throwable> {

        override fun accept(t: Throwable) {
            consume(t)
        }

        fun consume(t: Throwable) {
            // no-op
        }
    }

    private object ObjectPairFunction : BiFunction<Any, Any, Any> {

        override fun apply(t: Any, u: Any): Any {
            // A new Any is made on each call, so every combined emission is a distinct object.
            return Any()
        }
    }

    private object ObjectTripleFunction : Function3<Any, Any, Any, Any> {

        override fun apply(t: Any, u: Any, v: Any): Any {
            return Any()
        }
    }

    private object PairFunction : BiFunction<Any, Any, Pair<Any, Any>> {

        @Throws(Exception::class)
        override fun apply(t: Any, u: Any): Pair<Any, Any> {
            return createPair(t, u)
        }

        /**
         * Keeps the two inputs in order, with t as first and u as second.
         */
        fun createPair(t: Any, u: Any): Pair<Any, Any> {
            return Pair(t, u)
        }
    }

    /**
     * A lambda form of the no-op error handler, for Kotlin callers that take a function type
     * rather than a Consumer.
     */
    val ignoreError: (Throwable) -> Unit = {}
}

/**
 * Does nothing: for error handlers that deliberately drop the error.
 */
fun ignoreError() {}
