package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import com.velleza.android.kotlin.common.util.StringUtils
import java.io.Serializable

/**
 * The Recipient model.
 */
data class Recipient(
    var id: String? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var mobileNo: String? = null,
    var phoneNo: String? = null,
    var address: Address? = null,
    var email: String? = null,
    var gender: String? = null,
    var dob: Long? = null,
    var identificationType: String? = null,

    @SerializedName("identification_id")
    var paymentNicNo: String? = null,
    @SerializedName("reference")
    var paymentReference: String? = null,
    @SerializedName("mobile_account_no")
    var mobileAccountNumber: String? = null,
    @SerializedName("bank")
    var bankAccount: BankAccount? = null,

    // values of fields that have no dedicated property, keyed by field id
    @SerializedName("Data")
    var data: MutableMap<String, String>? = null,
    var sendingReasonCode: String? = null

) : Serializable {

    /**
     * Derived on each read from the three name parts, so it always reflects their current values.
     */
    val fullName: String
        get() {
            // The order is fixed as first, middle and last name, and each part is separated by a
            // single space.
            val token = listOf(firstName, middleName, lastName).filter { it.isNullOrEmpty().not() }
            return token.joinToString(" ")
        }

    /**
     * Returns the value of the field with the given schema id.
     *
     * Address and bank fields are read from the nested objects; any other unknown id is
     * looked up in [data].
     */
    @Suppress("complexity:CyclomaticComplexMethod")
    fun getFieldValueBySchemaId(id: String): String? {
        return when (id) {

            // personal info
            "FLD_0_FIRST_NAME" -> firstName
            "FLD_02_LAST_NAME" -> lastName
            "FLD_0Email" -> email
            "FLD_0Phone" -> phoneNo
            "FLD_0Mobile" -> mobileNo
            "txtGender" -> gender
            "txtDateOfBirth" -> dob?.toString()
            "ddlIdType" -> identificationType

            "FLD_PAYMENT_NIC_NO" -> paymentNicNo
            "FLD_PAYMENT_REFERENCE" -> paymentReference
            "FLD_Mobile_Account_No" -> mobileAccountNumber

            // compliance
            "FLD_Compliance_0Sending_Reason" -> sendingReasonCode

            "FLD_ADD_1Line1",
            "FLD_ADD_2Line2",
            "FLD_ADD_3Line3",
            "FLD_ADD_4Postcode",
            "FLD_ADD_5City",
            "FLD_ADD_6State",
            "FLD_ADD_Town",
            "FLD_ADD_Country" -> {
                // When no address exists the result is an empty string rather than null, so
                // callers can't tell "no address" from "empty field".
                if (address == null) "" else address!!.getFieldValueById(id)
            }

            "FLD_Bank_1Name",
            "FLD_Bank_2Code",
            "FLD_Bank_4BranchCode",
            "FLD_Bank_3Branch",
            "FLD_Bank_5Account",
            "FLD_Bank_6Account_Type",
            "FLD_Bank_4SWIFT",
            "FLD_Bank_Reference",
            "FLD_Bank_4IBAN",
            "FLD_BNK_5account_no",
            "FLD_BNK_6account_type",
            "FLD_BNK_sortcode",
            "FLD_BNK_4SWIFT" -> {
                // Same rule as for the address: a missing bank account yields an empty string, not
                // null.
                if (bankAccount == null) "" else bankAccount!!.getFieldValueById(id)
            }

            // fields without a dedicated property
            else -> {
                // A missing map yields an empty string, but a missing key in an existing map
                // yields null.
                if (data != null) data!![id] else ""
            }
        }
    }

    /**
     * Updates the value of the field with the given id.
     *
     * Address and bank fields are written to the nested objects, created on demand; any other
     * unknown id is stored in [data], or removed from it when the value is null.
     */
    @Suppress("complexity:CyclomaticComplexMethod")
    fun setFieldValueById(id: String, value: String?) {
        // Unknown ids never fail. Anything not matched here ends up in the data map.
        when (id) {

            // personal info
            "FLD_0_FIRST_NAME" -> firstName = value
            "FLD_02_LAST_NAME" -> lastName = value
            "FLD_0Email" -> email = value
            "FLD_0Phone" -> phoneNo = value
            "FLD_0Mobile" -> mobileNo = value
            "txtGender" -> gender = value
            // an empty value falls back to 0001-01-01 in Unix seconds
            "txtDateOfBirth" ->
                dob = if (StringUtils.isEmpty(value)) -62135596800L else java.lang.Long.parseLong(value)
            "ddlIdType" -> identificationType = value

            "FLD_PAYMENT_NIC_NO" -> paymentNicNo = value
            "FLD_PAYMENT_REFERENCE" -> paymentReference = value
            "FLD_Mobile_Account_No" -> mobileAccountNumber = value

            // compliance
            "FLD_Compliance_0Sending_Reason" -> sendingReasonCode = value

            // addresses
            "FLD_ADD_1Line1",
            "FLD_ADD_2Line2",
            "FLD_ADD_3Line3",
            "FLD_ADD_4Postcode",
            "FLD_ADD_5City",
            "FLD_ADD_6State",
            "FLD_ADD_Town",
            "FLD_ADD_Country" -> {

                // create the address if it was never filled
                address = address ?: Address.builder().build()

                // ignore the null values
                value?.let {
                    // A null value leaves the existing address field unchanged. It never clears
                    // it, unlike the data map below, where null removes the entry.
                    address?.setFieldValueById(id, it)
                }
            }

            "FLD_Bank_1Name",
            "FLD_Bank_2Code",
            "FLD_Bank_4BranchCode",
            "FLD_Bank_3Branch",
            "FLD_Bank_5Account",
            "FLD_Bank_6Account_Type",
            "FLD_Bank_4SWIFT",
            "FLD_Bank_Reference",
            "FLD_Bank_4IBAN",
            "FLD_BNK_5account_no",
            "FLD_BNK_6account_type",
            "FLD_BNK_sortcode",
            "FLD_BNK_4SWIFT" -> {

                // create the bank account if it was never filled
                bankAccount = bankAccount ?: BankAccount()

                // ignore the null values
                value?.let {
                    // As with the address, null never clears a bank field. The bank account is
                    // still created even when nothing is written to it.
                    bankAccount?.setFieldValueBySchemaId(id, it)
                }
            }


            // fields without a dedicated property are kept in the data map
            else -> {

                // The map is created once and assigned back to data, so later calls write into the
                // same instance.
                val container = data ?: HashMap<String, String>().also { data = it }

                // put the value of the field Id if not null. Otherwise, delete the record.
                if (value != null) {
                    container[id] = value
                } else {
                    // After removal the getter returns null for this id, not an empty string,
                    // because the map itself still exists.
                    container.remove(id)
                }

            }
        }
    }

}
