/*
 * Declares one call that emits a ClientConfiguration read from the given DataSource.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.ClientConfiguration
import com.velleza.android.kotlin.api.source.DataSource
import io.reactivex.Observable

interface AccountApi {

    fun fetchAccount(source: DataSource) : Observable<ClientConfiguration>

}
