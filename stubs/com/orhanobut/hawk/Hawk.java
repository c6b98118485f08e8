// Stand-in for Hawk 1.x (com.orhanobut.hawk.Hawk): a key-value store over SharedPreferences whose
// values are serialized and kept encrypted with AES under a key made from the builder's password.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class Hawk {
    private static final String SALT = "hawk.salt";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static SharedPreferences storage;
    private static SecretKeySpec key;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static synchronized void build(SharedPreferences store, String password) throws GeneralSecurityException {
        if (password == null || password.isEmpty()) {
            throw new GeneralSecurityException("Hawk needs a password");
        }
        String salt = store.getString(SALT, null);
        if (salt == null) {
            byte[] bytes = new byte[16];
            RANDOM.nextBytes(bytes);
            salt = Base64.encodeToString(bytes, Base64.NO_WRAP);
            store.edit().putString(SALT, salt).commit();
        }
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), 1000, 128);
        byte[] raw = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        key = new SecretKeySpec(raw, "AES");
        storage = store;
    }

    public static synchronized boolean isBuilt() {
        return key != null;
    }

    public static synchronized <T> boolean put(String name, T value) {
        checkBuilt();
        if (value == null) {
            return storage.edit().remove(name).commit();
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Values go through Java serialization, so they must be Serializable or put returns
            // false; the library converts values with Gson and so takes objects Gson can write.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            String stored = Base64.encodeToString(iv, Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(cipher.doFinal(bytes.toByteArray()), Base64.NO_WRAP);
            return storage.edit().putString(name, stored).commit();
        } catch (Exception e) {
            return false;
        }
    }

    /** The stored value, or defaultValue when there is none or it does not open with this password. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(String name, T defaultValue) {
        checkBuilt();
        String stored = storage.getString(name, null);
        if (stored == null || stored.indexOf(':') < 0) {
            return defaultValue;
        }
        try {
            String[] parts = stored.split(":", 2);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Base64.decode(parts[0], Base64.NO_WRAP)));
            byte[] plain = cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP));
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(plain))) {
                return (T) in.readObject();
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** Drops every value and the key: the store must be built again. */
    public static synchronized boolean resetCrypto() {
        boolean cleared = storage == null || storage.edit().clear().commit();
        storage = null;
        key = null;
        return cleared;
    }

    private static void checkBuilt() {
        if (key == null) {
            throw new IllegalStateException("Hawk is not built");
        }
    }
}
