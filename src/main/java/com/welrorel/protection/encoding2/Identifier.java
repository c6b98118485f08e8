/*
 * Represents an integer identifier assembled from bit masks: create() returns a fresh Builder,
 * setBit ORs masks into its bits, and build() freezes them into an immutable Identifier. The value
 * is exposed by getValue, used directly as the hash code and printed in hexadecimal by toString.
 * The methods also rewrite the static nextState and lastState counters, and the Builder keeps its
 * own pair, with bitwise expressions that mostly reduce to adding a constant to the other counter.
 */
package com.welrorel.protection.encoding2;

public final class Identifier {
    private final int value;
    private static int nextState;
    private static int lastState;

    static {
        Identifier.nextState = 1;
    }

    /**
     * The byte argument is never read. It only gives this package-visible constructor a signature
     * distinct from the private one it forwards to, so Builder.build can create instances.
     */
    Identifier(final int value, final byte b) {
        this(value);
    }

    /**
     * Each call returns a new Builder with all bits clear. The lines below compute lastState+5 as
     * (s^5) plus twice (s&5).
     */
    public static Builder create() {
        final Builder builder = new Builder((byte)0);
        final int lastState = Identifier.lastState;
        final int n = lastState & ~5 | ~lastState & 5;
        final int n2 = -(-((lastState & 5) << 1));
        final int n3 = (n & n2) + (n2 | n);
        Identifier.nextState = n3 % 128;
        if (n3 % 2 == 0) {
            int n4 = 46 / 0;
        }
        return builder;
    }

    private Identifier(final int value) {
        this.value = value;
    }

