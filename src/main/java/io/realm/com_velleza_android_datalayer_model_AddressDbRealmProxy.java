/*
 * Binds the AddressDb model to a Realm table of nine columns: a link to CountryDb at countryIndex
 * and eight nullable strings. AddressDbColumnInfo resolves each column index once from the schema.
 * The realmGet$/realmSet$ accessors then read and write the current row through proxyState with
 * those indices. Static helpers build objects from a JSONObject or a JsonReader, copy unmanaged
 * graphs into a Realm, write rows straight through native Table calls, and make detached copies
 * down to a depth limit. The copy, insert and detached-copy helpers share an identity map so that
 * one source object is processed once. realm$injectObjectContext must run before any accessor,
 * because the accessors dereference proxyState and columnInfo, which stay null until it runs.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.velleza.android.datalayer.model.AddressDb;
import com.velleza.android.datalayer.model.CountryDb;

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
 * The plain AddressDb built in createUsingJsonStream is cast to the same accessor interface, so
 * managed proxies and unmanaged instances are both driven through the realmGet$/realmSet$ names.
 */
public class com_velleza_android_datalayer_model_AddressDbRealmProxy extends AddressDb
        implements RealmObjectProxy, com_velleza_android_datalayer_model_AddressDbRealmProxyInterface {

    /**
     * Holds one column index per persisted property, keyed by property name, for the schema it was
     * built from.
     */
    static final class AddressDbColumnInfo extends ColumnInfo {

        /**
         * Each index is the value addColumnDetails returned for that property. Accessors and
         * insert helpers pass these indices to Row and Table calls, so a stale or swapped index
         * reads or writes a different column.
         */
        long countryIndex;
        long stateIndex;
        long address1Index;
        long address2Index;
        long address3Index;
        long postcodeIndex;
        long townIndex;
        long cityIndex;
        long houseNoIndex;

        AddressDbColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 passed to the superclass matches the nine addColumnDetails calls below and the
            // nine properties declared in createExpectedObjectSchemaInfo; adding a property means
            // changing all three.
            super(9);
            // The lookup key "AddressDb" must match the name given to the schema builder and the
            // one getSimpleClassName returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AddressDb");
            // Each property name is passed twice, once as the Java field name and once as the
            // stored column name; here the two are identical for every column.
            this.countryIndex = addColumnDetails("country", "country", objectSchemaInfo);
            this.stateIndex = addColumnDetails("state", "state", objectSchemaInfo);
            this.address1Index = addColumnDetails("address1", "address1", objectSchemaInfo);
            this.address2Index = addColumnDetails("address2", "address2", objectSchemaInfo);
            this.address3Index = addColumnDetails("address3", "address3", objectSchemaInfo);
            this.postcodeIndex = addColumnDetails("postcode", "postcode", objectSchemaInfo);
            this.townIndex = addColumnDetails("town", "town", objectSchemaInfo);
            this.cityIndex = addColumnDetails("city", "city", objectSchemaInfo);
            this.houseNoIndex = addColumnDetails("houseNo", "houseNo", objectSchemaInfo);
        }

        /**
         * Copies all nine indices from src to dst, field by field. Both arguments must be
         * AddressDbColumnInfo or the casts throw ClassCastException. A new property needs its own
         * assignment here, or dst keeps its old index for it.
         */
        @Override
        @SuppressWarnings("unchecked cast")
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final AddressDbColumnInfo srcInfo = (AddressDbColumnInfo) src;
            final AddressDbColumnInfo dstInfo = (AddressDbColumnInfo) dst;
            dstInfo.countryIndex = srcInfo.countryIndex;
            dstInfo.stateIndex = srcInfo.stateIndex;
            dstInfo.address1Index = srcInfo.address1Index;
            dstInfo.address2Index = srcInfo.address2Index;
            dstInfo.address3Index = srcInfo.address3Index;
            dstInfo.postcodeIndex = srcInfo.postcodeIndex;
            dstInfo.townIndex = srcInfo.townIndex;
            dstInfo.cityIndex = srcInfo.cityIndex;
            dstInfo.houseNoIndex = srcInfo.houseNoIndex;
        }
    }

    /**
     * Built once when the class loads and handed out as the same instance by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext assigns it; each accessor reads its column index from
     * here.
     */
    private AddressDbColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, so calling any accessor, hashCode or equals
     * earlier throws NullPointerException.
     */
    private ProxyState<AddressDb> proxyState;

    com_velleza_android_datalayer_model_AddressDbRealmProxy() {
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection idempotent: a second call keeps the first context
        // rather than replacing it.
        if (this.proxyState != null) {
            return;
        }

        // The context comes from BaseRealm.f_3.get(). Its c() value is cast to
        // AddressDbColumnInfo, so a context carrying another model's column info fails here with
        // ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.f_3.get();
        this.columnInfo = (AddressDbColumnInfo) context.c();
        this.proxyState = new ProxyState<AddressDb>(this);
        // The remaining four context values are handed to the new ProxyState in the fixed order
        // a(), b(), d(), e().
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Every getter first calls proxyState.a().e() before touching the row, so the same
     * precondition applies to reads of links and of strings.
     */
    @SuppressWarnings("cast")
    public CountryDb realmGet$country() {
        proxyState.a().e();
        // A true result from the row's a(countryIndex) returns null at once, so n(countryIndex) is
        // only read when this check is false.
        if (proxyState.b().a(columnInfo.countryIndex)) {
            return null;
        }
        // The linked object is looked up by the CountryDb class and the n(countryIndex) value,
        // with false and an empty exclusion list passed on.
        return proxyState.a().a(CountryDb.class, proxyState.b().n(columnInfo.countryIndex), false, Collections.<String>emptyList());
    }

    /**
     * Branches on proxyState.f(). The f() branch may turn an unmanaged value into a proxy before
     * linking it. The other branch requires value to already be a RealmObjectProxy, because it
     * casts without converting. A null value clears the link in both branches.
     */
    public void realmSet$country(CountryDb value) {
        if (proxyState.f()) {
            // Silently ignores the write when c() is false or when "country" is among the names in
            // d(); the string setters check only c().
            if (!proxyState.c() || proxyState.d().contains("country")) {
                return;
            }
            // RealmObject.isManaged filters out plain CountryDb instances. These are passed
            // through the realm's a(...) first, so the cast to RealmObjectProxy further down gets
            // a proxy.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).a((CountryDb) value);
            }

            final Row row = proxyState.b();

            // A null value clears the column with the row's o(countryIndex). Otherwise the target
            // row's c() value is written as the link, with true as the last flag.
            if (value == null) {
                row.o(columnInfo.countryIndex);
            } else {
                proxyState.a(value);
                CountryDb entity = value;
                Row entityRow = ((RealmObjectProxy) entity).realmGet$proxyState().b();
                row.b().b(columnInfo.countryIndex, row.c(), entityRow.c(), true);
            }
        } else {
            // The same e() precondition as in the getters runs before the write in this branch.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.countryIndex);
                return;
            }
            proxyState.a(value);
            // Reads c() from the value's own proxy-state row and stores it in countryIndex; a
            // value with no proxy state would fail on the cast.
            proxyState.b().b(columnInfo.countryIndex, ((RealmObjectProxy)value).realmGet$proxyState().b().c());
        }
    }

    /**
     * Casts the l(stateIndex) result to String, so the column must hold string data as the schema
     * declares.
     */
    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.stateIndex);
    }

    /**
     * All eight string setters share this shape. When f() holds, the write is dropped if c() is
     * false; otherwise null goes through the three-argument a and a value through the
     * four-argument a, both flagged true. When f() does not hold, e() runs first, null goes to
     * c(index) and returns early, and a value goes to a(index, value).
     */
    public void realmSet$state(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // Only null takes the null path; an empty string "" is stored as is through the value
            // path.
            if (value == null) {
                row.b().a(columnInfo.stateIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.stateIndex, row.c(), value, true);
            }
        } else {
            // Runs the e() precondition before writing, like the getters.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.stateIndex);
                return;
            }
            proxyState.b().a(columnInfo.stateIndex, (java.lang.String) value);
        }
    }

    /**
     * Same read path as realmGet$state, aimed at address1Index.
     */
    @SuppressWarnings("cast")
    public String realmGet$address1() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.address1Index);
    }

    /**
     * Same two-branch write as realmSet$state, aimed at address1Index.
     */
    public void realmSet$address1(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.address1Index, row.c(), true);
            } else {
                row.b().a(columnInfo.address1Index, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.address1Index);
                return;
            }
            proxyState.b().a(columnInfo.address1Index, (java.lang.String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$address2() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.address2Index);
    }

    /**
     * Same two-branch write as realmSet$state, aimed at address2Index.
     */
    public void realmSet$address2(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.address2Index, row.c(), true);
            } else {
                row.b().a(columnInfo.address2Index, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.address2Index);
                return;
            }
            proxyState.b().a(columnInfo.address2Index, (java.lang.String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$address3() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.address3Index);
    }

    /**
     * Same two-branch write as realmSet$state, aimed at address3Index.
     */
    public void realmSet$address3(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.address3Index, row.c(), true);
            } else {
                row.b().a(columnInfo.address3Index, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.address3Index);
                return;
            }
            proxyState.b().a(columnInfo.address3Index, (java.lang.String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$postcode() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.postcodeIndex);
    }

    /**
     * Same two-branch write as realmSet$state, aimed at postcodeIndex. The value is stored
     * unchanged, with no trimming or format check.
     */
    public void realmSet$postcode(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.postcodeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.postcodeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.postcodeIndex);
                return;
            }
            proxyState.b().a(columnInfo.postcodeIndex, (java.lang.String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$town() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.townIndex);
    }

    /**
     * Same two-branch write as realmSet$state, aimed at townIndex.
     */
    public void realmSet$town(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.townIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.townIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.townIndex);
                return;
            }
            proxyState.b().a(columnInfo.townIndex, (java.lang.String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$city() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.cityIndex);
    }

    /**
     * Same two-branch write as realmSet$state, aimed at cityIndex.
     */
    public void realmSet$city(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.cityIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.cityIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.cityIndex);
                return;
            }
            proxyState.b().a(columnInfo.cityIndex, (java.lang.String) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$houseNo() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.houseNoIndex);
    }

    /**
     * Same two-branch write as realmSet$state, aimed at houseNoIndex. The value is a String, so a
     * numeric house number arrives here already as text.
     */
    public void realmSet$houseNo(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.houseNoIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.houseNoIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.houseNoIndex);
                return;
            }
            proxyState.b().a(columnInfo.houseNoIndex, (java.lang.String) value);
        }
    }

    /**
     * Declares the schema this proxy expects, and AddressDbColumnInfo looks its columns up by the
     * same names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 9 matches the nine builder.a calls below, and the 0 is passed unchanged as the
        // builder's third argument.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AddressDb", 9, 0);
        // Declares "country" as an OBJECT property whose target class is named "CountryDb", the
        // class realmGet$country resolves.
        builder.a("country", RealmFieldType.OBJECT, "CountryDb");
        // All eight string properties pass the same three false flags, so they are declared
        // identically apart from their names.
        builder.a("state", RealmFieldType.STRING, false, false, false);
        builder.a("address1", RealmFieldType.STRING, false, false, false);
        builder.a("address2", RealmFieldType.STRING, false, false, false);
        builder.a("address3", RealmFieldType.STRING, false, false, false);
        builder.a("postcode", RealmFieldType.STRING, false, false, false);
        builder.a("town", RealmFieldType.STRING, false, false, false);
        builder.a("city", RealmFieldType.STRING, false, false, false);
        builder.a("houseNo", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the instance built at class load; no new schema object is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh AddressDbColumnInfo on each call, resolving the indices against the given
     * schemaInfo.
     */
    public static AddressDbColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AddressDbColumnInfo(schemaInfo);
    }

    /**
     * Returns the same literal used as the schema and lookup name above.
     */
    public static String getSimpleClassName() {
        return "AddressDb";
    }

    /**
     * Fills an AddressDb from a JSONObject. A key missing from json leaves that column as created,
     * while an explicit JSON null writes null. For {"city":"A","state":null}, city becomes "A",
     * state becomes null and the other seven columns are not touched. The update flag is used only
     * for the nested country object.
     */
    public static AddressDb createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 1 because "country" is the only property that can be excluded at creation.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("country")) {
            excludeFields.add("country");
        }
        // "country" is excluded from creation when json has it, because it is set afterwards from
        // the nested object or from null.
        AddressDb obj = realm.a(AddressDb.class, true, excludeFields);

        final com_velleza_android_datalayer_model_AddressDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_AddressDbRealmProxyInterface) obj;
        if (json.has("country")) {
            // A "country" value that is neither null nor a JSON object makes getJSONObject throw
            // JSONException.
            if (json.isNull("country")) {
                objProxy.realmSet$country(null);
            } else {
                CountryDb countryObj = com_velleza_android_datalayer_model_CountryDbRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("country"), update);
                objProxy.realmSet$country(countryObj);
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                objProxy.realmSet$state(null);
            } else {
                // Android's org.json getString coerces non-string values, so {"houseNo":12} is
                // stored as the string "12".
                objProxy.realmSet$state((String) json.getString("state"));
            }
        }
        if (json.has("address1")) {
            if (json.isNull("address1")) {
                objProxy.realmSet$address1(null);
            } else {
                objProxy.realmSet$address1((String) json.getString("address1"));
            }
        }
        if (json.has("address2")) {
            if (json.isNull("address2")) {
                objProxy.realmSet$address2(null);
            } else {
                objProxy.realmSet$address2((String) json.getString("address2"));
            }
        }
        if (json.has("address3")) {
            if (json.isNull("address3")) {
                objProxy.realmSet$address3(null);
            } else {
                objProxy.realmSet$address3((String) json.getString("address3"));
            }
        }
        if (json.has("postcode")) {
            if (json.isNull("postcode")) {
                objProxy.realmSet$postcode(null);
            } else {
                objProxy.realmSet$postcode((String) json.getString("postcode"));
            }
        }
        if (json.has("town")) {
            if (json.isNull("town")) {
                objProxy.realmSet$town(null);
            } else {
                objProxy.realmSet$town((String) json.getString("town"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                objProxy.realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("houseNo")) {
            if (json.isNull("houseNo")) {
                objProxy.realmSet$houseNo(null);
            } else {
                objProxy.realmSet$houseNo((String) json.getString("houseNo"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new plain AddressDb, then passes it to realm.a and
     * returns that result. The reader must sit at the start of an object or beginObject throws.
     * When a key repeats, each occurrence sets the property again, so the last one wins.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AddressDb createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Starts from an unmanaged object. Properties whose keys never appear keep the values
        // AddressDb's constructor gives them.
        AddressDb obj = new AddressDb();
        final com_velleza_android_datalayer_model_AddressDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_AddressDbRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("country")) {
                // A null token must still be consumed with skipValue before setting null;
                // otherwise the next nextName call would land on the value and throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$country(null);
                } else {
                    // The nested object is parsed from the same reader, which moves it past the
                    // whole country object before the loop continues.
                    CountryDb countryObj = com_velleza_android_datalayer_model_CountryDbRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$country(countryObj);
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextString also accepts number tokens and returns their text, so
                    // "houseNo":12 becomes "12"; a boolean here throws.
                    objProxy.realmSet$state((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
                }
            } else if (name.equals("address1")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$address1((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$address1(null);
                }
            } else if (name.equals("address2")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$address2((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$address2(null);
                }
            } else if (name.equals("address3")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$address3((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$address3(null);
                }
            } else if (name.equals("postcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$postcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$postcode(null);
                }
            } else if (name.equals("town")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$town((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$town(null);
                }
            } else if (name.equals("city")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                }
            } else if (name.equals("houseNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$houseNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$houseNo(null);
                }
            } else {
                // Unknown keys have their whole value skipped, nested objects included, so extra
                // fields in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only the fully filled object is handed over, so every property read from the stream goes
        // through this one call.
        return realm.a(obj);
    }

    /**
     * Returns a proxy usable in realm for object. A proxy already bound to a realm is checked
     * first: a different c value throws IllegalArgumentException, and an equal h() returns object
     * unchanged. Otherwise the cache is consulted, and only a miss reaches copy.
     */
    public static AddressDb copyOrUpdate(Realm realm, AddressDb object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose proxy state has no a() value is treated like a plain object and
            // copied.
            if (cachedRealmObject.realmGet$proxyState().a() != null) {
                final BaseRealm realm$ = cachedRealmObject.realmGet$proxyState().a();
                // A differing c value between the two realms throws before anything is written.
                if (realm$.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Compared with equals, so two Realm instances whose h() strings are equal count
                // as the same target, and no copy is made.
                if (realm$.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadContext = BaseRealm.f_3.get();
        // The cache maps each source object to the proxy already made for it in this operation, so
        // a repeated object is not copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AddressDb) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed AddressDb and copies every property into it from newObject through the
     * accessor interface. Any cache hit returns the earlier copy. The update flag is only
     * forwarded to the CountryDb copy.
     */
    public static AddressDb copy(Realm realm, AddressDb newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked again here because copy can be called directly, without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AddressDb) cachedRealmObject;
        }

        // Created with no excluded fields, so every column, the link included, is set below.
        AddressDb realmObject = realm.a(AddressDb.class, false, Collections.<String>emptyList());
        // The new object is cached before its fields are copied. A graph that reaches this same
        // source object again through its links then gets this copy rather than starting another
        // one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        final com_velleza_android_datalayer_model_AddressDbRealmProxyInterface realmObjectSource = (com_velleza_android_datalayer_model_AddressDbRealmProxyInterface) newObject;
        final com_velleza_android_datalayer_model_AddressDbRealmProxyInterface realmObjectCopy = (com_velleza_android_datalayer_model_AddressDbRealmProxyInterface) realmObject;

        CountryDb countryObj = realmObjectSource.realmGet$country();
        if (countryObj == null) {
            realmObjectCopy.realmSet$country(null);
        } else {
            // A CountryDb already copied earlier in the same operation is linked directly, so two
            // addresses sharing one source country end up linked to one copy.
            CountryDb cachecountry = (CountryDb) cache.get(countryObj);
            if (cachecountry != null) {
                realmObjectCopy.realmSet$country(cachecountry);
            } else {
                // Uncached countries go through the CountryDb proxy's copyOrUpdate with the same
                // update flag and cache, so its own checks and caching apply.
                realmObjectCopy.realmSet$country(com_velleza_android_datalayer_model_CountryDbRealmProxy.copyOrUpdate(realm, countryObj, update, cache));
            }
        }

        // Strings are copied one at a time through the setters, so each write takes the setter
        // path described at realmSet$state.
        realmObjectCopy.realmSet$state(realmObjectSource.realmGet$state());
        realmObjectCopy.realmSet$address1(realmObjectSource.realmGet$address1());
        realmObjectCopy.realmSet$address2(realmObjectSource.realmGet$address2());
        realmObjectCopy.realmSet$address3(realmObjectSource.realmGet$address3());
        realmObjectCopy.realmSet$postcode(realmObjectSource.realmGet$postcode());
        realmObjectCopy.realmSet$town(realmObjectSource.realmGet$town());
        realmObjectCopy.realmSet$city(realmObjectSource.realmGet$city());
        realmObjectCopy.realmSet$houseNo(realmObjectSource.realmGet$houseNo());
        return realmObject;
    }

    /**
     * Writes object as a new row and returns its row index. A proxy whose realm h() equals
     * realm.h() is not written again; its existing row index c() is returned. Null strings and a
     * null country are skipped, so those columns keep whatever createRow gave them.
     */
    public static long insert(Realm realm, AddressDb object, Map<RealmModel, Long> cache) {
        // The && chain stops before calling h() when the proxy state has no a() value, so such
        // proxies fall through and are inserted as new rows.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }

        // The table and its native pointer are taken once and used by every Table.native* call in
        // this method.
        Table table = realm.d(AddressDb.class);
        long tableNativePtr = table.getNativePtr();
        // The result of realm.l().c(AddressDb.class) is cast to AddressDbColumnInfo, the type
        // createColumnInfo produces.
        AddressDbColumnInfo columnInfo = (AddressDbColumnInfo) realm.l().c(AddressDb.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the country link is resolved, so a nested insert that
        // reaches this object again finds its row instead of creating another.
        cache.put(object, rowIndex);
        com_velleza_android_datalayer_model_AddressDbRealmProxyInterface addressDbRealmProxyInterface = (com_velleza_android_datalayer_model_AddressDbRealmProxyInterface) object;

        CountryDb countryObj = addressDbRealmProxyInterface.realmGet$country();
        if (countryObj != null) {
            // A CountryDb already inserted in this operation reuses its cached row index.
            // Otherwise the CountryDb proxy inserts it with the same cache, which also records it
            // there.
            Long cachecountry = cache.get(countryObj);
            if (cachecountry == null) {
                cachecountry = com_velleza_android_datalayer_model_CountryDbRealmProxy.insert(realm, countryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, rowIndex, cachecountry, false);
        }

        String realmGet$state = addressDbRealmProxyInterface.realmGet$state();
        // Only non-null strings are written; for a null value no call is made at all.
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
        }

        String realmGet$address1 = addressDbRealmProxyInterface.realmGet$address1();
        if (realmGet$address1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address1Index, rowIndex, realmGet$address1, false);
        }

        String realmGet$address2 = addressDbRealmProxyInterface.realmGet$address2();
        if (realmGet$address2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address2Index, rowIndex, realmGet$address2, false);
        }

        String realmGet$address3 = addressDbRealmProxyInterface.realmGet$address3();
        if (realmGet$address3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address3Index, rowIndex, realmGet$address3, false);
        }

        String realmGet$postcode = addressDbRealmProxyInterface.realmGet$postcode();
        if (realmGet$postcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postcodeIndex, rowIndex, realmGet$postcode, false);
        }

        String realmGet$town = addressDbRealmProxyInterface.realmGet$town();
        if (realmGet$town != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.townIndex, rowIndex, realmGet$town, false);
        }

        String realmGet$city = addressDbRealmProxyInterface.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }

        String realmGet$houseNo = addressDbRealmProxyInterface.realmGet$houseNo();
        if (realmGet$houseNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.houseNoIndex, rowIndex, realmGet$houseNo, false);
        }
        return rowIndex;
    }

    /**
     * Inserts every AddressDb from the iterator into one table, fetching the table, its pointer
     * and the column info once for the whole loop. Each element must be an AddressDb or the cast
     * throws ClassCastException. Rows are written the same way as in the single-object insert, but
     * nothing is returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(AddressDb.class);
        long tableNativePtr = table.getNativePtr();
        AddressDbColumnInfo columnInfo = (AddressDbColumnInfo) realm.l().c(AddressDb.class);
        AddressDb object = null;
        while (objects.hasNext()) {
            object = (AddressDb) objects.next();
            // Objects already in the cache are skipped, so an element that appears twice in the
            // iterator, or was inserted earlier in the same operation, gets only one row.
            if(!cache.containsKey(object)) {
                // A proxy already in this realm is only recorded with its existing row index c(),
                // so later links to it resolve without a new row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().c());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_velleza_android_datalayer_model_AddressDbRealmProxyInterface addressDbRealmProxyInterface = (com_velleza_android_datalayer_model_AddressDbRealmProxyInterface) object;

                CountryDb countryObj = addressDbRealmProxyInterface.realmGet$country();
                if (countryObj != null) {
                    Long cachecountry = cache.get(countryObj);
                    if (cachecountry == null) {
                        cachecountry = com_velleza_android_datalayer_model_CountryDbRealmProxy.insert(realm, countryObj, cache);
                    }
                    table.b(columnInfo.countryIndex, rowIndex, cachecountry, false);
                }

                String realmGet$state = addressDbRealmProxyInterface.realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
                }

                String realmGet$address1 = addressDbRealmProxyInterface.realmGet$address1();
                if (realmGet$address1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.address1Index, rowIndex, realmGet$address1, false);
                }

                String realmGet$address2 = addressDbRealmProxyInterface.realmGet$address2();
                if (realmGet$address2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.address2Index, rowIndex, realmGet$address2, false);
                }

                String realmGet$address3 = addressDbRealmProxyInterface.realmGet$address3();
                if (realmGet$address3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.address3Index, rowIndex, realmGet$address3, false);
                }

                String realmGet$postcode = addressDbRealmProxyInterface.realmGet$postcode();
                if (realmGet$postcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postcodeIndex, rowIndex, realmGet$postcode, false);
                }

                String realmGet$town = addressDbRealmProxyInterface.realmGet$town();
                if (realmGet$town != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.townIndex, rowIndex, realmGet$town, false);
                }

                String realmGet$city = addressDbRealmProxyInterface.realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
                }

                String realmGet$houseNo = addressDbRealmProxyInterface.realmGet$houseNo();
                if (realmGet$houseNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.houseNoIndex, rowIndex, realmGet$houseNo, false);
                }
            }
        }
    }

    /**
     * Like the single-object insert, but it also writes the absent values: a null country clears
     * the link and each null string is written as null. Every column of the new row is therefore
     * set explicitly. It returns the new row index, or the existing c() value for a proxy of the
     * same realm.
     */
    public static long insertOrUpdate(Realm realm, AddressDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.d(AddressDb.class);
        long tableNativePtr = table.getNativePtr();
        AddressDbColumnInfo columnInfo = (AddressDbColumnInfo) realm.l().c(AddressDb.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_velleza_android_datalayer_model_AddressDbRealmProxyInterface addressDbRealmProxyInterface = (com_velleza_android_datalayer_model_AddressDbRealmProxyInterface) object;

        CountryDb countryObj = addressDbRealmProxyInterface.realmGet$country();
        if (countryObj != null) {
            Long cachecountry = cache.get(countryObj);
            if (cachecountry == null) {
                cachecountry = com_velleza_android_datalayer_model_CountryDbRealmProxy.insertOrUpdate(realm, countryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, rowIndex, cachecountry, false);
        } else {
            // nativeNullifyLink clears the link so the row holds no country, rather than skipping
            // the column as insert does.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countryIndex, rowIndex);
        }

        String realmGet$state = addressDbRealmProxyInterface.realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
        } else {
            // nativeSetNull stores null explicitly for the column; the same happens for each of
            // the following string columns.
            Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
        }

        String realmGet$address1 = addressDbRealmProxyInterface.realmGet$address1();
        if (realmGet$address1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address1Index, rowIndex, realmGet$address1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address1Index, rowIndex, false);
        }

        String realmGet$address2 = addressDbRealmProxyInterface.realmGet$address2();
        if (realmGet$address2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address2Index, rowIndex, realmGet$address2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address2Index, rowIndex, false);
        }

        String realmGet$address3 = addressDbRealmProxyInterface.realmGet$address3();
        if (realmGet$address3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address3Index, rowIndex, realmGet$address3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address3Index, rowIndex, false);
        }

        String realmGet$postcode = addressDbRealmProxyInterface.realmGet$postcode();
        if (realmGet$postcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postcodeIndex, rowIndex, realmGet$postcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postcodeIndex, rowIndex, false);
        }

        String realmGet$town = addressDbRealmProxyInterface.realmGet$town();
        if (realmGet$town != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.townIndex, rowIndex, realmGet$town, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.townIndex, rowIndex, false);
        }

        String realmGet$city = addressDbRealmProxyInterface.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }

        String realmGet$houseNo = addressDbRealmProxyInterface.realmGet$houseNo();
        if (realmGet$houseNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.houseNoIndex, rowIndex, realmGet$houseNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.houseNoIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The bulk form of insertOrUpdate. It shares the cache and duplicate skipping of the bulk
     * insert, and it writes nulls explicitly for absent country and string values, like the
     * single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(AddressDb.class);
        long tableNativePtr = table.getNativePtr();
        AddressDbColumnInfo columnInfo = (AddressDbColumnInfo) realm.l().c(AddressDb.class);
        AddressDb object = null;
        while (objects.hasNext()) {
            object = (AddressDb) objects.next();
            // An object already present in the cache is not written a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().c());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_velleza_android_datalayer_model_AddressDbRealmProxyInterface addressDbRealmProxyInterface = (com_velleza_android_datalayer_model_AddressDbRealmProxyInterface) object;

                CountryDb countryObj = addressDbRealmProxyInterface.realmGet$country();
                if (countryObj != null) {
                    Long cachecountry = cache.get(countryObj);
                    if (cachecountry == null) {
                        cachecountry = com_velleza_android_datalayer_model_CountryDbRealmProxy.insertOrUpdate(realm, countryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, rowIndex, cachecountry, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.countryIndex, rowIndex);
                }

                String realmGet$state = addressDbRealmProxyInterface.realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
                }

                String realmGet$address1 = addressDbRealmProxyInterface.realmGet$address1();
                if (realmGet$address1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.address1Index, rowIndex, realmGet$address1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.address1Index, rowIndex, false);
                }

                String realmGet$address2 = addressDbRealmProxyInterface.realmGet$address2();
                if (realmGet$address2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.address2Index, rowIndex, realmGet$address2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.address2Index, rowIndex, false);
                }

                String realmGet$address3 = addressDbRealmProxyInterface.realmGet$address3();
                if (realmGet$address3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.address3Index, rowIndex, realmGet$address3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.address3Index, rowIndex, false);
                }

                String realmGet$postcode = addressDbRealmProxyInterface.realmGet$postcode();
                if (realmGet$postcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postcodeIndex, rowIndex, realmGet$postcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.postcodeIndex, rowIndex, false);
                }

                String realmGet$town = addressDbRealmProxyInterface.realmGet$town();
                if (realmGet$town != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.townIndex, rowIndex, realmGet$town, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.townIndex, rowIndex, false);
                }

                String realmGet$city = addressDbRealmProxyInterface.realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
                }

                String realmGet$houseNo = addressDbRealmProxyInterface.realmGet$houseNo();
                if (realmGet$houseNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.houseNoIndex, rowIndex, realmGet$houseNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.houseNoIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged AddressDb from realmObject, following links down to maxDepth. With
     * maxDepth 1, the address at depth 0 is copied and its country at depth 1 is copied too, but
     * any link reached from that country at depth 2 comes back null. The cache maps each source
     * object to its copy and the depth it was filled at; per its use here, a holds that depth and
     * b holds the copy.
     */
    public static AddressDb createDetachedCopy(AddressDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null both past the depth limit and for a null source, which is how an absent
        // country and a cut-off link both end up as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AddressDb unmanagedObject;
        // The new copy is cached before its fields are filled, so a link that leads back to this
        // object reuses the same instance.
        if (cachedObject == null) {
            unmanagedObject = new AddressDb();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (AddressDb)cachedObject.b;
            } else {
                // An object first filled deeper is refilled at the shallower depth, keeping the
                // same instance. Reached first at depth 3 with maxDepth 3, its country was cut
                // off; reached again at depth 1, its recorded depth drops to 1 and its country is
                // copied at depth 2.
                unmanagedObject = (AddressDb)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        com_velleza_android_datalayer_model_AddressDbRealmProxyInterface unmanagedCopy = (com_velleza_android_datalayer_model_AddressDbRealmProxyInterface) unmanagedObject;
        com_velleza_android_datalayer_model_AddressDbRealmProxyInterface realmSource = (com_velleza_android_datalayer_model_AddressDbRealmProxyInterface) realmObject;

        // Deep copy of country
        unmanagedCopy.realmSet$country(com_velleza_android_datalayer_model_CountryDbRealmProxy.createDetachedCopy(realmSource.realmGet$country(), currentDepth + 1, maxDepth, cache));

        // Strings are copied by reference through the setters; only the country link goes through
        // the depth-limited recursion.
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$address1(realmSource.realmGet$address1());
        unmanagedCopy.realmSet$address2(realmSource.realmGet$address2());
        unmanagedCopy.realmSet$address3(realmSource.realmGet$address3());
        unmanagedCopy.realmSet$postcode(realmSource.realmGet$postcode());
        unmanagedCopy.realmSet$town(realmSource.realmGet$town());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$houseNo(realmSource.realmGet$houseNo());

        return unmanagedObject;
    }

    /**
     * Prints every property in declaration order, for example "AddressDb =
     * proxy[{country:null},{state:null},...,{city:A},{houseNo:null}]". Each string getter is
     * called twice, once for the null test and once to append. A stored string "null" prints the
     * same as a real null.
     */
    @Override
    public String toString() {
        // An object for which RealmObject.isValid is false only prints "Invalid object", and none
        // of its columns are read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AddressDb = proxy[");
        stringBuilder.append("{country:");
        // The country prints only the literal "CountryDb" or "null", never its contents, so the
        // output does not follow the link.
        stringBuilder.append(realmGet$country() != null ? "CountryDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        // The ternary substitutes the text "null" for a null value before appending it.
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address1:");
        stringBuilder.append(realmGet$address1() != null ? realmGet$address1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address2:");
        stringBuilder.append(realmGet$address2() != null ? realmGet$address2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address3:");
        stringBuilder.append(realmGet$address3() != null ? realmGet$address3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postcode:");
        stringBuilder.append(realmGet$postcode() != null ? realmGet$postcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{town:");
        stringBuilder.append(realmGet$town() != null ? realmGet$town() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{houseNo:");
        stringBuilder.append(realmGet$houseNo() != null ? realmGet$houseNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the field as it is, so the result is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm's h(), the table's h() and the row index, the same three values equals
     * compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        // Starts at 17 and multiplies by 31 before each new term, so the order of realm name,
        // table name and row index changes the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half. Row 5
        // gives 5 ^ 0 = 5, and row 2^32+1 gives (2^32+1) ^ 1 = 2^32, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are this same class and agree on the realm's h(), the
     * table's h() and the row index. Two distinct Java instances bound to the same row therefore
     * compare equal.
     */
    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared instead of instanceof, so an unmanaged AddressDb never equals a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_velleza_android_datalayer_model_AddressDbRealmProxy aAddressDb = (com_velleza_android_datalayer_model_AddressDbRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aAddressDb.proxyState.a().h();
        // Null-safe comparison: two null h() values count as a match, while a null on one side
        // only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aAddressDb.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With realm and table already matching, the row index c() alone decides the result.
        return proxyState.b().c() == aAddressDb.proxyState.b().c();

    }
}
