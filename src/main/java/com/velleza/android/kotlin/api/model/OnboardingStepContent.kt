/*
 * Serializable display texts for one step, with separate titles for the not-completed and
 * completed states.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class OnboardingStepContent(
    val titleNotCompleted: String,
    val titleCompleted: String,
    val subtitle: String,
    val buttonText: String
) : Serializable
