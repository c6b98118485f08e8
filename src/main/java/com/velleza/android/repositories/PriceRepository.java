/*
 * Contract for pricing lookups: a price for a full request, a price for a set of currency and
 * country codes, and a promo-code discount.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.payment.Price;

import java.io.Serializable;

import io.reactivex.Observable;
import lombok.Builder;
import lombok.Getter;

public interface PriceRepository {

    /**
     * Lombok generates the getters and a builder. For the boolean isSend the getter is isSend(),
     * which PriceRepositoryImpl calls.
     */
    @Getter
    @Builder
    class RequestModel implements Serializable {
        private String sendCountryCode;
        private String receiveCountryCode;
        private String serviceCode;
        private String correspondentId;
        private String sendCurrency;
        private String receiveCurrency;
        private double amount;
        private boolean isSend;
    }

    Observable<Price> getPrice(RequestModel requestModel);

    Observable<Double> getDiscount(String sendCurrency, String promoCode, String receiveCurrency);

    Observable<Price> getPriceByCodes(String receiveCurrency, String sendCurrency, String sendCountry, String receiveCountry, String serviceCode);
}
