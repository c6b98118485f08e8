/*
 * Stateless function that passes a string through AppModule.processString and returns the result,
 * for use wherever a Function is expected.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Function;

final class StringUnwrapper implements Function {

    private static final StringUnwrapper INSTANCE = new StringUnwrapper();

    private StringUnwrapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return AppModule.processString((String) o);
    }

}
