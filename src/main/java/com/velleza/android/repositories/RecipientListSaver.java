/*
 * Adapts LocalRecipientRepository.saveRecipients into a raw RxJava Consumer for doOnNext. Each
 * emitted list replaces the cached recipient list.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Recipient;

import io.reactivex.functions.Consumer;

import java.util.List;

final class RecipientListSaver implements Consumer {
    private final LocalRecipientRepository localRepository;

    private RecipientListSaver(LocalRecipientRepository localRepository) {
        this.localRepository = localRepository;
    }

    static Consumer create(LocalRecipientRepository localRepository) {
        return new RecipientListSaver(localRepository);
    }

    @Override
    public void accept(Object t) {
        // The cast checks only that t is a List. Element types go unchecked until the elements are
        // converted to RecipientDb.
        localRepository.saveRecipients((List<Recipient>) t);
    }
}
