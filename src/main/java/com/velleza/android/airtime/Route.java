/*
 * Built from a receive country's profile and the correspondents for it, then queried by currency
 * and delivery method. Every query reduces to getCorrespondents: a method is available in a
 * currency exactly when at least one correspondent has that product code and lists that currency.
 * Nothing is cached, so each query rescans the correspondent list once per method or currency in
 * its loop. The route copies the currency codes but keeps the given service and correspondent
 * lists themselves.
 */
package com.velleza.android.airtime;

import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.Currency;
import com.velleza.android.kotlin.api.model.DeliveryMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What can be sent to a receive country: for each of its receive currencies, the delivery methods
 * that some correspondent pays out in that currency, and those correspondents. A currency counts
 * for sending money when a method other than airtime pays out in it.
 */
public class Route implements CorrespondentCatalog, Serializable {

    /**
     * Codes in the order the profile lists its receive currencies; this order drives every
     * per-currency result below.
     */
    private final List<String> currencies = new ArrayList<>();
    private final List<DeliveryMethod> deliveryMethods;
    private final List<Correspondent> correspondents;

    private Route(List<String> currencies, List<DeliveryMethod> deliveryMethods, List<Correspondent> correspondents) {
        this.currencies.addAll(currencies);
        this.deliveryMethods = deliveryMethods;
        this.correspondents = correspondents;
    }

    public static Route make(CountryProfile receiveCountry, List<Correspondent> correspondents) {
        List<String> codes = new ArrayList<>();
        // Requires the profile's currencies container. A null receive list just gives a route
        // without currencies, where the currency-driven queries come back empty or null.
        List<Currency> receive = receiveCountry.getCurrencies().getReceive();
        if (receive != null) {
            for (Currency currency : receive) {
                codes.add(currency.getCode());
            }
        }
        List<DeliveryMethod> services = receiveCountry.getServices();
        // Null lists become empty ones so the query loops never need a null check.
        return new Route(codes,
                services != null ? services : Collections.<DeliveryMethod>emptyList(),
                correspondents != null ? correspondents : Collections.<Correspondent>emptyList());
    }

    @Override
    public List<Correspondent> getCorrespondents(String currencyCode, String deliveryMethodCode) {
        List<Correspondent> result = new ArrayList<>();
        for (Correspondent correspondent : correspondents) {
            // A null method code passed in matches nothing. For example, a correspondent with
            // product "CASH" and currencies ["KES", "USD"] is returned for ("USD", "CASH") but not
            // for ("USD", "BANK").
            if (correspondent.getProductCode() != null && correspondent.getProductCode().equals(deliveryMethodCode)
                    && correspondent.getCurrencyCode() != null
                    && Arrays.asList(correspondent.getCurrencyCode()).contains(currencyCode)) {
                result.add(correspondent);
            }
        }
        return result;
    }

    /**
     * Only the available half of the split; the unavailable list is built and discarded.
     */
    public List<DeliveryMethod> getDeliveryMethods(String currencyCode) {
        return getSplitDeliveryMethods(currencyCode).getAvailable();
    }

    /**
     * Both halves keep the services' order. A currency outside the country's own codes is still
     * checked, since only the correspondents decide.
     */
    public CurrencyDeliveryMethods getSplitDeliveryMethods(String currencyCode) {
        List<DeliveryMethod> available = new ArrayList<>();
        List<DeliveryMethod> unavailable = new ArrayList<>();
        for (DeliveryMethod method : deliveryMethods) {
            if (getCorrespondents(currencyCode, method.getCode()).isEmpty()) {
                unavailable.add(method);
            } else {
                available.add(method);
            }
        }
        return new CurrencyDeliveryMethods(available, unavailable);
    }

    /**
     * Every receive currency, in the country's order.
     */
    public Map<String, CurrencyDeliveryMethods> getAllDeliveryMethodsByCurrency() {
        Map<String, CurrencyDeliveryMethods> map = new LinkedHashMap<>();
        for (String currency : currencies) {
            map.put(currency, getSplitDeliveryMethods(currency));
        }
        return map;
    }

    /**
     * The receive currencies the delivery method pays out in, in the country's order.
     */
    public List<String> getCurrenciesForReceiveMethod(DeliveryMethod deliveryMethod) {
        List<String> result = new ArrayList<>();
        for (String currency : currencies) {
            if (!getCorrespondents(currency, deliveryMethod.getCode()).isEmpty()) {
                result.add(currency);
            }
        }
        return result;
    }

    /**
     * Airtime alone does not count. A currency whose only available method has the airtime code
     * returns false, as does one with no available method.
     */
    public boolean isSendMoneyCurrency(String currencyCode) {
        for (DeliveryMethod method : getDeliveryMethods(currencyCode)) {
            if (!DeliveryMethod.AIRTIME_PRODUCT_CODE.equals(method.getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first receive currency money can be sent in; null when there is none.
     */
    public String getFirstSendMoneyCurrencyCode() {
        // Also null for a route without currencies.
        for (String currency : currencies) {
            if (isSendMoneyCurrency(currency)) {
                return currency;
            }
        }
        return null;
    }

    /**
     * True when airtime is the only thing on offer: no currency to send money in, but some
     * currency with airtime correspondents.
     */
    public boolean onlyAirtimeAvailable() {
        // A send-money currency rules out the airtime-only case at once. After that, any currency
        // with an airtime correspondent is enough, even if airtime is not among the country's
        // services.
        if (getFirstSendMoneyCurrencyCode() != null) {
            return false;
        }
        for (String currency : currencies) {
            if (!getCorrespondents(currency, DeliveryMethod.AIRTIME_PRODUCT_CODE).isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
