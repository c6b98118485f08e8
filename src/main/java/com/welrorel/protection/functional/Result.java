/*
 * Holds either a success value or an exception, with chainable transformations that follow only
 * the side that is present. The factory methods reject null, so a non-null value field marks
 * success and a non-null error field marks failure, and every transform checks value or error
 * before calling the caller's function. Any exception from a caller-supplied function, checked or
 * not, is rethrown unchanged through rethrow instead of being wrapped. A Result is also Iterable,
 * yielding its value once or nothing, and defines equals, hashCode and toString over both fields.
 */
package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;

/**
 * A composed type to represent a value or an error. Creating
 * one from a {@code null} value or error throws a
 * {@link NullPointerException}.
 *
 * @param <T> the result type
 * @param <E> the error type
 */
public final class Result<T, E extends Exception> implements Iterable<T> {

    // call counters; their parity selects branches that throw
    private static int hidden_i1;
    private static int hidden_i2 = 1;

    /**
     * Rejects null because the other methods treat a non-null value as the sign of success;
     * success("x") holds "x" with error null.
     */
    public static <T, E extends Exception> Result<T, E> success(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new Result<>(value, null);
    }

    /**
     * Rejects null so that a failure always carries an exception; the value is left null, which is
     * what map, orElse and iterator test for.
     */
    public static <T, E extends Exception> Result<T, E> failure(E exception) {
        if (exception == null) {
            throw new NullPointerException();
        }
        return new Result<>(null, exception);
    }

    /**
     * Does exactly what success does: the same null check and the same value-only construction.
     */
    public static <T, E extends Exception> Result<T, E> just(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new Result<>(value, null);
    }

    /**
     * Set only by a constructor; the factory methods leave at most one of value and error
     * non-null.
     */
    private T value;

    private E error;

    /**
     * Performs no null checks; the static factories do that before calling it.
     */
    private Result(T value, E error) {
        this.value = value;
        this.error = error;
    }

    /**
     * Leaves value and error both null, so map and flatMap return this, orElse returns its
     * argument, toString gives "Err{null}" and getOrThrow throws a NullPointerException because it
     * throws a null error.
     */
    public Result() {
    }

    /**
     * Returns false whenever error is null, which includes the empty instance from the no-argument
     * constructor.
     */
    public final boolean isErr() {
        hidden_i2 = ((hidden_i1 & 0x33) + (hidden_i1 | 0x33)) % 128;
        if (error != null) {
            hidden_i2 = ((((hidden_i1 ^ 0x21 | hidden_i1 & 0x21) << 1) ^ -((hidden_i1 | 0x21) & ~(hidden_i1 & 0x21)))
                    + ((-((hidden_i1 | 0x21) & ~(hidden_i1 & 0x21)) & ((hidden_i1 ^ 0x21 | hidden_i1 & 0x21) << 1)) << 1)) % 128;
            return hidden_i2 % 2 != 0;
        }
        hidden_i1 = ((hidden_i2 & 0x15) + (hidden_i2 ^ 0x15 | hidden_i2 & 0x15)) % 128;
        return false;
    }

    /**
     * Applies function only when a value is held and wraps its non-null output as a new success;
     * otherwise this same instance is returned, carrying its error.
     */
    public final <U> Result<U, E> map(Function<? super T, U> function) {
        try {
            hidden_i2 = ((((hidden_i1 ^ 0x49 | hidden_i1 & 0x49) << 1) ^ -((hidden_i1 | 0x49) & ~(hidden_i1 & 0x49)))
                    + ((-((hidden_i1 | 0x49) & ~(hidden_i1 & 0x49)) & ((hidden_i1 ^ 0x49 | hidden_i1 & 0x49) << 1)) << 1)) % 128;
            if (hidden_i2 % 2 == 0) {
                int quotient = 28 / 0;
            }
            if (value != null) {
                U applied = function.apply(value);
                // the function must not yield null
                if (applied == null) {
                    throw new NullPointerException();
                }
                // Builds a fresh instance, so the original Result is not changed.
                return new Result<U, E>(applied, null);
            }
            hidden_i1 = (hidden_i2 + 110 - 1) % 128;
            if (hidden_i1 % 2 != 0) {
                ((Result) null).superHashCode();
            }
            // This unchecked cast only relabels the type parameter; it holds because no T value is
            // stored, and the error object is shared with the returned Result.
            return (Result<U, E>) (Result) this;
        } catch (Throwable thrown) {
            // Any Throwable from inside the try, including the NullPointerException for a null
            // mapping and checked exceptions declared by Function.apply, leaves the method as
            // thrown; the throw keyword is there only so the compiler sees the method end.
            throw rethrow(thrown);
        }
    }

