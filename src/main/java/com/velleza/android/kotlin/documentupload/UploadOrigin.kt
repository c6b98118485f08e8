package com.velleza.android.kotlin.documentupload

/**
 * Marks where document upload was started from.
 */
enum class UploadOrigin {
  /**
   * Tells where document upload was started from.
   */
  TRANSACTION_DETAILS, WALLET_ON_BOARDING
}
