/*
 * Compares a byte array derived from each entry of a reflectively obtained array with a fixed
 * eight-int value and returns an int code. check packs the eight ints into an IntBuffer and hands
 * it to compareDigest, which decodes a string, gets a receiver and an argument from two
 * no-argument calls on the Context, calls a two-argument method to get a holder, and reads an
 * Object array field from it. Each entry's bytes go through an object from a static method, and
 * the output is compared with the buffer. A match returns 957534961, no match 957534960, and any
 * reflective failure 957534963. Names come from decodeString over encodedData.
 */
package com.welnora.integrity;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public final class IntegrityCheck {

    private static final byte[] encodedData;

    static {
        encodedData = new byte[] {
            102, -4, -43, 38, -16, 7, -17, 0, 3, 2, 51, -56, -15, -2, -9, 12, -12, -9, 67, -24,
            -47, -2, -9, 12, -22, 1, -16, 7, -17, 0, 3, 2, 51, -56, -15, -2, -9, 12, -12, -9, 67, -69, 0, 60, -37, -20,
            -5, -11, 7, -9, -1, 21, -23, -16, 10, -9, -1, -16, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -34,
            -27, -17, -3, 15, -9, -1, 30, -40, -1, -1, -17, -4, -16, 7, -17, 0, 3, 2, 51, -56, -15, -2, -9, 12, -12, -9,
            67, -69, 0, 60, -37, -20, -5, -11, 7, -9, -1, 25, -40, 5, -12, 7, -1, -10, 10, -22, -4, 0, 10, -17, -8, -1,
            -1, -17, -4, -1, -18, 33, -20, -5, -11, 7, -9, -1, 25, -40, 5, -12, 2, 42, -58, 2, 12, 33, -52, -3, 14, -27,
            8, 4, 17, -8, -6, -4, -1, -18, 33, -20, -5, -11, 7, -9, -1, 21, -23, -16, 10, -9, -1, -16, -1, -18, 33, -20,
            -5, -11, 7, -9, -1, 20, -22, -15, 5, -1, -18, 40, -40, -8, -4, 16, -16, 8, -5, 6, 12, -16, 7, -17, 0, 3, 2,
            51, -56, -15, -2, -9, 12, -12, -9, 67, -69, 0, 60, -40, -25, -1, -10, 10, -22, -4, 0, 10
        };
    }

    /**
     * Read once as keyMask & 0x1F0, that is 92 & 496 = 80, a decode offset; nothing in the class
     * assigns it.
     */
    private static int keyMask = 92;
    private static int tempState = 0;
    private static int stepState = 1;

    public static int check(Context context) {
        tempState = (stepState + 39) % 128;
        tempState = (stepState + 8 - 1) % 128;
        // After eight puts the buffer's position is 8 with nothing remaining, which is why
        // compareDigest rewinds it before comparing; its capacity stays 8.
        int digest = compareDigest(
            context,
            IntBuffer.allocate(8).put(-340721953).put(423796889).put(-1299725349).put(16741153).put(1645552769).put(-1414351161).put(-875711814).put(1486137192)
        );
        tempState = ((stepState & 55) + (stepState | 55)) % 128;
        tempState = (((stepState | 43) << 1) - (stepState ^ 43)) % 128;
        return digest;
    }

    private static int compareDigest(Context context, IntBuffer test) {
        int state = tempState + 8 - 1;
        stepState = state % 128;
        String decode;
        try {
            // state is tempState + 7; when even the capacity must be 22, otherwise 8, so with the
            // 8-int buffer from check an even state takes the else branch and decodes a different
            // string. Inside the first branch next is tempState + 11, and its parity again picks
            // between two decodes.
            if (state % 2 == 0 ? test.capacity() == 22 : test.capacity() == 8) {
                int next = (tempState ^ 11) + ((tempState & 11) << 1);
                stepState = next % 128;
                decode = next % 2 == 0
                    ? decodeString(2759, (byte) encodedData[9], (byte) encodedData[117])
                    : decodeString(146, (byte) (encodedData[109] + 2 - 1), (byte) encodedData[109]);
            } else {
                byte last = encodedData[181];
                // ~last + ((last & ~0) << 1) is ~last + 2 * last = last - 1 because ~x = -x - 1;
                // for example last 5 gives -6 + 10 = 4.
                decode = decodeString(191, (byte) encodedData[78], (byte) (~last + ((last & ~0) << 1)));
                tempState = (stepState + 50 - 1) % 128;
            }
        } catch (Throwable th) {
            return 957534963;
        }
        Object receiver;
        try {
            byte last = encodedData[187];
            // ~last + (last << 1) is again last - 1, the same seed as encodedData[187] - 1 in the
            // next lookup, and decodeString ignores the counters, so both lookups decode the same
            // class name.
            receiver = Class.forName(decodeString((short) encodedData[7], (byte) encodedData[54], (byte) (~last + (last << 1))))
                .getMethod(decodeString(152, (byte) encodedData[191], 45), (Class<?>[]) null)
                .invoke(context, (Object[]) null);
        } catch (Throwable th) {
            return 957534963;
        }
        stepState = (tempState + 59) % 128;
        Object argument;
        try {
            argument = Class.forName(decodeString((short) encodedData[7], (byte) encodedData[54], (byte) (encodedData[187] - 1)))
                .getMethod(decodeString(168, (byte) (encodedData[181] - 1), 45), (Class<?>[]) null)
                .invoke(context, (Object[]) null);
        } catch (Throwable th) {
            return 957534963;
        }
        Object holder;
        try {
            Object[] argObjs = new Object[]{argument, Integer.valueOf(64)};
            byte base = encodedData[7];
            holder = Class.forName(decodeString((short) -encodedData[24], base, (byte) (base ^ 39 | base & 39)))
                .getMethod(decodeString(123, (short) 19, 45), String.class, Integer.TYPE)
                .invoke(receiver, argObjs);
        } catch (Throwable th) {
            return 957534963;
        }
        Object[] entries;
        int length;
        try {
            byte base = encodedData[8];
            // keyMask & 0x1F0 is 80, and base ^ 36 | base & 36 is base | 36.
            entries = (Object[]) Class.forName(decodeString((short) (keyMask & 0x1F0), base, (byte) (base ^ 36 | base & 36)))
                .getField(decodeString(109, (byte) -encodedData[52], 57))
                .get(holder);
            length = entries.length;
        } catch (Throwable th) {
            return 957534963;
        }
        int index = 0;
        // Entries are checked in turn; the first whose derived bytes equal the expected ints
        // returns 957534961, and an empty array or no match ends with 957534960.
        while (index < length) {
            stepState = (tempState + 73) % 128;
            Object entry = entries[index];
            stepState = (tempState + 12 - 1) % 128;
            Object invoke;
            try {
                Object[] argObjs2 = new Object[]{decode};
                invoke = Class.forName(decodeString(54, (byte) encodedData[58], (byte) encodedData[61]))
                    .getMethod(decodeString(181, (byte) -encodedData[24], 45), String.class)
                    .invoke(null, argObjs2);
            } catch (Throwable th) {
                return 957534963;
            }
            tempState = (stepState + 101) % 128;
            stepState = (tempState + 115) % 128;
            Object value;
            try {
                byte base = encodedData[111];
                value = Class.forName(decodeString(193, base, (byte) (base | 34)))
                    .getMethod(decodeString(136, (byte) -encodedData[24], (byte) -encodedData[142]), (Class<?>[]) null)
                    .invoke(entry, (Object[]) null);
            } catch (Throwable th) {
                return 957534963;
            }
            tempState = (((stepState | 27) << 1) - (stepState ^ 27)) % 128;
            stepState = (tempState + 12 - 1) % 128;
            boolean equals;
            try {
                byte[] result = (byte[]) Class.forName(decodeString(54, (byte) encodedData[58], (byte) encodedData[61]))
                    .getMethod(decodeString(118, (byte) -encodedData[72], (byte) encodedData[141]), byte[].class)
                    .invoke(invoke, new Object[]{value});
                // ByteBuffer.wrap reads ints big-endian, and IntBuffer.equals compares remaining
                // elements, so result must yield exactly eight ints (32 to 35 bytes, with trailing
                // bytes ignored) matching the expected values. test.rewind() resets the position
                // from 8 to 0; without it test has nothing remaining.
                equals = ByteBuffer.wrap(result).asIntBuffer().equals(test.rewind());
            } catch (Throwable th) {
                return 957534963;
            }
            if (equals) {
                stepState = (tempState + 54 - 1) % 128;
                return 957534961;
            }
            // Advances the index by one.
            int next = (index ^ 31) + ((index & 31) << 1);
            // next is index + 31, and since 0xffffffe2 is ~29, (n & ~29) + (n | ~29) is n + ~29 =
            // n - 30; from index 0, next 31 gives 2 + (-1) = 1.
            index = (next & ~29) + (next | 0xffffffe2);
        }
        stepState = ((tempState & 43) + (tempState | 43)) % 128;
        return 957534960;
    }

    // Rebuilds a string from the encoded table, starting at the given offset.
    private static String decodeString(int offset, short size, int seed) {
        int state = tempState + 1;
        stepState = state % 128;
        // The first character is seed + 58; each later one subtracts a table byte and a further 3,
        // so value 100 and step -5 give 102.
        int value = seed + 58;
        // The string has 33 - size characters, and table bytes offset + 4 through offset + 35 -
        // size are read, one for each character after the first.
        int length = 33 - size;
        byte[] table = encodedData;
        byte[] result = new byte[length];
        int last = length - 1;
        int index = offset + 4;
        int position = 0;

        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0).intern();
            }
            position++;
            byte step = table[index];
            index++;
            value = value - step - 3;
            // tempState and stepState are written here but never feed into value, so the decoded
            // string does not depend on them.
            tempState = (stepState + 21) % 128;
        }
    }
}
