/*
 * Three completion states; Gson reads and writes each one by its SerializedName string rather than
 * by the constant name.
 */
package com.velleza.android.kotlin.api.model

import com.google.gson.annotations.SerializedName

enum class CompletionStatus {
    @SerializedName("NotCompleted")
    NOT_COMPLETED,
    @SerializedName("InProgress")
    IN_PROGRESS,
    @SerializedName("Completed")
    COMPLETED

}
