/*
 * Declares the bank lookups, each keyed by a country code and a product code and each returning an
 * RxJava Observable of a list; the by-code lookup also narrows branches by city name and bank
 * code.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.BankState;
import com.velleza.android.kotlin.api.model.Bank;

import java.util.List;

public interface BankRepository {

  io.reactivex.Observable<List<Bank>> getBankBranches(String countryCode, String productCode);

  io.reactivex.Observable<List<BankState>> getBankStates(String countryCode, String productCode);

  io.reactivex.Observable<List<Bank>> getBankBranchesByCode(String countryCode,
                                                        String productCode,
                                                        String cityName, String bankCode);
}
