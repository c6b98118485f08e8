/*
 * Reads and writes byte[] list elements, casting between Object and byte[] around each call
 * delegated to b; a(Object) checks a candidate value's type.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

// Internal helper for byte[] type
final class b_2 extends m<byte[]> {

    b_2(a_2 baseRealm, OsList osList, Class<byte[]> clazz) {
        super(baseRealm, osList, clazz);
    }

    @Override
    public Object b(int location) {
        // The generic accessor forwards to the typed getter, so both return the same element.
        return a(location);
    }

    public byte[] a(int location) {
        return (byte[]) b.f(location);
    }

    @Override
    protected void a(Object value) {
        // Null passes the check without error.
        if (value == null) {
            return;
        }

        // Any other type, such as a String, is rejected with its class name in the message.
        if (!(value instanceof byte[])) {
            //noinspection ConstantConditions
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "byte[]",
                    value.getClass().getName()));
        }
    }

    @Override
    public void b(Object value) {
        b.a((byte[]) value);
    }

    @Override
    public void a(int location, Object value) {
        b.a(location, (byte[]) value);
    }

    @Override
    protected void b(int location, Object value) {
        b.b(location, (byte[]) value);
    }

    @Override
    public boolean a() {
        return false;
    }
}
