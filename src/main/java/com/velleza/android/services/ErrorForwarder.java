/*
 * Bridges a Play services task failure into RxJava: onFailure passes the exception to the wrapped
 * emitter's onError, which ends the stream. SafetyNetChecker attaches it to its attestation task.
 */
package com.velleza.android.services;

final class ErrorForwarder implements com.google.android.gms.tasks.OnFailureListener {
    private final io.reactivex.ObservableEmitter emitter;

    private ErrorForwarder(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    static com.google.android.gms.tasks.OnFailureListener create(io.reactivex.ObservableEmitter emitter) {
        return new ErrorForwarder(emitter);
    }

    @Override
    public void onFailure(Exception e) {
        emitter.onError(e);
    }
}
