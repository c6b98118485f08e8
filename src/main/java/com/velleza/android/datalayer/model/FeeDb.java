package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.api.payment.Fee;

import io.realm.RealmObject;
import io.realm.com_velleza_android_datalayer_model_FeeDbRealmProxyInterface;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * This class is just part of the Database layer.
 * It will be created and stored on a local Realm DB.
 */
@AllArgsConstructor
@NoArgsConstructor
public class FeeDb extends RealmObject implements com_velleza_android_datalayer_model_FeeDbRealmProxyInterface {
    /**
     * Boxed so that a missing amount is stored as null rather than zero. Unboxing it elsewhere
     * without a check would throw.
     */
    private Double amount;
    private String description;

    /**
     * The amount and description are passed positionally, in the same order as the field
     * declarations used by the all-args constructor.
     */
    public static FeeDb fromApiModel(Fee fee) {
        return new FeeDb(fee.getAmount(), fee.getDescription());
    }

    public Fee toApiModel() {
        return new Fee(realmGet$amount(), realmGet$description());
    }

    // Accessors required by the Realm proxy interface
    @Override
    public Double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$amount(Double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }
}
