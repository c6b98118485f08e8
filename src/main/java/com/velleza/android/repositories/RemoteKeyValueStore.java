/*
 * Backs the questionnaire with the account API: questions are fetched from it and answers are
 * submitted to it. The key-value methods throw UnsupportedOperationException.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaAccountApi;
import com.velleza.android.kotlin.api.questions.Answer;
import com.velleza.android.kotlin.api.questions.Questions;
import com.velleza.android.kotlin.questions.QuestionnaireStore;

public class RemoteKeyValueStore implements QuestionnaireStore {

    private final VelleZaAccountApi apiService;

    public RemoteKeyValueStore(VelleZaAccountApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public io.reactivex.Observable<Questions> observeQuestionnaire() {
        return apiService.getContactUsQuestions();
    }

    @Override
    public io.reactivex.Observable<Boolean> observeStatus(Answer answer) {
        // The response is discarded and replaced with true, so any successful response maps to
        // true; a failure arrives as onError, never as false.
        return apiService.submitContactUsCase(answer).map((t) -> true);
    }

    @Override
    public String getValue(String key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void putValue(String key, String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
}
