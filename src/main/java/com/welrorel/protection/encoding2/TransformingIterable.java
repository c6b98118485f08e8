/*
 * Adapts an Iterable so that iteration yields each source element passed through a Function. It
 * also provides mergeBytes, a static helper that combines byte arrays by XOR. The transform
 * factories wrap either an existing Iterable or a varargs array viewed as a list. iterator() asks
 * the source for a fresh iterator and hands it, with the function, to
 * TransformingIterator.transform. mergeBytes walks its input once to find the longest length and
 * again for every output position, so the iterable must support repeated iteration.
 */
package com.welrorel.protection.encoding2;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.TransformingIterator;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class TransformingIterable<F, T> implements Iterable<T> {
    private static int nextState = 1;
    private Function<F, T> transform;
    private Iterable<F> source;
    private static int lastState;

    // XORs all arrays together, each one repeated cyclically up to the length of the longest
    public static byte[] mergeBytes(final Iterable<byte[]> iterable) {
        final int lastState = TransformingIterable.lastState;
        final int n = (lastState ^ 0x55) + ((lastState & 0x55) << 1);
        TransformingIterable.nextState = n % 128;
        final int n2 = n % 2;
        final Iterator<byte[]> iterator = iterable.iterator();
        final int lastState2 = TransformingIterable.lastState;
        final int n3 = lastState2 ^ 0x63;
        final int n4 = -(-((lastState2 & 0x63) << 1));
        final int n5 = ((n3 | n4) << 1) - (n4 ^ n3);
        TransformingIterable.nextState = n5 % 128;
        // An empty iterable, or one holding only empty arrays, leaves this at 0 and yields an
        // empty result.
        int maxLength = 0;
        while (iterator.hasNext()) {
            final int state = TransformingIterable.lastState;
            final int n6 = (state ^ 0x64) + ((state & 0x64) << 1) - 0 - 1;
            TransformingIterable.nextState = n6 % 128;
            maxLength = Math.max(maxLength, iterator.next().length);
            if (n6 % 2 == 0) {
                ((TransformingIterable) null).hashCode();
            }
        }
        final byte[] array2 = new byte[maxLength];
        final int lastState3 = TransformingIterable.lastState;
        final int n7 = lastState3 & 0x7D;
        final int n8 = ((lastState3 ^ 0x7D | n7) << 1) - ~-((lastState3 | 0x7D) & ~n7) - 1;
        TransformingIterable.nextState = n8 % 128;
        final int n9 = n8 % 2;
        // For each position i the whole input is iterated again, so the cost is output length
        // times the number of arrays.
        for (int i = 0; i < maxLength; ++i) {
            final int n10 = TransformingIterable.nextState + 58 - 1;
            TransformingIterable.lastState = n10 % 128;
            final Iterator<byte[]> arrays;
            byte mixed;
            if (n10 % 2 != 0) {
                arrays = iterable.iterator();
                mixed = 1;
            }
            else {
                arrays = iterable.iterator();
                mixed = 0;
            }
            while (arrays.hasNext()) {
                final int state = TransformingIterable.lastState;
                final int n11 = (state & 0x4B) - ~(state | 0x4B) - 1;
                TransformingIterable.nextState = n11 % 128;
                final int n12 = n11 % 2;
                final byte[] array3 = arrays.next();
                // Empty arrays are skipped, because i % 0 would throw ArithmeticException.
                if (array3.length != 0) {
                    final int state2 = TransformingIterable.lastState;
                    final int n13 = state2 & ~0x15 | ~state2 & 0x15;
                    final int n14 = (state2 & 0x15) << 1;
                    final int n15 = (n13 ^ n14) + ((n14 & n13) << 1);
                    TransformingIterable.nextState = n15 % 128;
                    final int n16 = n15 % 2;
                    // Shorter arrays repeat cyclically: a 2-byte array contributes its indices 0,
                    // 1, 0 at positions 0, 1, 2 of a 3-byte result.
                    final byte b = array3[i % array3.length];
                    // (m|b) & ~(m&b) is m XOR b, written without the ^ operator.
                    mixed = (byte) ((mixed | b) & ~(mixed & b));
                    final int n17 = TransformingIterable.nextState + 79 - 1;
                    final int n18 = (n17 & ~0) + (n17 | 0xFFFFFFFF);
                    TransformingIterable.lastState = n18 % 128;
                }
                final int state3 = TransformingIterable.lastState;
                final int n19 = state3 ^ 0x3D;
                final int n20 = ((state3 & 0x3D | n19) << 1) - ~-n19 - 1;
                TransformingIterable.nextState = n20 % 128;
            }
            array2[i] = mixed;
            final int nextState = TransformingIterable.nextState;
            final int n21 = nextState & 0x2B;
            final int n22 = ((nextState ^ 0x2B | n21) << 1) - ~-((nextState | 0x2B) & ~n21) - 1;
            TransformingIterable.lastState = n22 % 128;
            final int n23 = n22 % 2;
        }
        final int lastState4 = TransformingIterable.lastState;
        final int n24 = lastState4 & 0x19;
        final int n25 = -(-(lastState4 | 0x19));
        final int n26 = ((n24 | n25) << 1) - (n25 ^ n24);
        TransformingIterable.nextState = n26 % 128;
        if (n26 % 2 == 0) {
            final int length = ((Object[]) null).length;
        }
        return array2;
    }

    public static <F, T> Iterable<T> transform(final Function<F, T> function, final Iterable<F> iterable) {
        return new TransformingIterable<>(iterable, function);
    }

    /**
     * The varargs array is viewed through Arrays.asList rather than copied, so later writes to
     * that array show up in subsequent iterations.
     */
    @SafeVarargs
    public static <F, T> Iterable<T> transform(final Function<F, T> function, final F... a) {
        final List<F> list = Arrays.asList(a);
        return new TransformingIterable<>(list, function);
    }

    /**
     * Each call starts a new source iterator, so the iterable can be walked several times if its
     * source allows it.
     */
    @Override
    public final Iterator<T> iterator() {
        return TransformingIterator.transform(this.source.iterator(), this.transform);
    }

    private TransformingIterable(final Iterable<F> source, final Function<F, T> transform) {
        this.source = source;
        this.transform = transform;
    }

    public TransformingIterable() {
    }
}
