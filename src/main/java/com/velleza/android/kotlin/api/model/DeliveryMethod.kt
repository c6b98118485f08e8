/*
 * Models a delivery option read by Gson and exposes its required fields from the nested
 * prerequisites object. Static helpers look up options by product code, pick a default option, and
 * check whether several option lists carry the same codes.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import com.velleza.android.kotlin.common.util.CollectionUtils
import java.io.Serializable

data class DeliveryMethod(
        val code: String,
        var name: String,
        @SerializedName("Description")
        val description: String?,
        @SerializedName("pre_requisites")
        private var prerequisites: Prerequisites,
        @SerializedName("CorrespondentSelectionPrompt")
        val correspondentSelectionPrompt: String,
        @SerializedName("CorrespondentSelectionTitle")
        val correspondentSelectionTitle: String,
        @SerializedName("CorrespondentSelectionLabel")
        val correspondentSelectionLabel: String
) : Serializable {

    /**
     * Reads through to the private prerequisites object, so that object must be non-null after
     * deserialization or this getter throws.
     */
    val fields: List<FieldInfo>
        get() = prerequisites.fields

    data class Prerequisites(
            val fields: List<FieldInfo>
    ) : Serializable

    companion object {

        const val CASH_PICKUP_PRODUCT_CODE = "CSH"
        const val MOBILE_MONEY_TRANSFER_PRODUCT_CODE = "MOB"
        const val BANK_TRANSFER_PRODUCT_CODE = "BNK"
        const val SEND_TO_A_CARD_PRODUCT_CODE = "CRD"
        const val WALLET_PRODUCT_CODE = "WAL"
        const val AIRTIME_PRODUCT_CODE = "ATP"
        const val DOOR_TOO_DOOR_DELIVERY_PRODUCT_CODE = "DTD"

        const val COUNT = 7

        /**
         * Returns null for a null list or when nothing matches; a null code never matches, because
         * every entry's code is a non-null String.
         */
        @JvmStatic
        fun findByCode(code: String?, list: List<DeliveryMethod>?) = list?.find { it.code == code }

        /**
         * True only when some entry's code equals the argument; the null check on the found
         * entry's code acts as a found test.
         */
        @JvmStatic
        fun hasDeliveryMethodForCode(code: String, deliveryMethods: List<DeliveryMethod>) = deliveryMethods.find { deliveryMethod -> deliveryMethod.code == code }?.code != null

        /**
         * Picks bank transfer first, then the first non-airtime entry, then the first entry; e.g.
         * codes ATP, MOB, BNK give BNK, and ATP, MOB give MOB.
         */
        @JvmStatic
        fun getBankDeliveryOrFirstDeliveryMethod(list: List<DeliveryMethod>?): DeliveryMethod? {
            if (list == null || list.isEmpty()) {
                return null
            }

            // Look for Bank Transfer delivery method
            list.find { it.code == BANK_TRANSFER_PRODUCT_CODE }?.let {
                return it
            }

            // Look for first non airtime delivery method
            list.find { it.code != AIRTIME_PRODUCT_CODE }?.let {
                return it
            }

            // Fall back to just first object if all else fails
            return list[0]
        }

        /**
         * Compares each list's code sequence with the first list's through
         * CollectionUtils.areEqual; an empty outer list or a single list returns true.
         */
        @JvmStatic
        fun checkAllDeliveryMethodListsMatch(deliveryMethodLists: List<List<DeliveryMethod>>): Boolean {
            var prevNote: List<String>? = null
            for (list in deliveryMethodLists) {
                val currentNote = list.map { it.code }
                if (prevNote == null) {
                    prevNote = currentNote
                    continue
                }

                if (!CollectionUtils.areEqual(prevNote, currentNote)) {
                    return false
                }
            }
            return true
        }
    }
}
