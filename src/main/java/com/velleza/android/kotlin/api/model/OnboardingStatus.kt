/*
 * Serializable onboarding progress holding a completion flag and a step list, with views derived
 * from the steps and an update that returns a new instance.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class OnboardingStatus(
        val isCompleted: Boolean,
        val steps: List<OnboardingStep>
) : Serializable {
    /**
     * First step in list order that is not COMPLETED; null when every step is completed or the
     * list is empty.
     */
    val activeStep: OnboardingStep?
        get() = steps.firstOrNull { it.status != CompletionStatus.COMPLETED }

    val isOnlyWaitingForDocVerificationToComplete: Boolean
        get() {
            // The stored flag wins; steps are checked only when it is false.
            if (isCompleted) return false

            val docVerificationStep = steps.firstOrNull { it.id == OnboardingStepType.DOCUMENT_VERIFICATION }
            // A missing document step gives null here and falls through to false.
            if (docVerificationStep?.status == CompletionStatus.IN_PROGRESS) {
                return steps
                        .filter { it.id != OnboardingStepType.DOCUMENT_VERIFICATION }
                        .all { it.status == CompletionStatus.COMPLETED }
            }
            return false
        }

    /**
     * Every step whose id matches gets newStatus, and isCompleted is recomputed from the steps, so
     * an empty list gives true.
     */
    fun updateStepStatus(stepId: OnboardingStepType, newStatus: CompletionStatus): OnboardingStatus {
        return steps
                .map { if (it.id == stepId) OnboardingStep(it.id, newStatus, it.content) else it }
                .let {
                    OnboardingStatus(
                            isCompleted = it.all { it.status == CompletionStatus.COMPLETED },
                            steps = it
                    )
                }
    }
}
