/*
 * Serves the questionnaire from both the database store and the remote store, saving each remote
 * result to the database, and keeps key-value pairs in an in-memory map. Status submissions go to
 * the remote store only.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.questions.Answer;
import com.velleza.android.kotlin.api.questions.Questions;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.questions.QuestionnaireStore;

import java.util.HashMap;
import java.util.Map;

public class MemoryCachedStore implements QuestionnaireStore {

    private final QuestionnaireStore remoteStore;
    private final QuestionsDbStore database;
    /**
     * Values last only as long as this instance; a key never put returns null from getValue.
     */
    private final Map<String, String> memoryCache = new HashMap<>();

    public MemoryCachedStore(QuestionsDbStore database, RemoteKeyValueStore remoteStore) {
        this.database = database;
        this.remoteStore = remoteStore;
    }

    @Override
    public io.reactivex.Observable<Questions> observeQuestionnaire() {
        // Saving runs in doOnNext, so each remote Questions is written through QuestionsDbStore
        // before it is passed on.
        return DataSource.DB_AND_API.merge(database.observeQuestionnaire(),
                remoteStore.observeQuestionnaire()
                        .doOnNext(ValueSaveConsumer.create(database))
        );
    }

    @Override
    public io.reactivex.Observable<Boolean> observeStatus(Answer answer) {
        return remoteStore.observeStatus(answer);
    }

    @Override
    public String getValue(String key) {
        return memoryCache.get(key);
    }

    @Override
    public void putValue(String key, String value) {
        memoryCache.put(key, value);
    }

    @Override
    public void clear() {
        memoryCache.clear();
    }
}
