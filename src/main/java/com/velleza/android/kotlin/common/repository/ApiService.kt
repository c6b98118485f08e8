/*
 * Declares Rx calls for quotes, transfer forms and payments; the transfer list and
 * fetchTransferFrom take a DataSource, while the other calls take none.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.FieldValue
import com.velleza.android.kotlin.api.model.FieldValueList
import com.velleza.android.kotlin.api.model.Form
import com.velleza.android.kotlin.api.source.DataSource
import io.reactivex.Observable
import okhttp3.ResponseBody
interface ApiService {

    fun requestQuote(quote: FieldValueList): Observable<FieldValueList>

    fun fetchTransfers(source: DataSource): Observable<Form>

    /**
     * id is nullable here, unlike in fetchTransfer.
     */
    fun fetchTransferFrom(id: String?, source: DataSource): Observable<Form>

    fun fetchTransfer(id: String): Observable<Form>

    /**
     * Emits the raw OkHttp ResponseBody, not a parsed model.
     */
    fun createPayment(id: String, form: List<FieldValue>): Observable<ResponseBody>

    fun validatePaymentItems(items: List<FieldValue>): Observable<List<FieldValue>>
}
