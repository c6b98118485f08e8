/*
 * Wraps RecipientBankPresenter.onFieldChanged as a raw Kotlin Function1, so Kotlin code can call
 * it like a lambda and get back the presenter's result unchanged.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.kotlin.api.model.FieldInfo;
import com.velleza.android.presenters.RecipientBankPresenter;

import kotlin.jvm.functions.Function1;

final class RecipientLookupFunction implements Function1 {
    private final RecipientBankPresenter presenter;

    private RecipientLookupFunction(RecipientBankPresenter presenter) {
        this.presenter = presenter;
    }

    static Function1 create(RecipientBankPresenter presenter) {
        return new RecipientLookupFunction(presenter);
    }

    @Override
    public Object invoke(Object p1) {
        // Any argument that is neither a FieldInfo nor null fails here with ClassCastException.
        return presenter.onFieldChanged((FieldInfo) p1);
    }

}
