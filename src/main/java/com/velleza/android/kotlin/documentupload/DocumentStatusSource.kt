/*
 * Supplies an observable stream of document web upload status updates.
 */
package com.velleza.android.kotlin.documentupload

import com.velleza.android.kotlin.api.model.DocumentWebUpload
import io.reactivex.Observable
interface DocumentStatusSource {
  fun observeStatus(): Observable<DocumentWebUpload>
}
