/*
 * Declares a lookup of transaction details by a cid string, returned as an Observable.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.TransactionDetails;

public interface LookupRepository {

  io.reactivex.Observable<TransactionDetails> getLookup(String cid);
}
