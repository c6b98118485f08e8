/*
 * Exposes the document upload status as a DocumentStatusSource by returning
 * AccountApiService.getDocumentUpload() unchanged, so subscribers see that API observable
 * directly.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.AccountApiService;
import com.velleza.android.kotlin.api.model.DocumentWebUpload;
import com.velleza.android.kotlin.documentupload.DocumentStatusSource;

import io.reactivex.Observable;
public class ProfileRepository implements DocumentStatusSource {

    private final AccountApiService api;

    public ProfileRepository(AccountApiService api) {
        this.api = api;
    }

    @Override
    public Observable<DocumentWebUpload> observeStatus() {
        return api.getDocumentUpload();
    }
}
