/*
 * Extracts the text held by a ModelRecord, so records can be mapped to their strings through the
 * shared Function interface.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.ModelRecord;

final class ModelStringReader implements Function {

    private static final ModelStringReader INSTANCE = new ModelStringReader();

    private ModelStringReader() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object record) {
        // Any input that is not a ModelRecord fails the cast.
        return ((ModelRecord) record).getText();
    }

}
