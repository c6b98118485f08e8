package com.velleza.android.kotlin.api.model

/**
 * Basic attestation result.
 */
data class AttestationResult(var basicIntegrity: Boolean)
