/*
 * Turns strings, numbers, collections and a few model records into byte arrays. A plain string
 * becomes its UTF-8 bytes. A string inside a larger value gets a 4-byte big-endian length in front
 * of it. Composite values are built by joining these pieces in a fixed order, so a reader must
 * take them apart in that same order. The encoder singletons of this package call these statics,
 * which keep no state.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.auth.ChallengeConfig;
import com.welrorel.protection.encoding2.Charsets;
import com.welrorel.protection.model.ModelRecord;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Collection;

/**
 * Byte encodings of the collected values, for the encoder singletons of this package: numbers
 * big-endian, strings UTF-8, and strings inside a larger value with a 4-byte length first.
 */
public final class PayloadEncoder {
    private PayloadEncoder() {
    }

    /**
     * Every string encoder below goes through here, so the charset is chosen in one place. A null
     * value throws from getBytes.
     */
    static byte[] encodeUtf8Bytes(String value) {
        return value.getBytes(Charsets.UTF_8);
    }

    static byte[] encodeUtf8(String value) {
        return encodeUtf8Bytes(value);
    }

    static byte[] encodeString(String value) {
        return encodeUtf8Bytes(value);
    }

    static byte[] encodeToken(String value) {
        return encodeUtf8Bytes(value);
    }

    static byte[] encodeStringCodec(String value) {
        return encodeUtf8Bytes(value);
    }

    static byte[] encodeBytesText(String value) {
        return encodeUtf8Bytes(value);
    }

    /** Length-prefixed UTF-8. */
    static byte[] encodeText(String value) {
        byte[] bytes = encodeUtf8Bytes(value);
        // The prefix counts bytes, not characters. For example, "é" gives 2 UTF-8 bytes, so the
        // result is 00 00 00 02 followed by those 2 bytes, 6 bytes in all.
        return ByteBuffer.allocate(4 + bytes.length).putInt(bytes.length).put(bytes).array();
    }

    static byte[] encodeInteger(Integer value) {
        // ByteBuffer writes big-endian, so 1 becomes 00 00 00 01. A null Integer fails when it is
        // unboxed.
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    static byte[] encodeLong(Long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    static byte[] encodeTimestamp(Long millis) {
        return encodeLong(millis);
    }

    static byte[] encodeIterable(Iterable<String> values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each element is length-prefixed, but no count goes in front. A reader therefore needs
        // the count from elsewhere. An empty iterable gives an empty array.
        for (String value : values) {
            byte[] bytes = encodeText(value);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    static byte[] encodeCollection(Collection<String> values) {
        // The element count comes first, then the elements. For ["a","b"] this gives 4 count
        // bytes, then 00 00 00 01 61 and 00 00 00 01 62, 14 bytes in all.
        return concat(encodeInteger(values.size()), encodeIterable(values));
    }

    static byte[] encodeModel(ModelRecord record) {
        return encodeText(record.getText());
    }

    static byte[] encodeStackTraceElement(StackTraceElement element) {
        return encodeText(element.toString());
    }

    /** A network entry: its name (empty when absent), its addresses, its MTU. */
    static byte[] encodeChallenge(ChallengeConfig config) {
        // The order is token, then the key collection, then the count. An absent token is written
        // as the empty string, so its length-prefixed field is never skipped and the layout stays
        // fixed.
        return concat(concat(encodeText(config.getToken().orElse("")), encodeCollection(config.getKeys())),
                encodeInteger(config.getCount()));
    }

    private static byte[] concat(byte[] first, byte[] second) {
        // Copies both arrays into one new array and leaves neither input changed.
        return ByteBuffer.allocate(first.length + second.length).put(first).put(second).array();
    }
}
