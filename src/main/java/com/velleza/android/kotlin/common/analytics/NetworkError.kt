/*
 * Analytics event with the fixed category "network error"; each with* method returns the same
 * event, so calls chain, e.g.
 * NetworkError("login").withDescription("timeout").withNetworkType("wifi").
 */
package com.velleza.android.kotlin.common.analytics

/**
 * A failed network call, with the error description in dimension 8, the network type in 9 and
 * the network details in 10.
 */
class NetworkError(action: String) : AnalyticsEvent("network error", action) {

    fun withDescription(description: String) = apply { withDimension(8, description) }

    fun withNetworkType(networkType: String) = apply { withDimension(9, networkType) }

    fun withDetails(details: String) = apply { withDimension(10, details) }
}
