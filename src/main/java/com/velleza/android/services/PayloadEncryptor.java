/*
 * Builds an encrypted login token from a username and password. buildToken draws a fresh IV and
 * joins the username to the uppercase hex SHA-256 of the password. It Base64-encodes that text and
 * encrypts it with AES-CBC and PKCS7 padding. It then prefixes a fixed header and the IV and
 * Base64-encodes the result again. The iv field links randomIv, encrypt and prependHeader, so all
 * three must use it within one buildToken call.
 */
package com.velleza.android.services;

import com.velleza.android.kotlin.common.logging.Logger;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Locale;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.spongycastle.crypto.InvalidCipherTextException;

public class PayloadEncryptor {
    private final Logger logger;
    private byte[] iv;
    private boolean ivPending = true;

    public PayloadEncryptor(Logger logger) {
        this.logger = logger;
    }

    public String buildToken(String newUsername, String password) {
        // ivPending is never cleared, so every token gets a fresh IV
        if (ivPending) {
            iv = randomIv();
        }
        // For username ann the text is ann, a colon and 64 hex characters, 68 bytes, which Base64
        // turns into 92 characters. Padding grows that to 96 bytes of ciphertext, the 4-byte
        // header and 16-byte IV make 116 bytes, and the final token has 156 characters.
        String end = toBase64((newUsername + ":" + digestHex(password))
                .getBytes(Charset.defaultCharset()));
        String token = "";
        try {
            token = toBase64(prependHeader(encrypt(end)));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidCipherTextException e) {
            // On a key or cipher failure the exception is logged and the initial empty token is
            // returned, so callers get an empty string, not an exception.
            logger.logExceptionFormatted(e, e.getMessage());
        }
        return token;
    }

    /**
     * SHA-256 always yields 32 bytes, so the result is 64 hex characters, uppercased after
     * encoding.
     */
    public static String digestHex(String data) {
        byte[] raw =  data.getBytes(Charset.defaultCharset());
        org.spongycastle.crypto.digests.SHA256Digest sha256 = new org.spongycastle.crypto.digests.SHA256Digest();
        sha256.update(raw, 0, raw.length);
        byte[] out = new byte[sha256.getDigestSize()];
        sha256.doFinal(out, 0);
        return new String(org.spongycastle.util.encoders.Hex.encode(out), Charset.defaultCharset())
                .toUpperCase(Locale.getDefault());
    }

    private static String toBase64(byte[] raw) {
        return new String(org.spongycastle.util.encoders.Base64.encode(raw), Charset.defaultCharset());
    }

    private byte[] encrypt(String inputText) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidCipherTextException {
        // A Rijndael engine with a 128-bit block is AES. CBC chaining uses the IV, and PKCS7
        // padding always adds 1 to 16 bytes so the length becomes a multiple of 16.
        org.spongycastle.crypto.engines.RijndaelEngine engine = new org.spongycastle.crypto.engines.RijndaelEngine(128);
        org.spongycastle.crypto.BufferedBlockCipher aesCbc = new org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher(
                new org.spongycastle.crypto.modes.CBCBlockCipher(engine), new org.spongycastle.crypto.paddings.PKCS7Padding());

        // PBKDF2 with 1000 iterations and a 256-bit length, run over the same fixed inputs on
        // every call, gives a 32-byte AES key.
        PBEKeySpec keySpec = new PBEKeySpec(
                "PBKDF2_PASSWORD_PLACEHOLDER".toCharArray(),
                "PBKDF2_SALT_PLACEHOLDER".getBytes(Charset.defaultCharset()),
                1000,
                256);

        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        SecretKey key = factory.generateSecret(keySpec);

        org.spongycastle.crypto.params.KeyParameter keyParameter = new org.spongycastle.crypto.params.KeyParameter(key.getEncoded());
        org.spongycastle.crypto.params.ParametersWithIV parameters = new org.spongycastle.crypto.params.ParametersWithIV(keyParameter, iv);

        aesCbc.init(true, parameters);

        byte[] inputBytes = inputText.getBytes(Charset.defaultCharset());
        // getOutputSize returns the padded length. processBytes writes the whole blocks and
        // reports how many bytes it wrote, and doFinal writes the rest plus padding starting at
        // that offset.
        byte[] outputBytes = new byte[aesCbc.getOutputSize(inputBytes.length)];
        int length = aesCbc.processBytes(inputBytes, 0, inputBytes.length, outputBytes, 0);

        aesCbc.doFinal(outputBytes, length);

        return outputBytes;
    }

    private byte[] randomIv() {
        byte[] out = new byte[16];
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            // nextInt(256) gives 0 to 255, and the byte cast keeps the low eight bits, so 200 is
            // stored as -56.
            out[i] = (byte) random.nextInt(256);
        }
        return out;
    }

    private byte[] prependHeader(byte[] source) {
        // layout: fixed header, then the IV, then the ciphertext
        byte[] header = {0x10, 0x00, 0x00, 0x00};
        // Sized exactly for header, IV and ciphertext, so array() returns the filled buffer with
        // no spare bytes. iv must already be set, which buildToken ensures before encrypt runs.
        ByteBuffer buffer = ByteBuffer.allocate(header.length + iv.length + source.length);

        buffer.put(header, 0, header.length);
        buffer.put(iv, 0, iv.length);
        buffer.put(source, 0, source.length);

        return buffer.array();
    }
}
