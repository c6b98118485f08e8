/*
 * Implements the device repository contract by forwarding each call to one of two API services.
 * Every emitted item is dropped with ignoreElements, so callers see only completion or error.
 * Linking, unlinking, password reset and forgotten-password requests go to VelleZaApi, and the two
 * password changes go to the account API. Calls that take a token send the header string built by
 * AuthToken, not the token object.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.api.model.ChangePasswordRequest;
import com.velleza.android.kotlin.api.model.ForgetPasswordRequest;
import com.velleza.android.kotlin.api.model.ResetPasswordRequest;
import com.velleza.android.kotlin.common.repository.DeviceRepository;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.api.VelleZaAccountApi;

import io.reactivex.Completable;

public class ApiServiceRepository implements DeviceRepository {
    private final VelleZaApi apiService;
    private final VelleZaAccountApi walletApiService;

    /**
     * Package-private, so instances come from ApiServiceRepositoryFactory in the same package.
     */
    ApiServiceRepository(VelleZaApi apiService,
                         VelleZaAccountApi walletApiService) {
        this.apiService = apiService;
        this.walletApiService = walletApiService;
    }

    @Override
    public Completable linkAuthToken(AuthToken authToken, String deviceId) {
        return apiService.linkDevice(authToken.getTokenHeaderString(), deviceId).ignoreElements();
    }

    @Override
    public Completable updateDeviceSettings(String first,
                                            String second,
                                            String third) {
        // The three strings go to ChangePasswordRequest in the order they arrive.
        return walletApiService.changePassword(new ChangePasswordRequest(first, second, third)).ignoreElements();
    }

    @Override
    public Completable changePasswordWithToken(AuthToken authToken, String newPassword) {
        return walletApiService.changePasswordWithToken(authToken.getTokenHeaderString(), newPassword).ignoreElements();
    }

    @Override
    public Completable clearSession(String deviceId) {
        return apiService.unlinkDevice(deviceId).ignoreElements();
    }

    @Override
    public Completable registerDevice(ResetPasswordRequest request) {
        return apiService.resetPassword(request).ignoreElements();
    }

    @Override
    public Completable submitPayment(ForgetPasswordRequest request) {
        return apiService.forgetPassword(request).ignoreElements();
    }
}