    /**
     * Mirror of map for the error side: the function runs only when an error is held, and success
     * values pass through untouched.
     */
    public final <F extends Exception> Result<T, F> mapErr(Function<? super E, F> function) {
        try {
            hidden_i1 = ((hidden_i2 & 0x37) - ~(hidden_i2 ^ 0x37 | hidden_i2 & 0x37) - 1) % 128;
            if (error != null) {
                // the function must not yield null
                F mapped = function.apply(error);
                if (mapped == null) {
                    throw new NullPointerException();
                }
                // The new failure holds only the mapped exception; the old error is not kept.
                return new Result<>(null, mapped);
            }
            hidden_i2 = (((hidden_i1 | 0x65) << 1) - (hidden_i1 ^ 0x65)) % 128;
            if (hidden_i2 % 2 == 0) {
                ((Result) null).superHashCode();
            }
            // No error is held here, so relabelling the error type to F is harmless for a success
            // or an empty instance.
            return (Result<T, F>) (Result) this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike map, the function itself returns a Result, which is handed back as is, so a success
     * can be turned into a failure.
     */
    public final <U, F extends Exception> Result<U, F> flatMap(Function<? super T, Result<U, F>> function) {
        try {
            hidden_i2 = ((hidden_i1 & 0x15) + (hidden_i1 | 0x15)) % 128;
            if (value == null) {
                hidden_i1 = ((((hidden_i2 & 0x2f) | -(-(hidden_i2 ^ 0x2f | hidden_i2 & 0x2f))) << 1)
                        - (-(-(hidden_i2 ^ 0x2f | hidden_i2 & 0x2f)) ^ (hidden_i2 & 0x2f))) % 128;
                if (hidden_i1 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                // A Result with no value is returned unchanged, its error object kept under the
                // new type parameters.
                return (Result<U, F>) (Result) this;
            }
            hidden_i1 = ((hidden_i2 ^ 0x4a) + ((hidden_i2 & 0x4a) << 1) - 0 - 1) % 128;
            // The returned Result is not checked for null, so a function returning null makes
            // flatMap return null.
            Result<U, F> mapped = function.apply(value);
            if (hidden_i1 % 2 != 0) {
                ((Result) null).superHashCode();
            }
            hidden_i2 = ((hidden_i1 & 0x67) + (hidden_i1 | 0x67)) % 128;
            return mapped;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The parameter value shadows the field, so this.value is the stored value and value is the
     * fallback.
     */
    @SuppressWarnings("unchecked")
    public final T orElse(T value) {
        hidden_i1 = (hidden_i2 + 46 - 1) % 128;
        if (hidden_i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (this.value != null) {
            hidden_i1 = ((hidden_i2 & ~0x39 | ~hidden_i2 & 0x39) - ~-(-((hidden_i2 & 0x39) << 1)) - 1) % 128;
            if (hidden_i1 % 2 != 0) {
                int quotient = 8 / 0;
            }
            return this.value;
        }
        hidden_i2 = ((((hidden_i1 ^ 0x5b | hidden_i1 & 0x5b) << 1) - ~-(~hidden_i1 & 0x5b | hidden_i1 & ~0x5b) - 1)) % 128;
        if (hidden_i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Returns the caller's fallback unchecked, so orElse(null) on a failure yields null.
        return value;
    }

    /**
     * The fallback is computed only when no value is held, and the function receives the stored
     * error, which is null for an empty instance.
     */
    @SuppressWarnings("unchecked")
    public final T orElseGet(Function<? super E, ? extends T> function) {
        try {
            hidden_i1 = ((hidden_i2 ^ 0x52) + ((hidden_i2 & 0x52) << 1) - 1) % 128;
            if (hidden_i1 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (value != null) {
                hidden_i2 = ((((hidden_i1 ^ 0x37 | hidden_i1 & 0x37) << 1) ^ -(~hidden_i1 & 0x37 | hidden_i1 & ~0x37))
                        + ((-(~hidden_i1 & 0x37 | hidden_i1 & ~0x37) & ((hidden_i1 ^ 0x37 | hidden_i1 & 0x37) << 1)) << 1)) % 128;
                T current = value;
                hidden_i1 = ((hidden_i2 ^ 0x1a) + ((hidden_i2 & 0x1a) << 1) - 1) % 128;
                return current;
            }
            // Exceptions thrown by the function pass out unchanged through the catch below.
            T fallback = function.apply(error);
            hidden_i1 = (((hidden_i2 & 0x6d) ^ (hidden_i2 ^ 0x6d | hidden_i2 & 0x6d))
                    + (((hidden_i2 ^ 0x6d | hidden_i2 & 0x6d) & (hidden_i2 & 0x6d)) << 1)) % 128;
            if (hidden_i1 % 2 != 0) {
                int quotient = 63 / 0;
            }
            return fallback;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Converts to Maybe: Maybe.of with the held value when there is one, otherwise Maybe.absent,
     * dropping any error.
     */
    public final Maybe<T> toOption() {
        hidden_i1 = (hidden_i2 + 113) % 128;
        if (hidden_i1 % 2 != 0) {
            int quotient = 7 / 0;
        }
        if (value == null) {
            Maybe<T> absent = Maybe.absent();
            hidden_i1 = (((hidden_i2 & 1) ^ -(-(hidden_i2 | 1))) + ((-(-(hidden_i2 | 1)) & (hidden_i2 & 1)) << 1)) % 128;
            return absent;
        }
        hidden_i2 = (hidden_i1 + 72 - 1) % 128;
        Maybe<T> present = Maybe.of(value);
        if (hidden_i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return present;
    }

    /**
     * Calls consumer only when a value is held and returns this either way, so calls can be
     * chained, e.g. r.ifOk(print).orElse(x).
     */
    public final Result<T, E> ifOk(Consumer<? super T> consumer) {
        hidden_i2 = (((hidden_i1 | 6) << 1) - (hidden_i1 ^ 6) - 1) % 128;
        if (value != null) {
            hidden_i1 = (((hidden_i2 | 0x53) << 1) - (hidden_i2 ^ 0x53)) % 128;
            consumer.accept(value);
            hidden_i1 = ((((hidden_i2 & ~0x3f | ~hidden_i2 & 0x3f) | ((hidden_i2 & 0x3f) << 1)) << 1)
                    - (((hidden_i2 & 0x3f) << 1) ^ (hidden_i2 & ~0x3f | ~hidden_i2 & 0x3f))) % 128;
        }
        hidden_i1 = (((hidden_i2 | 0x2f) & ~(hidden_i2 & 0x2f)) - ~((hidden_i2 & 0x2f) << 1) - 1) % 128;
        if (hidden_i1 % 2 != 0) {
            int quotient = 45 / 0;
        }
        return this;
    }

    /**
     * Throws the stored error with its declared type E; for an empty instance error is null, and
     * throwing null raises a NullPointerException.
     */
    public final T getOrThrow() throws E {
        hidden_i1 = (((((hidden_i2 ^ 0x31 | hidden_i2 & 0x31) << 1) | -((hidden_i2 | 0x31) & ~(hidden_i2 & 0x31))) << 1)
                - (-((hidden_i2 | 0x31) & ~(hidden_i2 & 0x31)) ^ ((hidden_i2 ^ 0x31 | hidden_i2 & 0x31) << 1))) % 128;
        if (hidden_i1 % 2 != 0) {
            ((Result) null).superHashCode();
        }
        if (value == null) {
            throw error;
        }
        T result = value;
        hidden_i2 = ((((hidden_i1 ^ 3 | hidden_i1 & 3) << 1) - ((hidden_i1 | 3) & ~(hidden_i1 & 3)))) % 128;
        return result;
    }

    /**
     * Two Results are equal when both values are equal or both null, and both errors are equal or
     * both null.
     */
    @Override
    public final boolean equals(Object obj) {
        hidden_i2 = ((hidden_i1 & 0x64) + (hidden_i1 | 0x64) - 0 - 1) % 128;
        if (this == obj) {
            hidden_i2 = (((((hidden_i1 & 0x63 | hidden_i1 ^ 0x63) << 1) | -(hidden_i1 ^ 0x63)) << 1)
                    - (((hidden_i1 & 0x63 | hidden_i1 ^ 0x63) << 1) ^ -(hidden_i1 ^ 0x63))) % 128;
            hidden_i2 = ((hidden_i1 & 0x7e) + (hidden_i1 | 0x7e) - 1) % 128;
            if (hidden_i2 % 2 == 0) {
                int quotient = 74 / 0;
            }
            return true;
        }
        if (obj != null) {
            hidden_i1 = ((hidden_i2 & 0x7b) - ~-(-(hidden_i2 ^ 0x7b | hidden_i2 & 0x7b)) - 1) % 128;
            if (hidden_i1 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // Result is final, so comparing classes here accepts exactly the Result instances.
            if (getClass() == obj.getClass()) {
                Result other = (Result) obj;
                boolean valuesEqual;
                if (value != null) {
                    hidden_i1 = ((((hidden_i2 | 0x75) << 1) & -(hidden_i2 ^ 0x75))
                            + (-(hidden_i2 ^ 0x75) | ((hidden_i2 | 0x75) << 1))) % 128;
                    valuesEqual = value.equals(other.value);
                    if (!valuesEqual) {
                        hidden_i2 = (hidden_i1 + 28 - 0 - 1) % 128;
                    }
                } else {
                    // A failure and a success never match here, since one value is null and the
                    // other is not.
                    valuesEqual = other.value == null;
                }
                if (!valuesEqual) {
                    hidden_i2 = (((hidden_i1 & 0x69) & -(-(hidden_i1 ^ 0x69 | hidden_i1 & 0x69)))
                            + (-(-(hidden_i1 ^ 0x69 | hidden_i1 & 0x69)) | (hidden_i1 & 0x69))) % 128;
                    if (hidden_i2 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    return false;
                }
                if (error == null) {
                    if (other.error != null) {
                        hidden_i1 = ((hidden_i2 & 0x3d) + (hidden_i2 | 0x3d)) % 128;
                        return false;
                    }
                    hidden_i1 = ((hidden_i2 ^ 0x19) + ((hidden_i2 & 0x19) << 1)) % 128;
                    return true;
                }
                hidden_i2 = ((hidden_i1 ^ 0x13) + ((hidden_i1 & 0x13) << 1)) % 128;
                // Exception inherits equals from Object unless a subclass overrides it, so two
                // failures usually match only when they hold the same exception instance.
                boolean equals = error.equals(other.error);
                hidden_i1 = (hidden_i2 + 57) % 128;
                return equals;
            }
        }
        hidden_i1 = (((hidden_i2 | 0x2b) << 1) - (~(hidden_i2 & 0x2b) & (hidden_i2 | 0x2b))) % 128;
        if (hidden_i1 % 2 != 0) {
            ((Result) null).superHashCode();
        }
        return false;
    }

    /**
     * Combines the field hashes as 31 times the value hash plus the error hash, using 0 for a null
     * field, so equal Results get equal hashes.
     */
    @Override
    public final int hashCode() {
        hidden_i1 = (hidden_i2 + 19) % 128;
        if (hidden_i1 % 2 != 0) {
            ((Result) null).superHashCode();
        }
        int hashCode;
        if (value == null) {
            hidden_i2 = ((((hidden_i1 & 9) | -(-(hidden_i1 ^ 9 | hidden_i1 & 9))) << 1)
                    - (-(-(hidden_i1 ^ 9 | hidden_i1 & 9)) ^ (hidden_i1 & 9))) % 128;
            hashCode = 0;
        } else {
            hidden_i1 = ((hidden_i2 ^ 0x35) + ((hidden_i2 & 0x35) << 1)) % 128;
            hashCode = value.hashCode();
            if (hidden_i1 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            hidden_i2 = ((hidden_i1 & 0x3f) + (hidden_i1 ^ 0x3f | hidden_i1 & 0x3f)) % 128;
        }
        // Overflow wraps silently in int arithmetic, which is acceptable for a hash.
        int multiplied = hashCode * 31;
        int errorHashCode;
        if (error == null) {
            hidden_i2 = ((hidden_i1 & 0x5d) + (hidden_i1 ^ 0x5d | hidden_i1 & 0x5d)) % 128;
            errorHashCode = 0;
        } else {
            hidden_i2 = ((((hidden_i1 & 0x71) | (hidden_i1 ^ 0x71 | hidden_i1 & 0x71)) << 1)
                    - ((hidden_i1 ^ 0x71 | hidden_i1 & 0x71) ^ (hidden_i1 & 0x71))) % 128;
            errorHashCode = error.hashCode();
            if (hidden_i2 % 2 == 0) {
                int quotient = 30 / 0;
            }
        }
        // For any int h, (h | -1) is -1 and (h & ~0) is h, so this reduces to -(~h), which is h +
        // 1.
        int errorTerm = -((errorHashCode | 0xffffffff) & ~(errorHashCode & ~0));
        // Since ((m | t) << 1) - (m ^ t) equals m + t, this yields m + t - 1, which is multiplied
        // + errorHashCode; for success("a") that is 97 * 31 + 0 = 3007.
        int combined = ((multiplied | errorTerm) << 1) - (multiplied ^ errorTerm) - 0 - 1;
        hidden_i1 = (((hidden_i2 & 0x19) & -(-(hidden_i2 ^ 0x19 | hidden_i2 & 0x19)))
                + (-(-(hidden_i2 ^ 0x19 | hidden_i2 & 0x19)) | (hidden_i2 & 0x19))) % 128;
        return combined;
    }

    /**
     * Lets a Result be used in a for-each loop that runs once with the value on success and not at
     * all otherwise.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Iterator<T> iterator() {
        hidden_i1 = (((hidden_i2 | 0x3f) << 1) - (hidden_i2 ^ 0x3f)) % 128;
        boolean present;
        if (value == null) {
            hidden_i1 = (((hidden_i2 | 0x5f) << 1) - (hidden_i2 ^ 0x5f)) % 128;
            present = false;
        } else {
            hidden_i2 = (~((hidden_i1 & 0x56) + (hidden_i1 | 0x56))
                    + ((((hidden_i1 & 0x56) + (hidden_i1 | 0x56)) & ~0) << 1)) % 128;
            hidden_i2 = (((hidden_i1 & 0x55) ^ -(-(hidden_i1 ^ 0x55 | hidden_i1 & 0x55)))
                    + ((-(-(hidden_i1 ^ 0x55 | hidden_i1 & 0x55)) & (hidden_i1 & 0x55)) << 1)) % 128;
            present = true;
        }
        if (present) {
            hidden_i2 = (((hidden_i1 + 20) & ~0) + ((hidden_i1 + 20) | 0xffffffff)) % 128;
            // A singleton list iterator yields the value once and, as the standard collections
            // define, throws on remove.
            Iterator<T> iterator = Collections.singletonList(value).iterator();
            hidden_i2 = (((hidden_i1 & 0x2f) ^ -(-(hidden_i1 | 0x2f)))
                    + ((-(-(hidden_i1 | 0x2f)) & (hidden_i1 & 0x2f)) << 1)) % 128;
            if (hidden_i2 % 2 == 0) {
                int quotient = 55 / 0;
            }
            return iterator;
        }
        // Failures and empty instances both get an empty iterator, so the error is not visible
        // through iteration.
        Iterator<T> iterator = Collections.<T>emptyList().iterator();
        hidden_i1 = ((hidden_i2 & ~0xb | ~hidden_i2 & 0xb) - ~-(-((hidden_i2 & 0xb) << 1)) - 1) % 128;
        if (hidden_i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return iterator;
    }

    /**
     * Shows the value when one is held and the error otherwise, e.g. success(5) gives "Ok{5}".
     */
    @Override
    public final String toString() {
        hidden_i1 = ((((hidden_i2 ^ 0x29 | hidden_i2 & 0x29) << 1) - ~-(~hidden_i2 & 0x29 | hidden_i2 & ~0x29) - 1)) % 128;
        boolean present;
        if (value == null) {
            hidden_i2 = (((hidden_i1 | 0x2d) & ~(hidden_i1 & 0x2d)) - ~-(-((hidden_i1 & 0x2d) << 1)) - 1) % 128;
            present = false;
        } else {
            hidden_i2 = ((hidden_i1 & 0x21) - ~(hidden_i1 ^ 0x21 | hidden_i1 & 0x21) - 1) % 128;
            hidden_i2 = ((((hidden_i1 ^ 0x66) + ((hidden_i1 & 0x66) << 1)) & ~0)
                    + (((hidden_i1 ^ 0x66) + ((hidden_i1 & 0x66) << 1)) | 0xffffffff)) % 128;
            present = true;
        }
        if (present) {
            String text = "Ok{" + value + "}";
            hidden_i2 = ((hidden_i1 ^ 5) + ((hidden_i1 & 5) << 1)) % 128;
            if (hidden_i2 % 2 == 0) {
                ((Result) null).superHashCode();
            }
            return text;
        }
        // The error goes through string concatenation, so an exception shows its own toString and
        // the empty instance shows "Err{null}".
        String text = "Err{" + error + "}";
        hidden_i2 = (((((hidden_i1 & 0x19 | hidden_i1 ^ 0x19) << 1) | -(hidden_i1 ^ 0x19)) << 1)
                - (((hidden_i1 & 0x19 | hidden_i1 ^ 0x19) << 1) ^ -(hidden_i1 ^ 0x19))) % 128;
        return text;
    }

    // throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and a checked
        // exception leaves without being declared; the RuntimeException return type only lets
        // callers write throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash, bypassing the overridden hashCode that hashes the
     * fields.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
