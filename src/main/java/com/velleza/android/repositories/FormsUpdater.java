/*
 * Consumer that passes each Form it receives to CheckboxDefaultSetter.resetCheckboxes, so it can
 * be attached to a form stream with doOnNext. Input that is not a Form throws ClassCastException.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.forms.CheckboxDefaultSetter;

import io.reactivex.functions.Consumer;
final class FormsUpdater implements Consumer {

    private final CheckboxDefaultSetter setter;

    private FormsUpdater(CheckboxDefaultSetter setter) {
        this.setter = setter;
    }

    static Consumer create(CheckboxDefaultSetter setter) {
        return new FormsUpdater(setter);
    }

    @Override
    public void accept(Object form) {
        setter.resetCheckboxes((Form) form);
    }
}
