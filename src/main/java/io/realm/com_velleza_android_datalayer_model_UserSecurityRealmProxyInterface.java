/*
 * Declares the Realm accessors for stored security data: an auth token, its token type and a pin,
 * each set independently.
 */
package io.realm;

/**
 * Token, token type and pin are all plain String fields with getters and setters.
 */
public interface com_velleza_android_datalayer_model_UserSecurityRealmProxyInterface {

    String realmGet$authToken();

    void realmSet$authToken(String authToken);

    String realmGet$tokenType();

    void realmSet$tokenType(String tokenType);

    String realmGet$pin();

    void realmSet$pin(String pin);
}
