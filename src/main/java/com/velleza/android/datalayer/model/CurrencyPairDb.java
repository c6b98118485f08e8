/*
 * Stores one currency pair as a Realm object: a send code, a receive code and an optional default
 * send amount. fromApiModel and toApiModel copy these three values across unchanged and in the
 * same order.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.api.model.Currencies;

import io.realm.RealmObject;
import io.realm.com_velleza_android_datalayer_model_CurrencyPairDbRealmProxyInterface;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CurrencyPairDb extends RealmObject implements com_velleza_android_datalayer_model_CurrencyPairDbRealmProxyInterface {
    private String send;
    private String receive;
    /**
     * Boxed Double, so a pair without a default amount is stored as null instead of zero.
     */
    private Double defaultSendAmount;

    /**
     * The all-args constructor takes send, receive and amount in that order, matching the API
     * pair. Because both codes are Strings, passing them the other way round would compile and
     * swap them.
     */
    public static CurrencyPairDb fromApiModel(Currencies.CurrencyPair currencyPair) {
        return new CurrencyPairDb(currencyPair.getSend(), currencyPair.getReceive(), currencyPair.getDefaultSendAmount());
    }

    public Currencies.CurrencyPair toApiModel() {
        return new Currencies.CurrencyPair(this.realmGet$send(), this.realmGet$receive(), this.realmGet$defaultSendAmount());
    }

    // Realm proxy accessors

    @Override
    public Double realmGet$defaultSendAmount() {
        // These accessors implement the Realm proxy interface by reading and writing the three
        // fields directly; toApiModel reads through them.
        return defaultSendAmount;
    }

    @Override
    public String realmGet$receive() {
        return receive;
    }

    @Override
    public String realmGet$send() {
        return send;
    }

    @Override
    public void realmSet$defaultSendAmount(Double defaultSendAmount) {
        this.defaultSendAmount = defaultSendAmount;
    }

    @Override
    public void realmSet$receive(String receive) {
        this.receive = receive;
    }

    @Override
    public void realmSet$send(String send) {
        this.send = send;
    }
}