    public final int getValue() {
        final int n = Identifier.lastState + 70;
        // (n & ~0) is n and (n | -1) is -1, so this is n-1, making nextState equal to
        // lastState+69.
        final int n2 = (n & ~0) + (n | 0xFFFFFFFF);
        Identifier.nextState = n2 % 128;
        final int n3 = n2 % 2;
        final int value = this.value;
        final int nextState = Identifier.nextState;
        // Reduces to nextState+100-1, that is nextState+99.
        final int n4 = ((nextState | 0x64) << 1) - (nextState ^ 0x64) - 0 - 1;
        Identifier.lastState = n4 % 128;
        if (n4 % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Checks identity first, then null, then exact class match, then the wrapped int value.
     */
    @Override
    public final boolean equals(final Object o) {
        final int nextState = Identifier.nextState;
        final int n = nextState ^ 0x51;
        final int n2 = (nextState & 0x51) << 1;
        final int n3 = (n ^ n2) + ((n2 & n) << 1);
        Identifier.lastState = n3 % 128;
        if (n3 % 2 != 0) {
            ((Identifier) null).hashCode();
        }
        if (this == o) {
            final int state = Identifier.nextState;
            final int n4 = state & 0x35;
            final int n5 = ((state ^ 0x35 | n4) << 1) - ~-((state | 0x35) & ~n4) - 1;
            Identifier.lastState = n5 % 128;
            return true;
        }
        if (o != null) {
            final int lastState = Identifier.lastState;
            final int n6 = lastState & 0x29;
            final int n7 = n6 + (lastState ^ 0x29 | n6);
            Identifier.nextState = n7 % 128;
            final boolean sameClass;
            if (n7 % 2 != 0) {
                sameClass = getClass() == o.getClass();
            }
            else {
                final Class<?> thisClass = getClass();
                final Class<?> otherClass = o.getClass();
                final int length = ((Object[]) null).length;
                sameClass = thisClass == otherClass;
            }
            if (sameClass) {
                final Identifier identifier = (Identifier)o;
                // Differing values return false whatever the counters hold.
                if (this.value != identifier.value) {
                    final int n8 = Identifier.nextState + 85;
                    Identifier.lastState = n8 % 128;
                    final int n9 = n8 % 2;
                    return false;
                }
                final int n10 = Identifier.nextState + 57 - 1;
                final int n11 = ~n10 + ((n10 & ~0) << 1);
                Identifier.lastState = n11 % 128;
                return n11 % 2 == 0;
            }
        }
        final int state2 = Identifier.nextState;
        final int n12 = state2 & 0x73;
        final int n13 = (state2 ^ 0x73 | n12) << 1;
        final int n14 = -((state2 | 0x73) & ~n12);
        final int n15 = ((n13 | n14) << 1) - (n14 ^ n13);
        Identifier.lastState = n15 % 128;
        if (n15 % 2 != 0) {
            int n16 = 10 / 0;
        }
        return false;
    }


    /**
     * Returns the raw value as the hash, so equal values hash alike. The surrounding arithmetic
     * only moves the counters by 89 and 37.
     */
    @Override
    public final int hashCode() {
        final int nextState = Identifier.nextState;
        final int n = (nextState ^ 0x59) + ((nextState & 0x59) << 1);
        Identifier.lastState = n % 128;
        final int n2 = n % 2;
        final int value = this.value;
        final int lastState = Identifier.lastState;
        final int n3 = lastState & 0x25;
        final int n4 = -(-(lastState ^ 0x25 | n3));
        final int n5 = (n3 ^ n4) + ((n4 & n3) << 1);
        Identifier.nextState = n5 % 128;
        final int n6 = n5 % 2;
        return value;
    }

    /**
     * Formats the value as unsigned lowercase hex without padding, e.g. 255 gives "ff" and -1
     * gives "ffffffff".
     */
    @Override
    public final String toString() {
        final int lastState = Identifier.lastState;
        final int n = lastState & 0x31;
        final int n2 = (lastState | 0x31) & ~n;
        final int n3 = -(-(n << 1));
        final int n4 = ((n2 | n3) << 1) - (n2 ^ n3);
        Identifier.nextState = n4 % 128;
        final String s = Integer.toHexString(this.value);
        if (n4 % 2 == 0) {
            int n5 = 23 / 0;
        }
        return s;
    }

    /**
     * Accumulates bits in an int that starts at zero. A builder can be reused, and each build()
     * captures the bits as they stand at that moment.
     */
    public static final class Builder {
        private int bits;
        private static int nextState;
        private static int lastState;

        static {
            nextState = 1;
        }

        Builder(final byte b) {
            this();
        }

        /**
         * n is a mask, not a bit index. With b true the new bits are (n|bits)&~(n&bits)|(n&bits),
         * which equals n|bits, so bits 0b0100 with n 0b0011 become 0b0111. With b false the bits
         * stay unchanged, so this never clears a bit.
         */
        public final Builder setBit(final int n, final boolean b) {
            final int n2 = Builder.nextState + 48 - 1;
            Builder.lastState = n2 % 128;
            if (n2 % 2 != 0) {
                final int length = ((Object[]) null).length;
            }
            if (b) {
                final int bits = this.bits;
                final int both = bits & n;
                this.bits = (n | bits) & ~both | both;
                final int lastState = Builder.lastState;
                final int n3 = (lastState ^ 0x20) + ((lastState & 0x20) << 1);
                final int n4 = ((n3 | 0xFFFFFFFF) << 1) - ~n3;
                Builder.nextState = n4 % 128;
                final int n5 = n4 % 2;
            }
            final int nextState = Builder.nextState;
            final int n6 = nextState & 0x37;
            final int n7 = -(-(nextState | 0x37));
            final int n8 = (n6 & n7) + (n7 | n6);
            Builder.lastState = n8 % 128;
            final int n9 = n8 % 2;
            return this;
        }

        /**
         * Copies the current int into a new Identifier through the package-visible constructor, so
         * later setBit calls don't affect it.
         */
        public final Identifier build() {
            final Identifier identifier = new Identifier(this.bits, (byte)0);
            final int nextState = Builder.nextState;
            final int n = nextState & 0x35;
            final int n2 = (nextState | 0x35) & ~n;
            final int n3 = n << 1;
            final int n4 = ((n2 | n3) << 1) - (n2 ^ n3);
            Builder.lastState = n4 % 128;
            if (n4 % 2 != 0) {
                int n5 = 81 / 0;
            }
            return identifier;
        }

        private Builder() {
        }
    }
}
