/*
 * Holds the start, success and failure URLs for a web-based document upload.
 */
package com.velleza.android.kotlin.api.model

import java.io.Serializable

data class DocumentWebUpload(
        val startUrl: String,
        val successUrl: String,
        val failureUrl: String
) : Serializable
