/*
 * Stores an access token and refresh token pair as a Realm object and converts it to and from the
 * API credentials model. Both values are passed by position in access-then-refresh order.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.api.model.OAuthCredentials;

import io.realm.RealmObject;
import io.realm.com_velleza_android_datalayer_model_OAuthCredentialsDbRealmProxyInterface;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@EqualsAndHashCode
@AllArgsConstructor
public class OAuthCredentialsDb extends RealmObject implements com_velleza_android_datalayer_model_OAuthCredentialsDbRealmProxyInterface {
    private String accessToken;
    private String refreshToken;

    /**
     * A null credentials argument throws NullPointerException, since its getters are called
     * without a check.
     */
    public static OAuthCredentialsDb fromApiModel(OAuthCredentials credentials) {
        return new OAuthCredentialsDb(credentials.getAccessToken(), credentials.getRefreshToken());
    }

    /**
     * Reads through realmGet$ rather than the fields, so a managed proxy returns the stored
     * tokens.
     */
    public OAuthCredentials toApiModel() {
        return new OAuthCredentials(realmGet$accessToken(), realmGet$refreshToken());
    }

    @Override
    public String realmGet$accessToken() {
        return accessToken;
    }

    @Override
    public String realmGet$refreshToken() {
        return refreshToken;
    }

    @Override
    public void realmSet$accessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void realmSet$refreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
