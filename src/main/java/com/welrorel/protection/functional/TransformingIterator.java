package com.welrorel.protection.functional;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import lombok.SneakyThrows;

/**
 * Allows iterators to be transformed in one path. Input iterators are converted to output
 * as output is consumed.
 */
public final class TransformingIterator<F,T> implements Iterator<T> {
    /**
     * Elements are pulled from the source lazily, one per next() call.
     */
    private Iterator<F> source;
    private Function<F, T> function;



    public static <F,T> Iterator<T> transform(Iterator<F> src,
            Function<F, T> function) {
        return new TransformingIterator<F,T>(src,function);
    }



    private TransformingIterator(Iterator<F> src,
            Function<F, T> fn) {
        function = fn;
        source = src;
    }

    @Override
    public final boolean hasNext() {
        return source.hasNext();
    }

    @SneakyThrows
    @Override
    public final T next() {
        // Exhaustion and concurrent-modification errors come straight from the source iterator.
        F input = source.next();
        T output = function.apply(input);
        return output;
    }

    @Override
    public final void remove() {
        // Removal acts on the source, so it removes the underlying input element last returned.
        source.remove();
    }

    public TransformingIterator() {}

    /**
     * Collects the elements of the given Iterable into a sorted set.
     * 
     * @param iterable elements to collect
     */
    public static <E> Set<E> toSortedSet(final Iterable<E> iterable) {
        // Duplicates collapse and elements need natural ordering; elements that are not Comparable
        // fail on insertion.
        final Set<E> sortedSet = new TreeSet<E>();
        for (final E e : iterable) {
            sortedSet.add(e);
        }
        return sortedSet;
    }
}
