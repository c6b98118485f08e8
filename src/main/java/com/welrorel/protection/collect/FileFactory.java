/*
 * Maps path strings to File objects. Building a File does not touch the file system, so the path
 * need not exist, while a null path throws NullPointerException.
 */
package com.welrorel.protection.collect;

import java.io.File;

import com.welrorel.protection.functional.Function;

final class FileFactory
        implements Function<String, File> {
    private static final FileFactory instance = new FileFactory();

    private FileFactory() {
    }

    public static Function<String, File> getInstance() {
        return instance;
    }

    @Override
    public File apply(final String file) {
        return new File(file);
    }
}
