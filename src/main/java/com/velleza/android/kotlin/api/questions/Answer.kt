/*
 * Holds one reply to a question, matched to it by questionId, with optional answer text, an
 * optional transaction id and optional Confirmation details of date of birth, address and phone
 * number. Every class here implements Serializable.
 */
package com.velleza.android.kotlin.api.questions

import java.io.Serializable

data class Answer(
    var questionId: String = "",
    var answer: String? = null,
    var transactionId: String? = null,
    var confirmation: Confirmation? = null

) : Serializable {

    data class Confirmation(
        var dateOfBirth: String,
        var address: String,
        var phoneNumber: String
    ) : Serializable {

        /**
         * Each setter returns the builder itself through apply, so calls chain. Any field left
         * unset reaches build() as an empty string, never null.
         */
        class ConfirmationBuilder {

            private var dateOfBirth: String = ""
            private var address: String = ""
            private var phoneNumber: String = ""

            fun dateOfBirth(dateOfBirth: String) = apply { this.dateOfBirth = dateOfBirth }
            fun address(address: String) = apply { this.address = address }
            fun phoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
            fun build() = Confirmation(dateOfBirth, address, phoneNumber)
        }

        companion object {

            @JvmStatic
            fun builder() =
                ConfirmationBuilder()
        }
    }
}
