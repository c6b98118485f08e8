/*
 * Holds the client's upgrade offers, A/B testing settings and feature flags, built from a
 * MercuryConfiguration. Callers query flags by id and experiments by experiment id.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable
import java.util.HashMap

data class ClientConfiguration
(
    var isSoftUpgradeAvailable: Boolean = false,
    var softAppUpdateOffer: AppUpdateOffer? = null,
    var isForceUpgradeAvailable: Boolean = false,
    var forceAppUpdateOffer: AppUpdateOffer? = null,
    var abTestingConfiguration: AbTestingConfiguration? = null,
    private var featureFlagMap: MutableMap<String, Boolean> = HashMap()
) : Serializable
{
    // Each upgrade is marked available only when its offer is non-null. The flag map is filled
    // after the primary constructor runs.
    constructor(mercuryConfiguration: MercuryConfiguration) : this(
        isSoftUpgradeAvailable = mercuryConfiguration.softUpdateRequired != null,
        softAppUpdateOffer = mercuryConfiguration.softUpdateRequired,
        isForceUpgradeAvailable = mercuryConfiguration.forceUpdateRequired != null,
        forceAppUpdateOffer = mercuryConfiguration.forceUpdateRequired,
        abTestingConfiguration = mercuryConfiguration.abTesting) {
        populateFeatureFlagMap(mercuryConfiguration.flags)
    }

    // If two flags share an id, the later one in the list overwrites the earlier one.
    private fun populateFeatureFlagMap(list: List<MercuryFeatureFlag>) {
        list.forEach { featureFlag ->
            featureFlagMap[featureFlag.id] = featureFlag.isSupported
        }
    }

    // An id that is not in the map reads as disabled.
    fun isFlagEnabled(id: String) = featureFlagMap[id] == true

    // Adds a flag or overwrites an existing one.
    fun setFlag(id: String, enabled: Boolean) {
        featureFlagMap[id] = enabled
    }

    // Returns false when there is no configuration, no experiment list or no matching experiment.
    fun shouldRunAbTestingExperiment(experimentId: String): Boolean {
        return findAbTestingExperiment(experimentId)?.isRunning ?: false
    }

    // Returns null when no experiment matches this id.
    fun getEndVariation(experimentId: String): String? {
        return findAbTestingExperiment(experimentId)?.endState
    }

    // Returns the first experiment with this id.
    private fun findAbTestingExperiment(experimentId: String): AbTestingExperiment? {
        return abTestingConfiguration?.experiments?.find { experimentObj ->
            experimentObj.id == experimentId
        }
    }

}
