// Stand-in for Realm Java 5.x (io.realm.Realm and, in this package and io.realm.annotations,
// io.realm.exceptions, io.realm.internal, the other Realm types the app names). Not Realm: a small
// in-memory store written from the app's calls into it, not from Realm's source. Each
// database (its file path in the app's files directory; nothing is written there) keeps one table per
// model class; a row holds the values of the class's own fields, read and written by reflection, and a
// linked object or a RealmList element is a link to a row of its own class's table. Writes run in
// executeTransaction and are undone when it throws; insertOrUpdate replaces the row with the same
// @PrimaryKey; objects read or created in a transaction are written back when it ends.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.UnaryOperator;

public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();
    /** Model classes seen so far, by simple name, as the schema names them. */
    static final Map<String, Class<?>> CLASSES = new ConcurrentHashMap<>();
    /** The app's files directory, where a device keeps its database files. */
    static volatile File filesDir;

    private final Store store;
    /**
     * Managed objects here are plain instances mapped to rows. Unlike Realm's live proxies, they
     * never see later writes. Setting their fields outside executeTransaction neither throws nor
     * stores anything, while Realm throws IllegalStateException.
     */
    private final Map<Object, Row> managed = new IdentityHashMap<>();
    /** Objects handed out during the running transaction; null outside one. */
    private List<Object> attached;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        filesDir = context.getFilesDir();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // Any thread may open and use an instance in this stub. Realm confines each instance to
        // the thread that opened it and throws when another thread uses it.
        synchronized (STORES) {
            Store store = STORES.get(configuration.path);
            if (store == null) {
                store = new Store(configuration);
                STORES.put(configuration.path, store);
            } else if (!Arrays.equals(store.key, configuration.key)) {
                throw new IllegalArgumentException("Wrong encryption key for " + configuration.path);
            } else if (store.version > configuration.version) {
                throw new IllegalArgumentException("Provided schema version " + configuration.version
                        + " is less than last set version " + store.version);
            } else if (store.version < configuration.version) {
                if (configuration.migration == null) {
                    throw new RealmMigrationNeededException(configuration.path, "Migration is required from version "
                            + store.version + " to " + configuration.version);
                }
                Map<Class<?>, List<Row>> before = store.copy();
                try {
                    configuration.migration.migrate(new DynamicRealm(store), store.version, configuration.version);
                } catch (RuntimeException | Error e) {
                    store.tables = before;
                    throw e;
                }
                store.version = configuration.version;
            }
            store.open++;
            return new Realm(store);
        }
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.path);
            if (store != null && store.open > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remaining open instances: " + store.open);
            }
            return STORES.remove(configuration.path) != null;
        }
    }

    public void close() {
        synchronized (STORES) {
            if (!closed) {
                closed = true;
                store.open--;
            }
        }
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (store) {
            if (attached != null) {
                throw new IllegalStateException("Nested transactions are not allowed.");
            }
            Map<Class<?>, List<Row>> before = store.copy();
            attached = new ArrayList<>();
            try {
                // A null transaction fails here with a NullPointerException. Realm rejects it
                // before starting, with IllegalArgumentException.
                transaction.execute(this);
                Map<Object, Row> seen = new IdentityHashMap<>();
                for (Object object : attached) {
                    if (!managed.get(object).deleted) {
                        put(object, seen);
                    }
                }
            } catch (RuntimeException | Error e) {
                store.tables = before;
                throw e;
            } finally {
                attached = null;
            }
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        fields(clazz);
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            // A class with a @PrimaryKey is not rejected here. The default-constructed object goes
            // through put, so it takes over any row whose key equals the field's default value,
            // such as null for a String key. Realm instead throws, asking for createObject with a
            // primary key value.
            managed.put(object, put(object, new IdentityHashMap<>()));
            attached.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getSimpleName(), e);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        put(object, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        Map<Object, Row> seen = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            put(object, seen);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        synchronized (store) {
            return (E) read(rowOf(realmObject), new IdentityHashMap<>(), false);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        synchronized (store) {
            Map<Row, Object> made = new IdentityHashMap<>();
            List<E> copies = new ArrayList<>();
            for (E object : realmObjects) {
                copies.add((E) read(rowOf(object), made, false));
            }
            return copies;
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        delete(store.rows(clazz));
    }

    public void deleteAll() {
        checkInTransaction();
        for (List<Row> rows : store.tables.values()) {
            delete(rows);
        }
    }

    public RealmSchema getSchema() {
        checkOpen();
        // The schema given here lets remove drop a class's rows. Realm's getSchema returns an
        // immutable schema that throws UnsupportedOperationException on changes, which are made
        // through a DynamicRealm instead.
        return new RealmSchema(store);
    }

    // ---- used by RealmQuery, RealmResults and RealmSchema ----

    /** Live rows of the class, each step of the query applied in call order. */
    List<Row> select(Class<?> clazz, List<UnaryOperator<List<Row>>> steps) {
        checkOpen();
        synchronized (store) {
            List<Row> rows = new ArrayList<>(store.rows(clazz));
            for (UnaryOperator<List<Row>> step : steps) {
                rows = step.apply(rows);
            }
            return rows;
        }
    }

    Object read(Row row) {
        synchronized (store) {
            return read(row, new IdentityHashMap<>(), true);
        }
    }

    void delete(List<Row> rows) {
        checkInTransaction();
        for (Row row : new ArrayList<>(rows)) {
            row.deleted = true;
            store.rows(row.type).remove(row);
        }
    }

    static int column(Class<?> clazz, String fieldName) {
        Field[] fields = fields(clazz);
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getName().equals(fieldName)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in '" + clazz.getSimpleName() + "'");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    // ---- the reflective store ----

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (attached == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** The persisted fields: the class's own, not static or transient, in declaration order. */
    private static Field[] fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, type -> {
            List<Field> fields = new ArrayList<>();
            for (Field field : type.getDeclaredFields()) {
                // Fields marked @Ignore are stored here too. Realm leaves them out, as it does
                // static and transient fields.
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            CLASSES.put(type.getSimpleName(), type);
            return fields.toArray(new Field[0]);
        });
    }

    private Row rowOf(Object object) {
        Row row = managed.get(object);
        if (row == null || row.deleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return row;
    }

    /** Writes the object and what it links to; a class with a primary key updates its row with that key. */
    private Row put(Object object, Map<Object, Row> seen) {
        Row row = seen.get(object);
        if (row != null) {
            return row;
        }
        Class<?> clazz = object.getClass();
        Field[] fields = fields(clazz);
        try {
            row = managed.get(object);
            if (row == null || row.deleted) {
                Field key = primaryKey(clazz);
                row = key == null ? null : store.find(clazz, column(clazz, key.getName()), key.get(object));
                if (row == null) {
                    row = new Row(clazz, fields.length);
                    store.rows(clazz).add(row);
                }
            }
            seen.put(object, row);
            for (int i = 0; i < fields.length; i++) {
                row.values[i] = toCell(fields[i].get(object), seen);
            }
            return row;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object toCell(Object value, Map<Object, Row> seen) {
        if (value instanceof RealmModel) {
            return put(value, seen);
        }
        if (value instanceof RealmList) {
            List<Object> cells = new ArrayList<>();
            for (Object element : (List<?>) value) {
                cells.add(toCell(element, seen));
            }
            return cells;
        }
        return value;
    }

    /** A new object holding the row's values; links to deleted rows read as null. */
    private Object read(Row row, Map<Row, Object> made, boolean manage) {
        if (row == null || row.deleted) {
            return null;
        }
        Object object = made.get(row);
        if (object != null) {
            return object;
        }
        try {
            Constructor<?> constructor = row.type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
            made.put(row, object);
            Field[] fields = fields(row.type);
            for (int i = 0; i < fields.length; i++) {
                Object value = fromCell(row.values[i], made, manage);
                if (value == null && fields[i].getType() == RealmList.class) {
                    value = new RealmList<>();
                }
                if (value != null || !fields[i].getType().isPrimitive()) {
                    fields[i].set(object, value);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + row.type.getSimpleName(), e);
        }
        if (manage) {
            managed.put(object, row);
            if (attached != null) {
                attached.add(object);
            }
        }
        return object;
    }

    private Object fromCell(Object cell, Map<Row, Object> made, boolean manage) {
        if (cell instanceof Row) {
            return read((Row) cell, made, manage);
        }
        if (cell instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (List<?>) cell) {
                Object value = fromCell(element, made, manage);
                if (value != null || !(element instanceof Row)) {
                    list.add(value);
                }
            }
            return list;
        }
        return cell;
    }

    static final class Row {
        final Class<?> type;
        final Object[] values;
        boolean deleted;

        Row(Class<?> type, int columns) {
            this.type = type;
            this.values = new Object[columns];
        }
    }

    static final class Store {
        final byte[] key;
        long version;
        int open;
        Map<Class<?>, List<Row>> tables = new LinkedHashMap<>();

        Store(RealmConfiguration configuration) {
            key = configuration.key;
            version = configuration.version;
        }

        List<Row> rows(Class<?> clazz) {
            fields(clazz);
            return tables.computeIfAbsent(clazz, type -> new ArrayList<>());
        }

        Row find(Class<?> clazz, int column, Object value) {
            for (Row row : rows(clazz)) {
                if (value == null ? row.values[column] == null : value.equals(row.values[column])) {
                    return row;
                }
            }
            return null;
        }

        /** Copies every row, links pointing at the copies, and returns the copy. */
        Map<Class<?>, List<Row>> copy() {
            Map<Row, Row> twins = new IdentityHashMap<>();
            for (List<Row> rows : tables.values()) {
                for (Row row : rows) {
                    twins.put(row, new Row(row.type, row.values.length));
                }
            }
            Map<Class<?>, List<Row>> copy = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<Row>> table : tables.entrySet()) {
                List<Row> rows = new ArrayList<>();
                for (Row row : table.getValue()) {
                    Row twin = twins.get(row);
                    for (int i = 0; i < row.values.length; i++) {
                        twin.values[i] = twin(row.values[i], twins);
                    }
                    rows.add(twin);
                }
                copy.put(table.getKey(), rows);
            }
            return copy;
        }

        private static Object twin(Object cell, Map<Row, Row> twins) {
            if (cell instanceof Row) {
                return twins.get(cell);
            }
            if (cell instanceof List) {
                List<Object> cells = new ArrayList<>();
                for (Object element : (List<?>) cell) {
                    if (!(element instanceof Row) || twins.containsKey(element)) {
                        cells.add(twin(element, twins));
                    }
                }
                return cells;
            }
            return cell;
        }
    }
}
