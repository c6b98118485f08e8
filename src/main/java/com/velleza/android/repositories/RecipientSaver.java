/*
 * Adapts LocalRecipientRepository.saveRecipient into a raw RxJava Consumer so that doOnNext caches
 * each emitted recipient.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Recipient;

import io.reactivex.functions.Consumer;

final class RecipientSaver implements Consumer {
    private final LocalRecipientRepository localRepository;

    private RecipientSaver(LocalRecipientRepository localRepository) {
        this.localRepository = localRepository;
    }

    static Consumer create(LocalRecipientRepository localRepository) {
        return new RecipientSaver(localRepository);
    }

    @Override
    public void accept(Object t) {
        // A value that is not a Recipient throws ClassCastException here, and doOnNext turns that
        // into an error on the stream.
        localRepository.saveRecipient((Recipient) t);
    }
}
