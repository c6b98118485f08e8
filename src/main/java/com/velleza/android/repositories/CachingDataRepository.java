/*
 * Implements ApiService over a form-oriented local store and a remote user source. The two form
 * fetches that take a DataSource rule pair a local read with a remote call. Each result of that
 * remote call is passed to a saver built on the local store, and the rule's merge decides how the
 * streams combine. Every other call goes only to the remote source.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.FieldValue;
import com.velleza.android.kotlin.api.model.FieldValueList;
import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.ApiService;

import io.reactivex.Observable;
import java.util.List;

import okhttp3.ResponseBody;
public class CachingDataRepository implements ApiService {

    private final FormLocalSource localRepository;
    private final ApiService remoteRepository;

    public CachingDataRepository(FormLocalSource localRepository, RemoteUserRepository remoteRepository) {

        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
    }

    @Override
    public Observable<Form> fetchTransferFrom(String formName, DataSource rule) {
        Observable<Form> local = localRepository.fetchTransferFrom(formName, rule);
        // The saver runs for each remote Form before it reaches the subscriber, so an exception
        // thrown inside it ends the stream with an error.
        Observable<Form> remote = remoteRepository.fetchTransferFrom(formName, rule).doOnNext(MyDetailsSaver.create(localRepository));
        return rule.merge(local, remote);
    }

    @Override
    public Observable<Form> fetchTransfer(String url) {
        return remoteRepository.fetchTransfer(url);
    }

    @Override
    public Observable<FieldValueList> requestQuote(FieldValueList items) {
        return remoteRepository.requestQuote(items);
    }

    @Override
    public Observable<Form> fetchTransfers(DataSource rule) {
        Observable<Form> local = localRepository.fetchTransfers(rule);
        // Uses a different saver class from fetchTransferFrom, though both are built on the same
        // local store.
        Observable<Form> remote = remoteRepository.fetchTransfers(rule).doOnNext(SignupSaver.create(localRepository));

        return rule.merge(local, remote);
    }

    @Override
    public Observable<List<FieldValue>> validatePaymentItems(List<FieldValue> signupItems) {
        return remoteRepository.validatePaymentItems(signupItems);
    }

    @Override
    public Observable<ResponseBody> createPayment(String email, List<FieldValue> userItems) {
        return remoteRepository.createPayment(email, userItems);
    }
}
