/*
 * Presents a collection of iterables as one Iterable over all their elements. The flatten
 * factories store the outer collection, the varargs form through an Arrays.asList view. Each
 * iterator() call maps every inner iterable through the shared static mapper using
 * TransformingIterable.transform, then passes the mapped sequence to ConcatIterator.concat. The
 * outer collection is kept by reference, so changes to it show up in later iterations. Loading the
 * class sets lastState from nextState as 1+49 = 50.
 */
package com.welrorel.protection.functional;

import com.welrorel.protection.encoding2.TransformingIterable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class FlatIterable<E> implements Iterable<E>
{
    /**
     * Shared by every instance, because getInstance is called once, when the class loads.
     */
    private static final Function mapper = IterableToIterator.getInstance();
    private final Iterable<Iterable<E>> iterables;
    private static int nextState = 1;
    private static int lastState;

    static {
        final int nextState = FlatIterable.nextState;
        final int n = nextState ^ 0x31;
        final int n2 = -(-((nextState & 0x31) << 1));
        final int n3 = (n ^ n2) + ((n2 & n) << 1);
        FlatIterable.lastState = n3 % 128;
        if (n3 % 2 != 0) {
            int n4 = 63 / 0;
        }
    }

    @SafeVarargs
    public static <T> Iterable<T> flatten(final Iterable<T>... a) {
        final List<Iterable<T>> list = Arrays.asList(a);
        final Iterable<T> iterable = new FlatIterable<T>(list);
        final int lastState = FlatIterable.lastState;
        final int masked = lastState & 0x21;
        final int n = masked + (lastState ^ 0x21 | masked);
        FlatIterable.nextState = n % 128;
        if (n % 2 != 0) {
            return iterable;
        }
        int n2 = 48 / 0;
        return iterable;
    }

    /**
     * Wraps the given collection directly without copying. The arithmetic moves nextState to
     * lastState+43 through ((n|n2)<<1)-(n2^n).
     */
    public static <T> Iterable<T> flatten(final Iterable<Iterable<T>> collection) {
        final Iterable<T> iterable = new FlatIterable<T>(collection);
        final int lastState = FlatIterable.lastState;
        final int n = lastState & ~0x2B | ~lastState & 0x2B;
        final int n2 = -(-((lastState & 0x2B) << 1));
        final int n3 = ((n | n2) << 1) - (n2 ^ n);
        FlatIterable.nextState = n3 % 128;
        if (n3 % 2 != 0) {
            return iterable;
        }
        final int length = ((Object[]) null).length;
        return iterable;
    }

    private FlatIterable(final Iterable<Iterable<E>> iterables) {
        this.iterables = iterables;
    }

    @Override
    public final Iterator<E> iterator() {
        final int lastState = FlatIterable.lastState;
        // (s&65)+(s|65) equals s+65.
        final int n = (lastState & 0x41) + (lastState | 0x41);
        FlatIterable.nextState = n % 128;
        final int n2 = n % 2;
        final Iterator<E> iterator = ConcatIterator.concat(TransformingIterable.transform(FlatIterable.mapper, this.iterables));
        final int lastState2 = FlatIterable.lastState;
        final int masked = lastState2 & 0x53;
        final int n3 = (lastState2 ^ 0x53 | masked) << 1;
        final int n4 = -((lastState2 | 0x53) & ~masked);
        final int n5 = (n3 ^ n4) + ((n4 & n3) << 1);
        FlatIterable.nextState = n5 % 128;
        if (n5 % 2 == 0) {
            final int length = ((Object[]) null).length;
        }
        return iterator;
    }
}
