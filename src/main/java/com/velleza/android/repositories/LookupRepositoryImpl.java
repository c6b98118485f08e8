/*
 * Implements LookupRepository by passing the cid straight to VelleZaApi and returning its
 * Observable with no checks, caching or transformation.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.TransactionDetails;
import com.velleza.android.api.VelleZaApi;

public class LookupRepositoryImpl implements LookupRepository {

  private final VelleZaApi apiService;

  public LookupRepositoryImpl(VelleZaApi apiService) {
    this.apiService = apiService;
  }

  @Override
  public io.reactivex.Observable<TransactionDetails> getLookup(String cid) {
    return apiService.getTransactionDetails(cid);
  }
}
