/*
 * Builds form errors from an API error response: one FormError per entry with a message, plus the
 * first message without an id as the generic error.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.ApiRequestError
import java.io.Serializable

data class FormErrors(val errors: List<FormError>, val genericError: String?)
    : Serializable {
    companion object {
        @JvmStatic
        fun fromApiErrors(apiErrors: ApiRequestError): FormErrors {
            val errors = mutableListOf<FormError>()
            val genericError = findGenericError(apiErrors)

            for (i in 0 until apiErrors.errors.size) {
                val hash = apiErrors.errors[i]
                // An entry without an id gets a name from its position, so a generic-error entry
                // at index 0 also yields FormError("unknown_field_0", its message).
                val field = hash["id"] ?: "unknown_field_$i"
                val message = hash["message"]
                // Entries without a message are dropped.
                message?.let {
                    errors.add(FormError(field, it))
                }
            }
            return FormErrors(errors, genericError)
        }

        private fun findGenericError(apiErrors: ApiRequestError): String? {
            return apiErrors.errors.firstOrNull {
                it["id"] == null && it["message"] != null
            }?.get("message")
        }
    }

}
