/*
 * Holds the details of one completed transfer as a single Serializable data value. Equality and
 * copy cover all nine fields. The two secondary constructors fill in defaults for the primary one:
 * the first leaves walletTransferType null, and the second sets isSendAmount to true and
 * airtimeOperator to null.
 */
package com.velleza.android.kotlin.confirmation

import com.velleza.android.kotlin.api.model.TransferType

import java.io.Serializable

/**
 * airtimeOperator, recipientName and walletTransferType may be null. Every other field must be
 * supplied.
 */
data class ConfirmationExtras constructor(val transactionId: String,
                                          val sendCountryCode: String,
                                          val paymentMethodCode: String,
                                          val isSendAmount: Boolean,
                                          val airtimeOperator: String?,
                                          val recipientName: String?,
                                          val receiveAmount: Double,
                                          val receiveCurrency: String,
                                          val walletTransferType: TransferType?) : Serializable {

    /**
     * This overload requires a non-null recipientName, though the primary constructor accepts
     * null. It has eight parameters against seven in the other overload, so calls resolve without
     * ambiguity.
     */
    constructor(transactionId: String,
                sendCountryCode: String,
                paymentMethodCode: String,
                isSendAmount: Boolean,
                airtimeOperator: String?,
                recipientName: String,
                receiveAmount: Double,
                receiveCurrency: String)
            : this(transactionId, sendCountryCode, paymentMethodCode, isSendAmount, airtimeOperator, recipientName,
                   receiveAmount, receiveCurrency, null)

    /**
     * This is the wallet-transfer form. The amount is always treated as a send amount, and no
     * airtime operator is kept.
     */
    constructor(transactionId: String,
                sendCountryCode: String,
                paymentMethodCode: String,
                recipientName: String?,
                receiveAmount: Double,
                receiveCurrency: String,
                walletTransferType: TransferType?)
            : this(transactionId, sendCountryCode, paymentMethodCode, true, null, recipientName, receiveAmount,
                   receiveCurrency, walletTransferType)
}
