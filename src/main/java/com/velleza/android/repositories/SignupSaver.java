/*
 * Adapts `FormLocalSource.saveSignup` to an RxJava Consumer, so each form emitted by a stream is
 * stored as the signup form.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Form;

final class SignupSaver implements io.reactivex.functions.Consumer {
    private final FormLocalSource formSource;

    private SignupSaver(FormLocalSource formSource) {
        this.formSource = formSource;
    }

    static io.reactivex.functions.Consumer create(FormLocalSource cache) {
        return new SignupSaver(cache);
    }

    @Override
    public void accept(Object profileDb) {
        // A non-Form item throws ClassCastException.
        formSource.saveSignup((Form) profileDb);
    }
}
