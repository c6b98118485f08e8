/*
 * Chains a sequence of iterators into one iterator that yields every element of the first, then
 * the second, and so on, and also holds static helpers that run a supplier, function or
 * bi-function and turn the outcome into a Result. The iterator pulls inner iterators lazily from
 * the source Iterable's iterator and keeps the one it is reading in current. Both hasNext and next
 * skip empty sources, so callers may call next without calling hasNext first, and remove goes to
 * whichever source was last made current. The Result helpers catch exceptions of a given class and
 * let the rest escape, and readString drains a stream into a String.
 */
package com.welrorel.protection.functional;

import com.welrorel.protection.encoding2.Charsets;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatIterator<E> implements Iterator<E> {

    public ConcatIterator() {}

    /**
     * Takes a single pass over iterators: the source iterator is fetched once and each inner
     * iterator is consumed in place, so advancing any of them elsewhere changes what this one
     * yields.
     */
    public static <E> Iterator<E> concat(Iterable<Iterator<E>> iterators) {
        ConcatIterator
                concatIterator = new ConcatIterator(iterators);
        int state = phase;
        int common = state & 0xd;
        int rest = (state | 0xd) & ~common;
        int carry = common << 1;
        int mixed = (rest ^ carry) + ((rest & carry) << 1);
        counter = mixed % 128;
        int parity = mixed % 2;
        return concatIterator;
    }

    /**
     * Iterator over the inner iterators; each call to its next moves past one source for good.
     */
    private Iterator<Iterator<E>> sources;
    /**
     * Null until the first source is taken; after that it keeps the last source taken even once
     * that source is exhausted, which remove relies on.
     */
    private Iterator<E> current;

    /**
     * Reads iterators.iterator() only here, so later changes to what the Iterable would return are
     * not seen; a null Iterable fails here with NullPointerException.
     */
    private ConcatIterator(Iterable<Iterator<E>> iterators) {
        sources = iterators.iterator();
    }

    @Override
    public final boolean hasNext() {
        int count = counter;
        int sum = (count & 5) + (count | 5);
        phase = sum % 128;
        int parity = sum % 2;
        Iterator<E> active = this.current;
        boolean fallback = false;
        // First tries the current iterator; when that still has elements, the method returns
        // without touching sources, so repeated hasNext calls do not advance anything.
        if ((active != null ? 0 : 1) == 0) {
            int state = phase;
            int total = (state & 0x10) + (state | 0x10);
            int mixed = ~total + ((total & ~0) << 1);
            counter = mixed % 128;
            int mixedParity = mixed % 2;
            if ((this.current.hasNext() ? 1 : 0) == 1) {
                int stateNow = phase;
                int xorPart = stateNow & ~0x4b | ~stateNow & 0x4b;
                int andPart = -(-((stateNow & 0x4b) << 1));
                int merged = ((xorPart | andPart) << 1) - (andPart ^ xorPart);
                counter = merged % 128;
                boolean found = (merged % 2 != 0 ? 99 : 74) == 74 ? true : fallback;
                int countNow = counter;
                int common = countNow & 0x5d;
                int next = common + (countNow ^ 0x5d | common);
                phase = next % 128;
                int nextParity = next % 2;
                return found;
            }
        }
        // Otherwise pulls sources one at a time into current, skipping any that are empty; for
        // sources [ [], [], [7] ] this passes the two empty iterators and stops with current on
        // the third.
        while ((sources.hasNext() ? 0 : 1) != 1) {
            int countInLoop = counter;
            int step = (countInLoop & 0x59) + (countInLoop | 0x59);
            phase = step % 128;
            int stepParity = step % 2;
            this.current = sources.next();
            if ((this.current.hasNext() ? 1 : 0) != 0) {
                int shifted = phase + 112;
                int adjusted = (shifted & ~0) + (shifted | 0xffffffff);
                counter = adjusted % 128;
                boolean found = (adjusted % 2 != 0 ? 57 : 25) != 57 ? true : fallback;
                int countAfter = counter;
                int spread = (countAfter & ~0x19 | ~countAfter & 0x19) + ((0x19 & countAfter) << 1);
                phase = spread % 128;
                int spreadParity = spread % 2;
                return found;
            }
        }
        int tail = phase + 19 - 1;
        int folded = ~tail + ((tail & ~0) << 1);
        counter = folded % 128;
        if ((folded % 2 != 0 ? 67 : 64) != 64) {
            int trap = 36 / 0;
        }
        // Reached once sources is exhausted; current stays on the last source taken, so later
        // calls find nothing in it, find no more sources and return false again.
        return false;
    }

    @Override
    public final E next() {
        int state = phase;
        int common = state & 0x5f;
        int spread = state ^ 0x5f | common;
        int sum = (common ^ spread) + ((spread & common) << 1);
        counter = sum % 128;
        int branch = sum % 2 != 0 ? 39 : 27;
        int zero = 0;
        checkCurrent: {
            if (branch != 39) {
                if ((this.current != null ? 1 : 0) != 1) {
                    break checkCurrent;
                }
            } else {
                Iterator<E> active = this.current;
                int trap = 38 / 0;
                if ((active != null ? 3 : 32) == 32) {
                    break checkCurrent;
                }
            }
            // Fast path: take the element from the current iterator when it has one, without
            // consulting sources.
            if ((this.current.hasNext() ? 39 : 55) == 39) {
                int step = counter + 44 - 1;
                phase = step % 128;
                E o;
                if ((step % 2 != 0 ? 1 : zero) != 1) {
                    o = this.current.next();
                    int length = ((Object[]) null).length;
                } else {
                    o = this.current.next();
                }
                return o;
            }
        }
        // Same skipping walk as in hasNext, which is why next works without a prior hasNext call;
        // an empty source stays in current only until the next one replaces it.
        while ((sources.hasNext() ? 62 : 21) == 62) {
            int count = counter;
            int total = (count & 0xd) + (count | 0xd);
            phase = total % 128;
            if ((total % 2 == 0 ? 0 : 1) != 1) {
                this.current = sources.next();
                boolean hasNext = this.current.hasNext();
                int trap = 70 / 0;
                if ((hasNext ? 56 : 59) != 56) {
                    continue;
                }
            } else {
                this.current = sources.next();
                if ((this.current.hasNext() ? 1 : 0) != 1) {
                    continue;
                }
            }
            E o = this.current.next();
            int countNow = counter;
            int xorPart = countNow ^ 3;
            int doubled = (countNow & 3 | xorPart) << 1;
            int negated = -xorPart;
            int merged = (doubled & negated) + (doubled | negated);
            phase = merged % 128;
            if ((merged % 2 == 0 ? 0 : 1) != 1) {
                int trapAfter = 38 / 0;
                return o;
            }
            return o;
        }
        // Every source, including current, is exhausted, so this follows the Iterator contract for
        // a call past the end.
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        int state = phase;
        int common = state & 0x13;
        int doubled = (state ^ 0x13 | common) << 1;
        int negated = -((state | 0x13) & ~common);
        int sum = (doubled & negated) + (negated | doubled);
        counter = sum % 128;
        int parity = sum % 2;
        // Current is null only before any source has been taken; otherwise the call goes to the
        // last source taken, and that iterator's own rules decide whether removal is allowed.
        if ((current == null)) {
            throw new IllegalStateException();
        }
        current.remove();
        int stateAfter = phase;
        int commonAfter = stateAfter & 0x51;
        int rest = (stateAfter | 0x51) & ~commonAfter;
        int carry = -(-(commonAfter << 1));
        int total = (rest & carry) + (rest | carry);
        counter = total % 128;
        int totalParity = total % 2;
    }

    /**
     * Returns whatever ClassCastSupplier.of builds from supplier and cls; the type parameter E
     * ties the error side of the Result to cls.
     */
    public static <T, E extends Exception> Supplier<Result<T, E>> attemptSupplier(Supplier<T> supplier, Class<E> cls) {
        return ClassCastSupplier.of(supplier, cls);
    }

    public static <T, E extends Exception> Supplier<Result<T, E>> attemptSupplierSafe(Supplier<T> supplier, Class<E> cls) {
        return ClassSupplier.of(supplier, cls);
    }

    public static <F, T, E extends Exception> Function<F, Result<T, E>> attemptFunction(Function<F, T> function, Class<E> cls) {
        return CastingFunction.wrap(function, cls);
    }

    public static <A, B, T, E extends Exception> BiFunction<A, B, Result<T, E>> attemptBiFunction(BiFunction<A, B, T> biFunction, Class<E> cls) {
        return ClassBoundBiFunction.wrap(biFunction, cls);
    }

    /**
     * Runs the bi-function once and sorts the outcome three ways: a returned value becomes
     * Result.success, an exception whose class is cls or a subclass becomes Result.failure, and
     * any other exception escapes. An unchecked exception escapes unchanged, while a checked one
     * is wrapped in RuntimeException. With cls = IOException, a FileNotFoundException gives a
     * failure and an IllegalStateException is rethrown as is. Errors are not caught.
     */
    static Result attemptBiFunctionCall(BiFunction biFunction, Class cls, Object first, Object second) {
        try {
            return Result.success(biFunction.apply(first, second));
        } catch (RuntimeException e) {
            if (!cls.isAssignableFrom(e.getClass())) {
                throw e;
            }
            return Result.failure(e);
        } catch (Exception e) {
            if (!cls.isAssignableFrom(e.getClass())) {
                throw new RuntimeException(e);
            }
            return Result.failure(e);
        }
    }

    /**
     * Same sorting as attemptBiFunctionCall, applied to a one-argument call.
     */
    static Result attemptFunctionCall(Function function, Class cls, Object input) {
        try {
            return Result.success(function.apply(input));
        } catch (RuntimeException e) {
            if (!cls.isAssignableFrom(e.getClass())) {
                throw e;
            }
            return Result.failure(e);
        } catch (Exception e) {
            if (!cls.isAssignableFrom(e.getClass())) {
                throw new RuntimeException(e);
            }
            return Result.failure(e);
        }
    }

    /**
     * Same sorting again, for a supplier that takes no argument.
     */
    static Result attemptSupplierCall(Supplier supplier, Class cls) {
        try {
            return Result.success(supplier.get());
        } catch (RuntimeException e) {
            if (!cls.isAssignableFrom(e.getClass())) {
                throw e;
            }
            return Result.failure(e);
        } catch (Exception e) {
            if (!cls.isAssignableFrom(e.getClass())) {
                throw new RuntimeException(e);
            }
            return Result.failure(e);
        }
    }

    // Also unwraps the cause of an ExceptionInInitializerError.
    static Result attemptSupplierCallSafe(Supplier supplier, Class cls) {
        try {
            return Result.success(supplier.get());
        } catch (RuntimeException e) {
            if (!cls.isAssignableFrom(e.getClass())) {
                throw e;
            }
            return Result.failure(e);
        } catch (Exception e) {
            if (!cls.isAssignableFrom(e.getClass())) {
                throw new RuntimeException(e);
            }
            return Result.failure(e);
        } catch (ExceptionInInitializerError e) {
            Throwable cause = e.getCause();
            if (cause == null) {
                throw e;
            }
            if (!cls.isAssignableFrom(cause.getClass())) {
                throw new RuntimeException(cause);
            }
            return Result.failure((Exception) cause);
        }
    }

    /**
     * Decodes the whole stream as UTF-8, up to 4096 chars per read, until read reports -1; an
     * empty stream gives an empty string. Neither the reader nor the stream is closed, so the
     * caller still owns the stream.
     */
    public static String readString(InputStream stream) throws IOException {
        Writer writer = new StringWriter();
        Reader reader = new InputStreamReader(stream, Charsets.UTF_8);
        char[] buffer = new char[4096];
        while (true) {
            int read = reader.read(buffer);
            if (read == -1) {
                return writer.toString();
            }
            writer.write(buffer, 0, read);
        }
    }

    // Scratch state for the opaque arithmetic spread through the methods.
    private static int phase = 1;
    /**
     * Both fields are static, so every instance and every static call in this class reads and
     * overwrites the same pair, with no locking.
     */
    private static int counter = 0;

}
