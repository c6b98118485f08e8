/*
 * Maps an FX notification setting between the API model FXNotification and a Realm-stored record
 * holding a country code, a country name and an enabled flag. fromApiModel copies the three values
 * into the record, and toApiModel copies them back out through the realmGet$ accessors.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.api.model.FXNotification;

import io.realm.RealmObject;
import io.realm.com_velleza_android_datalayer_model_FXNotificationDbRealmProxyInterface;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * This class is just part of the Database layer.
 * It will be created and stored on a local Realm DB.
 */
@NoArgsConstructor
@AllArgsConstructor
public class FXNotificationDb extends RealmObject implements com_velleza_android_datalayer_model_FXNotificationDbRealmProxyInterface {
    private String countryCode;
    private String countryName;
    /**
     * This is a primitive, so a record made with the no-args constructor starts disabled.
     */
    private boolean enabled;

    public static FXNotificationDb fromApiModel(FXNotification fxNotification) {
        // Lombok's all-args constructor takes fields in declaration order, so reordering the two
        // String fields would still compile but swap code and name.
        return new FXNotificationDb(
            fxNotification.getCountryCode(), fxNotification.getCountryName(), fxNotification.isEnabled()
        );
    }

    public FXNotification toApiModel() {
        return new FXNotification(realmGet$countryCode(), realmGet$countryName(), realmGet$enabled());
    }

    // Accessors required by the Realm proxy interface
    @Override
    public String realmGet$countryCode() {
        return countryCode;
    }

    @Override
    public String realmGet$countryName() {
        return countryName;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void realmSet$countryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }
}
