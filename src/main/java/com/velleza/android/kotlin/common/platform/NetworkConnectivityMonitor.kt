/*
 * Tracks whether the device has a connected or connecting network and publishes each change as a
 * NetworkState. Construction seeds a BehaviorSubject with the current state and registers a
 * connectivity broadcast receiver. Each broadcast re-reads the state from ConnectivityManager,
 * pushes it to the subject and logs a warning. Network errors are logged together with the active
 * network's type and details.
 */
package com.velleza.android.kotlin.common.platform

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.velleza.android.kotlin.common.analytics.NetworkError
import com.velleza.android.kotlin.common.logging.Logger
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor.NetworkState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class NetworkConnectivityMonitor(
    context: Application,
    private val log: Logger
) : ConnectivityMonitor {

    /**
     * Kept as a plain Context so the getters below can reach the connectivity system service after
     * construction.
     */
    private val context: Context = context
    /**
     * A BehaviorSubject keeps the latest state, so any subscriber gets a value at once without
     * waiting for the next broadcast.
     */
    private val stateSubject: BehaviorSubject<NetworkState> = BehaviorSubject.create()

    init {
        // The subject is seeded before the receiver is registered, so it holds a value even if no
        // broadcast ever arrives; the context field is already set here, which the state getter
        // needs.
        stateSubject.onNext(state)
        registerConnectionChangeReceiver(context)
    }

    /**
     * Computed fresh on every read rather than cached; a missing ConnectivityManager or no active
     * network both yield DISCONNECTED.
     */
    override val state: ConnectivityMonitor.NetworkState
        get() {
            val activeNetwork = activeNetworkInfo

            // A connecting network counts as CONNECTED, so the state can flip to CONNECTED before
            // traffic is actually possible.
            val isConnected = activeNetwork?.isConnectedOrConnecting ?: false
            return if (isConnected) {
                ConnectivityMonitor.NetworkState.CONNECTED
            } else {
                ConnectivityMonitor.NetworkState.DISCONNECTED
            }
        }

    override fun observeState(latestValue: Boolean): Observable<ConnectivityMonitor.NetworkState> {
        if (!latestValue) {
            stateSubject.skip(1L)
        }

        // Every caller shares this one subject, so all of them see the same sequence of states.
        return stateSubject
    }

    override fun reportError(throwable: Throwable) {
        // The error's message becomes the description; a null message is logged as the text "null"
        // because of toString.
        log.logErrorEvent(
            NetworkError("likely an API timeout")
                .withDescription(throwable.message.toString())
                .withNetworkType(networkTypeName)
                .withDetails(networkDetails)
        )
    }

    private val networkTypeName: String
        get() {
            val info = activeNetworkInfo
            if (info == null) {
                return "No network"
            }

            return info.typeName
        }

    private val networkDetails: String
        get() {
            val info = activeNetworkInfo
            if (info == null) {
                return "No network details"
            }

            return info.toString()
        }

    private fun registerConnectionChangeReceiver(application: Application) {
        application.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                // Each broadcast emits the re-read state even when it matches the last one, so
                // subscribers may see repeated values.
                val newState = state
                stateSubject.onNext(newState)
                val missingConnection = newState == ConnectivityMonitor.NetworkState.DISCONNECTED
                // The log wording is chosen only by DISCONNECTED; for example a CONNECTED reading
                // logs "Network: user has gone online".
                log.logWarning(
                    String.format(
                        "Network: user has gone %s",
                        if (missingConnection) "offline" else "online"
                    )
                )
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private val activeNetworkInfo: NetworkInfo?
        get() {
            // Yields null when the connectivity service is unavailable, which callers above treat
            // as no network.
            val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

            return if (connectivityManager != null) {
                connectivityManager.activeNetworkInfo
            } else {
                null
            }
        }
}
