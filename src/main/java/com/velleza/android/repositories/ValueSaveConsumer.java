/*
 * Adapts QuestionsDbStore.saveQuestions into an RxJava Consumer so MemoryCachedStore can persist
 * each remote questionnaire from doOnNext.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.questions.Questions;

final class ValueSaveConsumer implements io.reactivex.functions.Consumer {

    private final QuestionsDbStore database;

    private ValueSaveConsumer(QuestionsDbStore database) {
        this.database = database;
    }

    static io.reactivex.functions.Consumer create(QuestionsDbStore database) {
        return new ValueSaveConsumer(database);
    }

    @Override
    public void accept(Object o) {
        // Items that are not Questions fail the cast with ClassCastException.
        database.saveQuestions((Questions) o);
    }
}
