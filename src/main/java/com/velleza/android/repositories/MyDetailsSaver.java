/*
 * Adapts `FormLocalSource.saveMyDetails` to an RxJava Consumer, so it can be hooked into a stream
 * such as `doOnNext` to store each emitted form.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Form;

final class MyDetailsSaver implements io.reactivex.functions.Consumer {
    private final FormLocalSource formSource;

    private MyDetailsSaver(FormLocalSource formSource) {
        this.formSource = formSource;
    }

    static io.reactivex.functions.Consumer create(FormLocalSource cache) {
        return new MyDetailsSaver(cache);
    }

    @Override
    public void accept(Object form) {
        // Each item must be a Form; anything else throws ClassCastException.
        formSource.saveMyDetails((Form) form);
    }
}
