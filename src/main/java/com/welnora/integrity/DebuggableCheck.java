/*
 * Answers two integrity questions for an Android Context through reflection, returning fixed int
 * codes rather than booleans. checkDebuggable reads the ApplicationInfo flags and, when the
 * debuggable bit is clear, defers to PackageProbe through runHelperCheck. verifySignatures walks
 * an Object array read from a reflectively obtained holder, parses each entry's bytes and compares
 * the parsed value with an object built from a decoded string. Every class, method and field name
 * used reflectively is rebuilt at run time by decodeString from encodedData. The static tempState
 * and stepState counters are shared by all methods, and their parity steers branches in
 * runHelperCheck and decodeString.
 */
package com.welnora.integrity;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class DebuggableCheck {

    /**
     * Holds the steps decodeString walks; each decoded string starts from a seed and then consumes
     * consecutive bytes of this table, so every index read here or derived by decodeString must
     * stay below its length.
     */
    private static final byte[] encodedData;

    static {
        encodedData = new byte[] {
            37, -99, 98, -115, -2, 9, -9, 13, -17, 19, -15, -34, 34, 13, 2, -11, -3, 3, -6, -2,
            19, -15, -9, 21, -21, -51, 69, -14, -2, 18, -3, -9, 11, 5, -75, 53, 2, 13, 2, -70, 42, -35, -5, 9, 10, 34,
            13, 2, -11, -3, 3, -6, -2, 19, -15, 13, -10, 14, -3, -6, -5, -54, 53, 12, -1, 6, -15, 9, 6, -70, 21, 44, -1,
            6, -15, 19, -4, -2, 15, -33, 34, -19, 8, -5, -2, 17, -28, -35, -5, 0, 32, 34, -9, 5, -11, 6, 7, -15, 11, 65,
            2, -3, -12, -52, 68, -14, 7, -6, -55, 68, 1, -19, 19, 1, -2, -9, 21, -21, 23, -74, 69, -14, -2, 18, -3, -9,
            11, 5, -75, 51, 20, -1, -12, -58, 74, -67, -5, 0, -2, 42, -35, -5, 0, 32, 34, -9, 5, -11, 6, 7, -15, 11, -9,
            21, -21, -51, 69, -14, -2, 18, -3, -9, 11, 5, -75, 53, 2, 13, 2, -70, 21, 34, 13, 2, -11, -3, 3, -6, -2, 19,
            -15, -31, 27, 2, 17, -5, 3, 7, 13, -10, 14, -3, -6, -5, -54, 53, 12, -1, 6, -15, 9, 6, -70, 66, -3, -63, 34,
            17, 2, 8, -10, 6, -2, -24, 20, 13, -13, 6, -2, 13, -42, 7, -5, 9, 13, -10, 14, -3, -6, -5, -54, 53, 12, -1,
            6, -15, 9, 6, -70, 66, -3, -63, 34, 17, 2, 8, -10, 6, -2, -28, 37, -8, 9, -10, -2, 7, -13, 19, 1, -3, -13,
            14, 13, -10, 14, -3, -6, -5, -54, 65, 4, -69, 22, 33, -3, 19, -14, 10, -47, 33, -3, 19, -14, 0, -2, 13, -47,
            44, -1, 0, -9, -2, 17, -15, -1, -2, 15, -36, 17, 2, 8, -10, 6, -2, -28, 37, -8, 9, -2, -17, 2, 2, 13, -2,
            -7, -5, -2, 15, -51, 47, 0, -4, -3, -6, -2, 19, -11, 6, -1, -37, 37, -8, 9, -3, -65, 54, 1, -3, 19, -14, 0,
            -6, 1, 10, -7, 11, -17, 4, 45, -10, 14, -3, -6, -5, -68, 36, 33, -3, 19, -14, -59, 35, -18, 4, 45, -10, 14,
            -3, -6, -5, -56, 23, -6, 24, -2, -5, -45, 55, -5, -15, -36, 49, 0, -17, 24, -2, 15, -36, 17, 2, 8, -10, 6,
            -2, -24, 20, 13, -13, 6, -2, 13, -2, 15, -36, 17, 2, 8, -10, 6, -2, -23, 19, 12, -8, -2, 15, -43, 37, 5, 1,
            -19, 13, -11, 2, 13, -10, 14, -3, -6, -5, -54, 53, 12, -1, 6, -15, 9, 6, -70, 66, -3, -63, 37, 22, -2, 7,
            -13, 19, 1, -3, -13
        };
    }

    /**
     * Read only as sizeMask & 999, which is 0x89 & 0x3E7 = 129; nothing in the class assigns it.
     */
    private static int sizeMask = 0x89;
    private static int tempState = 0;
    private static int stepState = 1;

    public static int checkDebuggable(Context context) {
        try {
            // (a & b) + (a | b) equals a + b, so state is stepState + 51; with the initial
            // stepState of 1 that gives 52. This identity, and the forms (a ^ b) + ((a & b) << 1)
            // and ((a | b) << 1) - (a ^ b), recur throughout the class as plain additions.
            int state = (stepState & 0x33) + (stepState | 0x33);
            tempState = state % 128;
            ApplicationInfo applicationInfo;
            try {
                // A no-argument method, named by a decoded string, is invoked on the context and
                // its result cast to ApplicationInfo; a result of another type throws and leaves
                // through rethrow.
                applicationInfo = (ApplicationInfo) Class.forName(decodeString((byte) encodedData[9], (byte) encodedData[272], (short) 369))
                    .getMethod(decodeString((byte) encodedData[7], (byte) encodedData[85], (short) 108), (Class<?>[]) null)
                    .invoke(context, (Object[]) null);
            } catch (Throwable th) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // rethrowing the cause surfaces the target's own exception; anything without a
                // cause is rethrown as is, and the outer catch hands either to rethrow.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            boolean debuggable;
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, so a debuggable app skips the probe and
            // returns 957534960.
            if ((applicationInfo.flags & 2) != 0) {
                stepState = ((tempState ^ 0x61) + ((tempState & 0x61) << 1)) % 128;
                stepState = (tempState + 121) % 128;
                debuggable = true;
            } else {
                debuggable = false;
            }
            if (!debuggable) {
                // A fresh ProbeResult is filled by runHelperCheck; only when that check returns
                // false and the result is still unresolved is 957534961 returned, otherwise the
                // code comes from probeResult.resolve(957534971).
                PackageProbe.ProbeResult probeResult = new PackageProbe.ProbeResult();
                if (!runHelperCheck(context, probeResult)) {
                    tempState = (stepState + 85) % 128;
                    if (!probeResult.isResolved()) {
                        tempState = (stepState + 41) % 128;
                        return 957534961;
                    }
                }
                return probeResult.resolve(957534971);
            }
            tempState = (stepState + 81) % 128;
            return 957534960;
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves unchanged; writing throw before the call lets
            // the compiler treat the method as ending here.
            throw rethrow(th);
        }
    }

    private static boolean runHelperCheck(Context context, PackageProbe.ProbeResult probeResult) {
        // This is stepState + 19, and its parity picks which decoded string goes to
        // PackageProbe.query; for example stepState 1 gives 20, which is even, so the first query
        // runs.
        int state = ((stepState | 0x13) << 1) - (stepState ^ 0x13);
        tempState = state % 128;
        boolean z;
        try {
            if (state % 2 == 0) {
                // Only a query result of exactly 1 counts as success; any other value makes the
                // method return false below.
                z = Integer.valueOf(PackageProbe.query(context, decodeString((byte) encodedData[14], (byte) encodedData[63], (short) 91), probeResult)).intValue() == 1;
            } else {
                z = Integer.valueOf(PackageProbe.query(context, decodeString((byte) encodedData[66], (byte) encodedData[0], (short) 21), probeResult)).intValue() == 1;
            }
        } catch (Exception e) {
            // Exceptions from decoding or the query count as a failed check instead of
            // propagating; Errors are not caught here.
            return false;
        }
        if (z) {
            stepState = (tempState + 123) % 128;
            stepState = (((tempState | 23) << 1) - (tempState ^ 23)) % 128;
            return true;
        }
        tempState = (((stepState | 0x37) << 1) - (stepState ^ 0x37)) % 128;
        return false;
    }

    public static int verifySignatures(Context context) {
        String decode;
        try {
            // Any step of verifySignatures that throws makes it return 957534961 at once; the
            // string decoded here is the constructor argument for instance below.
            decode = decodeString((byte) encodedData[381], 30, (short) 79);
        } catch (Throwable th) {
            return 957534961;
        }
        stepState = (tempState + 28 - 1) % 128;
        Object instance;
        try {
            byte base = encodedData[0];
            // base ^ 272 | base & 272 parses as (base ^ 272) | (base & 272), which equals base |
            // 272; the instance built here is what every entry is compared against.
            instance = Class.forName(decodeString((byte) encodedData[44], base, (short) (base ^ 272 | base & 272)))
                .getDeclaredConstructor(String.class)
                .newInstance(decode);
        } catch (Throwable th) {
            return 957534961;
        }
        stepState = (tempState + 57) % 128;
        Object receiver;
        try {
            byte base = encodedData[7];
            // base + 4 - 1 is base + 3; this no-argument call's result is the receiver of the
            // two-argument call further down.
            receiver = Class.forName(decodeString((byte) encodedData[9], (byte) encodedData[272], (short) 369))
                .getMethod(decodeString(base, (byte) (base + 4 - 1), (short) 39), (Class<?>[]) null)
                .invoke(context, (Object[]) null);
        } catch (Throwable th) {
            return 957534961;
        }
        tempState = (stepState + 13) % 128;
        Object argument;
        try {
            byte base = encodedData[7];
            argument = Class.forName(decodeString((byte) encodedData[9], (byte) encodedData[272], (short) 369))
                .getMethod(decodeString(base, base, (short) encodedData[118]), (Class<?>[]) null)
                .invoke(context, (Object[]) null);
        } catch (Throwable th) {
            return 957534961;
        }
        Object holder;
        try {
            // 64 is autoboxed to Integer, and reflection unboxes it for the Integer.TYPE
            // parameter.
            Object[] argObjs = {argument, 64};
            byte base = encodedData[90];
            byte methodBase = encodedData[7];
            // base ^ 204 | base & 204 is base | 204, and sizeMask & 999 gives 129 as the method
            // name's offset.
            holder = Class.forName(decodeString((byte) encodedData[9], base, (short) (base ^ 204 | base & 204)))
                .getMethod(decodeString(methodBase, methodBase, (short) (sizeMask & 999)), String.class, Integer.TYPE)
                .invoke(receiver, argObjs);
        } catch (Throwable th) {
            return 957534961;
        }
        Object[] entries;
        int length;
        try {
            byte base = encodedData[5];
            // The field read from holder must be an Object array, or the cast throws and 957534961
            // is returned; 29 and 200 are passed directly instead of being read from the table.
            entries = (Object[]) Class.forName(decodeString((byte) encodedData[9], 29, (short) 200))
                .getField(decodeString((byte) encodedData[110], base, (short) (base | 162)))
                .get(holder);
            length = entries.length;
        } catch (Throwable th) {
            return 957534961;
        }
        stepState = (tempState + 108 - 1) % 128;
        int index = 0;
        // Entries are tried in order and the first whose parsed value equals instance returns
        // 957534960; an empty array or no match falls through to 957534961.
        while (index < length) {
            stepState = (((tempState | 63) << 1) - (tempState ^ 63)) % 128;
            Object parsed;
            try {
                Object entry = entries[index];
                byte base = encodedData[270];
                String decode2 = decodeString((byte) -encodedData[86], base, (short) (base | 200));

                Object[] argObjs2 = {decode2};
                byte factoryBase = encodedData[44];
                // The factory comes from a static method, invoked with a null receiver and
                // decode2, and is fetched again for every entry.
                Object factory = Class.forName(decodeString((byte) encodedData[44], (byte) encodedData[355], (short) 272))
                    .getMethod(decodeString((byte) encodedData[7], factoryBase, (short) factoryBase), String.class)
                    .invoke(null, argObjs2);

                byte[] encoded = (byte[]) Class.forName(decodeString((byte) encodedData[9], (byte) encodedData[182], (short) encodedData[89]))
                    .getMethod(decodeString((byte) encodedData[89], (byte) encodedData[44], (short) encodedData[381]), (Class<?>[]) null)
                    .invoke(entry, (Object[]) null);

                // The entry's bytes, returned by its no-argument method, reach the factory's
                // InputStream method through a ByteArrayInputStream.
                parsed = Class.forName(decodeString((byte) encodedData[44], (byte) encodedData[355], (short) 272))
                    .getMethod(decodeString((byte) encodedData[7], (byte) encodedData[29], (short) 420), InputStream.class)
                    .invoke(factory, new Object[]{
                        new ByteArrayInputStream(encoded)
                    });
            } catch (Throwable th) {
                return 957534961;
            }
            tempState = (stepState + 28 - 1) % 128;
            boolean differs;
            try {
                Object value = Class.forName(decodeString((byte) encodedData[44], (byte) encodedData[273], (short) 402))
                    .getMethod(decodeString((byte) encodedData[7], (byte) encodedData[272], (short) 347), (Class<?>[]) null)
                    .invoke(parsed, (Object[]) null);
                // instance is the receiver of equals, so the comparison follows the rules of
                // instance's class.
                differs = !instance.equals(value);
            } catch (Throwable th) {
                return 957534961;
            }
            if (differs) {
                // (index | 1) + (index & 1) is index + 1; for example 2 gives 3 + 0 = 3.
                index = (index | 1) + (index & 1);
                continue;
            }
            stepState = (tempState + 4 - 1) % 128;
            stepState = ((tempState ^ 33) + ((tempState & 33) << 1)) % 128;
            return 957534960;
        }
        stepState = (tempState + 25) % 128;
        return 957534961;
    }

    // Rebuilds a string from the encoded table, starting after the given offset.
    private static String decodeString(int seed, int size, short offset) {
        // size + 1 characters are produced: the first from the seed alone and each later one after
        // reading one more table byte, so bytes 424 - offset through 423 - offset + size are read.
        int length = size + 1;
        byte[] table = encodedData;
        byte[] result = new byte[length];
        int last = length - 1;
        stepState = (tempState + 119) % 128;
        int index = 423 - offset;
        // The first character is 116 - seed; a seed of 10 would give 106.
        int value = 116 - seed;
        int position = 0;
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char of its unsigned value 0 to 255, and intern returns the pooled instance.
                return new String(result, 0).intern();
            }
            index++;
            byte step = table[index];
            position++;
            int state = tempState + 105;
            stepState = state % 128;
            // tempState is not written inside the loop, so state has the same parity on every pass
            // and one call either adds every step or divides by every step; the output depends on
            // tempState at call time.
            if (state % 2 == 0) {
                value /= step;
                continue;
            }
            value += step;
        }
    }

    /**
     * The cast to T is unchecked and erased, and T is inferred as RuntimeException at the call
     * site, so checked throwables pass out without a throws clause; the RuntimeException return
     * type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
