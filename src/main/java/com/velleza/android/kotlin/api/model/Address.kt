/*
 * Holds a mutable postal address that can be rendered as multi-line text, read and written through
 * string field identifiers, or assembled through a nested builder. The formatted text is computed
 * on each access from the current field values, so changes made through setFieldValueById show up
 * in the next read. The builder collects optional parts and passes them to the primary constructor
 * in its declared order.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

/**
 * Represents an Address
 */
data class Address(
    var country: Country,
    var state: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var address3: String? = null,
    var postcode: String? = null,
    var town: String? = null,
    var city: String? = null,
    val houseNo: String? = null
) : Serializable {

    /**
     * Joins the non-blank parts line by line: house number and first line share a line, further
     * address lines and city each start a new one, postcode follows the city on the same line, and
     * country name ends it; town and state are left out. For example houseNo "12", address1 "High
     * St", city "Leeds", postcode "LS1" and country name "UK" give "12 High St\nLeeds LS1\nUK".
     */
    val formattedAddress: String
        get() {
            val address = StringBuilder()

            if (!houseNo.isNullOrBlank()) {
                address.append(houseNo)
            }
            if (!address1.isNullOrBlank()) {
                if (address.isNotEmpty()) address.append(" ")
                address.append(address1)
            }
            if (!address2.isNullOrBlank()) {
                addNewLineIfNotEmpty(address)
                address.append(address2)
            }
            if (!address3.isNullOrBlank()) {
                addNewLineIfNotEmpty(address)
                address.append(address3)
            }

            var isCitySet = false
            if (!city.isNullOrBlank()) {
                addNewLineIfNotEmpty(address)
                address.append(city)
                isCitySet = true
            }

            // Without a city the postcode gets its own line, and when nothing was written yet no
            // separator is added.
            if (!postcode.isNullOrBlank()) {
                if (address.isNotEmpty()) {
                    address.append(if (isCitySet) " " else "\n")
                }
                address.append(postcode)
            }

            if (country.name.isNotBlank()) {
                addNewLineIfNotEmpty(address)
                address.append(country.name)
            }

            return address.toString()
        }

    companion object {
        @JvmStatic
        fun builder(): AddressBuilder {
            return AddressBuilder()
        }
    }

    /**
     * Unknown ids return null; the country id yields the country's code, not its name.
     */
    fun getFieldValueById(id: String): String? {
        return when (id) {
            "FLD_ADD_1Line1" -> address1
            "FLD_ADD_2Line2" -> address2
            "FLD_ADD_3Line3" -> address3
            "FLD_ADD_4Postcode" -> postcode
            "FLD_ADD_5City" -> city
            "FLD_ADD_6State" -> state
            "FLD_ADD_Country" -> country.code
            "FLD_ADD_Town" -> town
            else -> null
        }
    }

    /**
     * Unknown ids are ignored; the country id writes into the Country instance held by this
     * address, so any other holder of that same instance sees the new code.
     */
    fun setFieldValueById(id: String, value: String) {
        when (id) {
            "FLD_ADD_1Line1" -> address1 = value
            "FLD_ADD_2Line2" -> address2 = value
            "FLD_ADD_3Line3" -> address3 = value
            "FLD_ADD_4Postcode" -> postcode = value
            "FLD_ADD_5City" -> city = value
            "FLD_ADD_6State" -> state = value
            "FLD_ADD_Country" -> country.code = value
            "FLD_ADD_Town" -> town = value
        }
    }

    private fun addNewLineIfNotEmpty(builder: StringBuilder) {
        if (builder.isNotEmpty()) {
            builder.append("\n")
        }
    }

    class AddressBuilder {

        private var address1: String? = null
        private var address2: String? = null
        private var address3: String? = null
        private var postcode: String? = null
        private var town: String? = null
        private var city: String? = null
        private var houseNo: String? = null
        private var state: String? = null
        private var country: Country = Country()

        fun country(country: Country) = apply { this.country = country }

        fun state(state: String?) = apply { this.state = state }

        fun address1(address1: String?) = apply { this.address1 = address1 }

        fun address2(address2: String?) = apply { this.address2 = address2 }

        fun address3(address3: String?) = apply { this.address3 = address3 }

        fun postcode(postcode: String?) = apply { this.postcode = postcode }

        fun town(town: String?) = apply { this.town = town }

        fun city(city: String?) = apply { this.city = city }

        fun houseNo(houseNo: String?) = apply { this.houseNo = houseNo }

        fun build() = Address(country, state, address1, address2, address3, postcode, town, city, houseNo)
    }
}
