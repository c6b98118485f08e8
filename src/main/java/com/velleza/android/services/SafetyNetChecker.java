/*
 * Asks the SafetyNet attestation API about the device and reports its basic integrity verdict as a
 * one-item Observable. Each subscription starts a new attest call with a fresh nonce. The success
 * listener decodes the JWS payload into an AttestationResult and emits its basic integrity flag.
 * Failures from the call, the task or parsing end the stream with an error.
 */
package com.velleza.android.services;

import android.app.Application;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.velleza.android.kotlin.api.model.AttestationResult;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import org.json.JSONException;

public class SafetyNetChecker {
    private final com.google.android.gms.safetynet.SafetyNetClient safetyNetClient;
    private final SchedulerProvider networkMonitor;
    private final Logger logger;

    public SafetyNetChecker(Application app, SchedulerProvider networkSchedulerProvider, Logger logger) {
        this.safetyNetClient = com.google.android.gms.safetynet.SafetyNet.getClient(app);
        this.networkMonitor = networkSchedulerProvider;
        this.logger = logger;
    }

    public io.reactivex.Observable<Boolean> checkBasicIntegrity() {
        return io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Boolean>) emitter -> {
            try {
                // Errors thrown while starting the call are caught below, sent to the emitter and
                // logged; task failures go through ErrorForwarder without logging.
                Task<com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse> task = safetyNetClient.attest(generateNonce(), "YOUR_SAFETYNET_API_KEY");
                task.addOnSuccessListener((com.google.android.gms.tasks.OnSuccessListener<com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse>) response -> {
                    try {
                        AttestationResult result = parseIntegrityToken(response.getJwsResult());

                        // Emits one value and then completes, so subscribers see exactly one
                        // Boolean or one error.
                        emitter.onNext(result.getBasicIntegrity());
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                        logger.logException(e);
                    }
                });
                task.addOnFailureListener(ErrorForwarder.create(emitter));
            } catch (Exception e) {
                emitter.onError(e);
                logger.logException(e);
            }
        });
    }

    /**
     * 32 random bytes per request, drawn from a new SecureRandom.
     */
    private static byte[] generateNonce() {
        byte[] nonce = new byte[32];
        new SecureRandom().nextBytes(nonce);
        return nonce;
    }

    private static AttestationResult parseIntegrityToken(String integrityToken)
                throws JSONException {
        // A JWS has a header, a payload and a signature separated by dots. split drops trailing
        // empty strings, so a.b. gives two parts and is rejected just like a.b.
        String[] components = integrityToken.split("\\.");
        if (components.length != 3) {
            throw new JSONException("Invalid JWS");
        }

        // Only the middle part is decoded, as URL-safe Base64, and it is parsed with a new Gson.
        String json = new String(Base64.decode(components[1], Base64.URL_SAFE),
                Charset.defaultCharset());
        Gson gson = new Gson();
        return gson.fromJson(json, AttestationResult.class);
    }
}
