/*
 * Fetches an exchange rate as an Observable from PriceRepository.getDiscount, after checking its
 * inputs.
 */
package com.velleza.android.usecases;

import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.repositories.PriceRepository;

import java.security.InvalidParameterException;

public class ExchangeRateUseCase {
    private PriceRepository rateRepository;
    public ExchangeRateUseCase(PriceRepository priceRepository) {
        this.rateRepository = priceRepository;
    }

    public io.reactivex.Observable<Double> getExchangeRate(String from, String to, String type) {
        // Bad input comes back as an Observable error instead of being thrown, so subscribers see
        // it in onError. from and to are only checked for null, while type must also be non-blank.
        if (from == null || to == null || MoneyFormatter.isBlank(type)) {
            return io.reactivex.Observable.error(new InvalidParameterException("One or more of the parameters were null or empty"));
        }
        return rateRepository.getDiscount(from, to, type);
    }
}
