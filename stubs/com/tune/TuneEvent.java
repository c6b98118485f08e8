// Stand-in for Tune's TuneEvent: an event name and the values measured with it.
package com.tune;

import java.util.LinkedHashMap;
import java.util.Map;

public class TuneEvent {
    public static final String REGISTRATION = "registration";
    public static final String PURCHASE = "purchase";

    final Map<String, String> params = new LinkedHashMap<>();

    public TuneEvent(String eventName) {
        params.put("name", eventName);
    }

    private TuneEvent with(String key, String value) {
        params.put(key, value);
        return this;
    }

    public TuneEvent withRevenue(double revenue) {
        return with("revenue", Double.toString(revenue));
    }

    public TuneEvent withCurrencyCode(String currencyCode) {
        return with("currency_code", currencyCode);
    }

    public TuneEvent withAdvertiserRefId(String advertiserRefId) {
        return with("advertiser_ref_id", advertiserRefId);
    }

    public TuneEvent withAttribute1(String value) {
        return with("attribute_sub1", value);
    }

    public TuneEvent withAttribute2(String value) {
        return with("attribute_sub2", value);
    }

    public TuneEvent withAttribute3(String value) {
        return with("attribute_sub3", value);
    }
}
