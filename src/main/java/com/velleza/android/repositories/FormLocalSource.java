/*
 * Keeps two forms as Gson JSON in SessionDatabase FormDb rows, stored under the ids "my_details"
 * and "signup". The save methods write synchronously. The two read methods wrap a lookup in an
 * Observable and pass it through the caller's DataSource, tagged as DB. The remaining ApiService
 * methods throw UnsupportedOperationException as soon as they are called, not as stream errors.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.datalayer.model.FormDb;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.api.model.FieldValue;
import com.velleza.android.kotlin.api.model.FieldValueList;
import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.ApiService;

import io.reactivex.Observable;
import java.util.List;

public class FormLocalSource implements ApiService {
    private SessionDatabase database;
    private Gson gson;

    public FormLocalSource(SessionDatabase database, Gson gson) {
        this.database = database;
        this.gson = gson;
    }

    @Override
    public Observable<Form> fetchTransferFrom(String formUrl, DataSource dataSource) {
        // `formUrl` is ignored; this always reads the stored my-details form.
        return fetchForm("my_details", dataSource);
    }

    @Override
    public Observable<Form> fetchTransfer(String url) {
        throw new UnsupportedOperationException("no db implementation for getActivationForm");
    }

    @Override
    public Observable<FieldValueList> requestQuote(FieldValueList myFields) {
        throw new UnsupportedOperationException("no db implementation for postSignupForm");
    }

    public void saveMyDetails(Form form) {
        storeForm("my_details", form);
    }

    @Override
    public Observable<Form> fetchTransfers(DataSource dataSource) {
        return fetchForm("signup", dataSource);
    }

    public void saveSignup(Form form) {
        storeForm("signup", form);
    }

    @Override
    public Observable<List<FieldValue>> validatePaymentItems(List<FieldValue> mySignupFields) {
        throw new UnsupportedOperationException("no db implementation for postActivationForm");
    }

    @Override
    public Observable<okhttp3.ResponseBody> createPayment(String url, List<FieldValue> postList) {
        throw new UnsupportedOperationException("no db implementation for putMyDetailsForm");
    }

    private void storeForm(String name, Form form) {
        String serialisedForm = gson.toJson(form);
        FormDb formDb = FormDb.builder()
                .id(name)
                .jsonPayload(serialisedForm)
                .build();
        // `blockingSubscribe` holds the calling thread until the save stream ends, so the row has
        // been written by the time the save method returns.
        database
                .saveObject(formDb)
                .blockingSubscribe();
    }

    private Observable<Form> fetchForm(String name, DataSource dataSource) {
        return dataSource.filterByRule(Observable
                .create(emitter -> {
                    FormDb formDb = database.findById(FormDb.class, name);
                    // A missing row completes without emitting, so the stream yields either zero
                    // forms or one.
                    if (formDb != null) {
                        Form form = gson.fromJson(formDb.getJsonPayload(), Form.class);
                        emitter.onNext(form);
                    }

                    emitter.onComplete();
                })
                , DataSource.DB);
    }
}
