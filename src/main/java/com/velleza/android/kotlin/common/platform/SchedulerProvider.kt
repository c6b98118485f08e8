/*
 * Supplies RxJava schedulers through an interface, with a default implementation that returns the
 * standard io, Android main-thread and computation schedulers.
 */
package com.velleza.android.kotlin.common.platform

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface SchedulerProvider {
    fun io(): Scheduler
    fun mainThread(): Scheduler
    fun computation(): Scheduler

    /**
     * Each call delegates straight to the library's shared scheduler, so repeated calls return the
     * same scheduler.
     */
    class DefaultSchedulerProvider :
        SchedulerProvider {
        override fun io(): Scheduler = Schedulers.io()

        override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

        override fun computation(): Scheduler = Schedulers.computation()
    }
}
