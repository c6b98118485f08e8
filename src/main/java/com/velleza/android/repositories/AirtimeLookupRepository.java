/*
 * Declares two reactive lookups: a list of top-up amounts for a country, currency and pagination
 * value, and a single operator.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.AirtimeOperator;
import com.velleza.android.airtime.TopUpAmount;

import io.reactivex.Observable;
import java.util.List;

/**
 * Lookups for top-up amounts and for an operator.
 */
public interface AirtimeLookupRepository {
    Observable<List<TopUpAmount>> getLookupList(String url, String country, String currency, String pagination);

    Observable<AirtimeOperator> getLookup(String operator, String dest, String dest1);
}
