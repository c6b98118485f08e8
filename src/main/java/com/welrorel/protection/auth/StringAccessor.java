/*
 * Function that looks up a string by key on a bound AppModule, delegating to its getString; create
 * is what binds the module.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Function;

final class StringAccessor implements Function {

    /**
     * Set only by the private constructor; an instance from the no-argument constructor has no
     * source.
     */
    private AppModule source;

    StringAccessor() {
    }

    private StringAccessor(AppModule source) {
        this.source = source;
    }

    @Override
    public Object apply(Object key) {
        return source.getString((String) key);
    }

    public static Function create(AppModule source) {
        return new StringAccessor(source);
    }

}
