/*
 * Declares the Realm accessors for a wallet record: a String id and a String of wallet content.
 * Nothing here parses that content.
 */
package io.realm;

/**
 * Wallet content is kept as one serialised String next to its String id.
 */
public interface com_velleza_android_datalayer_model_WalletDbRealmProxyInterface {

    public String realmGet$serialisedWallet();
    public void realmSet$serialisedWallet(String serialisedWallet);

    public String realmGet$id();
    public void realmSet$id(String id);
}
