/*
 * Wraps the account API's SMS multi-factor calls. getMfaStatus returns the SMS response unchanged.
 * getMfaId sends the id and PIN as an MfaSmsVerificationRequest and maps the reply down to its id
 * string.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.AccountApiService;
import com.velleza.android.kotlin.api.model.MfaId;
import com.velleza.android.kotlin.api.model.MfaSmsResponse;
import com.velleza.android.kotlin.api.model.MfaSmsVerificationRequest;

import io.reactivex.Observable;
public class MfaRepository {

    private final AccountApiService api;

    public MfaRepository(AccountApiService api) {
        this.api = api;
    }

    public Observable<MfaSmsResponse> getMfaStatus() {
        return api.getMfaSms();
    }

    public Observable<String> getMfaId(String mfaId, String pin) {
        return api.verifySmsMfa(new MfaSmsVerificationRequest(mfaId, pin))
                .map(MfaId::getMfaId);
    }
}
