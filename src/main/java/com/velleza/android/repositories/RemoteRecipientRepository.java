/*
 * Sends recipient requests to VelleZaApi with no caching. updateBeneficiary takes one of two
 * routes depending on whether the recipient already has an id, and turns the HTTP responses into
 * the recipient id or an HttpException. The two reads pass through the DataSource's filterByRule
 * with the API rule. Deletes treat a 404 as done.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaApi;
import com.velleza.android.kotlin.api.HttpErrorsKt;
import com.velleza.android.kotlin.api.HttpStatus;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;
import retrofit2.Response;

public class RemoteRecipientRepository implements BeneficiaryRepository {

    private final VelleZaApi apiService;

    public RemoteRecipientRepository(VelleZaApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<String> updateBeneficiary(Recipient recipient, String transType, String transactionId) {
        // A blank id goes to updateRecipient, and a success there yields the new id from the id
        // header. A non-blank id goes straight to uploadRecipientById.
        return MoneyFormatter.isBlank(recipient.getId()) ?
            apiService.updateRecipient(recipient, transType, transactionId).flatMap(
                (Function<Response<okhttp3.ResponseBody>, io.reactivex.ObservableSource<? extends String>>) response -> {
                if (HttpStatus.isSuccess(response.code())) {
                    // If the id header is absent, okhttp's get returns null, and Observable.just
                    // then throws NullPointerException inside flatMap, which surfaces as a stream
                    // error.
                    return Observable.just(response.headers().get("id"));
                }
                // 302: the recipient already exists, so upload it under the returned id
                if (response.code() == 302) {
                    // The id used for the upload comes from the 302 response's id header, not from
                    // the recipient.
                    return uploadRecipientById(response.headers().get("id"), recipient, transType, transactionId);
                }

                // Any code that is neither a success nor 302 becomes an HttpException carrying the
                // full response.
                return Observable.error(new HttpException(response));
            }) :
            uploadRecipientById(recipient.getId(), recipient, transType, transactionId);
    }

    private Observable<String> uploadRecipientById(String beneficiaryId, Recipient recipient,
                                          String transType, String transactionId) {
        // On success the id passed in is echoed back rather than read from the response. The chain
        // from updateBeneficiary therefore always ends with the id that was uploaded.
        return apiService.uploadRecipient(beneficiaryId, recipient, transType, transactionId).flatMap(
            (Function<Response<okhttp3.ResponseBody>, io.reactivex.ObservableSource<? extends String>>) response -> {
            if (HttpStatus.isSuccess(response.code())) {
                return Observable.just(beneficiaryId);
            }

            return Observable.error(new HttpException(response));
        });
    }

    @Override
    public Observable<Recipient> fetchBeneficiary(String beneficiaryId, DataSource dataSource) {
        return dataSource.filterByRule(apiService.getRecipient(beneficiaryId), DataSource.API);
    }

    @Override
    public Observable<List<Recipient>> fetchBeneficiaries(DataSource dataSource) {
        // Each emitted list is sorted in place by first name, ignoring case. Remote lists
        // therefore match the order LocalRecipientRepository gives cached ones.
        return dataSource.filterByRule(apiService.getRecipients()
                .map(recipients -> recipients != null ? recipients : new ArrayList<Recipient>())
                .doOnNext(recipients -> {
                    Collections.sort(recipients, (first, second) ->
                        first.getFirstName().compareToIgnoreCase(second.getFirstName())
                    );
                }),
            DataSource.API
        );
    }

    @Override
    public Observable<String> deleteBeneficiary(String beneficiaryId) {
        // A 404 means the recipient is already gone, which counts as a successful delete
        return apiService.deleteRecipient(beneficiaryId)
            .map(response -> beneficiaryId)
            .onErrorResumeNext((Throwable throwable) -> HttpErrorsKt.mapHttpError(throwable,
                status -> status == 404,
                it -> Observable.just(beneficiaryId), (Function1<Throwable, Observable>) Observable::error));
    }
}
