/*
 * Raw RxJava Function used in SignupPresenter's flatMap: apply casts its input to AuthToken and
 * returns repository.validateToken for it. An input that is not an AuthToken throws
 * ClassCastException.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;

import io.reactivex.functions.Function;

final class ProfileMapper implements Function {

    private final UserSecurityRepository repository;

    private ProfileMapper(UserSecurityRepository repository) {
        this.repository = repository;
    }

    static Function createMapper(UserSecurityRepository repository) {
        return new ProfileMapper(repository);
    }

    @Override
    public Object apply(Object profile) {
        return repository.validateToken((AuthToken) profile);
    }
}
