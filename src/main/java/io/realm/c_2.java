/*
 * Reads and writes Boolean list elements, casting the stored Object to Boolean on reads and
 * unboxing to a primitive boolean before each write call delegated to b.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class c_2 extends m {

    c_2(a_2 baseRealm, OsList osList, Class clazz) {
        super(baseRealm, osList, clazz);
    }



    @Override
    public Object b(int location) {
        // The generic accessor forwards to the typed getter.
        return a(location);
    }

    public Boolean a(int location) {
        return (Boolean) b.f(location);
    }

    @Override
    protected void a(Object value) {
        // The check accepts null without error.
        if (value == null) {
            return;
        }

        if (!(value instanceof Boolean)) {
            //noinspection ConstantConditions
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.Boolean",
                    value.getClass().getName()));
        }
    }

    @Override
    public void b(Object value) {
        // Unboxing through booleanValue() throws NullPointerException if value is null, even
        // though the type check lets null through.
        b.a(((Boolean) value).booleanValue());
    }

    @Override
    public void a(int location, Object value) {
        b.a(location, ((Boolean) value).booleanValue());
    }

    @Override
    protected void b(int location, Object value) {
        b.b(location, ((Boolean) value).booleanValue());
    }

    @Override
    public boolean a() {
        return false;
    }
}
