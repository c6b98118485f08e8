/*
 * Serializable onboarding step: its type id, completion status and content.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class OnboardingStep(
        val id: OnboardingStepType,
        val status: CompletionStatus,
        val content: OnboardingStepContent
) : Serializable
