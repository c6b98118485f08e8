/*
 * Serializable bundle of feature flags and optional force-update, soft-update and A/B testing
 * settings; constructor defaults give an empty flag list and nulls.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class MercuryConfiguration(
        val flags: List<MercuryFeatureFlag> = emptyList(),
        val forceUpdateRequired: AppUpdateOffer? = null,
        val softUpdateRequired: AppUpdateOffer? = null,
        val abTesting: AbTestingConfiguration? = null
) : Serializable
