/*
 * Declares reads of one or all recipients from a chosen DataSource, plus an update of a single
 * field and deletion by id, each emitting a String.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.Recipient
import com.velleza.android.kotlin.api.source.DataSource
import io.reactivex.Observable

interface BeneficiaryRepository {

    fun fetchBeneficiary(id: String, source: DataSource): Observable<Recipient>

    fun fetchBeneficiaries(source: DataSource): Observable<List<Recipient>>

    fun updateBeneficiary(recipient: Recipient, field: String, body: String): Observable<String>

    fun deleteBeneficiary(id: String): Observable<String>

}
