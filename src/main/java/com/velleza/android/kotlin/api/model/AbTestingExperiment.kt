/*
 * Serializable experiment record pairing an id with a running flag and an end-state string.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class AbTestingExperiment(
    val id: String,
    val isRunning: Boolean,
    val endState: String
) : Serializable {
    companion object {
        const val LOGIN = "Login"
    }
}
