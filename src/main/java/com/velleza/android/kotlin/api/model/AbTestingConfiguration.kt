package com.velleza.android.kotlin.api.model

import java.io.Serializable

/**
 * Null experiments, as Gson leaves them when absent, mean no experiment runs.
 */
data class AbTestingConfiguration(val experiments: List<AbTestingExperiment>?) : Serializable
