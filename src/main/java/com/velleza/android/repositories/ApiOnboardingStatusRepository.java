package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.OnboardingStatus;
import com.velleza.android.api.VelleZaApi2;

import io.reactivex.Observable;

/**
 * Thin pass-through to the API call, with no caching of its own.
 */
public class ApiOnboardingStatusRepository {

    private final VelleZaApi2 apiService;

    public ApiOnboardingStatusRepository(VelleZaApi2 apiService) {
        this.apiService = apiService;
    }

    public Observable<OnboardingStatus> getOnboardingStatus() {
        return apiService.getOnboarding();
    }
}
