/*
 * Holds one bank account's number, IBAN, BIC and account type, plus an optional Bank, and reads or
 * writes them by schema field id. Several ids can map to the same property; for example,
 * "FLD_Bank_4SWIFT" and "FLD_BNK_4SWIFT" both map to bankAccountBic. Ids for the bank itself are
 * passed on to the Bank object.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class BankAccount(
        var bank: Bank? = null,
        var bankAccountNo: String? = null,
        var bankAccountIban: String? = null,
        var bankAccountBic: String? = null,
        var accountType: String? = null) : Serializable {

    /**
     * Unknown ids return "", and so do bank ids while bank is null. Account ids return the stored
     * property, which is null if it was never set.
     */
    fun getFieldValueById(id: String): String? =
            when (id) {
                "FLD_Bank_1Name",
                "FLD_Bank_3Branch",
                "FLD_Bank_2Code",
                "FLD_Bank_4BranchCode",
                "FLD_Bank_Reference",
                "FLD_BNK_sortcode" -> if (bank != null) bank!!.getFieldValueBySchemaId(id) else ""
                "FLD_Bank_4IBAN" -> bankAccountIban
                "FLD_Bank_4SWIFT",
                "FLD_BNK_4SWIFT" -> bankAccountBic
                "FLD_Bank_6Account_Type",
                "FLD_BNK_6account_type" -> accountType
                "FLD_Bank_5Account",
                "FLD_BNK_5account_no" -> bankAccountNo
                else -> ""
            }

    /**
     * Unknown ids fall through with no effect, because this when has no else branch.
     */
    fun setFieldValueBySchemaId(id: String, value: String) {
        when (id) {
            "FLD_Bank_1Name",
            "FLD_Bank_3Branch",
            "FLD_Bank_2Code",
            "FLD_Bank_4BranchCode",
            "FLD_Bank_Reference",
            "FLD_BNK_sortcode" -> {
                // Creates the Bank the first time a bank-level id is written, so that value is not
                // dropped.
                if (bank == null) bank = Bank()
                bank!!.setFieldValueBySchemaId(id, value)
            }

            "FLD_Bank_4IBAN" -> bankAccountIban = value
            "FLD_Bank_4SWIFT",
            "FLD_BNK_4SWIFT" -> bankAccountBic = value
            "FLD_Bank_6Account_Type",
            "FLD_BNK_6account_type" -> accountType = value
            "FLD_Bank_5Account",
            "FLD_BNK_5account_no" -> bankAccountNo = value
        }
    }
}
