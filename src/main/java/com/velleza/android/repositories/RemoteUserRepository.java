/*
 * Implements ApiService over the account API for the account-details, activation and signup forms.
 * Form fetches run a side effect in doOnNext before emitting: account details go through
 * PrerequisiteDefaults, activation and signup through CheckboxDefaultSetter. requestQuote and
 * validatePaymentItems emit the items that were sent rather than the server reply.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaAccountApi;
import com.velleza.android.kotlin.api.model.FieldValue;
import com.velleza.android.kotlin.api.model.FieldValueList;
import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.ApiService;
import com.velleza.android.kotlin.forms.CheckboxDefaultSetter;
import com.velleza.android.kotlin.mydetails.PrerequisiteDefaults;

import java.util.List;

public class RemoteUserRepository implements ApiService {

  private final VelleZaAccountApi apiService;
  private PrerequisiteDefaults detailsMapper;
  private CheckboxDefaultSetter formsRepository;

  public RemoteUserRepository(VelleZaAccountApi apiService,
                              PrerequisiteDefaults detailsMapper,
                              CheckboxDefaultSetter formsRepository) {
    this.apiService = apiService;
    this.detailsMapper = detailsMapper;
    this.formsRepository = formsRepository;
  }

  @Override
  public io.reactivex.Observable<Form> fetchTransferFrom(String code, DataSource dataSource) {
    // Account details and signup are passed to filterByRule tagged DataSource.API; activation is
    // not.
    return dataSource.filterByRule(apiService.getAccountDetails(code)
        .doOnNext(AccountConsumer.accountDetails(detailsMapper)), DataSource.API
    );
  }

  @Override
  public io.reactivex.Observable<okhttp3.ResponseBody> createPayment(String code,
                                               List<FieldValue> items) {
    // Unlike the other submits, the raw response body is returned to the caller.
    return apiService.updateAccountDetails(code, new FieldValueList(items));
  }

  @Override
  public io.reactivex.Observable<Form> fetchTransfer(String code) {
    return apiService.getActivation(code)
        .doOnNext(SubmitFormConsumer.create(formsRepository));
  }

  @Override
  public io.reactivex.Observable<FieldValueList> requestQuote(FieldValueList items) {
    // The signUp reply is dropped; each emission is the same FieldValueList that was passed in.
    return apiService.signUp(items).map((t) -> items);
  }

  @Override
  public io.reactivex.Observable<Form> fetchTransfers(DataSource dataSource) {
    return dataSource.filterByRule(apiService.getSignup()
        .doOnNext(FormsUpdater.create(formsRepository)), DataSource.API
    );
  }

  @Override
  public io.reactivex.Observable<List<FieldValue>> validatePaymentItems(List<FieldValue> items) {
    // The items are wrapped in a new FieldValueList for the request, and the original list is
    // emitted on success.
    return apiService.updateActivation(new FieldValueList(items)).map(t -> items);
  }
}
