package com.welrorel.protection.functional;

/**
 * package internal
 */
final class ClassCastSupplier implements Supplier {

    // call counters; their parity selects branches that throw
    private static int hidden_i1;
    private static int hidden_i2 = 1;

    private final Supplier source;
    private final Class type;

    /**
     * Private, so of is the only way to build one. Both arguments are stored as given, with no
     * null checks.
     */
    private ClassCastSupplier(Supplier source, Class type) {
        this.source = source;
        this.type = type;
    }

    public static Supplier of(Supplier source, Class type) {
        Supplier instance = new ClassCastSupplier(source, type);
        hidden_i2 = ((((hidden_i1 ^ 0x11 | hidden_i1 & 0x11) << 1) - ~-((hidden_i1 | 0x11) & ~(hidden_i1 & 0x11)) - 1)) % 128;
        if (hidden_i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return instance;
    }

    /**
     * Each call passes source and type to ConcatIterator.attemptSupplierCall afresh. No result is kept in
     * this object.
     */
    @Override
    public final Object get() {
        hidden_i1 = (((hidden_i2 ^ 0x45 | hidden_i2 & 0x45) << 1) - (~hidden_i2 & 0x45 | hidden_i2 & ~0x45)) % 128;
        if (hidden_i1 % 2 == 0) {
            return ConcatIterator.attemptSupplierCall(source, type);
        }
        Result result = ConcatIterator.attemptSupplierCall(source, type);
        int quotient = 63 / 0;
        return result;
    }
}
