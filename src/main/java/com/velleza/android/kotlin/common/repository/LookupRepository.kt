package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.Referral
import com.velleza.android.kotlin.api.model.ReferralRules
import io.reactivex.Observable

/**
 * Both lookups accept a null code.
 */
interface LookupRepository {

    fun fetchCurrency(code: String?): Observable<ReferralRules>

    fun fetchCountry(code: String?): Observable<Referral>

}
