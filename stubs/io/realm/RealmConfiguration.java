// Stand-in for Realm Java 5.x's io.realm.RealmConfiguration (see io.realm.Realm): names a database (a file
// name in the app's files directory), its schema version, migration and encryption key.
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;

public class RealmConfiguration {
    final String path;
    final long version;
    final RealmMigration migration;
    final byte[] key;

    private RealmConfiguration(Builder builder) {
        path = new File(builder.directory, builder.name).getAbsolutePath();
        version = builder.version;
        migration = builder.migration;
        key = builder.key;
    }

    public static class Builder {
        private final File directory = Realm.filesDir;
        private String name = "default.realm";
        private long version;
        private RealmMigration migration;
        private byte[] key;

        public Builder() {
            if (directory == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            checkModule(baseModule);
            for (Object module : additionalModules) {
                checkModule(module);
            }
            // Modules are only checked for the annotation here. The classes they list do not limit
            // what the store holds, as Realm's modules do.
            return this;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            version = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            // Any key length is accepted here. Realm requires a 64-byte key and throws
            // IllegalArgumentException otherwise.
            this.key = key.clone();
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }

        private static void checkModule(Object module) {
            if (module == null || !module.getClass().isAnnotationPresent(RealmModule.class)) {
                throw new IllegalArgumentException(module + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
        }
    }
}
