/*
 * Binds the BankDb model to a Realm table with four string columns: code, name, branchCode and
 * branchName. BankDbColumns resolves their column indexes from the schema, and
 * createExpectedObjectSchemaInfo declares the layout that is expected. A proxy gets its column
 * info and ProxyState once, through realm$injectObjectContext; after that, the realmGet$/realmSet$
 * accessors read and write its row through those indexes. Static helpers move data in and out:
 * JSON objects and streams become objects, copy and copyOrUpdate bring other BankDb instances into
 * a Realm, insert and insertOrUpdate write rows straight into the table, and createDetachedCopy
 * builds plain BankDb copies. The copy, bulk insert and detach helpers check a caller-supplied map
 * keyed by source object, so a source already recorded there yields its earlier result instead of
 * a new row or object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.velleza.android.datalayer.model.BankDb;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class com_velleza_android_datalayer_model_BankDbRealmProxy extends BankDb
        implements RealmObjectProxy, com_velleza_android_datalayer_model_BankDbRealmProxyInterface {

    /**
     * Holds the column index of each of the four fields, looked up by name in the "BankDb" object
     * schema. The accessors and the static insert helpers address cells with these values, so they
     * must come from the schema of the table the proxy is bound to.
     */
    static final class BankDbColumns extends ColumnInfo {
        long codeIndex;
        long nameIndex;
        long branchCodeIndex;
        long branchNameIndex;

        /**
         * The 4 passed to super matches the number of addColumnDetails calls below. Adding a field
         * means keeping that count, a new addColumnDetails line and a new copy line in step.
         */
        BankDbColumns(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BankDb");
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.branchCodeIndex = addColumnDetails("branchCode", "branchCode", objectSchemaInfo);
            this.branchNameIndex = addColumnDetails("branchName", "branchName", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one from src. Both arguments must be
         * BankDbColumns, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            BankDbColumns src2 = (BankDbColumns) src;
            BankDbColumns dst2 = (BankDbColumns) dst;
            dst2.codeIndex = src2.codeIndex;
            dst2.nameIndex = src2.nameIndex;
            dst2.branchCodeIndex = src2.branchCodeIndex;
            dst2.branchNameIndex = src2.branchNameIndex;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so calling one before injection throws NullPointerException.
     */
    private BankDbColumns columnInfo;
    private ProxyState<BankDb> proxyState;

    com_velleza_android_datalayer_model_BankDbRealmProxy() {
        proxyState.g();
    }

    /**
     * Does its work at most once per proxy: once proxyState is set, later calls return at the null
     * check. It takes the column info and four values from the context returned by
     * BaseRealm.objectContext.get() and gives those values to the new ProxyState, so the proxy
     * keeps whatever that context holds at the first call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BankDbColumns) context.c();
        this.proxyState = new ProxyState<BankDb>(this);
        this.proxyState.a(context.a());
        this.proxyState.a(context.b());
        this.proxyState.a(context.d());
        this.proxyState.a(context.e());
    }

    /**
     * Calls e() on the proxy's BaseRealm before reading, then returns the string stored under
     * codeIndex through the proxy's Row. The other three getters take the same two steps with
     * their own index.
     */
    @SuppressWarnings("cast")
    public String realmGet$code() {
        this.proxyState.a().e();
        return this.proxyState.b().l(this.columnInfo.codeIndex);
    }

    /**
     * Takes one of two paths depending on proxyState.f(). On the first, it returns without writing
     * when proxyState.c() is false; otherwise it writes through the Row's b(), passing the row's
     * c() value and a trailing true. On the second, it calls e() on the BaseRealm first, as the
     * getter does. On both paths a null value goes to an overload without a value argument instead
     * of the string overload. The name, branchCode and branchName setters repeat this shape.
     */
    public void realmSet$code(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.codeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.codeIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(columnInfo.codeIndex);
                return;
            }
            this.proxyState.b().a(columnInfo.codeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        this.proxyState.a().e();
        return this.proxyState.b().l(this.columnInfo.nameIndex);
    }

    public void realmSet$name(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(columnInfo.nameIndex);
                return;
            }
            this.proxyState.b().a(columnInfo.nameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$branchCode() {
        this.proxyState.a().e();
        return this.proxyState.b().l(this.columnInfo.branchCodeIndex);
    }

    public void realmSet$branchCode(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.branchCodeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.branchCodeIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(columnInfo.branchCodeIndex);
                return;
            }
            this.proxyState.b().a(columnInfo.branchCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$branchName() {
        this.proxyState.a().e();
        return this.proxyState.b().l(this.columnInfo.branchNameIndex);
    }

    public void realmSet$branchName(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.branchNameIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.branchNameIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(columnInfo.branchNameIndex);
                return;
            }
            this.proxyState.b().a(columnInfo.branchNameIndex, value);
        }
    }

    /**
     * Declares the four properties as RealmFieldType.STRING under the class name "BankDb". Their
     * names must match the ones BankDbColumns looks up, and the 4 given to the builder equals the
     * number of properties added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BankDb", 4, 0);
        builder.addPersistedProperty("code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("branchCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("branchName", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh BankDbColumns from the schema it is given, so the indexes reflect that schema
     * rather than expectedObjectSchemaInfo.
     */
    public static BankDbColumns createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BankDbColumns(schemaInfo);
    }

    /**
     * Applies only the keys that json contains: a JSON null sets the field to null, and an absent
     * key leaves the field untouched. For example, {"code":"044","name":null} sets code to "044"
     * and name to null, and never calls the two branch setters. The object is obtained from
     * realm.a(BankDb.class, true, excludeFields) with an empty exclude list.
     */
    public static BankDb createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        BankDb obj = realm.a(BankDb.class, true, excludeFields);
        final com_velleza_android_datalayer_model_BankDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_BankDbRealmProxyInterface) obj;
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                // getString on the Android JSONObject coerces non-string values, so {"code":44}
                // stores the string "44".
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("branchCode")) {
            if (json.isNull("branchCode")) {
                objProxy.realmSet$branchCode(null);
            } else {
                objProxy.realmSet$branchCode((String) json.getString("branchCode"));
            }
        }
        if (json.has("branchName")) {
            if (json.isNull("branchName")) {
                objProxy.realmSet$branchName(null);
            } else {
                objProxy.realmSet$branchName((String) json.getString("branchName"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain BankDb from the reader's next JSON object, then passes it to realm.a(obj) and
     * returns that result, not the plain object. Values under any other name are skipped, so extra
     * keys are tolerated. A repeated key calls its setter again, so the last value wins.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static BankDb createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        BankDb obj = new BankDb();
        final com_velleza_android_datalayer_model_BankDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_BankDbRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                // A JSON null must be consumed with skipValue before the field is set to null.
                // Otherwise the next nextName call would meet the null token instead of a name and
                // throw.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("branchCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$branchCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$branchCode(null);
                }
            } else if (name.equals("branchName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$branchName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$branchName(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.a(obj);
    }

    /**
     * When object is a proxy with a non-null BaseRealm, the c fields are compared first and a
     * mismatch throws IllegalArgumentException. After that, a BaseRealm whose h() equals realm's
     * makes the method return object itself. Plain BankDb instances, proxies with a null BaseRealm
     * and proxies of a different h() go through the cache and then copy.
     */
    public static BankDb copyOrUpdate(Realm realm, BankDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().a() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null
                ? (BankDb) cachedRealmObject
                : copy(realm, object, update, cache);
    }

    /**
     * Creates the new object in realm and records it in the cache before copying fields, so a
     * later lookup of the same source during this copy returns it instead of a second object. Each
     * of the four strings is read through the source getter and passed to the copy's setter, nulls
     * included.
     */
    public static BankDb copy(Realm realm, BankDb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BankDb) cachedRealmObject;
        }
        BankDb realmObject = realm.a(BankDb.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        final com_velleza_android_datalayer_model_BankDbRealmProxyInterface realmObjectSource = (com_velleza_android_datalayer_model_BankDbRealmProxyInterface) newObject;
        final com_velleza_android_datalayer_model_BankDbRealmProxyInterface realmObjectCopy = (com_velleza_android_datalayer_model_BankDbRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$code(realmObjectSource.realmGet$code());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$branchCode(realmObjectSource.realmGet$branchCode());
        realmObjectCopy.realmSet$branchName(realmObjectSource.realmGet$branchName());
        return realmObject;
    }

    /**
     * Returns the source's Row c() value without writing when object is a proxy whose BaseRealm
     * has the same h() as realm; that early return leaves the cache unchanged. Otherwise it
     * creates a row, maps object to the value from OsObject.createRow, and returns that value.
     * Null fields are skipped, so those columns keep whatever createRow left in them;
     * insertOrUpdate sets them explicitly instead.
     */
    public static long insert(Realm realm, BankDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.d(BankDb.class);
        long tableNativePtr = table.getNativePtr();
        BankDbColumns columnInfo = (BankDbColumns) realm.l().c(BankDb.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_velleza_android_datalayer_model_BankDbRealmProxyInterface objectBankDb = (com_velleza_android_datalayer_model_BankDbRealmProxyInterface) object;
        String realmGet$code = objectBankDb.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        String realmGet$name = objectBankDb.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$branchCode = objectBankDb.realmGet$branchCode();
        if (realmGet$branchCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchCodeIndex, rowIndex, realmGet$branchCode, false);
        }
        String realmGet$branchName = objectBankDb.realmGet$branchName();
        if (realmGet$branchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchNameIndex, rowIndex, realmGet$branchName, false);
        }
        return rowIndex;
    }

    /**
     * Skips any object that is already a key in cache, so one that appears twice in the iterator
     * is written once. An object from a BaseRealm whose h() equals realm's gets its existing Row
     * c() value recorded and nothing written. The table, native pointer and column info are
     * fetched once before the loop and reused for every row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(BankDb.class);
        long tableNativePtr = table.getNativePtr();
        BankDbColumns columnInfo = (BankDbColumns) realm.l().c(BankDb.class);
        BankDb object = null;
        while (objects.hasNext()) {
            object = (BankDb) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_velleza_android_datalayer_model_BankDbRealmProxyInterface objectBankDb = (com_velleza_android_datalayer_model_BankDbRealmProxyInterface) object;
                String realmGet$code = objectBankDb.realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                }
                String realmGet$name = objectBankDb.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$branchCode = objectBankDb.realmGet$branchCode();
                if (realmGet$branchCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchCodeIndex, rowIndex, realmGet$branchCode, false);
                }
                String realmGet$branchName = objectBankDb.realmGet$branchName();
                if (realmGet$branchName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchNameIndex, rowIndex, realmGet$branchName, false);
                }
            }
        }
    }

    /**
     * Follows the single insert step for step, except that every null field is written with
     * Table.nativeSetNull, so all four columns get an explicit value on the new row. Each object
     * that does not take the early return gets a new row from OsObject.createRow.
     */
    public static long insertOrUpdate(Realm realm, BankDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.d(BankDb.class);
        long tableNativePtr = table.getNativePtr();
        BankDbColumns columnInfo = (BankDbColumns) realm.l().c(BankDb.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_velleza_android_datalayer_model_BankDbRealmProxyInterface objectBankDb = (com_velleza_android_datalayer_model_BankDbRealmProxyInterface) object;
        String realmGet$code = objectBankDb.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        String realmGet$name = objectBankDb.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$branchCode = objectBankDb.realmGet$branchCode();
        if (realmGet$branchCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchCodeIndex, rowIndex, realmGet$branchCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchCodeIndex, rowIndex, false);
        }
        String realmGet$branchName = objectBankDb.realmGet$branchName();
        if (realmGet$branchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchNameIndex, rowIndex, realmGet$branchName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skip and same-h() shortcut as the bulk
     * insert. For example, an iterator of A, B, A with an empty cache creates two rows; the second
     * A is skipped because it is already a cache key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(BankDb.class);
        long tableNativePtr = table.getNativePtr();
        BankDbColumns columnInfo = (BankDbColumns) realm.l().c(BankDb.class);
        BankDb object = null;
        while (objects.hasNext()) {
            object = (BankDb) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_velleza_android_datalayer_model_BankDbRealmProxyInterface objectBankDb = (com_velleza_android_datalayer_model_BankDbRealmProxyInterface) object;
                String realmGet$code = objectBankDb.realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
                }
                String realmGet$name = objectBankDb.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$branchCode = objectBankDb.realmGet$branchCode();
                if (realmGet$branchCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchCodeIndex, rowIndex, realmGet$branchCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.branchCodeIndex, rowIndex, false);
                }
                String realmGet$branchName = objectBankDb.realmGet$branchName();
                if (realmGet$branchName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchNameIndex, rowIndex, realmGet$branchName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.branchNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null source. With maxDepth 0, the top call at depth 0
     * makes a copy, while a call at depth 1 gets null. A new copy is cached with its depth before
     * the fields are filled.
     */
    public static BankDb createDetachedCopy(BankDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BankDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BankDb();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is returned as it is. When the source
            // is reached at a shallower depth than the one recorded, the same copy is reused, its
            // recorded depth is lowered and its fields are filled again. For example, a copy
            // cached at depth 2 and reached again at depth 1 is refilled and recorded at depth 1.
            if (currentDepth >= cachedObject.a) {
                return (BankDb) cachedObject.b;
            } else {
                unmanagedObject = (BankDb) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        final com_velleza_android_datalayer_model_BankDbRealmProxyInterface unmanagedCopy = (com_velleza_android_datalayer_model_BankDbRealmProxyInterface) unmanagedObject;
        final com_velleza_android_datalayer_model_BankDbRealmProxyInterface realmSource = (com_velleza_android_datalayer_model_BankDbRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$branchCode(realmSource.realmGet$branchCode());
        unmanagedCopy.realmSet$branchName(realmSource.realmGet$branchName());
        return unmanagedObject;
    }

    /**
     * Produces, for example, "BankDb =
     * proxy[{code:044},{name:null},{branchCode:12},{branchName:Main}]", where a null field prints
     * as the word null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy returns before any getter runs, so the getters never read through its
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BankDb = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branchCode:");
        stringBuilder.append(realmGet$branchCode() != null ? realmGet$branchCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branchName:");
        stringBuilder.append(realmGet$branchName() != null ? realmGet$branchName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the h() strings of the BaseRealm and of the Row's b() with the Row's c() value,
     * using the usual 31-multiplier scheme. With both strings null, the result is (17 * 31 * 31) +
     * folded row value = 16337 + folded row value. equals compares the same three values, which
     * keeps the two consistent.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into 32 bits by XOR-ing its two halves. For example, 5 gives 5,
        // while 4294967297, which is 2^32 + 1, gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal. A plain BankDb holding the
        // same field values never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_velleza_android_datalayer_model_BankDbRealmProxy aBankDb = (com_velleza_android_datalayer_model_BankDbRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aBankDb.proxyState.a().h();
        // Null-safe comparison: two null strings count as equal, and a null against a non-null
        // string does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aBankDb.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row c() values are compared last, after the BaseRealm and table strings have matched.
        if (proxyState.b().c() != aBankDb.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Returns the same class name used in the schema builder and in the BankDbColumns lookup.
     */
    public static String getSimpleClassName() {
        return "BankDb";
    }
}
