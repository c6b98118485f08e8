/*
 * Wraps a raw string in a new DebugInfo each time it is applied; one shared instance serves every
 * caller because it holds no state.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.DebugInfo;

final class DebugInfoFactory implements Function {

    private static final DebugInfoFactory INSTANCE = new DebugInfoFactory();

    private DebugInfoFactory() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object string) {
        // A non-string argument raises ClassCastException here.
        return new DebugInfo((String) string);
    }
}
