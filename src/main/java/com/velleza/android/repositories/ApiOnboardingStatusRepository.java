/*
 * Thin API-backed source of the onboarding status: getOnboardingStatus returns the account API's
 * Observable unchanged, so its errors and threading are whatever that call provides.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.OnboardingStatus;
import com.velleza.android.api.VelleZaAccountApi;

import io.reactivex.Observable;

public class ApiOnboardingStatusRepository {

    private final VelleZaAccountApi apiService;

    public ApiOnboardingStatusRepository(VelleZaAccountApi apiService) {
        this.apiService = apiService;
    }

    public Observable<OnboardingStatus> getOnboardingStatus() {
        return apiService.getOnboarding();
    }
}
