/*
 * Holds a currency code and offers null-tolerant lookups of a code in a list of currencies.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class Currency(
    val code: String
) : Serializable {
    companion object {
        /**
         * A null list or no match gives null; a null code never matches.
         */
        @JvmStatic
        fun findCurrencyByCode(currencies: List<Currency>?, code: String?): Currency? =
            currencies?.firstOrNull { it.code == code }

                /**
                 * Matching is exact and case-sensitive, so "eur" is not found among [USD, EUR]
                 * while "EUR" is.
                 */
                @JvmStatic
                fun hasCurrency(currencies: List<Currency>?, code: String?): Boolean = findCurrencyByCode(currencies, code) != null
    }

    /**
     * Unlike Country, this prints a labelled form rather than the bare code.
     */
    override fun toString() = "Currency(code=$code)"
}
