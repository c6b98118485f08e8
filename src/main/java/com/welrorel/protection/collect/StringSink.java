/*
 * Shared stateless consumer that passes each string it receives straight to LogHelper.log and
 * keeps no copy.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.logging.LogHelper;
import com.welrorel.protection.functional.Consumer;

final class StringSink
        implements Consumer<String> {
    private static final StringSink instance = new StringSink();

    private StringSink() {
    }

    public static Consumer<String> getInstance() {
        return instance;
    }

    @Override
    public void accept(final String s) {
        LogHelper.log(s);
    }
}
