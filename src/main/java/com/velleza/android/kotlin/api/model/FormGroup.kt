/*
 * Describes a section of a form by id, optional label and layout string, with constants for known
 * ids and layouts; a missing address lookup flag reads as false.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FormGroup(
    val id: String,
    val label: String?,
    val layout: String,
    @SerializedName("addressLookupEnabled")
    private val _addressLookupEnabled: Boolean?
) : Serializable {

    companion object {
        const val ID_ADDRESS = "address"
        const val SUBFORM = "SubForm"
        const val INLINE = "Inline"
    }

    val isAddressLookupEnabled: Boolean
        get() = _addressLookupEnabled ?: false
}
