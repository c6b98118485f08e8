/*
 * Appends a Base64 block of counter data to dotted tokens whose leading number is at least 3. seed
 * is per-instance state that advances with each extended token.
 */
package com.welrorel.protection.collect;

import java.nio.ByteBuffer;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.Challenge;
import lombok.SneakyThrows;

final class VersionedTokenBuilder implements Function<Challenge, String> {
    private int seed;
    private final Supplier<Integer> counterSupplier;

    private VersionedTokenBuilder(Supplier<Integer> counterSupplier) {
        this.counterSupplier = counterSupplier;
    }

    static Function<Challenge, String> create(Supplier<Integer> counterSupplier) {
        return new VersionedTokenBuilder(counterSupplier);
    }

    @SneakyThrows
    @Override
    public final String apply(Challenge challenge) {
        final String token = challenge.getToken();
        String[] split = token.split("\\.");
        // A token with no dot, or one like "3." whose trailing empty part split drops, comes back
        // unchanged.
        if (split.length <= 1) return token;
        // A non-numeric first part throws NumberFormatException, and "2.x" is returned as is while
        // "3.x" goes on.
        if (Integer.parseInt(split[0]) < 3) return token;
        final int counter = counterSupplier.get();
        final ByteBuffer buffer = ByteBuffer.allocate(4 * 3).putInt(counter);
        seed++;
        // seed rises before use, so the first extended token multiplies by 1, and the int product
        // wraps on overflow.
        int obfuscated = counter ^ (seed * 73895173);
        // The payload is twelve big-endian bytes: the counter, the XOR value, then
        // challenge.getValue().
        byte[] payload = buffer.putInt(obfuscated).putInt(challenge.getValue()).array();
        return token + "." + new String(org.apache.commons.codec.binary.Base64.encodeBase64(payload));
    }
}
