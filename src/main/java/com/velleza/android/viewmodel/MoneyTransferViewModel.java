/*
 * Read-only view state for a money transfer quote, built by fromQuote from a price and the sending
 * and receiving country profiles. The amounts and chosen currencies come from the price. The list
 * of selectable receive currencies and both country codes come from the profiles.
 */
package com.velleza.android.viewmodel;

import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.Currency;
import com.velleza.android.kotlin.api.payment.Price;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@Builder
public class MoneyTransferViewModel {

    private Double sendAmount;
    private Double receiveAmount;
    private String sendCurrency;
    /**
     * The builder ignores this default, so a builder call that skips allReceiveCurrencies leaves
     * the list null; fromQuote always sets it.
     */
    private List<String> allReceiveCurrencies = Collections.emptyList();
    private String receiveCurrency;
    private boolean isHint;
    private String sendCountryCode;
    private String receiveCountryCode;

    public static MoneyTransferViewModel fromQuote(CountryProfile sendProfile,
                                                   CountryProfile receiveProfile, 
                                                   Price price, 
                                                   boolean isHint) {
        return MoneyTransferViewModel.builder()
                .sendAmount(price.getSend())
                .receiveAmount(price.getReceive())
                .sendCurrency(price.getSendCurrency())
                .allReceiveCurrencies(toCurrencyCodes(receiveProfile.getCurrencies().getReceive()))
                .receiveCurrency(price.getReceiveCurrency())
                .sendCountryCode(sendProfile.getCountryCode())
                .receiveCountryCode(receiveProfile.getCountryCode())
                .isHint(isHint)
                .build();
    }

    /**
     * Keeps the profile's order and any duplicates. For example, currencies with codes EUR and USD
     * give ["EUR", "USD"], and an empty list gives an empty list.
     */
    private static List<String> toCurrencyCodes(List<Currency> allReceiveCurrencies) {
        List<String> allReceiveCurrencyCodes = new ArrayList<>();
        for (Currency currency : allReceiveCurrencies) {
            allReceiveCurrencyCodes.add(currency.getCode());
        }
        return allReceiveCurrencyCodes;
    }
}
