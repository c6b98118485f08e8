/*
 * Registers, for tests, a security provider named BC that copies every service of
 * BouncyCastleProvider and swaps in its own BKS key store. Only setting a secret key entry with
 * password protection changes. Every other entry goes through BouncyCastle's own store unchanged.
 */
package com.velleza.android;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Provider;

import org.bouncycastle.jcajce.provider.keystore.bc.BcKeyStoreSpi;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Test host: the "BC" provider as the Android devices of the app's time had it, placed ahead of the
 * desktop JCE by src/test/resources/device.security. BouncyCastle's AES key generator takes the
 * 512-bit size RealmKeyManager asks for, and a BKS key store takes a secret key entry without a
 * password, as Android's KeyStoreSpi passed it on.
 */
public class DeviceSecurityProvider extends Provider {

    public DeviceSecurityProvider() {
        super("BC", 1.86, "BouncyCastle as on an Android device");
        putAll(new BouncyCastleProvider());
        // This line comes after putAll so that it replaces the KeyStore.BKS mapping copied from
        // BouncyCastleProvider.
        put("KeyStore.BKS", Bks.class.getName());
    }

    public static class Bks extends BcKeyStoreSpi.Std {
        @Override
        public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protection)
                throws KeyStoreException {
            if (entry instanceof KeyStore.SecretKeyEntry && protection instanceof KeyStore.PasswordProtection) {
                // The key is stored under the entry's password with a null certificate chain,
                // since a secret key has none.
                engineSetKeyEntry(alias, ((KeyStore.SecretKeyEntry) entry).getSecretKey(),
                        ((KeyStore.PasswordProtection) protection).getPassword(), null);
            } else {
                super.engineSetEntry(alias, entry, protection);
            }
        }
    }
}
