/*
 * Persists a price quote in Realm and converts it to and from the API Price. fromApiModel copies
 * each field through the Lombok builder, fills a missing id from the caller's default, and
 * converts nested payment methods with PaymentMethodDb::fromApiModel. toApiModel reverses this
 * field for field, reading through the realmGet$ accessors (which a managed proxy overrides) and
 * using PaymentMethodDb::toApiModel. The id is the Realm primary key, so Realm keeps at most one
 * stored object per id value.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.app.RealmMaps;
import com.velleza.android.kotlin.api.payment.Price;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_velleza_android_datalayer_model_PriceDbRealmProxyInterface;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Builder(builderClassName = "PriceDbBuilder")
public class PriceDb extends RealmObject implements com_velleza_android_datalayer_model_PriceDbRealmProxyInterface {
    /**
     * Realm enforces uniqueness on this key. fromApiModel substitutes defaultId when the API price
     * has no id.
     */
    @PrimaryKey
    private String id;
    /**
     * Amounts and the rate use boxed Double, so an absent value stays null through the round trip,
     * unlike sendAmount below.
     */
    private Double send;
    private Double fees;
    private Double receive;
    private Double exchangeRate;
    private String sendCurrency;
    private String receiveCurrency;
    private Integer correspondentId;
    private Double discount;
    private String promoCode;
    /**
     * This field is primitive, so it cannot be null; an object made with the no-args constructor
     * holds false.
     */
    private boolean sendAmount;
    /**
     * Each element is a full PaymentMethodDb, converted with PaymentMethodDb's own mappers.
     */
    private RealmList<PaymentMethodDb> paymentMethods;

    /**
     * Returns null for a null price rather than throwing, so callers must check the result.
     * Tracing the id rule: an API id of "p1" stays "p1". A null API id with defaultId "quote"
     * gives "quote". A null API id with a null defaultId leaves the primary key null.
     */
    public static PriceDb fromApiModel(Price price, String defaultId) {
        if (price == null) {
            return null;
        }
        return PriceDb.builder()
                .id(price.getId() != null ? price.getId() : defaultId)
                .send(price.getSend())
                .receive(price.getReceive())
                .fees(price.getFees())
                .exchangeRate(price.getExchangeRate())
                .sendCurrency(price.getSendCurrency())
                .receiveCurrency(price.getReceiveCurrency())
                .correspondentId(price.getCorrespondentId())
                .discount(price.getDiscount())
                .promoCode(price.getPromoCode())
                .sendAmount(price.isSendAmount())
                .paymentMethods(RealmMaps.mapToRealmList(price.getPaymentMethods(), PaymentMethodDb::fromApiModel))
                .build();
    }

    /**
     * Performs no null checks, so any null boxed value goes into the Price builder as null. The id
     * is whatever was stored, including a substituted defaultId, so the API side cannot tell a
     * default id from one the price carried.
     */
    public Price toApiModel() {
        return new Price.PriceBuilder()
                .id(realmGet$id())
                .send(realmGet$send())
                .receive(realmGet$receive())
                .fees(realmGet$fees())
                .exchangeRate(realmGet$exchangeRate())
                .sendCurrency(realmGet$sendCurrency())
                .receiveCurrency(realmGet$receiveCurrency())
                .correspondentId(realmGet$correspondentId())
                .discount(realmGet$discount())
                .promoCode(realmGet$promoCode())
                .sendAmount(realmGet$sendAmount())
                .paymentMethods(RealmMaps.mapRealmList(realmGet$paymentMethods(), PaymentMethodDb::toApiModel))
                .build();
    }

    @Override
    public Integer realmGet$correspondentId() {
        return correspondentId;
    }

    @Override
    public Double realmGet$discount() {
        return discount;
    }

    @Override
    public Double realmGet$exchangeRate() {
        return exchangeRate;
    }

    @Override
    public Double realmGet$fees() {
        return fees;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmList<PaymentMethodDb> realmGet$paymentMethods() {
        return paymentMethods;
    }

    @Override
    public String realmGet$promoCode() {
        return promoCode;
    }

    @Override
    public Double realmGet$receive() {
        return receive;
    }

    @Override
    public String realmGet$receiveCurrency() {
        return receiveCurrency;
    }

    @Override
    public Double realmGet$send() {
        return send;
    }

    @Override
    public boolean realmGet$sendAmount() {
        return sendAmount;
    }

    @Override
    public String realmGet$sendCurrency() {
        return sendCurrency;
    }

    @Override
    public void realmSet$correspondentId(Integer correspondentId) {
        this.correspondentId = correspondentId;
    }

    @Override
    public void realmSet$discount(Double discount) {
        this.discount = discount;
    }

    @Override
    public void realmSet$exchangeRate(Double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    @Override
    public void realmSet$fees(Double fees) {
        this.fees = fees;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$paymentMethods(RealmList<PaymentMethodDb> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    @Override
    public void realmSet$promoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    @Override
    public void realmSet$receive(Double receive) {
        this.receive = receive;
    }

    @Override
    public void realmSet$receiveCurrency(String receiveCurrency) {
        this.receiveCurrency = receiveCurrency;
    }

    @Override
    public void realmSet$send(Double send) {
        this.send = send;
    }

    @Override
    public void realmSet$sendAmount(boolean sendAmount) {
        this.sendAmount = sendAmount;
    }

    @Override
    public void realmSet$sendCurrency(String sendCurrency) {
        this.sendCurrency = sendCurrency;
    }
}
