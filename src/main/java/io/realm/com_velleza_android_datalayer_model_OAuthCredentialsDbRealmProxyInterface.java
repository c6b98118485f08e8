/*
 * Realm reads and writes the stored access and refresh tokens through these two pairs. As String
 * fields, either may be null.
 */
package io.realm;

/**
 * Getter and setter pairs for the access token and refresh token, both plain Strings.
 */
public interface com_velleza_android_datalayer_model_OAuthCredentialsDbRealmProxyInterface {

    String realmGet$accessToken();

    void realmSet$accessToken(String accessToken);

    String realmGet$refreshToken();

    void realmSet$refreshToken(String refreshToken);

}
