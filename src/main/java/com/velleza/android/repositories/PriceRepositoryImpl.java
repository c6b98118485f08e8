/*
 * Fetches prices and discounts from VelleZaApi. Prices from a full request are post-processed to
 * add a notice for large sends from Canada. Prices by codes are passed through unchanged.
 * Discounts arrive as a response body that is parsed into a double.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.R;
import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.app.ActivityUtils;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

public class PriceRepositoryImpl implements PriceRepository {

    private VelleZaApi apiService;
    private final Gson gson;
    private final Logger logger;

    public PriceRepositoryImpl(VelleZaApi apiService, Gson gson, Logger logger) {
        this.apiService = apiService;
        this.gson = gson;
        this.logger = logger;
    }

    @Override
    public Observable<Price> getPrice(PriceRepository.RequestModel requestModel) {
        // The model's fields go to the API in this order: send country, service, send currency,
        // receive country, receive currency, amount, correspondent, send flag.
        return apiService.getPrice(requestModel.getSendCountryCode(), requestModel.getServiceCode(), requestModel.getSendCurrency(),
                requestModel.getReceiveCountryCode(), requestModel.getReceiveCurrency(), requestModel.getAmount(),
                requestModel.getCorrespondentId(), requestModel.isSend())
                .map(price -> applyCanadaMessage(requestModel.getSendCountryCode(), price));
    }

    @Override
    public Observable<Price> getPriceByCodes(String receiveCurrency, String sendCurrency, String sendCountry, String receiveCountry, String serviceCode) {
        return apiService.getPriceByCodes(receiveCurrency, sendCurrency, sendCountry, receiveCountry, serviceCode);
    }

    @Override
    public Observable<Double> getDiscount(String sendCountry, String receiveCurrency, String promoCode) {
        // The method's first, third and second parameters reach the API in that order.
        return apiService
            .getDiscount(sendCountry, promoCode, receiveCurrency)
            .map(this::parseDiscount);
    }

    private double parseDiscount(ResponseBody response) {
        String discountResponse;
        try {
            // The body is decoded as a JSON string. Any read or parse failure is logged and
            // treated as "0" before the conversion to double.
            discountResponse = gson.fromJson(response.string(), String.class);
        } catch (Exception e) {
            logger.logExceptionFormatted(e, "Error retrieving discount from response");
            discountResponse = "0";
        }
        return ActivityUtils.toDoubleOrZero(discountResponse);
    }

    private Price applyCanadaMessage(String countryCode, Price price) {
        // Example: send country "CA" with a send amount of 1000.0 gets the message, but 999.99
        // does not, and any other country code is left alone. The price is changed in place.
        if ("ca".equalsIgnoreCase(countryCode)) {
            if (price.getSend() >= 1000.0d) {
                price.setUserMessage(new Price.UserMessage(R.string.title_activity_sending_from_canada, R.string.alert_more_info_required_for_amount));
            }
        }
        return price;
    }

}
