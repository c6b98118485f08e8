/*
 * Passes every item through unchanged, but once any item has reached downstream, a later upstream
 * error becomes a normal completion. Errors that come before the first item still pass through as
 * errors. The inner subscriber sits between upstream and downstream and hands itself to downstream
 * as the disposable. It forwards events only until downstream disposes it.
 */
package com.velleza.android.kotlin.api.source

import io.reactivex.ObservableOperator
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper

class FirstEmissionOperator<T> : ObservableOperator<T, T> {

    override fun apply(downstream: Observer<in T>): Observer<in T> {
        return FirstEmissionSubscriber(downstream)
    }

    private inner class FirstEmissionSubscriber<Y>(private val downstream: Observer<in Y>) : Disposable, Observer<Y> {

        private var upstream: Disposable? = null
        private var done: Boolean = false
        private var disposed: Boolean = false

        override fun onSubscribe(d: Disposable) {
            // validate rejects a second onSubscribe by disposing the new disposable, so the first
            // upstream is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d
                downstream.onSubscribe(this)
            }
        }

        override fun onNext(t: Y) {
            if (!isDisposed) {
                // done records that at least one item reached downstream. For example, if db emits
                // a cached item and api then fails, onError sees done and completes instead.
                done = true
                downstream.onNext(t)
            }
        }

        override fun onError(throwable: Throwable) {
            if (!isDisposed) {
                // once an item was emitted, a later error just ends the stream
                if (done) {
                    downstream.onComplete()
                } else {
                    downstream.onError(throwable)
                }
            }
        }

        override fun onComplete() {
            if (!isDisposed) {
                downstream.onComplete()
            }
        }

        override fun dispose() {
            disposed = true
            upstream?.dispose()
        }

        override fun isDisposed(): Boolean {
            // Only the downstream's dispose counts: concat marks itself disposed just before it ends.
            return disposed
        }
    }
}
