/*
 * Declares two list lookups as RxJava Observables: correspondents by service and country codes
 * plus a base URL, and cash pickup locations by two string codes.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.CashPickupLocation;
import com.velleza.android.airtime.Correspondent;

import java.util.List;

public interface ListRepository {

    io.reactivex.Observable<List<Correspondent>> getFilteredList(String serviceCode,
                                                                 String countryCode, String baseUrl);

    io.reactivex.Observable<List<CashPickupLocation>> getHistoryList(String countryCode, String baseUrl);
}
