/*
 * Describes one form field whose JSON keys "input" and "visibility_depends_on" are mapped by Gson
 * onto rawInput and prerequisites, and derives display facts from it. Getters supply a default
 * input kind, pick an Android keyboard type, mark personal-detail fields, and decide visibility
 * from another field's value. A field is dependent when prerequisites holds another field's id
 * mapped to the values that make it visible, and only the map's first entry is ever read.
 * getFieldForId finds fields by id in a collection, and the nested builder assembles instances
 * with the same defaults as the constructor.
 */
package com.velleza.android.kotlin.api.model

import android.text.InputType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FieldInfo(
    val id: String,
    val name: String? = null,
    val type: String? = null,
    @SerializedName("input")
    val rawInput: String? = null,
    val minLength: Int = 0,
    val maxLength: Int = 0,
    val required: Boolean = false,
    val visible: Boolean = false,
    val readonly: Boolean = false,
    val options: Map<String, String>? = null,
    val source: String? = null,
    val errorMessage: String? = null,
    @SerializedName("visibility_depends_on")
    val prerequisites: Map<String, List<String>>? = null
) : Serializable {

    /**
     * Falls back to TYPE_STRING when the JSON has no "input" key, so a missing value never matches
     * INPUT_NUMBER in formInputType.
     */
    val input: String
        get() = rawInput ?: TYPE_STRING

    /**
     * A null map and an empty map both count as not dependent, so neither of the getters below
     * ever reaches the non-null assertions on an empty map.
     */
    private val isDependant: Boolean
        get() = prerequisites?.isNotEmpty() == true

    /**
     * Takes the key of the first entry in the map's iteration order, and any further entries are
     * ignored here and in isVisibleForPrereqValue.
     */
    val prerequisiteFieldId: String?
        get() = if (!isDependant) null else prerequisites!!.entries.iterator().next().key

    /**
     * Exact, case-sensitive match against the six ids in PERSONAL_DETAIL_FIELDS.
     */
    val isPersonalDetailField: Boolean
        get() = PERSONAL_DETAIL_FIELDS.contains(id)

    val formInputType: Int
        get() {
            val inputType: Int
            // Branches are tested top to bottom, so input "number" wins over every id check. For
            // example, a field with id FLD_0Email and input "number" gets TYPE_CLASS_NUMBER rather
            // than the email variation.
            inputType = when {
                INPUT_NUMBER == input -> InputType.TYPE_CLASS_NUMBER
                ID_MEDICARE_MIDDLE_NAME == id -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                ID_FIRST_NAME == id -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                ID_MIDDLE_NAME == id -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                ID_LAST_NAME == id -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                // Mobile and phone ids get the phone keyboard class with no text flags.
                ID_MOBILE == id -> InputType.TYPE_CLASS_PHONE
                ID_PHONE == id -> InputType.TYPE_CLASS_PHONE
                ID_EMAIL == id -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                ID_ADDRESS_LINE_1 == id -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                ID_ADDRESS_LINE_2 == id -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                ID_ADDRESS_LINE_3 == id -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                ID_TOWN == id -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                ID_CITY == id -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                ID_STATE == id -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                // Postcode uses the postal-address text variation rather than a numeric keyboard,
                // so letters can be entered.
                ID_POSTCODE == id -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                // TYPE_CLASS_NUMBER without the signed or decimal flags restricts entry to digits,
                // and the value stays text, so leading zeros are kept.
                ID_BANK_ACCOUNT == id -> InputType.TYPE_CLASS_NUMBER
                ID_BANK_ACCOUNT_NUMBER == id -> InputType.TYPE_CLASS_NUMBER
                ID_MOBILE_ACCOUNT_NUMBER == id -> InputType.TYPE_CLASS_NUMBER

                else -> {
                    // The fallback is the text class with text flags.
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                }
            }

            return inputType
        }

    /**
     * Returns true if the id equals any argument exactly, and false when called with no arguments.
     */
    fun isIdEqualTo(vararg ids: String): Boolean {
        return ids.contains(id)
    }

    /**
     * True when any field in the collection lists this field's id among its prerequisite keys.
     * Unlike the getters above, this checks all keys, not just the first one. Fields with null
     * prerequisites are skipped, and an empty collection gives false.
     */
    fun isPrerequisiteField(possibleDependentFields: Collection<FieldInfo>): Boolean {
        return possibleDependentFields.any { it.prerequisites?.keys?.contains(id) == true }
    }

    /**
     * The caller supplies the current value of the field named by prerequisiteFieldId, since this
     * method does not look it up. For example, with {"ddlIdType": ["Passport", "Licence"]}, the
     * value "passport" returns true because of ignoreCase, while "Medicare" returns false. An
     * empty value list always gives false.
     */
    fun isVisibleForPrereqValue(currentInputValue: String): Boolean {
        if (!isDependant) {
            return true
        }

        val prereqValues = prerequisites!!.values.iterator().next()
        return prereqValues.any { it.equals(currentInputValue, ignoreCase = true) }
    }

    companion object {

        /**
         * Used only by isPersonalDetailField.
         */
        private val PERSONAL_DETAIL_FIELDS = listOf(
            ID_COUNTRY, ID_PROFILE_REFERENCE, ID_FIRST_NAME, ID_MIDDLE_NAME, ID_LAST_NAME, ID_EMAIL
        )

        /**
         * Field ids are compared with id by exact string equality, so their case and spelling must
         * match the incoming data.
         */
        const val ID_ADDRESS_LINE_1 = "FLD_ADD_1Line1"
        const val ID_ADDRESS_LINE_2 = "FLD_ADD_2Line2"
        const val ID_ADDRESS_LINE_3 = "FLD_ADD_3Line3"
        const val ID_PROFILE_ID = "FLD_ID"
        const val ID_PROFILE_REFERENCE = "CUSTOM_PROFILE_REFERENCE"
        const val ID_COUNTRY = "FLD_ADD_Country"
        const val ID_TOWN = "FLD_ADD_Town"
        const val ID_MOBILE = "FLD_0Mobile"
        const val ID_PHONE = "FLD_0Phone"
        const val ID_CITY = "FLD_ADD_5City"
        const val ID_STATE = "FLD_ADD_6State"
        const val ID_FIRST_NAME = "FLD_0_FIRST_NAME"
        const val ID_LAST_NAME = "FLD_02_LAST_NAME"
        const val ID_POSTCODE = "FLD_ADD_4Postcode"
        const val ID_MEDICARE_MIDDLE_NAME = "FLD_IDVERIFICATION_MEDICARE_MiddleName"
        const val ID_MIDDLE_NAME = "middleName"
        const val ID_DATE_OF_BIRTH = "txtDateOfBirth"
        const val ID_GENDER = "txtGender"
        const val ID_EMAIL = "FLD_0Email"
        const val ID_INDIVIDUAL_NUMBER = "SenderIndividualNumber"
        const val ID_OCCUPATION = "SenderOccupation"
        const val ID_ID_TYPE = "ddlIdType"
        const val ID_ID_ISSUE_NUMBER = "IdIssueNumber"
        const val ID_PASSPORT_COUNTRY = "FLD_IDVERIFICATION_PASSPORT_Country"
        const val ID_ID_VERIFICATION_NUMBER = "FLD_IDVERIFICATION_Number"
        const val ID_ID_VERIFICATION_TYPE = "FLD_IDVERIFICATION__Type"
        const val ID_ID_VERIFICATION_LICENSE_STATE = "FLD_IDVERIFICATION_LICENCE_State"
        const val ID_ID_VERIFICATION_EXPIRATION_DATE = "FLD_IDVERIFICATION_ExpiryDate"
        const val ID_PAYMENT_NIC_NO = "FLD_PAYMENT_NIC_NO"
        const val ID_PAYMENT_REFERENCE = "FLD_PAYMENT_REFERENCE"
        const val ID_SENDING_REASON = "FLD_Compliance_0Sending_Reason"
        const val ID_MEDICARE_REFERENCE = "FLD_IDVERIFICATION_MEDICARE_Reference"
        const val ID_MEDICARE_CARD_COLOUR = "FLD_IDVERIFICATION_MEDICARE_CardColour"
        const val ID_BANK_NAME = "FLD_Bank_1Name"
        const val ID_BANK_CODE = "FLD_Bank_2Code"
        const val ID_BANK_BRANCH = "FLD_Bank_3Branch"
        const val ID_BANK_STATE = "FLD_Bank_3ABranchState"
        const val ID_BANK_BRANCH_CODE = "FLD_Bank_4BranchCode"
        const val ID_BANK_SORT_CODE = "FLD_BNK_sortcode"
        const val ID_BANK_SWIFT = "FLD_Bank_4SWIFT"
        const val ID_BANK_SWIFT2 = "FLD_BNK_4SWIFT"
        const val ID_BANK_IBAN = "FLD_Bank_4IBAN"
        const val ID_BANK_ACCOUNT = "FLD_Bank_5Account"
        const val ID_BANK_ACCOUNT_NUMBER = "FLD_BNK_5account_no"
        const val ID_BANK_ACCOUNT_TYPE = "FLD_Bank_6Account_Type"
        const val ID_BANK_ACCOUNT_TYPE2 = "FLD_BNK_6account_type"
        const val ID_MOBILE_ACCOUNT_NUMBER = "FLD_Mobile_Account_No"
        const val ID_RECIPIENT_CITY = "RecipientCity"
        const val ID_RECIPIENT_MOBILE = "RecipientMobile"
        const val ID_RECIPIENT_MOBILE_ACCOUNT = "RecipientMobileAccount"
        const val ID_RECIPIENT_BANK_NAME = "RecipientBankName"
        const val ID_BANK_REFERENCE = "FLD_Bank_Reference"

        /**
         * TYPE_DATE and INPUT_DATE share the same text but are meant for the type and input
         * properties respectively. TYPE_STRING also serves as the default for input.
         */
        const val TYPE_DATE = "date"
        const val TYPE_STRING = "string"
        const val TYPE_ALL_COUNTRY_SELECT = "allcountryselect"
        const val INPUT_SELECTION = "selection"
        const val INPUT_DATE = "date"
        const val INPUT_SELECT = "select"
        const val INPUT_NUMBER = "number"

        @JvmStatic
        fun getFieldForId(id: String, iterable: Iterable<FieldInfo>?): FieldInfo? {
            if (iterable == null || id.isBlank()) {
                return null
            }

            return iterable.firstOrNull { it.id == id }
        }

        @JvmStatic
        fun builder(): FieldInfoBuilder {
            return FieldInfoBuilder()
        }
    }
    /**
     * A mutable, chainable builder mainly for Java callers. Its defaults match the constructor's,
     * and id starts as an empty string, so build() succeeds even if id() is never called.
     */
    class FieldInfoBuilder {
        private var id: String = ""
        private var name: String? = null
        private var type: String? = null
        private var input: String? = null
        private var minLength: Int = 0
        private var maxLength: Int = 0
        private var required: Boolean = false
        private var visible: Boolean = false
        private var readonly: Boolean = false
        private var options: Map<String, String>? = null
        private var source: String? = null
        private var errorMessage: String? = null
        private var prerequisites: Map<String, List<String>>? = null

        fun id(id: String): FieldInfoBuilder {
            this.id = id
            return this
        }

        fun name(name: String?): FieldInfoBuilder {
            this.name = name
            return this
        }

        fun type(type: String?): FieldInfoBuilder {
            this.type = type
            return this
        }

        /**
         * Stored into the constructor's rawInput slot, so the input getter still falls back to
         * TYPE_STRING when this is null.
         */
        fun input(input: String?): FieldInfoBuilder {
            this.input = input
            return this
        }

        fun minLength(minLength: Int): FieldInfoBuilder {
            this.minLength = minLength
            return this
        }

        fun maxLength(maxLength: Int): FieldInfoBuilder {
            this.maxLength = maxLength
            return this
        }

        fun required(required: Boolean): FieldInfoBuilder {
            this.required = required
            return this
        }

        fun visible(visible: Boolean): FieldInfoBuilder {
            this.visible = visible
            return this
        }

        fun readonly(readonly: Boolean): FieldInfoBuilder {
            this.readonly = readonly
            return this
        }

        fun options(options: Map<String, String>?): FieldInfoBuilder {
            this.options = options
            return this
        }

        fun source(source: String?): FieldInfoBuilder {
            this.source = source
            return this
        }

        fun errorMessage(errorMessage: String?): FieldInfoBuilder {
            this.errorMessage = errorMessage
            return this
        }

        fun prerequisites(prerequisites: Map<String, List<String>>?): FieldInfoBuilder {
            this.prerequisites = prerequisites
            return this
        }

        /**
         * Arguments are passed by position, so their order must track the constructor's parameter
         * order. The maps are passed on as the same references, and each call makes a new
         * instance, so the builder can be reused.
         */
        fun build(): FieldInfo {
            return FieldInfo(
                id, name, type, input, minLength, maxLength,
                required, visible, readonly, options, source, errorMessage, prerequisites
            )
        }
    }
}
