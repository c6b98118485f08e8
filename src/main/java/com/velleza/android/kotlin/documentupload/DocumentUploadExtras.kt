package com.velleza.android.kotlin.documentupload

import com.velleza.android.kotlin.api.model.TransactionDetails
import java.io.Serializable

/**
 * Provides additional context to the document upload screen.
 *
 * @param startedBy Indicates where document upload was initiated from.
 * @param documentVerificationStatus Indicates whether documents still need to be uploaded
 * or are being verified
 * @param transaction An optional reference to the transaction
 */
data class DocumentUploadExtras @JvmOverloads constructor(
  val startedBy: UploadOrigin,
  val documentVerificationStatus: DocumentVerificationStatus,
  val transaction: TransactionDetails? = null
) : Serializable {
  /**
   * All three stay null when no transaction is given; they are copied once at construction.
   */
  val transactionId: String? = transaction?.id
  val daysOld: Int? = transaction?.daysOld
  val deliveryMethod: String? = transaction?.deliveryMethod
}
