/*
 * Cuts a stream down to its first item. The subscriber forwards that item, disposes upstream and
 * completes downstream at once. The completed flag then silences any later error or completion
 * from upstream, so downstream gets exactly one terminal event. In the DB_OR_API chain, this means
 * a db item ends the stream without the api result.
 */
package com.velleza.android.kotlin.api.source

import io.reactivex.ObservableOperator
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper

class SingleEmissionOperator<T> : ObservableOperator<T, T> {

    override fun apply(downstream: Observer<in T>): Observer<in T> {
        return SingleEmissionSubscriber(downstream)
    }

    private inner class SingleEmissionSubscriber<Y>(private val downstream: Observer<in Y>) : Disposable, Observer<Y> {

        private var upstream: Disposable? = null
        private var emitted: Boolean = false
        private var completed: Boolean = false
        private var disposed: Boolean = false

        override fun onSubscribe(d: Disposable) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d
                downstream.onSubscribe(this)
            }
        }

        override fun onNext(t: Y) {
            if (!isDisposed) {
                // only the first item is passed on, then the stream completes
                if (!emitted && !isDisposed) {
                    downstream.onNext(t)
                    emitted = true

                    // completed is set before upstream is disposed, so an onComplete or onError
                    // that upstream sends during disposal is dropped rather than becoming a second
                    // terminal event.
                    completed = true
                    upstream?.dispose()
                    downstream.onComplete()
                }
            }
        }

        override fun onError(throwable: Throwable) {
            if (!isDisposed && !completed) {
                // Errors are forwarded only while the stream has not completed.
                downstream.onError(throwable)
            }
        }

        override fun onComplete() {
            if (!isDisposed) {
                if (!completed) {
                    downstream.onComplete()
                }
            }
        }

        override fun dispose() {
            disposed = true
            upstream?.dispose()
        }

        override fun isDisposed(): Boolean {
            return disposed
        }
    }
}
