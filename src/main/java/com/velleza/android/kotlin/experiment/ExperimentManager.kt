/*
 * Runs A/B experiments through the Optimizely Android SDK, keyed by the device's Android id.
 * ensureStarted starts the SDK once, and its start callback pushes the client into a ReplaySubject
 * and completes it. Because of this, calls made before or after startup both reach the client.
 * trackEvent only queues its work on that subject, so it fires only after something has called
 * ensureStarted.
 */
package com.velleza.android.kotlin.experiment

import android.app.Application

import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.android.sdk.OptimizelyStartListener
import com.velleza.android.kotlin.common.platform.DeviceIdProvider

import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject

class ExperimentManager(private val context: Application, val deviceIdService: DeviceIdProvider) {

    /**
     * Guards against a second initialize call. It is set right after initialize is called, not
     * when onStart fires.
     */
    private var initialized = false
    private val subject = ReplaySubject.create<OptimizelyClient>()
    private var optimizely = OptimizelyManager.builder("YOUR_OPTIMIZELY_PROJECT_ID").build(context)

    companion object {

        private const val CONTROL_VALUE = "control"
        private const val TREATMENT_VALUE = "treatment"

        private const val EXPERIMENT_NOT_RUNNING = "experiment_not_running"
    }

    enum class Experiment constructor(val key: String, val variation1: String, val variation2: String) {
        LOGIN_SCREEN_CALL_TO_ACTION("login_screen_call_to_action", CONTROL_VALUE, TREATMENT_VALUE)
    }

    enum class ExperimentEvent constructor(val key: String) {
        LOGIN_SCREEN_REGISTER_WITH_EMAIL_AND_PASSWORD("tapped_register_with_email_and_password")
    }

    fun ensureStarted() {
        if (!initialized) {
            optimizely.initialize(context, object : OptimizelyStartListener {
                override fun onStart(optimizely: OptimizelyClient) {
                    subject.onNext(optimizely)
                    subject.onComplete()
                }
            })
            initialized = true
        }
    }

    fun trackEvent(event: ExperimentEvent) {
        subject.subscribe { o -> o.track(event.key, deviceIdService.androidId) }
    }

    fun trackExperiment(experiment: Experiment): Observable<String> {
        ensureStarted()

        // result is a ReplaySubject, so a caller that subscribes after the variation arrives still
        // gets the variation and the completion.
        val result = ReplaySubject.create<String>()
        subject.subscribe(
            { o ->
                val activated = o.activate(experiment.key, deviceIdService.androidId)
                // A null variation from activate is reported as EXPERIMENT_NOT_RUNNING.
                val variationKey = activated?.key ?: EXPERIMENT_NOT_RUNNING
                result.onNext(variationKey)
                result.onComplete()
            },
            { error ->
                result.onNext(EXPERIMENT_NOT_RUNNING)
                result.onComplete()
            })
        return result
    }
}
