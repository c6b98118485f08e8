/*
 * Maps the PriceDb model onto a Realm table with twelve columns: a string primary key id, nullable
 * doubles, strings and an integer, a boolean, and a list of PaymentMethodDb links. A managed
 * instance reads and writes its row through proxyState, using the column indexes held in
 * columnInfo; realm$injectObjectContext fills both from the thread's object context. Static
 * helpers bring data in from a JSONObject, a JsonReader stream or an unmanaged PriceDb (copy,
 * copyOrUpdate, update, insert, insertOrUpdate), and createDetachedCopy builds plain PriceDb
 * objects from managed ones. Identity maps passed through these helpers make an object reached
 * twice resolve to the same row or copy, and PaymentMethodDb items are handed to that class's
 * matching helper.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.velleza.android.datalayer.model.PaymentMethodDb;
import com.velleza.android.datalayer.model.PriceDb;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends PriceDb, so callers can hold it as a PriceDb while the realmGet$/realmSet$ accessors it
 * overrides go through proxyState and the row, not through plain Java fields.
 */
public class com_velleza_android_datalayer_model_PriceDbRealmProxy extends PriceDb
    implements RealmObjectProxy, com_velleza_android_datalayer_model_PriceDbRealmProxyInterface {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext, from the context's c() cast to a_2; every accessor
     * takes its column index from one of these twelve fields.
     */
    private a_2 columnInfo;
    /**
     * Per-object state shared by all accessors: proxyState.a() gives the BaseRealm (as
     * copyOrUpdate's typed local shows) and proxyState.b() gives the Row that the setters write
     * through.
     */
    private ProxyState<PriceDb> proxyState;
    /**
     * Created on the first realmGet$paymentMethods call and kept, so later calls return the same
     * RealmList instance; nothing in this file resets it.
     */
    private RealmList<PaymentMethodDb> paymentMethodsRealmList;

    /**
     * Package-private, so only code in io.realm can create a proxy; copyOrUpdate and
     * createOrUpdateUsingJsonObject construct one right after loading a row into the thread's
     * object context.
     */
    com_velleza_android_datalayer_model_PriceDbRealmProxy() {
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per object: once proxyState is set, later calls return here and the
        // context captured the first time stays bound.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context; callers in this file set it with a(...) right before
        // constructing a proxy and reset it with f() in a finally block right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (a_2) context.c();
        // proxyState is created with this object as owner and then receives four values from the
        // context, taken from its a(), b(), d() and e() in that order.
        this.proxyState = new ProxyState<PriceDb>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public String realmGet$id() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.a);
    }

    @Override
    public void realmSet$id(String value) {
        // Outside the f() branch the id cannot be set at all: after the e() call this setter
        // always throws, because id is the key the static helpers use to find rows.
        if (proxyState.f()) {
            // The primary key is only assigned while the object is being created.
            return;
        }
        proxyState.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public Double realmGet$send() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.b)) {
            return null;
        }
        return proxyState.b().j(columnInfo.b);
    }

    @Override
    public void realmSet$send(Double value) {
        if (proxyState.f()) {
            // Returning here leaves column b untouched, so a value passed while c() is false is
            // dropped without any error.
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // null and non-null take different overloads; only the overload without a value
            // argument is used for null.
            if (value == null) {
                row.b().a(columnInfo.b, row.c(), true);
            } else {
                row.b().a(columnInfo.b, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.b);
            } else {
                proxyState.b().a(columnInfo.b, value);
            }
        }
    }

    @Override
    public Double realmGet$fees() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.c)) {
            return null;
        }
        return proxyState.b().j(columnInfo.c);
    }

    @Override
    public void realmSet$fees(Double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.c, row.c(), true);
            } else {
                row.b().a(columnInfo.c, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.c);
            } else {
                proxyState.b().a(columnInfo.c, value);
            }
        }
    }

    @Override
    public Double realmGet$receive() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.d)) {
            return null;
        }
        return proxyState.b().j(columnInfo.d);
    }

    @Override
    public void realmSet$receive(Double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.d, row.c(), true);
            } else {
                row.b().a(columnInfo.d, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.d);
            } else {
                proxyState.b().a(columnInfo.d, value);
            }
        }
    }

    @Override
    public Double realmGet$exchangeRate() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.e)) {
            return null;
        }
        return proxyState.b().j(columnInfo.e);
    }

    @Override
    public void realmSet$exchangeRate(Double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.e, row.c(), true);
            } else {
                row.b().a(columnInfo.e, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.e);
            } else {
                proxyState.b().a(columnInfo.e, value);
            }
        }
    }

    @Override
    public String realmGet$sendCurrency() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.f);
    }

    @Override
    public void realmSet$sendCurrency(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.f, row.c(), true);
            } else {
                row.b().a(columnInfo.f, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.f);
            } else {
                proxyState.b().a(columnInfo.f, value);
            }
        }
    }

    @Override
    public String realmGet$receiveCurrency() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.g);
    }

    @Override
    public void realmSet$receiveCurrency(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.g, row.c(), true);
            } else {
                row.b().a(columnInfo.g, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.g);
            } else {
                proxyState.b().a(columnInfo.g, value);
            }
        }
    }

    @Override
    public Integer realmGet$correspondentId() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.h)) {
            return null;
        }
        return (int) proxyState.b().g(columnInfo.h);
    }

    @Override
    public void realmSet$correspondentId(Integer value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.h, row.c(), true);
            } else {
                row.b().a(columnInfo.h, row.c(), value.intValue(), true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.h);
            } else {
                proxyState.b().a(columnInfo.h, value.intValue());
            }
        }
    }

    @Override
    public Double realmGet$discount() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.i)) {
            return null;
        }
        return proxyState.b().j(columnInfo.i);
    }

    @Override
    public void realmSet$discount(Double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.i, row.c(), true);
            } else {
                row.b().a(columnInfo.i, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.i);
            } else {
                proxyState.b().a(columnInfo.i, value);
            }
        }
    }

    @Override
    public String realmGet$promoCode() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.j);
    }

    @Override
    public void realmSet$promoCode(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.j, row.c(), true);
            } else {
                row.b().a(columnInfo.j, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.j);
            } else {
                proxyState.b().a(columnInfo.j, value);
            }
        }
    }

    @Override
    public boolean realmGet$sendAmount() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.k);
    }

    @Override
    public void realmSet$sendAmount(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.k, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.k, value);
        }
    }

    @Override
    public RealmList<PaymentMethodDb> realmGet$paymentMethods() {
        proxyState.a().e();
        // use the cached value if available

        if (paymentMethodsRealmList != null) {
            return paymentMethodsRealmList;
        } else {
            // The RealmList is built from the OsList that d(column l) returns, together with the
            // BaseRealm, and stored in paymentMethodsRealmList.
            OsList osList = proxyState.b().d(columnInfo.l);
            paymentMethodsRealmList = new RealmList<PaymentMethodDb>(PaymentMethodDb.class, osList, proxyState.a());
            return paymentMethodsRealmList;
        }
    }

    @Override
    public void realmSet$paymentMethods(RealmList<PaymentMethodDb> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // Names in the set returned by proxyState.d() make this setter return without writing;
            // createOrUpdateUsingJsonObject collects this same field name in its excludeFields
            // list.
            if (proxyState.d().contains("paymentMethods")) {
                return;
            }
            if (value != null && !value.c()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<PaymentMethodDb> original = value;
                // A new list is built rather than the caller's list being edited, so the argument
                // passed in is left as it was.
                value = new RealmList<PaymentMethodDb>();
                for (PaymentMethodDb item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().e();
        // links is the native list in column l; its length c() decides between the in-place and
        // the rebuild branch below.
        OsList links = proxyState.b().d(columnInfo.l);
        // Example: 3 new items over 3 stored ones overwrite slots 0, 1 and 2 with b(i, row),
        // keeping the length; 2 items over 3 stored ones, or a null value, take the else branch.
        if (value != null && value.size() == links.c()) {
            // Lists of equal length: replace each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // proxyState.a(linkedObject) is called on every item before its row index is read;
                // the cast to RealmObjectProxy that follows throws ClassCastException for an item
                // that is not a proxy.
                proxyState.a(linkedObject);
                links.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // This runs before the null test, so a null value still reaches links.b() and then
            // returns with nothing added.
            links.b();
            if (value == null) {
                return;
            }
            // Otherwise we add one by one
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.a(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Declares twelve fields for "PriceDb", matching the 12 given to the builder and the super(12)
     * in a_2; among the scalar fields the boolean flags differ only for id (true, true, false) and
     * sendAmount (false, false, true), and paymentMethods uses a separate overload that names the
     * linked class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PriceDb", 12, 0);
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("send", RealmFieldType.DOUBLE, false, false, false);
        builder.a("fees", RealmFieldType.DOUBLE, false, false, false);
        builder.a("receive", RealmFieldType.DOUBLE, false, false, false);
        builder.a("exchangeRate", RealmFieldType.DOUBLE, false, false, false);
        builder.a("sendCurrency", RealmFieldType.STRING, false, false, false);
        builder.a("receiveCurrency", RealmFieldType.STRING, false, false, false);
        builder.a("correspondentId", RealmFieldType.INTEGER, false, false, false);
        builder.a("discount", RealmFieldType.DOUBLE, false, false, false);
        builder.a("promoCode", RealmFieldType.STRING, false, false, false);
        builder.a("sendAmount", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("paymentMethods", RealmFieldType.LIST, "PaymentMethodDb");
        return builder.a();
    }

    /**
     * Returns the instance built at class load, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new a_2 from the given schema, resolving all twelve column indexes by
     * field name.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * With update true, an existing row is first looked up by the JSON id, using l(...) for a null
     * id and a(...) for a string, and a hit becomes a proxy for that row. With no hit, or with
     * update false, a new object is created through realm.a(...) keyed by the id. Each field
     * present in the JSON is then set: absent keys leave the column as it was, and an explicit
     * JSON null clears a nullable field.
     */
    public static PriceDb createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because "paymentMethods" is the only name ever added; the list is passed to
        // realm.a(...) when a new object is created.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_velleza_android_datalayer_model_PriceDbRealmProxy obj = null;
        if (update) {
            Table table = realm.d(PriceDb.class);
            final long pkColumnIndex = ((a_2) realm.l().c(PriceDb.class)).a;
            long rowIndex;
            // org.json's isNull is true both for a JSON null and for a missing key, so JSON
            // without an id looks up the null-key row here.
            if (json.isNull("id")) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("id"));
            }
            // -1 means no row was found; obj then stays null and the creation branch below runs
            // even though update was true.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context holds this row only for the constructor call that follows; f()
                    // in the finally block resets it even if construction throws.
                    objectContext.a(realm, table.f(rowIndex), realm.l().c(PriceDb.class), false, Collections.<String> emptyList());
                    obj = new com_velleza_android_datalayer_model_PriceDbRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            if (json.has("paymentMethods")) {
                excludeFields.add("paymentMethods");
            }
            // Reached only when no existing row was used: with update true and no id key, a
            // null-key row found above skips this check entirely.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (com_velleza_android_datalayer_model_PriceDbRealmProxy) realm.a(PriceDb.class, null, true, excludeFields);
            } else {
                obj = (com_velleza_android_datalayer_model_PriceDbRealmProxy) realm.a(PriceDb.class, json.getString("id"), true, excludeFields);
            }
        }

        // Every setter below goes through the interface, so the same code fills both a freshly
        // created object and a proxy for an existing row.
        final com_velleza_android_datalayer_model_PriceDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) obj;
        // Example: {"id":"p1","send":12.5,"fees":null} sets send to 12.5, clears fees, and leaves
        // receive and every other absent field as they were.
        if (json.has("send")) {
            if (json.isNull("send")) {
                objProxy.realmSet$send(null);
            } else {
                objProxy.realmSet$send((double) json.getDouble("send"));
            }
        }
        if (json.has("fees")) {
            if (json.isNull("fees")) {
                objProxy.realmSet$fees(null);
            } else {
                objProxy.realmSet$fees((double) json.getDouble("fees"));
            }
        }
        if (json.has("receive")) {
            if (json.isNull("receive")) {
                objProxy.realmSet$receive(null);
            } else {
                objProxy.realmSet$receive((double) json.getDouble("receive"));
            }
        }
        if (json.has("exchangeRate")) {
            if (json.isNull("exchangeRate")) {
                objProxy.realmSet$exchangeRate(null);
            } else {
                objProxy.realmSet$exchangeRate((double) json.getDouble("exchangeRate"));
            }
        }
        if (json.has("sendCurrency")) {
            if (json.isNull("sendCurrency")) {
                objProxy.realmSet$sendCurrency(null);
            } else {
                objProxy.realmSet$sendCurrency((String) json.getString("sendCurrency"));
            }
        }
        if (json.has("receiveCurrency")) {
            if (json.isNull("receiveCurrency")) {
                objProxy.realmSet$receiveCurrency(null);
            } else {
                objProxy.realmSet$receiveCurrency((String) json.getString("receiveCurrency"));
            }
        }
        if (json.has("correspondentId")) {
            if (json.isNull("correspondentId")) {
                objProxy.realmSet$correspondentId(null);
            } else {
                // org.json's getInt also accepts other numeric forms and truncates them, so 7.9
                // becomes 7 and the string "7" becomes 7.
                objProxy.realmSet$correspondentId((int) json.getInt("correspondentId"));
            }
        }
        if (json.has("discount")) {
            if (json.isNull("discount")) {
                objProxy.realmSet$discount(null);
            } else {
                objProxy.realmSet$discount((double) json.getDouble("discount"));
            }
        }
        if (json.has("promoCode")) {
            if (json.isNull("promoCode")) {
                objProxy.realmSet$promoCode(null);
            } else {
                objProxy.realmSet$promoCode((String) json.getString("promoCode"));
            }
        }
        // Unlike the other fields, an explicit null here throws instead of clearing, because
        // sendAmount only has a primitive setter.
        if (json.has("sendAmount")) {
            if (json.isNull("sendAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sendAmount' to null.");
            } else {
                objProxy.realmSet$sendAmount((boolean) json.getBoolean("sendAmount"));
            }
        }
        if (json.has("paymentMethods")) {
            if (json.isNull("paymentMethods")) {
                // Goes through realmSet$paymentMethods, which reaches links.b() and returns
                // without adding items.
                objProxy.realmSet$paymentMethods(null);
            } else {
                // The current list is cleared and refilled in JSON order; each element goes
                // through PaymentMethodDb's createOrUpdateUsingJsonObject with the same update
                // flag, so nested items can also match existing rows.
                objProxy.realmGet$paymentMethods().clear();
                JSONArray array = json.getJSONArray("paymentMethods");
                for (int i = 0; i < array.length(); i++) {
                    PaymentMethodDb item = com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$paymentMethods().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into a plain PriceDb created with new, accepting keys in any order,
     * and only at the end passes it to realm.a(obj); android.util.JsonReader exists from API 11,
     * hence the annotation. Unknown keys are skipped, and a missing id key causes a throw after
     * the whole object has been read.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PriceDb createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final PriceDb obj = new PriceDb();
        final com_velleza_android_datalayer_model_PriceDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasIdField = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token still has to be consumed with skipValue, or the next nextName call
                // would fail on the unread value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
                // Set for a null id too, so {"id":null} passes the check after the loop.
                hasIdField = true;
            } else if (name.equals("send")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$send(null);
                } else {
                    objProxy.realmSet$send((double) reader.nextDouble());
                }
            } else if (name.equals("fees")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fees(null);
                } else {
                    objProxy.realmSet$fees((double) reader.nextDouble());
                }
            } else if (name.equals("receive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$receive(null);
                } else {
                    objProxy.realmSet$receive((double) reader.nextDouble());
                }
            } else if (name.equals("exchangeRate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$exchangeRate(null);
                } else {
                    objProxy.realmSet$exchangeRate((double) reader.nextDouble());
                }
            } else if (name.equals("sendCurrency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sendCurrency(null);
                } else {
                    objProxy.realmSet$sendCurrency((String) reader.nextString());
                }
            } else if (name.equals("receiveCurrency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$receiveCurrency(null);
                } else {
                    objProxy.realmSet$receiveCurrency((String) reader.nextString());
                }
            } else if (name.equals("correspondentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$correspondentId(null);
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a value such as 7.5 that
                    // is not exactly an int, unlike getInt in the JSONObject path.
                    objProxy.realmSet$correspondentId((int) reader.nextInt());
                }
            } else if (name.equals("discount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discount(null);
                } else {
                    objProxy.realmSet$discount((double) reader.nextDouble());
                }
            } else if (name.equals("promoCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$promoCode(null);
                } else {
                    objProxy.realmSet$promoCode((String) reader.nextString());
                }
            } else if (name.equals("sendAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the throw, but the exception ends parsing
                    // anyway.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sendAmount' to null.");
                } else {
                    objProxy.realmSet$sendAmount((boolean) reader.nextBoolean());
                }
            } else if (name.equals("paymentMethods")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paymentMethods(null);
                } else {
                    // An empty RealmList is set first; items are then parsed one at a time from
                    // the same reader by PaymentMethodDb's createUsingJsonStream and added through
                    // realmGet$paymentMethods.
                    objProxy.realmSet$paymentMethods(new RealmList<PaymentMethodDb>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PaymentMethodDb item = com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$paymentMethods().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // skipValue skips the whole value, including any nested objects or arrays under an
                // unknown key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing id still consumes the full object from the
        // reader before the throw.
        if (!hasIdField) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Callers get what realm.a returns, not the plain obj built above.
        return realm.a(obj);
    }

    /**
     * Returns object itself when it is a proxy whose realm has the same h() string as realm, and
     * throws first if the two realms' c fields differ. Otherwise it consults cache, then with
     * update true looks for a row with the object's id and passes a hit to update(...); with
     * update false or no matching row it calls copy(...).
     */
    public static PriceDb copyOrUpdate(Realm realm, PriceDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().a();
                // Reference comparison of the c fields; a mismatch is reported as an object from
                // another thread.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        // cache maps each source object to the proxy made for it in this pass, so an object
        // reached twice, e.g. through two lists, gives one result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PriceDb) cachedRealmObject;
        }
        PriceDb realmObject = null;
        // canUpdate starts as update and is switched off when no row matches, so the final line
        // sends a missing id to copy, still passing the original update flag on for nested items.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.d(PriceDb.class);
            final long pkColumnIndex = ((a_2) realm.l().c(PriceDb.class)).a;
            String value = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) object).realmGet$id();
            long rowIndex;
            if (value == null) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                try {
                    threadContext.a(realm, table.f(rowIndex), realm.l().c(PriceDb.class), false, Collections.<String> emptyList());
                    realmObject = new com_velleza_android_datalayer_model_PriceDbRealmProxy();
                    // Registered before update(...) runs, so any nested lookup of the same object
                    // during that call finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadContext.f();
                }
            } else {
                canUpdate = false;
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source id through realm.a(..., false, empty list), registers
     * it in cache at once, then copies each scalar field and the list; the cache check at the top
     * returns the earlier copy when the same source is copied twice.
     */
    public static PriceDb copy(Realm realm, PriceDb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PriceDb) cachedRealmObject;
        } else {
            PriceDb realmObject = realm.a(PriceDb.class, ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Put in cache before any field is copied, so nested copyOrUpdate calls that reach
            // newObject again get this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_velleza_android_datalayer_model_PriceDbRealmProxyInterface realmObjectSource = (com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) newObject;
            com_velleza_android_datalayer_model_PriceDbRealmProxyInterface realmObjectCopy = (com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) realmObject;

            // id is not copied here because realm.a already received it as the key, and
            // realmSet$id throws whenever proxyState.f() is false.
            realmObjectCopy.realmSet$send(realmObjectSource.realmGet$send());
            realmObjectCopy.realmSet$fees(realmObjectSource.realmGet$fees());
            realmObjectCopy.realmSet$receive(realmObjectSource.realmGet$receive());
            realmObjectCopy.realmSet$exchangeRate(realmObjectSource.realmGet$exchangeRate());
            realmObjectCopy.realmSet$sendCurrency(realmObjectSource.realmGet$sendCurrency());
            realmObjectCopy.realmSet$receiveCurrency(realmObjectSource.realmGet$receiveCurrency());
            realmObjectCopy.realmSet$correspondentId(realmObjectSource.realmGet$correspondentId());
            realmObjectCopy.realmSet$discount(realmObjectSource.realmGet$discount());
            realmObjectCopy.realmSet$promoCode(realmObjectSource.realmGet$promoCode());
            realmObjectCopy.realmSet$sendAmount(realmObjectSource.realmGet$sendAmount());

            RealmList<PaymentMethodDb> paymentMethodsList = realmObjectSource.realmGet$paymentMethods();
            // A null source list leaves the new object's list as created; otherwise it is cleared
            // and refilled in source order, reusing cached PaymentMethodDb copies and passing the
            // others to copyOrUpdate with the same update flag.
            if (paymentMethodsList != null) {
                RealmList<PaymentMethodDb> paymentMethodsRealmList = realmObjectCopy.realmGet$paymentMethods();
                paymentMethodsRealmList.clear();
                for (int i = 0; i < paymentMethodsList.size(); i++) {
                    PaymentMethodDb paymentMethodDbItem = paymentMethodsList.get(i);
                    PaymentMethodDb cachepaymentMethods = (PaymentMethodDb) cache.get(paymentMethodDbItem);
                    if (cachepaymentMethods != null) {
                        paymentMethodsRealmList.add(cachepaymentMethods);
                    } else {
                        paymentMethodsRealmList.add(com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.copyOrUpdate(realm, paymentMethodDbItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object into the table through native setters without creating a proxy and returns its
     * row index; a proxy already in this realm (same h() string) just returns its own row index.
     * The row is found by id or created, only non-null scalar fields are written, and list items
     * are linked after going through PaymentMethodDb.insert unless cache already has them.
     */
    public static long insert(Realm realm, PriceDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.d(PriceDb.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.l().c(PriceDb.class);
        long pkColumnIndex = columnInfo.a;
        String primaryKeyValue = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) object).realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            // A null id uses the null-search variant, so a null key is looked up like any other
            // value.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this key, so a row is created with it; when one exists, the key goes
        // to Table.a(Object) in the else branch instead.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // Recorded before the list is walked, so later lookups in the same pass reuse this row
        // index.
        cache.put(object, rowIndex);
        Double realmGet$send = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$send();
        // null fields are skipped rather than cleared, unlike insertOrUpdate, so a found row keeps
        // its old value in any column whose field is null on object.
        if (realmGet$send != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.b, rowIndex, realmGet$send.doubleValue(), false);
        }
        Double realmGet$fees = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$fees();
        if (realmGet$fees != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.c, rowIndex, realmGet$fees.doubleValue(), false);
        }
        Double realmGet$receive = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$receive();
        if (realmGet$receive != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.d, rowIndex, realmGet$receive.doubleValue(), false);
        }
        Double realmGet$exchangeRate = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$exchangeRate();
        if (realmGet$exchangeRate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, realmGet$exchangeRate.doubleValue(), false);
        }
        String realmGet$sendCurrency = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$sendCurrency();
        if (realmGet$sendCurrency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$sendCurrency, false);
        }
        String realmGet$receiveCurrency = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$receiveCurrency();
        if (realmGet$receiveCurrency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$receiveCurrency, false);
        }
        Number realmGet$correspondentId = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$correspondentId();
        if (realmGet$correspondentId != null) {
            // The Integer is widened with longValue() because nativeSetLong takes a long; e.g. 42
            // is stored as 42L.
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$correspondentId.longValue(), false);
        }
        Double realmGet$discount = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$discount();
        if (realmGet$discount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, realmGet$discount.doubleValue(), false);
        }
        String realmGet$promoCode = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$promoCode();
        if (realmGet$promoCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$promoCode, false);
        }
        // Written without a null test because sendAmount is a primitive boolean.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$sendAmount(), false);
        RealmList<PaymentMethodDb> realmGet$paymentMethods = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$paymentMethods();
        if (realmGet$paymentMethods != null) {
            // Unlike insertOrUpdate, no osList.b() call comes before this loop; each item's row
            // index is passed to osList.b(long).
            OsList osList = new OsList(table.f(rowIndex), columnInfo.l);
            for (PaymentMethodDb paymentMethodsItem : realmGet$paymentMethods) {
                // A cached row index means the item was already written in this pass, so it is
                // linked again without a second insert; the same PaymentMethodDb listed twice
                // gives two entries pointing at one row.
                Long cacheItemIndexpaymentMethods = (Long) cache.get(paymentMethodsItem);
                if (cacheItemIndexpaymentMethods == null) {
                    cacheItemIndexpaymentMethods = Long.valueOf(com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.insert(realm, paymentMethodsItem, cache));
                }
                osList.b(cacheItemIndexpaymentMethods.longValue());
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column indexes are resolved once, then
     * each PriceDb not already in cache is written with the same steps. A managed proxy of this
     * realm only has its row index recorded, and the method returns nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(PriceDb.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.l().c(PriceDb.class);
        long pkColumnIndex = columnInfo.a;
        PriceDb object = null;
        while (objects.hasNext()) {
            // The cast requires every element to be a PriceDb; any other RealmModel throws
            // ClassCastException here.
            object = (PriceDb) objects.next();
            // Objects already in cache, whether met earlier in this iterator or as linked values,
            // are skipped entirely.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                    continue;
                }
                String primaryKeyValue = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Same handling of an existing key as the single-object insert.
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Double realmGet$send = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$send();
                if (realmGet$send != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.b, rowIndex, realmGet$send.doubleValue(), false);
                }
                Double realmGet$fees = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$fees();
                if (realmGet$fees != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.c, rowIndex, realmGet$fees.doubleValue(), false);
                }
                Double realmGet$receive = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$receive();
                if (realmGet$receive != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.d, rowIndex, realmGet$receive.doubleValue(), false);
                }
                Double realmGet$exchangeRate = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$exchangeRate();
                if (realmGet$exchangeRate != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, realmGet$exchangeRate.doubleValue(), false);
                }
                String realmGet$sendCurrency = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$sendCurrency();
                if (realmGet$sendCurrency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$sendCurrency, false);
                }
                String realmGet$receiveCurrency = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$receiveCurrency();
                if (realmGet$receiveCurrency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$receiveCurrency, false);
                }
                Number realmGet$correspondentId = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$correspondentId();
                if (realmGet$correspondentId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$correspondentId.longValue(), false);
                }
                Double realmGet$discount = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$discount();
                if (realmGet$discount != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, realmGet$discount.doubleValue(), false);
                }
                String realmGet$promoCode = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$promoCode();
                if (realmGet$promoCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$promoCode, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$sendAmount(), false);
                RealmList<PaymentMethodDb> realmGet$paymentMethods = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$paymentMethods();
                if (realmGet$paymentMethods != null) {
                    OsList osList = new OsList(table.f(rowIndex), columnInfo.l);
                    for (PaymentMethodDb paymentMethodsItem : realmGet$paymentMethods) {
                        Long cacheItemIndexpaymentMethods = (Long) cache.get(paymentMethodsItem);
                        if (cacheItemIndexpaymentMethods == null) {
                            cacheItemIndexpaymentMethods = Long.valueOf(com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.insert(realm, paymentMethodsItem, cache));
                        }
                        osList.b(cacheItemIndexpaymentMethods.longValue());
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row found by id is reused and every nullable field is written, with
     * nativeSetNull for null values, so the row's scalar columns end up matching object. The list
     * is rebuilt or overwritten slot by slot depending on length, and nested items go through
     * PaymentMethodDb.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, PriceDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.d(PriceDb.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.l().c(PriceDb.class);
        long pkColumnIndex = columnInfo.a;
        String primaryKeyValue = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) object).realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No else branch here: an existing row is written over in place, which is where this
        // method differs from insert.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Double realmGet$send = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$send();
        if (realmGet$send != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.b, rowIndex, realmGet$send.doubleValue(), false);
        } else {
            // Clears the cell, so a value stored earlier is removed when the field is null on
            // object.
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        Double realmGet$fees = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$fees();
        if (realmGet$fees != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.c, rowIndex, realmGet$fees.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        Double realmGet$receive = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$receive();
        if (realmGet$receive != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.d, rowIndex, realmGet$receive.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Double realmGet$exchangeRate = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$exchangeRate();
        if (realmGet$exchangeRate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, realmGet$exchangeRate.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$sendCurrency = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$sendCurrency();
        if (realmGet$sendCurrency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$sendCurrency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$receiveCurrency = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$receiveCurrency();
        if (realmGet$receiveCurrency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$receiveCurrency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Number realmGet$correspondentId = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$correspondentId();
        if (realmGet$correspondentId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$correspondentId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Double realmGet$discount = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$discount();
        if (realmGet$discount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, realmGet$discount.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$promoCode = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$promoCode();
        if (realmGet$promoCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$promoCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$sendAmount(), false);
        // The OsList is built before the null test because its current length c() picks between
        // rebuild and in-place overwrite.
        OsList osList = new OsList(table.f(rowIndex), columnInfo.l);
        RealmList<PaymentMethodDb> realmGet$paymentMethods = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$paymentMethods();
        // Example: 3 stored entries and 2 new items call b() then append two; 3 new over 3 stored
        // overwrite slots 0 to 2; a null list calls b() and adds nothing.
        if (realmGet$paymentMethods == null || realmGet$paymentMethods.size() != osList.c()) {
            osList.b();
            if (realmGet$paymentMethods != null) {
                for (PaymentMethodDb paymentMethodsItem : realmGet$paymentMethods) {
                    Long cacheItemIndexpaymentMethods = (Long) cache.get(paymentMethodsItem);
                    if (cacheItemIndexpaymentMethods == null) {
                        cacheItemIndexpaymentMethods = Long.valueOf(com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.insertOrUpdate(realm, paymentMethodsItem, cache));
                    }
                    osList.b(cacheItemIndexpaymentMethods.longValue());
                }
            }
        } else {
            for (int i = 0; i < realmGet$paymentMethods.size(); i++) {
                PaymentMethodDb paymentMethodsItem = realmGet$paymentMethods.get(i);
                Long cacheItemIndexpaymentMethods = (Long) cache.get(paymentMethodsItem);
                if (cacheItemIndexpaymentMethods == null) {
                    cacheItemIndexpaymentMethods = Long.valueOf(com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.insertOrUpdate(realm, paymentMethodsItem, cache));
                }
                // b(i, row) sets slot i, so the list keeps its length.
                osList.b(i, cacheItemIndexpaymentMethods.longValue());
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps; column indexes are resolved
     * once, objects already in cache are skipped, and no row indexes are returned.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(PriceDb.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.l().c(PriceDb.class);
        long pkColumnIndex = columnInfo.a;
        PriceDb object = null;
        while (objects.hasNext()) {
            object = (PriceDb) objects.next();
            if (!cache.containsKey(object)) {
                // A proxy already in this realm is only recorded; its fields are not written
                // again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                    continue;
                }
                String primaryKeyValue = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Double realmGet$send = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$send();
                if (realmGet$send != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.b, rowIndex, realmGet$send.doubleValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
                }
                Double realmGet$fees = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$fees();
                if (realmGet$fees != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.c, rowIndex, realmGet$fees.doubleValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
                }
                Double realmGet$receive = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$receive();
                if (realmGet$receive != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.d, rowIndex, realmGet$receive.doubleValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                Double realmGet$exchangeRate = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$exchangeRate();
                if (realmGet$exchangeRate != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, realmGet$exchangeRate.doubleValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                String realmGet$sendCurrency = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$sendCurrency();
                if (realmGet$sendCurrency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$sendCurrency, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$receiveCurrency = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$receiveCurrency();
                if (realmGet$receiveCurrency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$receiveCurrency, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                Number realmGet$correspondentId = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$correspondentId();
                if (realmGet$correspondentId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$correspondentId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                Double realmGet$discount = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$discount();
                if (realmGet$discount != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, realmGet$discount.doubleValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String realmGet$promoCode = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$promoCode();
                if (realmGet$promoCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$promoCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$sendAmount(), false);
                OsList osList = new OsList(table.f(rowIndex), columnInfo.l);
                RealmList<PaymentMethodDb> realmGet$paymentMethods = ((com_velleza_android_datalayer_model_PriceDbRealmProxyInterface)object).realmGet$paymentMethods();
                if (realmGet$paymentMethods == null || realmGet$paymentMethods.size() != osList.c()) {
                    osList.b();
                    if (realmGet$paymentMethods != null) {
                        for (PaymentMethodDb paymentMethodsItem : realmGet$paymentMethods) {
                            Long cacheItemIndexpaymentMethods = (Long) cache.get(paymentMethodsItem);
                            if (cacheItemIndexpaymentMethods == null) {
                                cacheItemIndexpaymentMethods = Long.valueOf(com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.insertOrUpdate(realm, paymentMethodsItem, cache));
                            }
                            osList.b(cacheItemIndexpaymentMethods.longValue());
                        }
                    }
                } else {
                    for (int i = 0; i < realmGet$paymentMethods.size(); i++) {
                        PaymentMethodDb paymentMethodsItem = realmGet$paymentMethods.get(i);
                        Long cacheItemIndexpaymentMethods = (Long) cache.get(paymentMethodsItem);
                        if (cacheItemIndexpaymentMethods == null) {
                            cacheItemIndexpaymentMethods = Long.valueOf(com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.insertOrUpdate(realm, paymentMethodsItem, cache));
                        }
                        osList.b(i, cacheItemIndexpaymentMethods.longValue());
                    }
                }
            }
        }
    }

    /**
     * Builds plain PriceDb objects from a managed one, following paymentMethods down to maxDepth.
     * cache maps each source to its copy and the smallest depth it was reached at: a source met
     * again at the same or a greater depth returns the existing copy, and one met at a smaller
     * depth has that copy refilled so its links reach further.
     */
    public static PriceDb createDetachedCopy(PriceDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: this object at depth 0 gets its payment methods copied at depth
        // 1; at depth 1 it would get a null list, and a call at depth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PriceDb standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new PriceDb();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Example: first reached at depth 2, then at depth 1: 1 < 2, so the same copy is
            // refilled and its recorded depth drops to 1; a later visit at depth 3 returns it
            // unchanged.
            if (currentDepth >= cachedObject.a) {
                return (PriceDb)cachedObject.b;
            }
            standaloneObject = (PriceDb) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com_velleza_android_datalayer_model_PriceDbRealmProxyInterface standaloneObjectProxy = (com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) standaloneObject;
        com_velleza_android_datalayer_model_PriceDbRealmProxyInterface realmObjectProxy = (com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) realmObject;
        // id is set here, unlike in copy, because the target is a plain object created with new.
        standaloneObjectProxy.realmSet$id(realmObjectProxy.realmGet$id());
        standaloneObjectProxy.realmSet$send(realmObjectProxy.realmGet$send());
        standaloneObjectProxy.realmSet$fees(realmObjectProxy.realmGet$fees());
        standaloneObjectProxy.realmSet$receive(realmObjectProxy.realmGet$receive());
        standaloneObjectProxy.realmSet$exchangeRate(realmObjectProxy.realmGet$exchangeRate());
        standaloneObjectProxy.realmSet$sendCurrency(realmObjectProxy.realmGet$sendCurrency());
        standaloneObjectProxy.realmSet$receiveCurrency(realmObjectProxy.realmGet$receiveCurrency());
        standaloneObjectProxy.realmSet$correspondentId(realmObjectProxy.realmGet$correspondentId());
        standaloneObjectProxy.realmSet$discount(realmObjectProxy.realmGet$discount());
        standaloneObjectProxy.realmSet$promoCode(realmObjectProxy.realmGet$promoCode());
        standaloneObjectProxy.realmSet$sendAmount(realmObjectProxy.realmGet$sendAmount());

        // At the depth limit the list is set to null, not to an empty list.
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$paymentMethods(null);
        } else {
            RealmList<PaymentMethodDb> managedpaymentMethodsList = realmObjectProxy.realmGet$paymentMethods();
            RealmList<PaymentMethodDb> standalonepaymentMethodsList = new RealmList<>();
            // The new list is attached to the copy before it is filled, and items are added in
            // source order.
            standaloneObjectProxy.realmSet$paymentMethods(standalonepaymentMethodsList);
            int nextDepth = currentDepth + 1;
            int size = managedpaymentMethodsList.size();
            for (int i = 0; i < size; i++) {
                PaymentMethodDb item = com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.createDetachedCopy(managedpaymentMethodsList.get(i), nextDepth, maxDepth, cache);
                standalonepaymentMethodsList.add(item);
            }
        }

        return standaloneObject;
    }

    /**
     * Copies every field except id from newObject onto realmObject, the proxy copyOrUpdate bound
     * to the matching row. The list is overwritten slot by slot when both have the same length,
     * and cleared and refilled otherwise; each item comes from cache or from PaymentMethodDb's
     * copyOrUpdate with update set to true.
     */
    static PriceDb update(Realm realm, PriceDb realmObject, PriceDb newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_velleza_android_datalayer_model_PriceDbRealmProxyInterface realmObjectTarget = (com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) realmObject;
        com_velleza_android_datalayer_model_PriceDbRealmProxyInterface realmObjectSource = (com_velleza_android_datalayer_model_PriceDbRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$send(realmObjectSource.realmGet$send());
        realmObjectTarget.realmSet$fees(realmObjectSource.realmGet$fees());
        realmObjectTarget.realmSet$receive(realmObjectSource.realmGet$receive());
        realmObjectTarget.realmSet$exchangeRate(realmObjectSource.realmGet$exchangeRate());
        realmObjectTarget.realmSet$sendCurrency(realmObjectSource.realmGet$sendCurrency());
        realmObjectTarget.realmSet$receiveCurrency(realmObjectSource.realmGet$receiveCurrency());
        realmObjectTarget.realmSet$correspondentId(realmObjectSource.realmGet$correspondentId());
        realmObjectTarget.realmSet$discount(realmObjectSource.realmGet$discount());
        realmObjectTarget.realmSet$promoCode(realmObjectSource.realmGet$promoCode());
        realmObjectTarget.realmSet$sendAmount(realmObjectSource.realmGet$sendAmount());
        RealmList<PaymentMethodDb> paymentMethodsList = realmObjectSource.realmGet$paymentMethods();
        RealmList<PaymentMethodDb> paymentMethodsRealmList = realmObjectTarget.realmGet$paymentMethods();
        // A null source list falls to the else branch, where the target list is cleared and stays
        // empty.
        if (paymentMethodsList != null && paymentMethodsList.size() == paymentMethodsRealmList.size()) {
            // Lists of equal length: replace each element in place
            int objects = paymentMethodsList.size();
            for (int i = 0; i < objects; i++) {
                PaymentMethodDb paymentMethodsItem = paymentMethodsList.get(i);
                PaymentMethodDb cachepaymentMethods = (PaymentMethodDb) cache.get(paymentMethodsItem);
                if (cachepaymentMethods != null) {
                    paymentMethodsRealmList.set(i, cachepaymentMethods);
                } else {
                    // Nested items always use update true here, whatever the outer call received;
                    // in this file update(...) is only reached from copyOrUpdate's update path.
                    paymentMethodsRealmList.set(i, com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.copyOrUpdate(realm, paymentMethodsItem, true, cache));
                }
            }
        } else {
            paymentMethodsRealmList.clear();
            if (paymentMethodsList != null) {
                for (int i = 0; i < paymentMethodsList.size(); i++) {
                    PaymentMethodDb paymentMethodsItem = paymentMethodsList.get(i);
                    PaymentMethodDb cachepaymentMethods = (PaymentMethodDb) cache.get(paymentMethodsItem);
                    if (cachepaymentMethods != null) {
                        paymentMethodsRealmList.add(cachepaymentMethods);
                    } else {
                        paymentMethodsRealmList.add(com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.copyOrUpdate(realm, paymentMethodsItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" when RealmObject.isValid is false, before any getter runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like PriceDb =
        // proxy[{id:p1},{send:12.5},...,{paymentMethods:RealmList<PaymentMethodDb>[2]}]; the list
        // shows only its size, and each nullable getter is called twice, once for the test and
        // once for the value.
        StringBuilder stringBuilder = new StringBuilder("PriceDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send:");
        stringBuilder.append(realmGet$send() != null ? realmGet$send() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fees:");
        stringBuilder.append(realmGet$fees() != null ? realmGet$fees() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receive:");
        stringBuilder.append(realmGet$receive() != null ? realmGet$receive() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exchangeRate:");
        stringBuilder.append(realmGet$exchangeRate() != null ? realmGet$exchangeRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendCurrency:");
        stringBuilder.append(realmGet$sendCurrency() != null ? realmGet$sendCurrency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiveCurrency:");
        stringBuilder.append(realmGet$receiveCurrency() != null ? realmGet$receiveCurrency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{correspondentId:");
        stringBuilder.append(realmGet$correspondentId() != null ? realmGet$correspondentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount:");
        stringBuilder.append(realmGet$discount() != null ? realmGet$discount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promoCode:");
        stringBuilder.append(realmGet$promoCode() != null ? realmGet$promoCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendAmount:");
        stringBuilder.append(realmGet$sendAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentMethods:");
        stringBuilder.append("RealmList<PaymentMethodDb>[").append(realmGet$paymentMethods().size()).append("]");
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
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_velleza_android_datalayer_model_PriceDbRealmProxy aPriceDb = (com_velleza_android_datalayer_model_PriceDbRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aPriceDb.proxyState.a().h();
        // Null-safe comparison: two null strings count as equal, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aPriceDb.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aPriceDb.proxyState.b().c()) return false;

        return true;
    }

    /**
     * The same fixed name is used for the table in createExpectedObjectSchemaInfo and in a_2's
     * lookup.
     */
    public static String getSimpleClassName() {
        return "PriceDb";
    }

    /**
     * Holds this table's twelve column indexes, one long per field in schema order: a id, b send,
     * c fees, d receive, e exchangeRate, f sendCurrency, g receiveCurrency, h correspondentId, i
     * discount, j promoCode, k sendAmount, l paymentMethods.
     */
    static final class a_2 extends ColumnInfo {
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;

        a_2(OsSchemaInfo schemaInfo) {
            // super(12) matches the twelve lookups below and the count given to the schema
            // builder.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PriceDb");
            this.a = a("id", "id", objectSchemaInfo);
            this.b = a("send", "send", objectSchemaInfo);
            this.c = a("fees", "fees", objectSchemaInfo);
            this.d = a("receive", "receive", objectSchemaInfo);
            this.e = a("exchangeRate", "exchangeRate", objectSchemaInfo);
            this.f = a("sendCurrency", "sendCurrency", objectSchemaInfo);
            this.g = a("receiveCurrency", "receiveCurrency", objectSchemaInfo);
            this.h = a("correspondentId", "correspondentId", objectSchemaInfo);
            this.i = a("discount", "discount", objectSchemaInfo);
            this.j = a("promoCode", "promoCode", objectSchemaInfo);
            this.k = a("sendAmount", "sendAmount", objectSchemaInfo);
            this.l = a("paymentMethods", "paymentMethods", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
        }
    }
}
