/*
 * Maps the FormDb model onto a table with two string columns, id and jsonPayload, and the error
 * messages treat id as the primary key. The nested ColumnInfo resolves the column indices by name.
 * Each accessor reads or writes the current row through the proxyState field, using those indices.
 * Static helpers build objects from a JSONObject or a streaming JsonReader, copy objects in
 * (copyOrUpdate, copy, update), write rows directly through native table calls (insert,
 * insertOrUpdate), and make unmanaged copies (createDetachedCopy). The copy and insert helpers
 * share a cache map, so a source object met twice in one operation maps to one result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.velleza.android.datalayer.model.FormDb;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class com_velleza_android_datalayer_model_FormDbRealmProxy extends FormDb
    implements com_velleza_android_datalayer_model_FormDbRealmProxyInterface, io.realm.internal.m {

    // Column indices of the "FormDb" table.
    static final class ColumnInfo extends io.realm.internal.c_2 {

        /**
         * Index of the id column, used for the key lookups in copyOrUpdate,
         * createOrUpdateUsingJsonObject, insert and insertOrUpdate.
         */
        long idIndex;
        /**
         * Index of the jsonPayload column; this column can hold null, since realmSet$jsonPayload
         * and insertOrUpdate both write null into it.
         */
        long jsonPayloadIndex;

        ColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            // Looks up the FormDb entry of the schema and resolves each field's index from it,
            // passing the field name twice to a.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FormDb");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.jsonPayloadIndex = a("jsonPayload", "jsonPayload", objectSchemaInfo);
        }

         @Override
         protected final void a(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
             final com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo srcInfo = (com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo) src;
             final com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo dstInfo = (com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo) dst;
             dstInfo.idIndex = srcInfo.idIndex;
             dstInfo.jsonPayloadIndex = srcInfo.jsonPayloadIndex;
         }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the thread's object context; it stays null
     * until then.
     */
    private com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the accessors, hashCode and equals all
     * dereference it without a null check.
     */
    private ProxyState<FormDb> proxyState;

    com_velleza_android_datalayer_model_FormDbRealmProxy() {
        this.proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps the first context, so a later call can't rebind this proxy to
        // another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context in BaseRealm.f_3, which must already be filled for this
        // row. createOrUpdateUsingJsonObject and copyOrUpdate fill it just before they construct a
        // proxy, and call f() on it in a finally block right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.f_3.get();
        this.columnInfo = (com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo) context.c();
        this.proxyState = new ProxyState<FormDb>(this);
        this.proxyState.a(context.a());
        this.proxyState.a(context.b());
        this.proxyState.a(context.d());
        this.proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Like every accessor here, it calls e() on the realm from proxyState before touching the
        // row.
        this.proxyState.a().e();
        return this.proxyState.b().l(this.columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // When f() is true the call returns without writing anything. Otherwise it runs the realm
        // check and then always throws, so the id of an existing object never changes through this
        // setter.
        if (this.proxyState.f()) {
            return;
        }
        this.proxyState.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$jsonPayload() {
        this.proxyState.a().e();
        return this.proxyState.b().l(this.columnInfo.jsonPayloadIndex);
    }

    @Override
    public void realmSet$jsonPayload(String value) {
        // When f() is true, the write goes through the row's table at row index row.c(), and it is
        // skipped entirely when c() is false. Otherwise the realm check runs and the row itself is
        // written.
        if (this.proxyState.f()) {
            if (!this.proxyState.c()) {
                return;
            }

            final io.realm.internal.o row = this.proxyState.b();
            // A null value goes through the separate null-setting overload rather than being
            // passed as a string.
            if (value == null) {
                row.b().a(this.columnInfo.jsonPayloadIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.jsonPayloadIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                // A null value uses the row's own null-setting call, while a non-null value is
                // stored as a string at jsonPayloadIndex.
                this.proxyState.b().c(this.columnInfo.jsonPayloadIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.jsonPayloadIndex, value);
            }
        }
    }

    /**
     * Declares the two string fields in the same order ColumnInfo resolves them. Only id gets
     * flags set to true; jsonPayload has all three false.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("FormDb", 2, 0);
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("jsonPayload", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call makes a fresh ColumnInfo and resolves the indices again from the schema it is
     * given.
     */
    public static com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static FormDb createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Finds or creates the object for the JSON's id, then changes jsonPayload only when the
        // JSON has that key. For example, {"id":"a1"} with update set and an existing a1 row
        // reuses that row and leaves its payload untouched.
        final List<String> excludeFields = Collections.<String> emptyList();
        FormDb obj = null;
        if (update) {
            Table table = realm.d(FormDb.class);
            long pkColumnIndex = ((com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo) realm.l().c(FormDb.class)).idIndex;
            long rowIndex;
            // JSONObject.isNull is also true for a missing key. With update set and no id key, the
            // lookup is for the row whose id is null; only if no such row exists does the missing
            // key raise IllegalArgumentException below.
            if (json.isNull("id")) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("id"));
            }
            // -1 means no row has this key, so obj stays null and the create branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f_3.get();
                try {
                    // Fills the thread context before constructing the proxy so that
                    // realm$injectObjectContext binds it to this row; the finally block runs f()
                    // even if construction throws.
                    objectContext.a(realm, table.f(rowIndex), realm.l().c(FormDb.class), false, Collections.<String> emptyList());
                    obj = new com_velleza_android_datalayer_model_FormDbRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            // Creation needs the id key present; an explicit null id creates the object with a
            // null key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_velleza_android_datalayer_model_FormDbRealmProxy) realm.a(FormDb.class, null, true, excludeFields);
                } else {
                    obj = (com_velleza_android_datalayer_model_FormDbRealmProxy) realm.a(FormDb.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_velleza_android_datalayer_model_FormDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_FormDbRealmProxyInterface) obj;
        // A missing jsonPayload key leaves the column as it is, while an explicit JSON null writes
        // null.
        if (json.has("jsonPayload")) {
            if (json.isNull("jsonPayload")) {
                objProxy.realmSet$jsonPayload(null);
            } else {
                objProxy.realmSet$jsonPayload(json.getString("jsonPayload"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static FormDb createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills an unmanaged FormDb while reading the fields in any order, and hands it to realm.a
        // only after the whole object has been read.
        final FormDb obj = new FormDb();
        final com_velleza_android_datalayer_model_FormDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_FormDbRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for an explicit null too, so a null id counts as present and only an absent
                // id key throws below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("jsonPayload")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$jsonPayload((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$jsonPayload(null);
                }
            } else {
                // Unknown names are consumed with skipValue so the reader stays aligned with the
                // next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.a(obj);
    }

    public static FormDb copyOrUpdate(Realm realm, FormDb object, boolean update, Map<RealmModel, io.realm.internal.m> cache) {
        // An object whose proxy points at a realm with the same h() as the target is returned
        // unchanged, with no copy made.
        if (object instanceof io.realm.internal.m) {
            final io.realm.internal.m realmObject = (io.realm.internal.m) object;
            if (realmObject.realmGet$proxyState().a() != null) {
                final BaseRealm otherRealm = realmObject.realmGet$proxyState().a();
                // Field c is compared to reject objects from a realm on another thread, as the
                // message states, before the h() check.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.f_3.get();
        // The cache returns the result already made for this same source during the current
        // operation, which keeps repeated or cyclic references to one object.
        io.realm.internal.m cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FormDb) cachedRealmObject;
        }
        FormDb realmObject = null;
        boolean canUpdate = update;
        // With update set, the existing row for the source's id is looked up; a null id looks up
        // the row whose key is null.
        if (canUpdate) {
            Table table = realm.d(FormDb.class);
            long pkColumnIndex = ((com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo) realm.l().c(FormDb.class)).idIndex;
            String value = ((com_velleza_android_datalayer_model_FormDbRealmProxyInterface) object).realmGet$id();
            long rowIndex;
            if (value == null) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // No row with that key: canUpdate becomes false, so copy creates a new row instead.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    threadContext.a(realm, table.f(rowIndex), realm.l().c(FormDb.class), false, Collections.<String> emptyList());
                    realmObject = new com_velleza_android_datalayer_model_FormDbRealmProxy();
                    // Cached before update runs, so the same source met again maps to this one
                    // proxy.
                    cache.put(object, (io.realm.internal.m) realmObject);
                } finally {
                    threadContext.f();
                }
            }
        }
        // For example, update true and an existing row for id "x" leads to update, which
        // overwrites jsonPayload; any other case leads to copy.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a managed row for the source's id through realm.a and then copies the remaining
     * field into it.
     */
    public static FormDb copy(Realm realm, FormDb newObject, boolean update, Map<RealmModel, io.realm.internal.m> cache) {
        io.realm.internal.m cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FormDb) cachedRealmObject;
        }
        FormDb realmObject = realm.a(FormDb.class, ((com_velleza_android_datalayer_model_FormDbRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached before the fields are copied, so a lookup during the copy already finds this
        // object.
        cache.put(newObject, (io.realm.internal.m) realmObject);

        final com_velleza_android_datalayer_model_FormDbRealmProxyInterface realmObjectSource = (com_velleza_android_datalayer_model_FormDbRealmProxyInterface) newObject;
        final com_velleza_android_datalayer_model_FormDbRealmProxyInterface realmObjectCopy = (com_velleza_android_datalayer_model_FormDbRealmProxyInterface) realmObject;

        // Only jsonPayload is copied here, because the id was set when realm.a created the row.
        realmObjectCopy.realmSet$jsonPayload(realmObjectSource.realmGet$jsonPayload());
        return realmObject;
    }

    /**
     * Writes the object's fields straight into the table through native calls and returns the row
     * index, without creating a proxy object.
     */
    public static long insert(Realm realm, FormDb object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with an equal h() is not written again; its
        // existing row index from b().c() is returned.
        if (object instanceof io.realm.internal.m
                && ((io.realm.internal.m) object).realmGet$proxyState().a() != null
                && ((io.realm.internal.m) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.m) object).realmGet$proxyState().b().c();
        }
        Table table = realm.d(FormDb.class);
        long tableNativePtr = table.getNativePtr();
        com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo columnInfo = (com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo) realm.l().c(FormDb.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex;
        String primaryKeyValue = ((com_velleza_android_datalayer_model_FormDbRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // When no row has this key, a row is created with it; when one exists, the key is passed
        // to Table.a instead.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        // Maps the source to its row index so callers can resolve it later in the same operation.
        cache.put(object, rowIndex);
        String realmGet$jsonPayload = ((com_velleza_android_datalayer_model_FormDbRealmProxyInterface) object).realmGet$jsonPayload();
        // A null jsonPayload is not written, so the row's column keeps its current content.
        if (realmGet$jsonPayload != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonPayloadIndex, rowIndex, realmGet$jsonPayload, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole batch, then handles
     * each object as the single insert does.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(FormDb.class);
        long tableNativePtr = table.getNativePtr();
        com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo columnInfo = (com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo) realm.l().c(FormDb.class);
        long pkColumnIndex = columnInfo.idIndex;
        FormDb object = null;
        while (objects.hasNext()) {
            object = (FormDb) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.m
                        && ((io.realm.internal.m) object).realmGet$proxyState().a() != null
                        && ((io.realm.internal.m) object).realmGet$proxyState().a().h().equals(realm.h())) {
                    // Managed objects only get their existing row index cached, and nothing is
                    // written for them.
                    cache.put(object, ((io.realm.internal.m) object).realmGet$proxyState().b().c());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((com_velleza_android_datalayer_model_FormDbRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Same rule as the single insert: an existing key is passed to Table.a and no
                    // new row is created.
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$jsonPayload = ((com_velleza_android_datalayer_model_FormDbRealmProxyInterface) object).realmGet$jsonPayload();
                if (realmGet$jsonPayload != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonPayloadIndex, rowIndex, realmGet$jsonPayload, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row that already has the key is reused and written over, and jsonPayload
     * is always written.
     */
    public static long insertOrUpdate(Realm realm, FormDb object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.m
                && ((io.realm.internal.m) object).realmGet$proxyState().a() != null
                && ((io.realm.internal.m) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.m) object).realmGet$proxyState().b().c();
        }
        Table table = realm.d(FormDb.class);
        long tableNativePtr = table.getNativePtr();
        com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo columnInfo = (com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo) realm.l().c(FormDb.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex;
        String primaryKeyValue = ((com_velleza_android_datalayer_model_FormDbRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing row for the key is written in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$jsonPayload = ((com_velleza_android_datalayer_model_FormDbRealmProxyInterface) object).realmGet$jsonPayload();
        if (realmGet$jsonPayload != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonPayloadIndex, rowIndex, realmGet$jsonPayload, false);
        } else {
            // A null payload clears the column. For example, row "k" holding a payload, updated
            // from an object with a null payload, ends with id "k" and jsonPayload null.
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonPayloadIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It resolves the table and indices once, skips objects already
     * in the cache, and writes both null and non-null payloads.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(FormDb.class);
        long tableNativePtr = table.getNativePtr();
        com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo columnInfo = (com_velleza_android_datalayer_model_FormDbRealmProxy.ColumnInfo) realm.l().c(FormDb.class);
        long pkColumnIndex = columnInfo.idIndex;
        FormDb object = null;
        while (objects.hasNext()) {
            object = (FormDb) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.m
                        && ((io.realm.internal.m) object).realmGet$proxyState().a() != null
                        && ((io.realm.internal.m) object).realmGet$proxyState().a().h().equals(realm.h())) {
                    // Managed objects of the same realm are cached with their own row index and
                    // not written.
                    cache.put(object, ((io.realm.internal.m) object).realmGet$proxyState().b().c());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((com_velleza_android_datalayer_model_FormDbRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$jsonPayload = ((com_velleza_android_datalayer_model_FormDbRealmProxyInterface) object).realmGet$jsonPayload();
                if (realmGet$jsonPayload != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonPayloadIndex, rowIndex, realmGet$jsonPayload, false);
                } else {
                    // Null is written explicitly here, unlike the batch insert, so earlier content
                    // in the column is cleared.
                    Table.nativeSetNull(tableNativePtr, columnInfo.jsonPayloadIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged FormDb with the same field values. The cache maps each source to its copy
     * and to the depth stored with that copy.
     */
    public static FormDb createDetachedCopy(FormDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.m.a_2<RealmModel>> cache) {
        // Past the depth limit nothing is copied; for example, currentDepth 3 with maxDepth 2
        // returns null, as does a null source.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.m.a_2<RealmModel> cachedObject = cache.get(realmObject);
        FormDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FormDb();
            cache.put(realmObject, new io.realm.internal.m.a_2<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a smaller depth is returned as it is. A shallower visit
            // refreshes the fields and lowers the stored depth; for example, a copy cached at
            // depth 2 and visited at depth 1 is filled again and stored with depth 1.
            if (currentDepth >= cachedObject.a) {
                return (FormDb) cachedObject.b;
            } else {
                unmanagedObject = (FormDb) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        final com_velleza_android_datalayer_model_FormDbRealmProxyInterface unmanagedObjectProxy = (com_velleza_android_datalayer_model_FormDbRealmProxyInterface) unmanagedObject;
        final com_velleza_android_datalayer_model_FormDbRealmProxyInterface realmObjectProxy = (com_velleza_android_datalayer_model_FormDbRealmProxyInterface) realmObject;

        unmanagedObjectProxy.realmSet$id(realmObjectProxy.realmGet$id());
        unmanagedObjectProxy.realmSet$jsonPayload(realmObjectProxy.realmGet$jsonPayload());

        return unmanagedObject;
    }

    /**
     * Overwrites only jsonPayload on the managed target with the source's value, null included,
     * and leaves the id as the key lookup found it.
     */
    static FormDb update(Realm realm, FormDb realmObject, FormDb newObject, Map<RealmModel, io.realm.internal.m> cache) {
        final com_velleza_android_datalayer_model_FormDbRealmProxyInterface realmObjectTarget = (com_velleza_android_datalayer_model_FormDbRealmProxyInterface) realmObject;
        final com_velleza_android_datalayer_model_FormDbRealmProxyInterface realmObjectSource = (com_velleza_android_datalayer_model_FormDbRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$jsonPayload(realmObjectSource.realmGet$jsonPayload());
        return realmObject;
    }

    /**
     * Same name as the one passed to the schema builder and to ColumnInfo.
     */
    public static String getSimpleClassName() {
        return "FormDb";
    }

    @Override
    public String toString() {
        // For an object RealmObject.isValid rejects, no field is read; a valid one prints, for
        // example, FormDb = proxy[{id:a1},{jsonPayload:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormDb = proxy[");

        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");

        stringBuilder.append(",");

        stringBuilder.append("{jsonPayload:");
        stringBuilder.append(realmGet$jsonPayload() != null ? realmGet$jsonPayload() : "null");
        stringBuilder.append("}");

        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null until realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm's h(), the row's table h() and the row index, the same three values
        // equals compares, so equal proxies hash alike.
        String realmName = this.proxyState.a().h();
        String tableName = this.proxyState.b().b().h();
        long rowIndex = this.proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves before adding
        // it.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal, so a plain FormDb never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_velleza_android_datalayer_model_FormDbRealmProxy aFormDb = (com_velleza_android_datalayer_model_FormDbRealmProxy)o;

        String path = this.proxyState.a().h();
        String otherPath = aFormDb.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.b().b().h();
        String otherTableName = aFormDb.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances of the same row in the same realm and table compare equal.
        if (this.proxyState.b().c() != aFormDb.proxyState.b().c()) return false;

        return true;
    }
}
