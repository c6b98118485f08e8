/*
 * Stateless singleton Function that maps a File to the Maybe returned by
 * DeviceInfoCollector.hashFile; the one shared INSTANCE holds no state, so any caller can reuse
 * it.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;
import java.io.File;

final class FileInfoReader implements Function<File, Maybe<?>> {
    private static final FileInfoReader INSTANCE = new FileInfoReader();

    private FileInfoReader() { }

    public static Function<File, Maybe<?>> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Maybe<?> apply(File file) {
        return DeviceInfoCollector.hashFile(file);
    }
}
