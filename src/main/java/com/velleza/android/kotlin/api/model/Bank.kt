/*
 * Holds mutable bank details whose fields can be read and written by schema field identifiers.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

/**
 * Represents a Bank
 */
data class Bank(
    var code: String? = null,
    var name: String? = null,
    var branchCode: String? = null,
    var branchName: String? = null,
    var sortCode: String? = null,
    var reference: String? = null
) : Serializable {

    /**
     * Unknown ids return an empty string, whereas a known but unset field returns null, so the two
     * cases can be told apart.
     */
    fun getFieldValueBySchemaId(id: String): String? {
        return when (id) {
            "FLD_Bank_1Name" -> name
            "FLD_Bank_2Code" -> code
            "FLD_Bank_3Branch" -> branchName
            "FLD_Bank_4BranchCode" -> branchCode
            "FLD_BNK_sortcode" -> sortCode
            "FLD_Bank_Reference" -> reference
            else -> ""
        }
    }

    /**
     * Unknown ids are ignored and leave every field unchanged.
     */
    fun setFieldValueBySchemaId(id: String, value: String) {
        when (id) {
            "FLD_Bank_1Name" -> name = value
            "FLD_Bank_2Code" -> code = value
            "FLD_Bank_3Branch" -> branchName = value
            "FLD_Bank_4BranchCode" -> branchCode = value
            "FLD_BNK_sortcode" -> sortCode = value
            "FLD_Bank_Reference" -> reference = value
        }
    }
}
