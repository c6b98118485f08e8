/*
 * Implements BankRepository by passing each call straight to VelleZaApi; the state lookup and the
 * branch-by-code lookup add a check that turns a null or empty list into an error on the stream.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.BankState;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.kotlin.api.model.Bank;

import java.util.List;

public class BankRepositoryImpl implements BankRepository {

  private final VelleZaApi apiService;

  public BankRepositoryImpl(VelleZaApi apiService) {
    this.apiService = apiService;
  }

  @Override
  public io.reactivex.Observable<List<Bank>> getBankBranches(String countryCode, String productCode) {
    // There is no emptiness check here, so an empty branch list reaches the subscriber as is.
    return apiService.getBanks(countryCode, productCode);
  }

  @Override
  public io.reactivex.Observable<List<BankState>> getBankStates(String countryCode,
                                                            String productCode) {
    // Throwing inside doOnNext makes RxJava deliver the exception through onError, so subscribers
    // get BankStateListException instead of an empty list; a non-empty list passes through
    // unchanged.
    return apiService.getBankStates(countryCode, productCode)
        .doOnNext(bankStates -> {
          if (bankStates == null || bankStates.isEmpty()) {
            throw new BankStateListException();
          }
        });
  }

  @Override
  public io.reactivex.Observable<List<Bank>> getBankBranchesByCode(String countryCode,
      String productCode, String cityName,
      String bankCode) {
    return apiService.getBankBranches(countryCode, productCode, cityName, bankCode)
        .doOnNext(banks -> {
          if (banks == null || banks.isEmpty()) {
            throw new BankBranchListException();
          }
        });
  }

  private class BankStateListException extends RuntimeException {
    BankStateListException() {
      super("Bank state list not valid");
    }
  }

  private class BankBranchListException extends RuntimeException {
    BankBranchListException() {
      super("Bank branch list not valid");
    }
  }
}
