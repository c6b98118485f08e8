/*
 * Holds the three encrypted string parts of an Android Pay payment and parses them from JSON. Each
 * property accepts either a capitalised or a lower camel case key.
 */
package com.velleza.android.kotlin.api.payment

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Encrypted payment details returned by Android Pay.
 */
data class AndroidPayDetails(

    @SerializedName(value = "EphemeralPublicKey", alternate = ["ephemeralPublicKey"])
    private val ephemeralPublicKey: String,

    @SerializedName(value = "EncryptedMessage", alternate = ["encryptedMessage"])
    private val encryptedMessage: String,

    @SerializedName(value = "Tag", alternate = ["tag"])
    private val tag: String

) : Serializable {
    companion object {
        /**
         * Builds a new Gson on each call. IDENTITY naming leaves field names unchanged, so only
         * the SerializedName values and alternates decide which keys match, e.g. "Tag" or "tag".
         * Gson throws on malformed JSON.
         */
        fun fromJson(json: String): AndroidPayDetails {
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create()
            return gson.fromJson(json, AndroidPayDetails::class.java)
        }
    }
}
