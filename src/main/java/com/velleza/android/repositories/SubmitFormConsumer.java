/*
 * Raw RxJava Consumer that passes each Form it receives to CheckboxDefaultSetter.resetCheckboxes.
 * The cast is unchecked, so any other item type throws ClassCastException.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.forms.CheckboxDefaultSetter;

import io.reactivex.functions.Consumer;

final class SubmitFormConsumer implements Consumer {

    private final CheckboxDefaultSetter form;

    private SubmitFormConsumer(CheckboxDefaultSetter form) {
        this.form = form;
    }

    static Consumer create(CheckboxDefaultSetter form) {
        return new SubmitFormConsumer(form);
    }

    @Override
    public void accept(Object o) {
        form.resetCheckboxes((Form) o);
    }
}
