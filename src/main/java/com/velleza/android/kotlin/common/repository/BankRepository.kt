/*
 * Declares saving the bank account as an OnboardingStatus, a check for its presence, and a fetch.
 */
package com.velleza.android.kotlin.common.repository

import com.velleza.android.kotlin.api.model.OnboardingStatus
import io.reactivex.Completable
import io.reactivex.Observable

interface BankRepository {

    fun saveBankAccount(account: OnboardingStatus): Completable

    fun hasBankAccount(): Observable<Boolean>

    fun fetchBankAccount(): Observable<OnboardingStatus>
}
