/*
 * Analytics event in the fixed category "payment stats", whose user id dimension is set once at
 * construction.
 */
package com.velleza.android.kotlin.common.analytics

/**
 * A payment step: the payment method is the label, the elapsed milliseconds (if any) the value,
 * and the user id goes in dimension 1.
 */
class PaymentStatsEvent(userId: String, action: String, paymentMethodCode: String?, elapsedTime: Long?) :
        AnalyticsEvent("payment stats", action, paymentMethodCode, elapsedTime) {

    /**
     * For steps with no timing: passes null as the elapsed time.
     */
    constructor(userId: String, action: String, paymentMethodCode: String?) : this(userId, action, paymentMethodCode, null)

    init {
        withDimension(1, userId)
    }
}
