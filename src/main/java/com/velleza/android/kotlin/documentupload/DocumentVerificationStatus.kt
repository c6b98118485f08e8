/*
 * Tells whether documents still need uploading or are being verified.
 */
package com.velleza.android.kotlin.documentupload

enum class DocumentVerificationStatus {
  UPLOAD_REQUIRED, VERIFICATION_IN_PROGRESS
}
