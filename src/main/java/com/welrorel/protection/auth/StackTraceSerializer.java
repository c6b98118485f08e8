/*
 * Flattens one StackTraceElement into a four-entry JSON array holding class name, file name, line
 * number and method name, in that fixed order.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.json.JsonArrayBuilder;

final class StackTraceSerializer implements Function {

    private static final StackTraceSerializer INSTANCE = new StackTraceSerializer();

    private StackTraceSerializer() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        StackTraceElement element = (StackTraceElement) o;
        return JsonArrayBuilder.create()
                .add(Maybe.ofNullable(element.getClassName()).orElse(""))
                .add(Maybe.ofNullable(element.getFileName()).orElse(""))
                .add(Integer.valueOf(element.getLineNumber()))
                .add(Maybe.ofNullable(element.getMethodName()).orElse(""))
                .getArray();
    }

}
