/*
 * Maps a BankAccountDb model onto a Realm table row with one link column to BankDb and four
 * nullable string columns. A managed instance reads and writes through proxyState, using the
 * column indexes held in BankAccountDbColumnInfo. realm$injectObjectContext must set both fields
 * before any accessor runs. Static helpers turn JSON objects, JSON streams, plain objects and
 * iterators of objects into rows. Each helper passes the bank link to the BankDb proxy's matching
 * helper and shares one cache map with it, so an object reached twice is handled once.
 * createDetachedCopy works the other way, building unmanaged copies down to a depth limit, and
 * equals and hashCode identify a proxy by two strings and a long read from its realm, table and
 * row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.velleza.android.datalayer.model.BankAccountDb;
import com.velleza.android.datalayer.model.BankDb;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance keeps its values in a row reached through proxyState rather than in fields. The
 * static methods also accept plain BankAccountDb objects and read them through the same realmGet$
 * interface, so every helper works on both kinds.
 */
public class com_velleza_android_datalayer_model_BankAccountDbRealmProxy extends BankAccountDb
        implements RealmObjectProxy, com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface {

    /**
     * Holds one column index per property, each looked up by name in the BankAccountDb schema. The
     * accessors pass these indexes to the row, so they must describe the same table the row
     * belongs to.
     */
    static final class BankAccountDbColumnInfo extends ColumnInfo {

        /**
         * Index of the bank link column; the four fields after it are the string columns, in the
         * same order as the schema builder below.
         */
        long bankIndex;
        long bankAccountNoIndex;
        long bankAccountIbanIndex;
        long bankAccountBicIndex;
        long accountTypeIndex;

        BankAccountDbColumnInfo(OsSchemaInfo schemaInfo) {
            // 5 is the number of columns registered below, and it must change together with the
            // addColumnDetails calls.
            super(5);
            // Every index below is read from the object that schemaInfo.a returns for the
            // "BankAccountDb" name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BankAccountDb");
            // The Java field name and the column name are the same string for every property here,
            // so renaming a model field also renames the stored column.
            this.bankIndex = addColumnDetails("bank", "bank", objectSchemaInfo);
            this.bankAccountNoIndex = addColumnDetails("bankAccountNo", "bankAccountNo", objectSchemaInfo);
            this.bankAccountIbanIndex = addColumnDetails("bankAccountIban", "bankAccountIban", objectSchemaInfo);
            this.bankAccountBicIndex = addColumnDetails("bankAccountBic", "bankAccountBic", objectSchemaInfo);
            this.accountTypeIndex = addColumnDetails("accountType", "accountType", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final BankAccountDbColumnInfo srcInfo = (BankAccountDbColumnInfo) src;
            final BankAccountDbColumnInfo dstInfo = (BankAccountDbColumnInfo) dst;
            dstInfo.bankIndex = srcInfo.bankIndex;
            dstInfo.bankAccountNoIndex = srcInfo.bankAccountNoIndex;
            dstInfo.bankAccountIbanIndex = srcInfo.bankAccountIbanIndex;
            dstInfo.bankAccountBicIndex = srcInfo.bankAccountBicIndex;
            dstInfo.accountTypeIndex = srcInfo.accountTypeIndex;
        }
    }

    /**
     * Built once when the class loads and returned as is by getExpectedObjectSchemaInfo, so every
     * caller gets the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until realm$injectObjectContext runs. Every accessor dereferences it, so calling an
     * accessor before injection throws NullPointerException.
     */
    private ProxyState<BankAccountDb> proxyState;
    /**
     * Set from the same context as proxyState and read by every accessor to find its column.
     */
    private BankAccountDbColumnInfo columnInfo;

    com_velleza_android_datalayer_model_BankAccountDbRealmProxy() {
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        this.columnInfo = (BankAccountDbColumnInfo) context.c();
        this.proxyState = new ProxyState<BankAccountDb>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @SuppressWarnings("cast")
    public BankDb realmGet$bank() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.bankIndex)) {
            return null;
        }
        return proxyState.a().a(BankDb.class, proxyState.b().n(columnInfo.bankIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths. When proxyState.f() is true, the write goes through the row's table with the
     * row's c() value and a trailing true flag, after the early returns. Otherwise it goes
     * straight to the row after proxyState.a().e(). On both paths a null value clears the link,
     * and a non-null value is first passed to proxyState.a(value), then linked by the row value
     * read from its own proxy state.
     */
    public void realmSet$bank(BankDb value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // Unlike the string setters, this path also skips the write when "bank" is listed in
            // proxyState.d().
            if (proxyState.d().contains("bank")) {
                return;
            }
            // Unmanaged values are copied into the Realm before being linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).a(value);
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.bankIndex);
            } else {
                proxyState.a(value);
                // At this point value must be a RealmObjectProxy, because its own proxy state
                // supplies the target row; any unmanaged value was already replaced just above.
                row.b().b(columnInfo.bankIndex, row.c(), ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.bankIndex);
            } else {
                proxyState.a(value);
                // This path has no copy step: value is cast straight to RealmObjectProxy, so it
                // must already be a proxy when it arrives here.
                proxyState.b().b(columnInfo.bankIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Reads the string directly from the row at its column index, and a null column comes back as
     * null. proxyState.a().e() runs first, as in every getter in this class.
     */
    public String realmGet$bankAccountNo() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.bankAccountNoIndex);
    }

    /**
     * Same two-path shape as the bank setter, without link handling. Null and non-null values use
     * separate calls, and when proxyState.f() is true but proxyState.c() is false the value is
     * dropped without any error.
     */
    public void realmSet$bankAccountNo(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                // Here null goes through a table call that has no value argument, while the
                // non-null case below passes the string.
                row.b().a(columnInfo.bankAccountNoIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.bankAccountNoIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.bankAccountNoIndex);
            } else {
                proxyState.b().a(columnInfo.bankAccountNoIndex, value);
            }
        }
    }

    /**
     * Same as realmGet$bankAccountNo, but reads the bankAccountIban column.
     */
    public String realmGet$bankAccountIban() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.bankAccountIbanIndex);
    }

    /**
     * Mirrors realmSet$bankAccountNo with bankAccountIbanIndex. The four string setters share this
     * shape, so a change to one usually belongs in all four.
     */
    public void realmSet$bankAccountIban(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.bankAccountIbanIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.bankAccountIbanIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.bankAccountIbanIndex);
            } else {
                proxyState.b().a(columnInfo.bankAccountIbanIndex, value);
            }
        }
    }

    /**
     * Same as the other string getters, reading the bankAccountBic column.
     */
    public String realmGet$bankAccountBic() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.bankAccountBicIndex);
    }

    /**
     * Mirrors realmSet$bankAccountNo with bankAccountBicIndex.
     */
    public void realmSet$bankAccountBic(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.bankAccountBicIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.bankAccountBicIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.bankAccountBicIndex);
            } else {
                proxyState.b().a(columnInfo.bankAccountBicIndex, value);
            }
        }
    }

    /**
     * Same as the other string getters, reading the accountType column.
     */
    public String realmGet$accountType() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.accountTypeIndex);
    }

    /**
     * Mirrors realmSet$bankAccountNo with accountTypeIndex.
     */
    public void realmSet$accountType(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.accountTypeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.accountTypeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.accountTypeIndex);
            } else {
                proxyState.b().a(columnInfo.accountTypeIndex, value);
            }
        }
    }

    /**
     * Declares the schema this proxy expects. The "bank" link targets the BankDb class, and each
     * of the four strings is added with three false flags. The 5 matches the five properties
     * added, and their order matches the addColumnDetails order in BankAccountDbColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BankAccountDb", 5, 0);
        builder.a("bank", RealmFieldType.OBJECT, "BankDb");
        builder.a("bankAccountNo", RealmFieldType.STRING, false, false, false);
        builder.a("bankAccountIban", RealmFieldType.STRING, false, false, false);
        builder.a("bankAccountBic", RealmFieldType.STRING, false, false, false);
        builder.a("accountType", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new BankAccountDbColumnInfo from schemaInfo; nothing is cached here.
     */
    public static BankAccountDbColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BankAccountDbColumnInfo(schemaInfo);
    }

    /**
     * Returns the same class-name string used by both the column-info lookup and the schema
     * builder above.
     */
    public static String getSimpleClassName() {
        return "BankAccountDb";
    }

    /**
     * Applies only the keys present in json. A missing key leaves the field as the new object has
     * it, an explicit JSON null writes null, and any other value is written. For example,
     * {"bankAccountNo":"12","bank":null} sets bankAccountNo to "12", clears bank, and leaves the
     * other three strings untouched.
     */
    public static BankAccountDb createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity is 1 because "bank" is the only name ever added. The list is passed, with true,
        // to realm.a(...) when obj is created.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("bank")) {
            excludeFields.add("bank");
        }
        BankAccountDb obj = realm.a(BankAccountDb.class, true, excludeFields);

        final com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) obj;
        if (json.has("bank")) {
            if (json.isNull("bank")) {
                objProxy.realmSet$bank(null);
            } else {
                // A non-null bank value that is not a JSON object makes getJSONObject throw
                // JSONException, which this method passes on. The update flag is used only for
                // this nested call.
                BankDb bankObj = com_velleza_android_datalayer_model_BankDbRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("bank"), update);
                objProxy.realmSet$bank(bankObj);
            }
        }
        if (json.has("bankAccountNo")) {
            if (json.isNull("bankAccountNo")) {
                objProxy.realmSet$bankAccountNo(null);
            } else {
                objProxy.realmSet$bankAccountNo((String) json.getString("bankAccountNo"));
            }
        }
        if (json.has("bankAccountIban")) {
            if (json.isNull("bankAccountIban")) {
                objProxy.realmSet$bankAccountIban(null);
            } else {
                objProxy.realmSet$bankAccountIban((String) json.getString("bankAccountIban"));
            }
        }
        if (json.has("bankAccountBic")) {
            if (json.isNull("bankAccountBic")) {
                objProxy.realmSet$bankAccountBic(null);
            } else {
                objProxy.realmSet$bankAccountBic((String) json.getString("bankAccountBic"));
            }
        }
        if (json.has("accountType")) {
            if (json.isNull("accountType")) {
                objProxy.realmSet$accountType(null);
            } else {
                objProxy.realmSet$accountType((String) json.getString("accountType"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged BankAccountDb, then passes it to
     * realm.a(obj) and returns that call's result. Unknown keys are consumed with skipValue so the
     * reader stays positioned on the next name.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static BankAccountDb createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        BankAccountDb obj = new BankAccountDb();
        final com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("bank")) {
                // A JSON null must still be consumed with skipValue; otherwise the next nextName
                // call would fail on the unread null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bank(null);
                } else {
                    // The nested object is read from the same reader, so when it returns the
                    // reader is past the object's closing brace and the loop can go on.
                    BankDb bankObj = com_velleza_android_datalayer_model_BankDbRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$bank(bankObj);
                }
            } else if (name.equals("bankAccountNo")) {
                // A JSON number is accepted here because nextString returns its text. Booleans,
                // arrays or objects make nextString throw IllegalStateException.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bankAccountNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bankAccountNo(null);
                }
            } else if (name.equals("bankAccountIban")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bankAccountIban((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bankAccountIban(null);
                }
            } else if (name.equals("bankAccountBic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bankAccountBic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bankAccountBic(null);
                }
            } else if (name.equals("accountType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$accountType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$accountType(null);
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, and it throws if the loop ended anywhere other
        // than the end of this object.
        reader.endObject();
        return realm.a(obj);
    }

    /**
     * Returns object itself when it is a proxy whose realm's h() equals this realm's h(). If that
     * realm's c differs from realm.c, it throws instead. Otherwise it consults the cache, and on a
     * miss copy builds a new object. For example, a plain BankAccountDb is not a RealmObjectProxy,
     * so it skips the first block and goes to the cache and copy.
     */
    public static BankAccountDb copyOrUpdate(Realm realm, BankAccountDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().a();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return (cachedRealmObject != null)
                ? (BankAccountDb) cachedRealmObject
                : copy(realm, object, update, cache);
    }

    /**
     * Creates a new object through realm.a(BankAccountDb.class, false, empty list), then copies
     * the bank link and all four strings from newObject through the proxy interface. The cache
     * check at the top repeats copyOrUpdate's check, so direct callers also get one result per
     * source object.
     */
    public static BankAccountDb copy(Realm realm, BankAccountDb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (BankAccountDb) realmObject;
        }

        BankAccountDb realmObject2 = realm.a(BankAccountDb.class, false, Collections.<String>emptyList());
        // The new object is registered before bank is followed. A chain of links that leads back
        // to newObject during the nested copy then finds this object in the cache instead of
        // starting a second copy.
        cache.put(newObject, (RealmObjectProxy) realmObject2);

        final com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface socialObjectsObj = (com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) newObject;
        final com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface socialObjectsRealmObj = (com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) realmObject2;

        BankDb bankObj = socialObjectsObj.realmGet$bank();
        if (bankObj == null) {
            socialObjectsRealmObj.realmSet$bank(null);
        } else {
            // A BankDb already copied in this pass is reused, so two accounts that point at one
            // bank end up linked to one copy.
            BankDb cachebank = (BankDb) cache.get(bankObj);
            if (cachebank != null) {
                socialObjectsRealmObj.realmSet$bank(cachebank);
            } else {
                BankDb bankRealmObj = com_velleza_android_datalayer_model_BankDbRealmProxy.copyOrUpdate(realm, bankObj, update, cache);
                socialObjectsRealmObj.realmSet$bank(bankRealmObj);
            }
        }
        // Strings are copied without a null check, so a null in newObject writes null into the new
        // object.
        socialObjectsRealmObj.realmSet$bankAccountNo(socialObjectsObj.realmGet$bankAccountNo());
        socialObjectsRealmObj.realmSet$bankAccountIban(socialObjectsObj.realmGet$bankAccountIban());
        socialObjectsRealmObj.realmSet$bankAccountBic(socialObjectsObj.realmGet$bankAccountBic());
        socialObjectsRealmObj.realmSet$accountType(socialObjectsObj.realmGet$accountType());
        return realmObject2;
    }

    /**
     * Writes object as a new row through native table calls and returns the createRow value. A
     * proxy whose realm's h() equals this realm's is not written again; its own row's c() value
     * comes back instead. Null strings and a null bank are skipped, leaving those columns as
     * createRow made them.
     */
    public static long insert(Realm realm, BankAccountDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.d(BankAccountDb.class);
        long tableNativePtr = table.getNativePtr();
        // Column indexes come from realm.l() for the table in use, not from
        // expectedObjectSchemaInfo.
        BankAccountDbColumnInfo columnInfo = (BankAccountDbColumnInfo) realm.l().c(BankAccountDb.class);
        long rowIndex = OsObject.createRow(table);
        // Caching the new row before the bank link is written lets a nested insert that comes back
        // to this object reuse this row instead of creating another.
        cache.put(object, rowIndex);

        BankDb bankObj = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bank();
        if (bankObj != null) {
            // The cache maps model objects to row values. A hit means this BankDb was already
            // written in this call tree, so only the link is set.
            Long cacheXSuc = cache.get(bankObj);
            if (cacheXSuc == null) {
                cacheXSuc = com_velleza_android_datalayer_model_BankDbRealmProxy.insert(realm, bankObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bankIndex, rowIndex, cacheXSuc, false);
        }

        String realmGet$bankAccountNo = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bankAccountNo();
        if (realmGet$bankAccountNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bankAccountNoIndex, rowIndex, realmGet$bankAccountNo, false);
        }

        String realmGet$bankAccountIban = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bankAccountIban();
        if (realmGet$bankAccountIban != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bankAccountIbanIndex, rowIndex, realmGet$bankAccountIban, false);
        }

        String realmGet$bankAccountBic = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bankAccountBic();
        if (realmGet$bankAccountBic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bankAccountBicIndex, rowIndex, realmGet$bankAccountBic, false);
        }

        String realmGet$accountType = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$accountType();
        if (realmGet$accountType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountTypeIndex, rowIndex, realmGet$accountType, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that resolves the table, its pointer and the column info once for the
     * whole iterator. Objects already in the cache are skipped, and same-realm proxies only have
     * their existing row value recorded, so each object yields at most one new row. For example,
     * iterating [a, a, m], with a plain and m a same-realm proxy, creates one row, for the first
     * a.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(BankAccountDb.class);
        long tableNativePtr = table.getNativePtr();
        BankAccountDbColumnInfo columnInfo = (BankAccountDbColumnInfo) realm.l().c(BankAccountDb.class);
        BankAccountDb object = null;
        while (objects.hasNext()) {
            object = (BankAccountDb) objects.next();
            // An entry here stops a second write even when it was added by a nested BankDb insert
            // earlier in the loop.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            BankDb bankObj = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bank();
            if (bankObj != null) {
                Long cacheXSuc = cache.get(bankObj);
                if (cacheXSuc == null) {
                    cacheXSuc = com_velleza_android_datalayer_model_BankDbRealmProxy.insert(realm, bankObj, cache);
                }
                table.b(columnInfo.bankIndex, rowIndex, cacheXSuc, false);
            }

            String realmGet$bankAccountNo = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bankAccountNo();
            if (realmGet$bankAccountNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bankAccountNoIndex, rowIndex, realmGet$bankAccountNo, false);
            }

            String realmGet$bankAccountIban = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bankAccountIban();
            if (realmGet$bankAccountIban != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bankAccountIbanIndex, rowIndex, realmGet$bankAccountIban, false);
            }

            String realmGet$bankAccountBic = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bankAccountBic();
            if (realmGet$bankAccountBic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bankAccountBicIndex, rowIndex, realmGet$bankAccountBic, false);
            }

            String realmGet$accountType = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$accountType();
            if (realmGet$accountType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.accountTypeIndex, rowIndex, realmGet$accountType, false);
            }
        }
    }

    /**
     * Like insert, but every column is written even when the source value is null: a null bank
     * calls nativeNullifyLink and a null string calls nativeSetNull. The new row comes from
     * createRow, and the linked BankDb goes through its own proxy's insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, BankAccountDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.d(BankAccountDb.class);
        long tableNativePtr = table.getNativePtr();
        BankAccountDbColumnInfo columnInfo = (BankAccountDbColumnInfo) realm.l().c(BankAccountDb.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        BankDb bankObj = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bank();
        if (bankObj != null) {
            Long cacheXSuc = cache.get(bankObj);
            if (cacheXSuc == null) {
                cacheXSuc = com_velleza_android_datalayer_model_BankDbRealmProxy.insertOrUpdate(realm, bankObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bankIndex, rowIndex, cacheXSuc, false);
        } else {
            // Clears the link column of this row when the source has no bank.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bankIndex, rowIndex);
        }

        String realmGet$bankAccountNo = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bankAccountNo();
        if (realmGet$bankAccountNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bankAccountNoIndex, rowIndex, realmGet$bankAccountNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bankAccountNoIndex, rowIndex, false);
        }

        String realmGet$bankAccountIban = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bankAccountIban();
        if (realmGet$bankAccountIban != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bankAccountIbanIndex, rowIndex, realmGet$bankAccountIban, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bankAccountIbanIndex, rowIndex, false);
        }

        String realmGet$bankAccountBic = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bankAccountBic();
        if (realmGet$bankAccountBic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bankAccountBicIndex, rowIndex, realmGet$bankAccountBic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bankAccountBicIndex, rowIndex, false);
        }

        String realmGet$accountType = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$accountType();
        if (realmGet$accountType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountTypeIndex, rowIndex, realmGet$accountType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accountTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate with the same skip rules as the bulk insert: cache hits are skipped, and
     * same-realm proxies only record their row value. Each remaining object gets a new row with
     * all five columns written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(BankAccountDb.class);
        long tableNativePtr = table.getNativePtr();
        BankAccountDbColumnInfo columnInfo = (BankAccountDbColumnInfo) realm.l().c(BankAccountDb.class);
        BankAccountDb object = null;
        while (objects.hasNext()) {
            object = (BankAccountDb) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            BankDb bankObj = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bank();
            if (bankObj != null) {
                Long cacheXSuc = cache.get(bankObj);
                if (cacheXSuc == null) {
                    cacheXSuc = com_velleza_android_datalayer_model_BankDbRealmProxy.insertOrUpdate(realm, bankObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bankIndex, rowIndex, cacheXSuc, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.bankIndex, rowIndex);
            }

            String realmGet$bankAccountNo = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bankAccountNo();
            if (realmGet$bankAccountNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bankAccountNoIndex, rowIndex, realmGet$bankAccountNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bankAccountNoIndex, rowIndex, false);
            }

            String realmGet$bankAccountIban = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bankAccountIban();
            if (realmGet$bankAccountIban != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bankAccountIbanIndex, rowIndex, realmGet$bankAccountIban, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bankAccountIbanIndex, rowIndex, false);
            }

            String realmGet$bankAccountBic = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$bankAccountBic();
            if (realmGet$bankAccountBic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bankAccountBicIndex, rowIndex, realmGet$bankAccountBic, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bankAccountBicIndex, rowIndex, false);
            }

            String realmGet$accountType = ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) object).realmGet$accountType();
            if (realmGet$accountType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.accountTypeIndex, rowIndex, realmGet$accountType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.accountTypeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged BankAccountDb from a managed one, following bank only while the depth
     * allows. It returns null for a null input or when currentDepth exceeds maxDepth. The bank
     * call uses currentDepth + 1, so with maxDepth 0 the strings are copied and bank becomes null.
     */
    public static BankAccountDb createDetachedCopy(BankAccountDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry keeps the depth at which an object was reached and its unmanaged copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BankAccountDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BankAccountDb();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object reached again at the same or a deeper level returns its copy unchanged.
            // When reached at a shallower level, the same instance is refilled and its depth
            // lowered. For example, first at depth 2 and now at depth 1 with maxDepth 2, its bank
            // at depth 2 is now copied instead of being cut off.
            if (currentDepth >= cachedObject.a) {
                return (BankAccountDb) cachedObject.b;
            } else {
                unmanagedObject = (BankAccountDb) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) unmanagedObject).realmSet$bank(com_velleza_android_datalayer_model_BankDbRealmProxy.createDetachedCopy(((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) realmObject).realmGet$bank(), currentDepth + 1, maxDepth, cache));
        ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) unmanagedObject).realmSet$bankAccountNo(((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) realmObject).realmGet$bankAccountNo());
        ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) unmanagedObject).realmSet$bankAccountIban(((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) realmObject).realmGet$bankAccountIban());
        ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) unmanagedObject).realmSet$bankAccountBic(((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) realmObject).realmGet$bankAccountBic());
        ((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) unmanagedObject).realmSet$accountType(((com_velleza_android_datalayer_model_BankAccountDbRealmProxyInterface) realmObject).realmGet$accountType());
        // The same instance is returned whether it was new or refilled, so references to it taken
        // earlier see the refilled values.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BankAccountDb = proxy[");
        stringBuilder.append("{bank:");
        stringBuilder.append(realmGet$bank() != null ? "BankDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bankAccountNo:");
        // Each string getter runs twice per field here, once for the null check and once for the
        // value.
        stringBuilder.append(realmGet$bankAccountNo() != null ? realmGet$bankAccountNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bankAccountIban:");
        stringBuilder.append(realmGet$bankAccountIban() != null ? realmGet$bankAccountIban() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bankAccountBic:");
        stringBuilder.append(realmGet$bankAccountBic() != null ? realmGet$bankAccountBic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountType:");
        stringBuilder.append(realmGet$accountType() != null ? realmGet$accountType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones before the int cast. For example, 4294967299
        // (high word 1, low word 3) gives 3 XOR 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_velleza_android_datalayer_model_BankAccountDbRealmProxy aBankAccountDb = (com_velleza_android_datalayer_model_BankAccountDbRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aBankAccountDb.proxyState.a().h();
        // Null-safe comparison: two null strings count as equal, while one null and one non-null
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aBankAccountDb.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row long is compared last, and only after both strings have matched.
        if (proxyState.b().c() != aBankAccountDb.proxyState.b().c()) return false;

        return true;
    }

}
