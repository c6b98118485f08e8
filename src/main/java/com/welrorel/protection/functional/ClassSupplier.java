package com.welrorel.protection.functional;

/**
 * package internal
 */
final class ClassSupplier implements Supplier {

    // call counters; their parity selects branches that throw
    private static int hidden_i1;
    private static int hidden_i2 = 1;

    private final Supplier source;
    private final Class type;

    /**
     * Private, so of is the only way to build one. Source and type are stored unchanged and never
     * checked for null.
     */
    private ClassSupplier(Supplier source, Class type) {
        this.source = source;
        this.type = type;
    }

    public static Supplier of(Supplier source, Class type) {
        Supplier instance = new ClassSupplier(source, type);
        hidden_i2 = ((hidden_i1 & 3) - ~((hidden_i1 ^ 3) | (hidden_i1 & 3)) - 1) % 128;
        return instance;
    }

    /**
     * Each call passes source and type to ConcatIterator.attemptSupplierCallSafe again. The result is returned
     * without being stored here.
     */
    @Override
    public final Object get() {
        hidden_i1 = (((hidden_i2 | 0x49) & ~(hidden_i2 & 0x49)) + ((hidden_i2 & 0x49) << 1)) % 128;
        Result result = ConcatIterator.attemptSupplierCallSafe(source, type);
        hidden_i2 = ((((hidden_i1 | 0x19) & ~(hidden_i1 & 0x19)) ^ -(-((hidden_i1 & 0x19) << 1)))
                + ((((hidden_i1 | 0x19) & ~(hidden_i1 & 0x19)) & -(-((hidden_i1 & 0x19) << 1))) << 1)) % 128;
        return result;
    }
}
