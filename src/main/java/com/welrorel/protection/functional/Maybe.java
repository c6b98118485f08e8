/*
 * Holds one reference that is either present or absent, using null internally to mark absence.
 * Every empty case shares the single ABSENT instance: of rejects null, ofNullable sends null to
 * absent(), and map and flatMap on an absent value return this cast to the new type. Present
 * values are read through the orElse family, get, ifPresent and the iterator.
 */
package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;
import lombok.SneakyThrows;

/**
 * Minimal immutable {@code Maybe} type allowing references which may be absent
 * without resorting to null.
 */
public final class Maybe<T> implements Iterable<T> {
    /**
     * Only this line builds a Maybe around null, so every absent value is this one object.
     */
    private static final Maybe<Object> ABSENT = new Maybe<>(null);

    /**
     * One shared instance is thrown by every failing get, so its stack trace shows class loading,
     * not the failing call.
     */
    private static final NoSuchElementException NO_SUCH_ELEMENT = new NoSuchElementException();

    public static <T> Maybe<T> of(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return new Maybe<>(reference);
    }

    public static <T> Maybe<T> ofNullable(T reference) {
        return reference != null ? new Maybe<>(reference) : absent();
    }

    public static <T> Maybe<T> absent() {
        // The unchecked cast holds because ABSENT carries no value of any type.
        return (Maybe<T>) ABSENT;
    }

    private Maybe(T reference) {
        this.reference = reference;
    }

    private final T reference;

    // PUBLIC OPERATIONS

    public final boolean isPresent() {
        return reference != null;
    }

    public final boolean isAbsent() {
        return reference == null;
    }

    @SneakyThrows
    public final <U> Maybe<U> map(Function<? super T, ? extends U> function) {
        if (reference != null) {
            final U newReference = function.apply(reference);
            if (newReference == null) {
                // A mapping function may not return null, so a step that can yield nothing must
                // use flatMap and return absent().
                throw new NullPointerException();
            }
            return new Maybe<>(newReference);
        } else {
            return (Maybe<U>) this;
        }
    }

    @SneakyThrows
    public final <U> Maybe<U> flatMap(Function<? super T, Maybe<U>> function) {
        return (reference != null) ? function.apply(reference) : (Maybe<U>) this;
    }

    public final T orElse(T defaultValue) {
        return (reference != null) ? reference : defaultValue;
    }

    @SneakyThrows
    public final T orElseGet(Supplier<? extends T> supplier) {
        return (reference != null) ? reference : supplier.get();
    }

    public final T orNull() {
        return reference;
    }

    public final Maybe<T> ifPresent(Consumer<? super T> consumer) {
        if (reference != null) {
            consumer.accept(reference);
        }
        return this;
    }

    public final T get() throws NoSuchElementException {
        if (reference != null) {
            return reference;
        } else {
            throw NO_SUCH_ELEMENT;
        }
    }

    // OBJECT

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null || getClass() != object.getClass()) {
            return false;
        } else {
            Maybe<?> that = (Maybe<?>) object;
            if (reference != null) {
                return reference.equals(that.reference);
            } else {
                // Here reference is null, so the result is true only when the other Maybe is also
                // absent.
                return reference == null && that.reference == null;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Absent values hash to 0, which matches equals, since all absent values compare equal.
        return reference != null ? reference.hashCode() : 0;
    }

    @Override
    public final Iterator<T> iterator() {
        // A for-each over a Maybe runs its body once when present and never when absent.
        return (reference != null) ? Collections.singletonList(reference).iterator() : Collections.<T>emptyList().iterator();
    }

    @Override
    public final String toString() {
        return (reference != null) ? "Some{" + reference + "}" : "None";
    }
}
