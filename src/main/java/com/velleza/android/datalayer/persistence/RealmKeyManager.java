/*
 * Keeps the Realm encryption key in a key store file in the app's private files folder, under the
 * alias "key.db". The constructor loads that file and creates it empty when it is missing.
 * getEncryptionKey returns the stored key, or generates an AES key, adds it and writes the whole
 * store back to the file. The key store type is BKS when a provider named "BC" is registered, and
 * the platform default otherwise.
 */
package com.velleza.android.datalayer.persistence;

import android.content.Context;

import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class RealmKeyManager {

    private final KeyStore keyStore;
    private final Context context;
    private final String fileName;

    public RealmKeyManager(Context context) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        this(context, null);
    }

    public RealmKeyManager(Context context, String fileName) throws KeyStoreException, CertificateException,
            NoSuchAlgorithmException, IOException {
        this.context = context;
        // Uses "app.keystore" when MoneyFormatter.isBlank reports the given name as blank, as it
        // does for the one-argument constructor passing null.
        this.fileName = MoneyFormatter.isBlank(fileName) ? "app.keystore" : fileName;
        keyStore = KeyStore.getInstance(
                Security.getProvider("BC") != null ? "BKS" : KeyStore.getDefaultType());
        loadKeyStore();
    }

    public byte[] getEncryptionKey() throws IOException, CertificateException, UnrecoverableKeyException,
            NoSuchAlgorithmException, KeyStoreException {
        // Once a key is stored, each call returns the same raw bytes, which is what lets a Realm
        // encrypted earlier be opened again.
        String alias = "key.db";
        SecretKey secretKey = getKey(alias);
        if (secretKey == null) {
            secretKey = generateKey();
        }
        return secretKey.getEncoded();
    }

    private SecretKey generateKey() throws
            NoSuchAlgorithmException, CertificateException, KeyStoreException, IOException {
        SecretKey secretKey;

        String alias = "key.db";

        // Generates a fresh key only when none is stored under the alias, then saves it at once so
        // later calls find it.
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        int KEY_SIZE = 512;
        keyGenerator.init(KEY_SIZE);
        secretKey = keyGenerator.generateKey();

        putKey(alias, secretKey);

        return secretKey;
    }

    private void putKey(String alias, SecretKey secretKey) throws KeyStoreException, IOException,
            CertificateException, NoSuchAlgorithmException {
        KeyStore.SecretKeyEntry secretKeyEntry = new KeyStore.SecretKeyEntry(secretKey);
        // The entry and the file are both written with a null password, matching getKey and
        // loadKeyStore, which read them with null.
        keyStore.setEntry(alias, secretKeyEntry,
                new KeyStore.PasswordProtection(null));
        // The stream is closed in finally even when store throws.
        FileOutputStream fos = null;
        try {
            // Private mode writes the new copy of the store in place of the old bytes.
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            keyStore.store(fos, null);
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }

    private SecretKey getKey(String alias) throws KeyStoreException, UnrecoverableKeyException,
            NoSuchAlgorithmException {
        // Returns null when the alias is absent, which is what sends getEncryptionKey to
        // generateKey.
        return (SecretKey) keyStore.getKey(alias, null);
    }

    private void loadKeyStore() throws CertificateException, NoSuchAlgorithmException, IOException {
        File keyStoreFile = new File(context.getFilesDir(), fileName);
        // Creates an empty file on first run so that openFileInput on the next line finds a file
        // to open.
        createFile(keyStoreFile);
        FileInputStream fis = context.openFileInput(fileName);
        try {
            keyStore.load(fis, null);
        } catch (IOException e) {
            // An empty or unreadable file starts a new, empty key store
            keyStore.load(null);
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
    }

    /**
     * createNewFile returns false when the file already exists; the caller ignores the result.
     */
    private boolean createFile(File file) throws IOException {
        return file.createNewFile();
    }

}
