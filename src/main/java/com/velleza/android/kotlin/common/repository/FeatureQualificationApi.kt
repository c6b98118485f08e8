/*
 * Declares lookups of whether a named feature is qualified, read from a chosen DataSource.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.FeatureQualification
import com.velleza.android.kotlin.api.source.DataSource
import io.reactivex.Observable

interface FeatureQualificationApi {

    /**
     * Adds a parameter map; the map itself may be null, and so may its keys and values.
     */
    fun fetchFeatureQualificationWith(
            feature: String,
            parameters: Map<String?, String?>?,
            source: DataSource
    ): Observable<FeatureQualification>

    fun fetchFeatureQualification(
            feature: String,
            source: DataSource
    ): Observable<FeatureQualification>

}
