/*
 * Converts accounts between the API model and the Realm-stored AccountDb. It flattens the nested
 * country into code and dial-code columns, and rebuilds that country object when reading back.
 */
package com.velleza.android.kotlin.cache.models

import com.velleza.android.kotlin.api.model.Account
import com.velleza.android.kotlin.api.model.AccountCountry

class AccountMapper {
    fun toAccountDb(account: Account): AccountDb {
        // language, phone and state are not passed, so the stored object keeps their empty-string
        // defaults whatever the account holds.
        return AccountDb(
                id = account.id,
                reference = account.reference,
                isActivated = account.isActivated,
                email = account.email,
                firstName = account.firstName,
                middleName = account.middleName,
                lastName = account.lastName,
                gender = account.gender,
                mobile = account.mobile,
                countryCode = account.country.code,
                countryDialCode = account.country.dialCode)
    }

    fun toAccount(accountDb: AccountDb): Account {
        // A new AccountCountry is built from the two flattened columns, and the stored language,
        // phone and state are not passed on.
        return Account(id = accountDb.id,
                reference = accountDb.reference,
                isActivated = accountDb.isActivated,
                email = accountDb.email,
                firstName = accountDb.firstName,
                middleName = accountDb.middleName,
                lastName = accountDb.lastName,
                gender = accountDb.gender,
                mobile = accountDb.mobile,
                country = AccountCountry(code = accountDb.countryCode, dialCode = accountDb.countryDialCode))
    }
}
