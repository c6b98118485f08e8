/*
 * Builds FormErrors from an API response: entries with both id and message become field errors,
 * and the first message without an id becomes the generic error.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.api.model.ApiRequestError

class FormErrorsMapper {

    fun toFormErrors(apiErrors: ApiRequestError): FormErrors {
        val genericError = apiErrors.errors.firstOrNull {
            it["id"] == null && it["message"] != null
        }?.get("message")

        val errors = apiErrors.errors
                .filter { it["id"] != null && it["message"] != null }
                .map { FormError(it["id"]!!, it["message"]!!) }

        return FormErrors(errors, genericError)
    }
}
