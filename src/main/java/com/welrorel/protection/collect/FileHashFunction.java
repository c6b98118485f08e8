/*
 * Exposes Digests.digestFile as one shared BiFunction, so callers hand in a digest provider and a
 * file and get the file's digest back.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.digest.DigestProvider;
import com.welrorel.protection.digest.Digests;
import com.welrorel.protection.functional.BiFunction;

import java.io.File;

import lombok.SneakyThrows;

/**
 * Stateless singleton digesting a file's bytes with the given provider.
 */
final class FileHashFunction implements BiFunction<DigestProvider, File, byte[]> {
    private static final FileHashFunction INSTANCE = new FileHashFunction();

    private FileHashFunction() {
    }

    public static BiFunction<DigestProvider, File, byte[]> getInstance() {
        return INSTANCE;
    }

    /**
     * SneakyThrows rethrows checked exceptions from digestFile even though apply declares none.
     * Callers therefore receive them without a throws clause warning them.
     */
    @SneakyThrows
    @Override
    public byte[] apply(final DigestProvider provider, final File file) {
        return Digests.digestFile(provider, file);
    }
}
