/*
 * Reports which submitted form fields differ from their original values to the save-changes
 * analytics event.
 */
package com.velleza.android.kotlin.mydetails

import com.velleza.android.kotlin.api.model.FieldValue

class ChangedFieldsTracker(private val eventTracking: MyDetailsEventTracking) {

    fun trackChangedFields(originalValuesMap: Map<String, FieldValue>, submittedValues: List<FieldValue>) {
        val changedFields = submittedValues.filter {
            // Every submitted id needs an entry in the original map, or the !! throws.
            it.value != originalValuesMap[it.id]!!.value
        }.map { it.id }

        eventTracking.trackSaveChanges(changedFields)
    }

}
