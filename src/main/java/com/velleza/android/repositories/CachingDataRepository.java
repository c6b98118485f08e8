package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.FieldValue;
import com.velleza.android.kotlin.api.model.FieldValueList;
import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.ApiService;

import io.reactivex.i;

import java.util.List;

import okhttp3.ae;

/**
 * Form data source merging a local cache with the remote service under a DataSource rule.
 */
public class CachingDataRepository implements ApiService {

    private final FormLocalSource localRepository;
    private final ApiService remoteRepository;

    public CachingDataRepository(FormLocalSource localRepository, RemoteUserRepository remoteRepository) {

        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
    }

    @Override
    public i<Form> fetchTransferFrom(String formName, DataSource rule) {
        i<Form> local = localRepository.fetchForm(formName, rule);
        // Each remote form is saved locally before the merged result reaches subscribers.
        i<Form> remote = remoteRepository.fetchTransferFrom(formName, rule).b(MyDetailsSaver.create(localRepository));
        return rule.merge(local, remote);
    }

    @Override
    public i<Form> fetchTransfer(String url) {
        return remoteRepository.fetchTransfer(url);
    }

    @Override
    public i<FieldValueList> requestQuote(FieldValueList items) {
        return remoteRepository.requestQuote(items);
    }

    @Override
    public i<Form> fetchTransfers(DataSource rule) {
        i<Form> local = localRepository.fetchTransfers(rule);
        // Transfers are saved through a different saver than single forms.
        i<Form> remote = remoteRepository.fetchTransfers(rule).b(SignupSaver.create(localRepository));

        return rule.merge(local, remote);
    }

    @Override
    public i<List<FieldValue>> validatePaymentItems(List<FieldValue> signupItems) {
        return remoteRepository.validatePaymentItems(signupItems);
    }

    @Override
    public i<ae> createPayment(String email, List<FieldValue> userItems) {
        return remoteRepository.createPayment(email, userItems);
    }
}
