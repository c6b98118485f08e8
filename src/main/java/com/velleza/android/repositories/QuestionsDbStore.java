/*
 * Keeps one Questions snapshot in the session database: saveQuestions replaces the stored row and
 * observeQuestionnaire reads the first row back. The status and key-value methods of
 * QuestionnaireStore throw UnsupportedOperationException, so only the questionnaire read and
 * saveQuestions are usable.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.model.contactus.QuestionsDb;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.api.questions.Answer;
import com.velleza.android.kotlin.api.questions.Questions;
import com.velleza.android.kotlin.questions.QuestionnaireStore;

public class QuestionsDbStore implements QuestionnaireStore {

    private final SessionDatabase database;

    public QuestionsDbStore(SessionDatabase database) {
        this.database = database;
    }

    @Override
    public io.reactivex.Observable<Questions> observeQuestionnaire() {
        // The database read happens at subscription; an empty table gives completion with no item.
        return io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Questions>) emitter -> {

            final QuestionsDb db = database.findFirst(QuestionsDb.class);

            if (db != null) {
                emitter.onNext(db.toApiModel());
            }
            emitter.onComplete();
        });
    }

    @Override
    public io.reactivex.Observable<Boolean> observeStatus(Answer answer) {
        throw new UnsupportedOperationException();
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

    void saveQuestions(Questions questions) {

        // Deleting before saving keeps findFirst pointing at the newest snapshot; both calls block
        // until their streams end, so the write is finished when this method returns.
        database.deleteAll(QuestionsDb.class).blockingSubscribe();

        final QuestionsDb dbQuestions = QuestionsDb.fromApiModel(questions);
        database.saveObject(dbQuestions).blockingSubscribe();

    }
}
