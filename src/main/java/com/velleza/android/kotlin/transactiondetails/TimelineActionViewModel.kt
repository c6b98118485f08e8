/*
 * A timeline row that wraps a transaction action and tells whether that action calls for identity
 * verification.
 */
package com.velleza.android.kotlin.transactiondetails

import com.velleza.android.kotlin.api.model.TimelineActionType
import com.velleza.android.kotlin.api.model.TransactionAction

data class TimelineActionViewModel(
    val action: TransactionAction,
    private val isIdVerificationEnabled: Boolean
) : DetailsItem {

    /**
     * True only when the code is ID_REQUIRED or ID_VERIFICATION_IN_PROGRESS and the flag passed in
     * is on.
     */
    val isIdVerificationRequired: Boolean
        get() = (action.code == TimelineActionType.ID_REQUIRED
                || action.code == TimelineActionType.ID_VERIFICATION_IN_PROGRESS)
                && isIdVerificationEnabled

}
