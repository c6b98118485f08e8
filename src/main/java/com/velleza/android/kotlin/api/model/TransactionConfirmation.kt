/*
 * Carries the confirmation shown after a transaction and answers questions about it by matching
 * fixed id strings. The share, receipt and exchange-rate presence lookups go through two private
 * helpers. These pick the first group whose id is "WhatNext" and hand the field search to Group. A
 * null groups list, a missing group or a missing field each give null, which callers either pass
 * on or turn into false.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class TransactionConfirmation(
    val transaction: Transaction,
    val transactionCount: Long,
    val icon: String,
    val title: String,
    val subtitle: String,
    val receiveAmount: String,
    val mainCallToAction: ConfirmationItem,
    val disclaimer: ConfirmationDisclaimer?,
    val groups: List<Group>?
) : Serializable {

    companion object {
        private const val CTA_BUTTON_ID_GO_TO_WALLET = "ViewWalletButton"
        private const val GROUP_ID_WHAT_NEXT = "WhatNext"
        private const val FIELD_ID_EXCHANGE_RATE_SUBSCRIBED = "ExchangeRateSubscribed"
        private const val FIELD_ID_EXCHANGE_RATE_NOT_SUBSCRIBED = "ExchangeRateNotSubscribed"
        private const val FIELD_ID_SHARE_SUMMARY = "ShareSummary"
        private const val FIELD_ID_SEND_RECEIPT = "SendReceipt"
    }

    fun isExchangeRateSubscribedField(fieldId: String): Boolean {
        return FIELD_ID_EXCHANGE_RATE_SUBSCRIBED == fieldId
    }

    fun isExchangeRateNotSubscribedField(fieldId: String): Boolean {
        return FIELD_ID_EXCHANGE_RATE_NOT_SUBSCRIBED == fieldId
    }

    fun getShareSummaryValue(): String? {
        return getGroupFieldActionValue(GROUP_ID_WHAT_NEXT, FIELD_ID_SHARE_SUMMARY)
    }

    fun getSendReceiptValue(): String? {
        return getGroupFieldActionValue(GROUP_ID_WHAT_NEXT, FIELD_ID_SEND_RECEIPT)
    }

    /**
     * True only when the WhatNext group holds both exchange-rate fields; if either is missing, or
     * groups is null, the result is false.
     */
    fun hasBothExchangeRateFields(): Boolean {
        return getGroupField(GROUP_ID_WHAT_NEXT, FIELD_ID_EXCHANGE_RATE_SUBSCRIBED) != null
                && getGroupField(GROUP_ID_WHAT_NEXT, FIELD_ID_EXCHANGE_RATE_NOT_SUBSCRIBED) != null
    }

    /**
     * Only the first group with a matching id is searched, so a field inside a later group with
     * the same id is never found.
     */
    private fun getGroupFieldActionValue(groupId: String, fieldId: String): String? {
        return groups?.firstOrNull { it.id == groupId }?.getFieldActionValue(fieldId)
    }

    private fun getGroupField(groupId: String, fieldId: String): FormField? {
        return groups?.firstOrNull { it.id == groupId }?.getField(fieldId)
    }

    fun isCallToActionViewWallet(): Boolean {
        return CTA_BUTTON_ID_GO_TO_WALLET == mainCallToAction.id
    }

    /**
     * Exposes the private id constants so callers can compare field ids without repeating the
     * strings.
     */
    fun getExchangeRateNotSubscribedFieldId(): String {
        return FIELD_ID_EXCHANGE_RATE_NOT_SUBSCRIBED
    }

    fun getExchangeRateSubscribedFieldId(): String {
        return FIELD_ID_EXCHANGE_RATE_SUBSCRIBED
    }
}
