/*
 * Passes a PriceRepository.RequestModel straight to PriceRepository.getPrice and returns its
 * Observable of Price, with no checks or mapping of its own.
 */
package com.velleza.android.usecases;

import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.repositories.PriceRepository;

public class RateLookupUseCase {

    private PriceRepository rateRepository;

    public RateLookupUseCase(PriceRepository rateRepository) {
        this.rateRepository = rateRepository;
    }

    public io.reactivex.Observable<Price> getRate(PriceRepository.RequestModel requestModel) {
        return rateRepository.getPrice(requestModel);
    }
}
