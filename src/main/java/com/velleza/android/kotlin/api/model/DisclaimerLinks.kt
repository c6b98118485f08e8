/*
 * Carries two optional disclaimer links, and Gson maps each backing field from its snake_case JSON
 * key.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DisclaimerLinks(@field:SerializedName("payment_disclaimer_link") val paymentDisclaimerLink: String?,
                      @field:SerializedName("confirmation_disclaimer_link") val confirmationDisclaimerLink: String?) : Serializable
