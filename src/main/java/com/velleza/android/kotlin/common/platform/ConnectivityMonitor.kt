/*
 * Declares a connectivity source offering current network state, a stream of state changes, and
 * error reporting.
 */
package com.velleza.android.kotlin.common.platform

import io.reactivex.Observable

interface ConnectivityMonitor {
    val state: NetworkState
    /**
     * Implementations decide what latestValue means; the shown implementation returns its state
     * stream whatever the flag.
     */
    fun observeState(latestValue: Boolean): Observable<NetworkState>
    fun reportError(throwable: Throwable)

    enum class NetworkState {

        CONNECTED,
        DISCONNECTED
    }
}
