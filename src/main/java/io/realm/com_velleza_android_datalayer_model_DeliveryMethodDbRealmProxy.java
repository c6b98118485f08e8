/*
 * Maps the DeliveryMethodDb model onto a table with six string columns and one list of links to
 * FormFieldDb rows. An instance reads and writes its row through a ProxyState and a table of
 * column indices, both assigned by realm$injectObjectContext. Static helpers declare the expected
 * schema and build the index table. Other static helpers create objects from a JSONObject or a
 * streaming JsonReader, copy objects into a Realm, write objects straight into native table rows,
 * and make depth-limited unmanaged copies. Nested FormFieldDb values are passed to the matching
 * FormFieldDb proxy helpers together with one identity cache per operation, so a source object
 * reached twice maps to one row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.velleza.android.datalayer.model.DeliveryMethodDb;
import com.velleza.android.datalayer.model.FormFieldDb;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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

public class com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy extends DeliveryMethodDb
    implements com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the storage column index of each of the seven DeliveryMethodDb properties. Every
     * accessor and bulk writer in this class addresses a column by one of these long indices
     * rather than by its name.
     */
    static final class DeliveryMethodDbColumnInfo extends ColumnInfo {
        long codeIndex;
        long nameIndex;
        long descriptionIndex;
        long preRequisitesIndex;
        long correspondentSelectionPromptIndex;
        long correspondentSelectionTitleIndex;
        long correspondentSelectionLabelIndex;

        /**
         * The count passed to super must match the number of addColumnDetails calls below, seven
         * here. Each call uses the same string for the Java field name and the column name, and
         * reads it from the schema entry obtained for "DeliveryMethodDb". Adding a property to the
         * model needs a new field, a new call here and a new line in the copy method below.
         */
        DeliveryMethodDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DeliveryMethodDb");
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.preRequisitesIndex = addColumnDetails("preRequisites", "preRequisites", objectSchemaInfo);
            this.correspondentSelectionPromptIndex = addColumnDetails("correspondentSelectionPrompt", "correspondentSelectionPrompt", objectSchemaInfo);
            this.correspondentSelectionTitleIndex = addColumnDetails("correspondentSelectionTitle", "correspondentSelectionTitle", objectSchemaInfo);
            this.correspondentSelectionLabelIndex = addColumnDetails("correspondentSelectionLabel", "correspondentSelectionLabel", objectSchemaInfo);
        }

        /**
         * Copies every index from src into dst, one field at a time. Both arguments are cast to
         * this subclass, so passing any other ColumnInfo type throws ClassCastException. A field
         * left out here would keep its old value in dst, and accessors using dst would then
         * address the wrong column.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeliveryMethodDbColumnInfo src = (DeliveryMethodDbColumnInfo) rawSrc;
            final DeliveryMethodDbColumnInfo dst = (DeliveryMethodDbColumnInfo) rawDst;
            dst.codeIndex = src.codeIndex;
            dst.nameIndex = src.nameIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.preRequisitesIndex = src.preRequisitesIndex;
            dst.correspondentSelectionPromptIndex = src.correspondentSelectionPromptIndex;
            dst.correspondentSelectionTitleIndex = src.correspondentSelectionTitleIndex;
            dst.correspondentSelectionLabelIndex = src.correspondentSelectionLabelIndex;
        }
    }

    /**
     * Column indices used by every getter, setter and list accessor; null until
     * realm$injectObjectContext assigns it from the context.
     */
    private DeliveryMethodDbColumnInfo columnInfo;
    /**
     * Ties this instance to its row; the getters, setters, hashCode and equals all read through
     * it, so realm$injectObjectContext must have set it before any of them runs.
     */
    private ProxyState<DeliveryMethodDb> proxyState;
    /**
     * List wrapper created on the first realmGet$preRequisites call and returned by every later
     * call, so callers keep getting the same RealmList instance.
     */
    private RealmList<FormFieldDb> preRequisitesRealmList;

    /**
     * Built once when the class initialises and then handed out by getExpectedObjectSchemaInfo
     * without being rebuilt.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy() {
        proxyState.g();
    }

    /**
     * Binds this instance to a context at most once. A second call finds proxyState already set
     * and returns, so the first binding stays in place.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is read from BaseRealm.f_3 when this method first runs, and its column info
        // is cast to this class's ColumnInfo subtype, which fails if it was built for another
        // model.
        final BaseRealm.RealmObjectContext context = BaseRealm.f_3.get();
        this.columnInfo = (DeliveryMethodDbColumnInfo) context.c();
        this.proxyState = new ProxyState<DeliveryMethodDb>(this);
        // Four values taken from the context are handed to the new ProxyState, in this order,
        // before any accessor can use it.
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Runs proxyState.a().e() and then reads the string at codeIndex from the row held by
     * proxyState. Every getter in this class repeats these two steps with its own column index.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.codeIndex);
    }

    /**
     * Chooses between two write paths on proxyState.f(). On the first path nothing is written when
     * proxyState.c() is false; otherwise the value goes through row.b() with row.c() and a final
     * true argument, and a null takes the overload without a value. On the second path the same
     * guard call as the getters runs first, then a null goes through c(index) and a string through
     * a(index, value). Every string setter below has this same shape.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.codeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.codeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.codeIndex);
            } else {
                proxyState.b().a(columnInfo.codeIndex, value);
            }
        }
    }

    /**
     * Reads nameIndex after the same guard call as realmGet$code.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameIndex);
    }

    /**
     * Same two-path write as realmSet$code, targeting nameIndex. A null value is written as a
     * column null rather than being skipped.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameIndex);
            } else {
                proxyState.b().a(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Reads descriptionIndex after the same guard call as the other getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.descriptionIndex);
    }

    /**
     * Same two-path write as realmSet$code, against descriptionIndex.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.descriptionIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.descriptionIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.descriptionIndex);
            } else {
                proxyState.b().a(columnInfo.descriptionIndex, value);
            }
        }
    }

    /**
     * Builds the wrapper only on the first call, from the OsList at preRequisitesIndex,
     * FormFieldDb.class and proxyState.a(). The guard call still runs on every call, whether or
     * not the cached list is returned.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<FormFieldDb> realmGet$preRequisites() {
        proxyState.a().e();
        // use the cached value if available
        if (preRequisitesRealmList != null) {
            return preRequisitesRealmList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.preRequisitesIndex);
            preRequisitesRealmList = new RealmList<FormFieldDb>(FormFieldDb.class, osList, proxyState.a());
            return preRequisitesRealmList;
        }
    }

    /**
     * Writes the given list into the stored link list. On the proxyState.f() path it returns early
     * when proxyState.c() is false, or when proxyState.d() contains "preRequisites"; otherwise it
     * may rebuild the input first. Both paths then share one write step, which either rewrites the
     * stored list by position or empties and refills it, depending on the element counts.
     */
    @Override
    public void realmSet$preRequisites(RealmList<FormFieldDb> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) return;
            if (proxyState.d().contains("preRequisites")) {
                return;
            }
            // A non-null list for which value.c() is false is replaced by a fresh RealmList. The
            // loop walks the saved original because value now points at the new, empty list.
            if (value != null && !value.c()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<FormFieldDb> original = value;
                value = new RealmList<FormFieldDb>();
                for (FormFieldDb item : original) {
                    // Null entries, and entries that RealmObject.isManaged reports as managed, are
                    // kept as they are. Any other entry is replaced by the result of
                    // realm.a(item), so the list written below holds that result rather than the
                    // caller's object.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        // Both paths reach this point. The guard call runs before the OsList for the column is
        // fetched.
        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.preRequisitesIndex);
        // A null value counts as zero elements, so the loops below never touch value when it is
        // null.
        int objects = (value == null) ? 0 : value.size();
        // The branch depends on counts. With 3 given items and an osList.c() of 5, osList.b() runs
        // and the 3 items are passed one by one to the one-argument osList.b. With 3 and 3, the
        // else branch writes positions 0, 1 and 2 in place. A null value takes this branch and
        // returns right after osList.b().
        if (value == null || value.size() != osList.c()) {
            osList.b();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                FormFieldDb linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // Each linked object goes through proxyState.a first, then the row value from its
                // own proxy state is used. The cast requires every element to implement
                // RealmObjectProxy.
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                FormFieldDb linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // Writes by position with the two-argument osList.b, so each index gets the
                // matching element of value.
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Reads correspondentSelectionPromptIndex after the usual guard call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$correspondentSelectionPrompt() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.correspondentSelectionPromptIndex);
    }

    /**
     * Same two-path write as realmSet$code, against correspondentSelectionPromptIndex.
     */
    @Override
    public void realmSet$correspondentSelectionPrompt(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.correspondentSelectionPromptIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.correspondentSelectionPromptIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.correspondentSelectionPromptIndex);
            } else {
                proxyState.b().a(columnInfo.correspondentSelectionPromptIndex, value);
            }
        }
    }

    /**
     * Reads correspondentSelectionTitleIndex after the usual guard call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$correspondentSelectionTitle() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.correspondentSelectionTitleIndex);
    }

    /**
     * Same two-path write as realmSet$code, against correspondentSelectionTitleIndex.
     */
    @Override
    public void realmSet$correspondentSelectionTitle(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.correspondentSelectionTitleIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.correspondentSelectionTitleIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.correspondentSelectionTitleIndex);
            } else {
                proxyState.b().a(columnInfo.correspondentSelectionTitleIndex, value);
            }
        }
    }

    /**
     * Reads correspondentSelectionLabelIndex after the usual guard call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$correspondentSelectionLabel() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.correspondentSelectionLabelIndex);
    }

    /**
     * Same two-path write as realmSet$code, against correspondentSelectionLabelIndex.
     */
    @Override
    public void realmSet$correspondentSelectionLabel(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.correspondentSelectionLabelIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.correspondentSelectionLabelIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.correspondentSelectionLabelIndex);
            } else {
                proxyState.b().a(columnInfo.correspondentSelectionLabelIndex, value);
            }
        }
    }

    /**
     * Declares the DeliveryMethodDb schema with seven properties, the count given to the builder
     * matching the seven calls below. Six are STRING properties, each passed the same three false
     * flags, and preRequisites is a LIST linked to the "FormFieldDb" class name. The property
     * names must stay identical to those looked up in DeliveryMethodDbColumnInfo, which resolves
     * indices by these strings.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeliveryMethodDb", 7, 0);
        builder.a("code", RealmFieldType.STRING, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("preRequisites", RealmFieldType.LIST, "FormFieldDb");
        builder.a("correspondentSelectionPrompt", RealmFieldType.STRING, false, false, false);
        builder.a("correspondentSelectionTitle", RealmFieldType.STRING, false, false, false);
        builder.a("correspondentSelectionLabel", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the instance built at class initialisation, so every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new index table from the given schema on each call; nothing is cached here.
     */
    public static DeliveryMethodDbColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeliveryMethodDbColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used by the schema builder and by the column lookup in
     * DeliveryMethodDbColumnInfo.
     */
    public static String getSimpleClassName() {
        return "DeliveryMethodDb";
    }

    /**
     * Creates one DeliveryMethodDb through realm.a, then applies only the keys present in json. A
     * missing key leaves the field as created, a key holding JSON null sets the field to null, and
     * any other value is read with getString. The update flag is not used for this object itself
     * and only reaches the nested FormFieldDb calls. For {"code":"A","name":null}, code becomes
     * "A", name becomes null and the other five fields stay untouched.
     */
    public static DeliveryMethodDb createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity one fits the single name that can be excluded. preRequisites is listed only
        // when the JSON carries that key, and its list is filled separately further down.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("preRequisites")) {
            excludeFields.add("preRequisites");
        }
        // The object is created before any field is read from json, so a JSONException thrown
        // later leaves that created object behind without the remaining fields.
        DeliveryMethodDb obj = realm.a(DeliveryMethodDb.class, true, excludeFields);

        final com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) obj;
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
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
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("preRequisites")) {
            if (json.isNull("preRequisites")) {
                objProxy.realmSet$preRequisites(null);
            } else {
                // Existing entries are cleared before the array is read, so the list ends up
                // holding exactly the array's elements in array order, and an empty array leaves
                // it empty. getJSONArray throws JSONException if the value is not an array, and
                // getJSONObject does the same for an element that is not an object.
                objProxy.realmGet$preRequisites().clear();
                JSONArray array = json.getJSONArray("preRequisites");
                for (int i = 0; i < array.length(); i++) {
                    // Each element becomes a FormFieldDb through that proxy's own JSON method with
                    // the same realm and update flag, and is then added through the getter, which
                    // returns the cached list wrapper.
                    FormFieldDb item = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$preRequisites().add(item);
                }
            }
        }
        if (json.has("correspondentSelectionPrompt")) {
            if (json.isNull("correspondentSelectionPrompt")) {
                objProxy.realmSet$correspondentSelectionPrompt(null);
            } else {
                objProxy.realmSet$correspondentSelectionPrompt((String) json.getString("correspondentSelectionPrompt"));
            }
        }
        if (json.has("correspondentSelectionTitle")) {
            if (json.isNull("correspondentSelectionTitle")) {
                objProxy.realmSet$correspondentSelectionTitle(null);
            } else {
                objProxy.realmSet$correspondentSelectionTitle((String) json.getString("correspondentSelectionTitle"));
            }
        }
        if (json.has("correspondentSelectionLabel")) {
            if (json.isNull("correspondentSelectionLabel")) {
                objProxy.realmSet$correspondentSelectionLabel(null);
            } else {
                objProxy.realmSet$correspondentSelectionLabel((String) json.getString("correspondentSelectionLabel"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a DeliveryMethodDb built with its plain
     * constructor, then passes it to realm.a and returns that result rather than the local object.
     * Fields are set in the order their names appear; a repeated name is applied again, so the
     * later value wins. The reader must be positioned at the start of an object, and on return it
     * has consumed that object's closing brace.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DeliveryMethodDb createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DeliveryMethodDb obj = new DeliveryMethodDb();
        final com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                // A null token is consumed with skipValue before the field is set to null; without
                // that step the reader would still sit on the null and the following nextName
                // would throw. nextString also accepts a number token and returns its text, and
                // throws IllegalStateException for any other token type.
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
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("preRequisites")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$preRequisites(null);
                } else {
                    // A new empty list is installed before the array is read, so the getter below
                    // returns a list to add to, and any earlier value for this key is discarded.
                    objProxy.realmSet$preRequisites(new RealmList<FormFieldDb>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested call reads exactly one element object, leaving the reader on
                        // the next element or on the end of the array.
                        FormFieldDb item = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$preRequisites().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("correspondentSelectionPrompt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$correspondentSelectionPrompt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$correspondentSelectionPrompt(null);
                }
            } else if (name.equals("correspondentSelectionTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$correspondentSelectionTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$correspondentSelectionTitle(null);
                }
            } else if (name.equals("correspondentSelectionLabel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$correspondentSelectionLabel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$correspondentSelectionLabel(null);
                }
            } else {
                // An unknown key's value is skipped whole, nested objects and arrays included, so
                // extra JSON fields do not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.a(obj);
    }

    /**
     * Returns the argument untouched when it is a proxy with a non-null proxyState.a() whose h()
     * string equals the target realm's. A proxy whose otherRealm.c differs from realm.c throws
     * IllegalArgumentException before any copying. Any other argument is looked up in the cache,
     * and only a miss leads to copy.
     */
    public static DeliveryMethodDb copyOrUpdate(Realm realm, DeliveryMethodDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.f_3.get();
        // A source already copied in the current operation maps to its earlier copy, so a
        // DeliveryMethodDb reached twice through the same cache yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeliveryMethodDb) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new object through realm.a with false and an empty exclusion list, then copies the
     * six strings and the list from newObject. Every read goes through the proxy interface, so the
     * source can be any object that implements it.
     */
    public static DeliveryMethodDb copy(Realm realm, DeliveryMethodDb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeliveryMethodDb) cachedRealmObject;
        } else {
            DeliveryMethodDb realmObject = realm.a(DeliveryMethodDb.class, false, Collections.<String>emptyList());
            // The new object is cached before any field is copied, so a nested copy that reaches
            // this same source again gets this object back instead of starting a second copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface realmObjectSource = (com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) newObject;
            final com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface realmObjectCopy = (com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$code(((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmObjectSource).realmGet$code());
            realmObjectCopy.realmSet$name(((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmObjectSource).realmGet$name());
            realmObjectCopy.realmSet$description(((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmObjectSource).realmGet$description());

            RealmList<FormFieldDb> preRequisitesList = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmObjectSource).realmGet$preRequisites();
            // A null source list leaves the new object's list as created. A non-null one clears
            // the target list and then adds items in source order, so a source of [f1, f2] yields
            // two entries in that order.
            if (preRequisitesList != null) {
                RealmList<FormFieldDb> preRequisitesRealmList = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmObjectCopy).realmGet$preRequisites();
                preRequisitesRealmList.clear();
                for (int i = 0; i < preRequisitesList.size(); i++) {
                    FormFieldDb preRequisitesItem = preRequisitesList.get(i);
                    // Items already copied in this operation come from the cache. Any other item
                    // goes to FormFieldDb's copyOrUpdate with the same realm, update flag and
                    // cache, so a shared item ends up as one managed object.
                    FormFieldDb cachePreRequisites = (FormFieldDb) cache.get(preRequisitesItem);
                    if (cachePreRequisites != null) {
                        preRequisitesRealmList.add(cachePreRequisites);
                    } else {
                        preRequisitesRealmList.add(com_velleza_android_datalayer_model_FormFieldDbRealmProxy.copyOrUpdate(realm, (FormFieldDb) preRequisitesItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$correspondentSelectionPrompt(((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmObjectSource).realmGet$correspondentSelectionPrompt());
            realmObjectCopy.realmSet$correspondentSelectionTitle(((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmObjectSource).realmGet$correspondentSelectionTitle());
            realmObjectCopy.realmSet$correspondentSelectionLabel(((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmObjectSource).realmGet$correspondentSelectionLabel());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the native table and returns the row index it occupies. An
     * object already managed by a realm with an equal h() string is not written; its existing row
     * value is returned instead. Otherwise a new row is created with OsObject.createRow, recorded
     * in cache and filled column by column.
     */
    public static long insert(Realm realm, DeliveryMethodDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        // Table, native pointer and column indices are resolved for DeliveryMethodDb from the
        // target realm; each nativeSetString below uses these together with rowIndex.
        Table table = realm.d(DeliveryMethodDb.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryMethodDbColumnInfo columnInfo = (DeliveryMethodDbColumnInfo) realm.l().c(DeliveryMethodDb.class);
        long rowIndex = OsObject.createRow(table);
        // The row is cached before its fields and list are written, so nested inserts that meet
        // this same object reuse the row instead of creating another.
        cache.put(object, rowIndex);
        String realmGet$code = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$code();
        // Null strings are skipped, so the column keeps whatever value the new row starts with;
        // insertOrUpdate instead writes null explicitly.
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        String realmGet$name = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$description = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }

        RealmList<FormFieldDb> preRequisitesList = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$preRequisites();
        // A null list writes nothing. Otherwise an OsList is built over the new row and the list
        // column, and each item's row index is passed in order to preRequisitesOsList.b.
        if (preRequisitesList != null) {
            OsList preRequisitesOsList = new OsList(table.f(rowIndex), columnInfo.preRequisitesIndex);
            for (FormFieldDb preRequisitesItem : preRequisitesList) {
                // The cache maps model objects to row indices for the whole insert, so a
                // FormFieldDb shared by two lists is inserted once and both lists point at the
                // same row. A miss goes to FormFieldDb's insert with the same cache.
                Long cacheItemIndexpreRequisites = cache.get(preRequisitesItem);
                if (cacheItemIndexpreRequisites == null) {
                    cacheItemIndexpreRequisites = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insert(realm, preRequisitesItem, cache);
                }
                preRequisitesOsList.b(cacheItemIndexpreRequisites);
            }
        }

        String realmGet$correspondentSelectionPrompt = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$correspondentSelectionPrompt();
        if (realmGet$correspondentSelectionPrompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.correspondentSelectionPromptIndex, rowIndex, realmGet$correspondentSelectionPrompt, false);
        }
        String realmGet$correspondentSelectionTitle = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$correspondentSelectionTitle();
        if (realmGet$correspondentSelectionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.correspondentSelectionTitleIndex, rowIndex, realmGet$correspondentSelectionTitle, false);
        }
        String realmGet$correspondentSelectionLabel = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$correspondentSelectionLabel();
        if (realmGet$correspondentSelectionLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.correspondentSelectionLabelIndex, rowIndex, realmGet$correspondentSelectionLabel, false);
        }
        return rowIndex;
    }

    /**
     * Inserts many objects into one table, resolving the table, native pointer and column indices
     * once and reusing them for every row. Each element is cast to DeliveryMethodDb, so an
     * iterator yielding any other model throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(DeliveryMethodDb.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryMethodDbColumnInfo columnInfo = (DeliveryMethodDbColumnInfo) realm.l().c(DeliveryMethodDb.class);
        DeliveryMethodDb object = null;
        while (objects.hasNext()) {
            object = (DeliveryMethodDb) objects.next();
            // Objects already in the cache are passed over, so an object yielded twice, or written
            // earlier through a nested call, gets a single row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
                    // A managed object from a realm with an equal h() string gets no new row; its
                    // existing row value is recorded so that later lists can link to it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$code = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                }
                String realmGet$name = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$description = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }

                RealmList<FormFieldDb> preRequisitesList = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$preRequisites();
                if (preRequisitesList != null) {
                    // Built per object on that object's new row, so each list write targets only
                    // the row just created.
                    OsList preRequisitesOsList = new OsList(table.f(rowIndex), columnInfo.preRequisitesIndex);
                    for (FormFieldDb preRequisitesItem : preRequisitesList) {
                        Long cacheItemIndexpreRequisites = cache.get(preRequisitesItem);
                        if (cacheItemIndexpreRequisites == null) {
                            cacheItemIndexpreRequisites = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insert(realm, preRequisitesItem, cache);
                        }
                        preRequisitesOsList.b(cacheItemIndexpreRequisites);
                    }
                }

                String realmGet$correspondentSelectionPrompt = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$correspondentSelectionPrompt();
                if (realmGet$correspondentSelectionPrompt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.correspondentSelectionPromptIndex, rowIndex, realmGet$correspondentSelectionPrompt, false);
                }
                String realmGet$correspondentSelectionTitle = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$correspondentSelectionTitle();
                if (realmGet$correspondentSelectionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.correspondentSelectionTitleIndex, rowIndex, realmGet$correspondentSelectionTitle, false);
                }
                String realmGet$correspondentSelectionLabel = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$correspondentSelectionLabel();
                if (realmGet$correspondentSelectionLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.correspondentSelectionLabelIndex, rowIndex, realmGet$correspondentSelectionLabel, false);
                }
            }
        }
    }

    /**
     * Follows the outline of the single-object insert with two differences: each null string is
     * written as a column null through nativeSetNull, and the link list is always reconciled
     * instead of only filled when non-null. A managed object from a realm with an equal h() string
     * returns its existing row value without any writes; any other object gets a new row from
     * OsObject.createRow.
     */
    public static long insertOrUpdate(Realm realm, DeliveryMethodDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.d(DeliveryMethodDb.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryMethodDbColumnInfo columnInfo = (DeliveryMethodDbColumnInfo) realm.l().c(DeliveryMethodDb.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$code = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        String realmGet$name = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$description = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }

        // The OsList is built before the source list is read because its count, from
        // preRequisitesOsList.c(), decides which path the next branch takes.
        OsList preRequisitesOsList = new OsList(table.f(rowIndex), columnInfo.preRequisitesIndex);
        RealmList<FormFieldDb> preRequisitesList = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$preRequisites();
        // With a source of 2 items and a count of 2, positions 0 and 1 are overwritten in place.
        // Any other count, or a null source list, sends control to the else branch.
        if (preRequisitesList != null && preRequisitesList.size() == preRequisitesOsList.c()) {
            // For lists of equal lengths, each element is set directly.
            int objects = preRequisitesList.size();
            for (int i = 0; i < objects; i++) {
                FormFieldDb preRequisitesItem = preRequisitesList.get(i);
                Long cacheItemIndexpreRequisites = cache.get(preRequisitesItem);
                if (cacheItemIndexpreRequisites == null) {
                    // A miss goes to FormFieldDb's insertOrUpdate rather than insert, so nested
                    // items get the same explicit null handling; the row it returns is cached and
                    // reused by later lists.
                    cacheItemIndexpreRequisites = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insertOrUpdate(realm, preRequisitesItem, cache);
                }
                preRequisitesOsList.b(i, cacheItemIndexpreRequisites);
            }
        } else {
            // Otherwise, all the elements are removed from the target list and re-added.
            preRequisitesOsList.b();
            // A null source list still reaches the preRequisitesOsList.b() call above, but nothing
            // is passed to it afterwards.
            if (preRequisitesList != null) {
                for (FormFieldDb preRequisitesItem : preRequisitesList) {
                    Long cacheItemIndexpreRequisites = cache.get(preRequisitesItem);
                    if (cacheItemIndexpreRequisites == null) {
                        cacheItemIndexpreRequisites = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insertOrUpdate(realm, preRequisitesItem, cache);
                    }
                    preRequisitesOsList.b(cacheItemIndexpreRequisites);
                }
            }
        }

        String realmGet$correspondentSelectionPrompt = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$correspondentSelectionPrompt();
        if (realmGet$correspondentSelectionPrompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.correspondentSelectionPromptIndex, rowIndex, realmGet$correspondentSelectionPrompt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.correspondentSelectionPromptIndex, rowIndex, false);
        }
        String realmGet$correspondentSelectionTitle = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$correspondentSelectionTitle();
        if (realmGet$correspondentSelectionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.correspondentSelectionTitleIndex, rowIndex, realmGet$correspondentSelectionTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.correspondentSelectionTitleIndex, rowIndex, false);
        }
        String realmGet$correspondentSelectionLabel = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$correspondentSelectionLabel();
        if (realmGet$correspondentSelectionLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.correspondentSelectionLabelIndex, rowIndex, realmGet$correspondentSelectionLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.correspondentSelectionLabelIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate that shares one table, native pointer and column lookup across
     * all objects. Objects already in the cache are skipped, and managed objects from a realm with
     * an equal h() string only have their existing row recorded. Every other object gets a new row
     * with nulls written explicitly and its link list reconciled as in the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(DeliveryMethodDb.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryMethodDbColumnInfo columnInfo = (DeliveryMethodDbColumnInfo) realm.l().c(DeliveryMethodDb.class);
        DeliveryMethodDb object = null;
        while (objects.hasNext()) {
            object = (DeliveryMethodDb) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$code = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
                }
                String realmGet$name = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$description = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }

                // As in the single-object version, the OsList comes first because its count picks
                // the path below.
                OsList preRequisitesOsList = new OsList(table.f(rowIndex), columnInfo.preRequisitesIndex);
                RealmList<FormFieldDb> preRequisitesList = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$preRequisites();
                if (preRequisitesList != null && preRequisitesList.size() == preRequisitesOsList.c()) {
                    // For lists of equal lengths, each element is set directly.
                    int objectsSize = preRequisitesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        FormFieldDb preRequisitesItem = preRequisitesList.get(i);
                        Long cacheItemIndexpreRequisites = cache.get(preRequisitesItem);
                        if (cacheItemIndexpreRequisites == null) {
                            cacheItemIndexpreRequisites = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insertOrUpdate(realm, preRequisitesItem, cache);
                        }
                        preRequisitesOsList.b(i, cacheItemIndexpreRequisites);
                    }
                } else {
                    // Otherwise, all the elements are removed from the target list and re-added.
                    preRequisitesOsList.b();
                    if (preRequisitesList != null) {
                        for (FormFieldDb preRequisitesItem : preRequisitesList) {
                            Long cacheItemIndexpreRequisites = cache.get(preRequisitesItem);
                            if (cacheItemIndexpreRequisites == null) {
                                cacheItemIndexpreRequisites = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insertOrUpdate(realm, preRequisitesItem, cache);
                            }
                            preRequisitesOsList.b(cacheItemIndexpreRequisites);
                        }
                    }
                }

                String realmGet$correspondentSelectionPrompt = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$correspondentSelectionPrompt();
                if (realmGet$correspondentSelectionPrompt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.correspondentSelectionPromptIndex, rowIndex, realmGet$correspondentSelectionPrompt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.correspondentSelectionPromptIndex, rowIndex, false);
                }
                String realmGet$correspondentSelectionTitle = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$correspondentSelectionTitle();
                if (realmGet$correspondentSelectionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.correspondentSelectionTitleIndex, rowIndex, realmGet$correspondentSelectionTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.correspondentSelectionTitleIndex, rowIndex, false);
                }
                String realmGet$correspondentSelectionLabel = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) object).realmGet$correspondentSelectionLabel();
                if (realmGet$correspondentSelectionLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.correspondentSelectionLabelIndex, rowIndex, realmGet$correspondentSelectionLabel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.correspondentSelectionLabelIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject whose links go at most maxDepth minus currentDepth
     * levels deep. The cache maps each source to a CacheData holding a depth and the copy, so a
     * source reached more than once yields one unmanaged object. A null source, or a currentDepth
     * above maxDepth, returns null.
     */
    public static DeliveryMethodDb createDetachedCopy(DeliveryMethodDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DeliveryMethodDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeliveryMethodDb();
            // The new copy is cached with its depth before its fields are filled, so a nested call
            // that reaches this source again gets this same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is returned as it is. A
            // shallower visit reuses that copy, lowers its recorded depth to currentDepth and
            // refills its fields so its list can reach further. With maxDepth 2, a source first
            // reached at depth 2 gets a null list; reached again at depth 1, it is refilled and
            // its items are copied at depth 2.
            if (currentDepth >= cachedObject.a) {
                return (DeliveryMethodDb) cachedObject.b;
            }
            unmanagedObject = (DeliveryMethodDb) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface unmanagedCopy = (com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) unmanagedObject;
        com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface realmSource = (com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$code(((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmSource).realmGet$code());
        unmanagedCopy.realmSet$name(((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmSource).realmGet$name());
        unmanagedCopy.realmSet$description(((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmSource).realmGet$description());

        // Deep copy of preRequisites
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list; items are
            // copied only while currentDepth is below maxDepth.
            unmanagedCopy.realmSet$preRequisites(null);
        } else {
            RealmList<FormFieldDb> managedpreRequisitesList = ((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmSource).realmGet$preRequisites();
            RealmList<FormFieldDb> unmanagedpreRequisitesList = new RealmList<FormFieldDb>();
            // The new list is set on the copy before it is filled, so the copy already holds it
            // while the nested calls below run.
            unmanagedCopy.realmSet$preRequisites(unmanagedpreRequisitesList);
            // Items are copied one level deeper against the same limit; with currentDepth 0 and
            // maxDepth 1, each FormFieldDb is copied with depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedpreRequisitesList.size();
            for (int i = 0; i < size; i++) {
                FormFieldDb item = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.createDetachedCopy(managedpreRequisitesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpreRequisitesList.add(item);
            }
        }

        unmanagedCopy.realmSet$correspondentSelectionPrompt(((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmSource).realmGet$correspondentSelectionPrompt());
        unmanagedCopy.realmSet$correspondentSelectionTitle(((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmSource).realmGet$correspondentSelectionTitle());
        unmanagedCopy.realmSet$correspondentSelectionLabel(((com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface) realmSource).realmGet$correspondentSelectionLabel());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false. Otherwise it writes each field
     * in declaration order, shows a null string as null and shows the link list only by its size,
     * for example DeliveryMethodDb =
     * proxy[{code:A},{name:null},...,{preRequisites:RealmList<FormFieldDb>[2]},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeliveryMethodDb = proxy[");
        stringBuilder.append("{code:");
        // Each string getter is called twice here, once for the null test and once for the text,
        // and each call repeats the guard step.
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preRequisites:");
        // Reading the size goes through realmGet$preRequisites, so printing can create and cache
        // the list wrapper if no earlier call did.
        stringBuilder.append("RealmList<FormFieldDb>[").append(realmGet$preRequisites().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{correspondentSelectionPrompt:");
        stringBuilder.append(realmGet$correspondentSelectionPrompt() != null ? realmGet$correspondentSelectionPrompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{correspondentSelectionTitle:");
        stringBuilder.append(realmGet$correspondentSelectionTitle() != null ? realmGet$correspondentSelectionTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{correspondentSelectionLabel:");
        stringBuilder.append(realmGet$correspondentSelectionLabel() != null ? realmGet$correspondentSelectionLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the field as it stands; it is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the three values that equals compares, namely the string from proxyState.a().h(),
     * the string from the row's b().h() and the row value from c(). It uses the usual 17 and 31
     * seeds, so equal proxies hash alike, and a null string adds 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row value is folded into an int by xoring its high and low halves; row 5 gives
        // 5, and row 2^32 + 1 gives (2^32 + 1) xor 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same concrete class and their realm string, table
     * string and row value all match, so two separate proxy instances for the same row compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain DeliveryMethodDb, or any other subclass, is never
        // equal to this proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy aDeliveryMethodDb = (com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aDeliveryMethodDb.proxyState.a().h();
        // The string comparisons are null-safe: two nulls match, and a null against a non-null
        // string does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aDeliveryMethodDb.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row values are compared last, after both strings have matched.
        if (proxyState.b().c() != aDeliveryMethodDb.proxyState.b().c()) return false;

        return true;
    }

}
