/*
 * Stateless singleton Function that wraps a path String in a java.io.File; building the File does
 * not touch the file system.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.functional.Function;
import java.io.File;

final class FilePathReader implements Function<String, File> {
    private static final FilePathReader INSTANCE = new FilePathReader();

    private FilePathReader() { }

    public static Function<String, File> getInstance() {
        return INSTANCE;
    }

    @Override public final File apply(String path) {
        // A null path makes the File constructor throw NullPointerException.
        return new File(path);
    }
}
