/*
 * Wraps two VelleZaAccountApi calls as Completables. The items each call emits are dropped, so
 * callers see only completion or an error.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaAccountApi;

import io.reactivex.Completable;

/**
 * Account cleanup calls on VelleZaAccountApi, reduced to completion signals.
 */
public class AccountCleanupRepository {
    private final VelleZaAccountApi apiService;

    public AccountCleanupRepository(VelleZaAccountApi apiService) {
        this.apiService = apiService;
    }

    /**
     * Completes or fails with submitSmsVerification. Every emitted item is discarded by
     * ignoreElements.
     */
    public Completable clearAll() {
        return apiService.submitSmsVerification().ignoreElements();
    }

    public Completable clearById(String tempUserId) {
        return apiService.updateSmsVerification(tempUserId).ignoreElements();
    }
}
