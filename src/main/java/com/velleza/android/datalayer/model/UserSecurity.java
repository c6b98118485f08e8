/*
 * A Realm row holding three strings: pin, auth token and token type. Lombok supplies the getters,
 * the setters and the no-argument constructor Realm needs, and the realmGet$ and realmSet$ pairs
 * are the accessors Realm's proxy uses for the same fields.
 */
package com.velleza.android.datalayer.model;

import io.realm.RealmObject;
import io.realm.com_velleza_android_datalayer_model_UserSecurityRealmProxyInterface;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The single row of the domain database holding the user's pin and auth token with its type.
 */
@Getter
@Setter
@NoArgsConstructor
public class UserSecurity extends RealmObject implements com_velleza_android_datalayer_model_UserSecurityRealmProxyInterface {
    /**
     * All three fields start as null, because nothing here assigns a default.
     */
    private String pin;
    private String authToken;
    private String tokenType;

    @Override
    public String realmGet$authToken() {
        return authToken;
    }

    @Override
    public void realmSet$authToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public String realmGet$tokenType() {
        return tokenType;
    }

    @Override
    public void realmSet$tokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public String realmGet$pin() {
        return pin;
    }

    @Override
    public void realmSet$pin(String pin) {
        this.pin = pin;
    }
}
