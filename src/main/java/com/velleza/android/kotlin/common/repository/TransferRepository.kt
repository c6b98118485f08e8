/*
 * Declares reads of wallets from a chosen DataSource and of one transfer Form by id and type, plus
 * an update that sends a Form and emits a String.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.Form
import com.velleza.android.kotlin.api.model.Wallet
import com.velleza.android.kotlin.api.source.DataSource
import io.reactivex.Observable

interface TransferRepository {

    fun fetchTransfers(source: DataSource): Observable<List<Wallet>>

    fun fetchTransfer(id: String, type: String): Observable<Form>

    fun updateTransfer(id: String, type: String, form: Form): Observable<String>

}
