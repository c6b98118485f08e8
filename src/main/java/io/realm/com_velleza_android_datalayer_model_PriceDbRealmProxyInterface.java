/*
 * Realm reads and writes a price quote through these pairs. The stored fields are an id, discount
 * and promo code, send and receive amounts with their currencies, fees, exchange rate,
 * correspondent id, and the list of payment methods available for the quote.
 */
package io.realm;

import com.velleza.android.datalayer.model.PaymentMethodDb;

/**
 * Numeric fields are boxed Double or Integer, so each may be null.
 */
public interface com_velleza_android_datalayer_model_PriceDbRealmProxyInterface {

    /**
     * id is a String here, unlike PaymentMethodDb, whose id is an Integer.
     */
    public String realmGet$id();

    public void realmSet$id(String id);

    public Double realmGet$discount();

    public void realmSet$discount(Double discount);

    public String realmGet$promoCode();

    public void realmSet$promoCode(String promoCode);

    /**
     * Each currency code is stored as a String beside its amount, send beside sendCurrency and
     * receive beside receiveCurrency.
     */
    public String realmGet$sendCurrency();

    public void realmSet$sendCurrency(String sendCurrency);

    public Double realmGet$send();

    public void realmSet$send(Double send);

    /**
     * sendAmount is a primitive boolean, so it always holds true or false and never null, unlike
     * the Double send.
     */
    public boolean realmGet$sendAmount();

    public void realmSet$sendAmount(boolean sendAmount);

    public Double realmGet$receive();

    public void realmSet$receive(Double receive);

    public String realmGet$receiveCurrency();

    public void realmSet$receiveCurrency(String receiveCurrency);

    /**
     * fees is one Double total here, not the list of FeeDb entries that PaymentMethodDb holds.
     */
    public Double realmGet$fees();

    public void realmSet$fees(Double fees);

    /**
     * The exchange rate is stored as its own field.
     */
    public Double realmGet$exchangeRate();

    public void realmSet$exchangeRate(Double exchangeRate);

    /**
     * correspondentId is a plain Integer field, not a link to another Realm object.
     */
    public Integer realmGet$correspondentId();

    public void realmSet$correspondentId(Integer correspondentId);

    /**
     * Payment methods are kept as a RealmList of PaymentMethodDb rather than one reference.
     */
    public RealmList<PaymentMethodDb> realmGet$paymentMethods();

    public void realmSet$paymentMethods(RealmList<PaymentMethodDb> paymentMethods);
}
