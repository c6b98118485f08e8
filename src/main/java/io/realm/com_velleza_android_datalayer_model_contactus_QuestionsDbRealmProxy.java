/*
 * Maps the QuestionsDb model onto a Realm table with two link-list columns: "questions" links to
 * QuestionDb and "groups" links to GroupDb. QuestionsDbColumnInfo looks up both column keys by
 * name in the schema. The instance accessors read and write the lists through proxyState and those
 * keys, so realm$injectObjectContext must have run on a proxy before its accessors, hashCode or
 * equals are used. The static JSON, copy, insert and detach helpers walk both lists and resolve
 * each element through the matching QuestionDb or GroupDb proxy. The copy, insert and detach
 * helpers pass one identity cache map through those nested calls, so an object reached twice
 * resolves to the same result instead of being processed again.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.velleza.android.datalayer.model.contactus.GroupDb;
import com.velleza.android.datalayer.model.contactus.QuestionDb;
import com.velleza.android.datalayer.model.contactus.QuestionsDb;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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

/**
 * Proxy subclass of QuestionsDb; the model's two lists are held in the Realm table, and this class
 * reaches them through proxyState, columnInfo and the two cached RealmList wrappers.
 */
public class com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxy extends QuestionsDb
        implements RealmObjectProxy, com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface {

    /**
     * Holds the two column keys for QuestionsDb, looked up by column name; the 2 passed to the
     * superclass matches the two columns resolved in the constructor.
     */
    static final class QuestionsDbColumnInfo extends ColumnInfo {

        /**
         * Key of the "questions" list column; the getter, setter and insert helpers use it to
         * reach the questions list of a row.
         */
        long questionsIndex;
        /**
         * Key of the "groups" list column, used the same way as questionsIndex.
         */
        long groupsIndex;

        QuestionsDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            // Both lookups below use the schema info obtained for the "QuestionsDb" name, so the
            // column names must match those registered in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("QuestionsDb");
            this.questionsIndex = this.a("questions", "questions", objectSchemaInfo);
            this.groupsIndex = this.a("groups", "groups", objectSchemaInfo);
        }

        /**
         * Copies both keys field by field; both arguments are cast to QuestionsDbColumnInfo, so
         * passing any other ColumnInfo subtype throws ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final QuestionsDbColumnInfo srcInfo = (QuestionsDbColumnInfo) src;
            final QuestionsDbColumnInfo dstInfo = (QuestionsDbColumnInfo) dst;
            dstInfo.questionsIndex = srcInfo.questionsIndex;
            dstInfo.groupsIndex = srcInfo.groupsIndex;
        }
    }

    /**
     * Built once when the class loads, and returned as the same instance by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the object context and read by the list accessors for
     * the column keys.
     */
    private QuestionsDbColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the accessors, toString, hashCode and equals all
     * dereference it.
     */
    private ProxyState<QuestionsDb> proxyState;
    /**
     * Wrapper built on the first realmGet$questions call and returned by later calls, so callers
     * share one RealmList instance per proxy.
     */
    private RealmList<QuestionDb> questionsRealmList;
    /**
     * Cached wrapper for the groups list, filled lazily like questionsRealmList.
     */
    private RealmList<GroupDb> groupsRealmList;

    com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxy() {
        proxyState.g();
    }

    /**
     * Runs its body only once per proxy: a non-null proxyState means the context is already
     * injected, so later calls return at once and keep the first context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context object from BaseRealm.f_3 provides the column info and the four values
        // handed to the new ProxyState; they are read in the order c, a, b, d, e.
        final BaseRealm.RealmObjectContext context = BaseRealm.f_3.get();
        this.columnInfo = (QuestionsDbColumnInfo) context.c();
        this.proxyState = new ProxyState<QuestionsDb>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Calls proxyState.a().e() before anything else on every call. Only the first call after
     * injection fetches the OsList through questionsIndex; later calls return the same wrapper.
     */
    @Override
    public RealmList<QuestionDb> realmGet$questions() {
        proxyState.a().e();
        if (questionsRealmList != null) {
            return questionsRealmList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.questionsIndex);
            questionsRealmList = new RealmList<QuestionDb>(QuestionDb.class, osList, proxyState.a());
            return questionsRealmList;
        }
    }

    /**
     * Replaces the stored questions links with those in value, which may be null. When
     * proxyState.f() is true, the method returns without change unless c() is true and "questions"
     * is absent from d(). Otherwise, when value.c() is false, non-null items that are not yet
     * managed are passed through realm.a(item) into a new list, so the caller's list object is
     * never altered.
     */
    @Override
    public void realmSet$questions(RealmList<QuestionDb> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("questions")) {
                return;
            }
            if (value != null && !value.c()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<QuestionDb> original = value;
                value = new RealmList<QuestionDb>();
                for (QuestionDb item : original) {
                    // Null items and items already managed by a Realm are kept as they are; only
                    // the other items go through realm.a(item).
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        // The same e() call as the getter runs before the OsList is fetched for writing.
        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.questionsIndex);
        // Chooses between two write paths by comparing value.size() with osList.c(). For example,
        // a 3-item value against c() of 3 makes three positional b(i, key) calls. A 2-item value
        // against c() of 3 runs b() once and then makes two appending b(key) calls.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each linked object passes through proxyState.a(linkedObject) before its row key
                // is read via realmGet$proxyState().b().c(); the cast to RealmObjectProxy means
                // every element must be a proxy by this point.
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // Runs even when value is null; in that case the method returns right after, and no
            // b(key) call follows.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy)linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Same caching scheme as realmGet$questions, applied to the groups column and groupsRealmList.
     */
    @Override
    public RealmList<GroupDb> realmGet$groups() {
        proxyState.a().e();
        if (groupsRealmList != null) {
            return groupsRealmList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.groupsIndex);
            groupsRealmList = new RealmList<GroupDb>(GroupDb.class, osList, proxyState.a());
            return groupsRealmList;
        }
    }

    /**
     * Mirror of realmSet$questions for the groups column, with the same guard, the same handling
     * of unmanaged items and the same choice between the size-matched and rebuild paths.
     */
    @Override
    public void realmSet$groups(RealmList<GroupDb> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("groups")) {
                return;
            }
            if (value != null && !value.c()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<GroupDb> original = value;
                value = new RealmList<GroupDb>();
                for (GroupDb item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.groupsIndex);
        // Takes the positional path only when value is non-null and its size equals osList.c(); a
        // null value always goes through b() and then returns.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy)linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Declares the two LIST properties and their target class names. The name "QuestionsDb" and
     * the 2 passed to the builder match the schema name and the two columns that
     * QuestionsDbColumnInfo resolves.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QuestionsDb", 2, 0);
        builder.a("questions", RealmFieldType.LIST, "QuestionDb");
        builder.a("groups", RealmFieldType.LIST, "GroupDb");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column info on each call; the instance is not cached here.
     */
    public static QuestionsDbColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new QuestionsDbColumnInfo(schemaInfo);
    }

    /**
     * Keys present in the JSON, even with a null value, go into excludeFields before the object is
     * created with realm.a(QuestionsDb.class, true, excludeFields). The update flag is only
     * forwarded to the child creators. An absent key leaves that list unchanged. A JSON null sets
     * the list through the setter. An array clears the list and appends one child per element, in
     * order.
     */
    public static QuestionsDb createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("questions")) {
            excludeFields.add("questions");
        }
        if (json.has("groups")) {
            excludeFields.add("groups");
        }
        // The object is created before either list is filled, so the list calls below act on obj
        // through its proxy interface.
        QuestionsDb obj = realm.a(QuestionsDb.class, true, excludeFields);

        final com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) obj;
        if (json.has("questions")) {
            if (json.isNull("questions")) {
                objProxy.realmSet$questions(null);
            } else {
                // Clearing first means the array replaces the whole list: for
                // {"questions":[{...},{...}]}, the list ends with exactly those two items and
                // "groups" stays as it was.
                objProxy.realmGet$questions().clear();
                JSONArray array = json.getJSONArray("questions");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, or getJSONObject throws
                    // JSONException part way through, leaving the items appended before it in the
                    // list.
                    QuestionDb item = com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$questions().add(item);
                }
            }
        }
        if (json.has("groups")) {
            if (json.isNull("groups")) {
                objProxy.realmSet$groups(null);
            } else {
                objProxy.realmGet$groups().clear();
                JSONArray array = json.getJSONArray("groups");
                for (int i = 0; i < array.length(); i++) {
                    GroupDb item = com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$groups().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Fills a plain, unmanaged QuestionsDb from the stream and passes it to realm.a only at the
     * end, so the lists are built locally first. Keys other than "questions" and "groups" are
     * skipped with skipValue. If a key appears twice, the second occurrence wins, because its
     * setter call installs a fresh list.
     */
    @TargetApi(11)
    public static QuestionsDb createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final QuestionsDb obj = new QuestionsDb();
        final com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface objProxy = (com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("questions")) {
                // A JSON null is consumed with skipValue before the setter runs, keeping the
                // reader positioned at the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$questions(null);
                } else {
                    // A fresh empty list is installed first, so the getter below returns it and
                    // each child read from the array is appended in stream order.
                    objProxy.realmSet$questions(new RealmList<QuestionDb>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The child reader consumes exactly one array element per call, which
                        // keeps the hasNext loop aligned with endArray.
                        QuestionDb item = com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$questions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("groups")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$groups(null);
                } else {
                    objProxy.realmSet$groups(new RealmList<GroupDb>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GroupDb item = com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$groups().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.a(obj);
    }

    /**
     * Returns the object unchanged when it is already a proxy whose realm gives the same h()
     * string as the target. A proxy whose realm has a different c field throws
     * IllegalArgumentException. Anything else is resolved through the cache or copied with copy.
     */
    public static QuestionsDb copyOrUpdate(Realm realm, QuestionsDb object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy)object;
            // Proxies without a realm attached to their proxyState skip both checks and continue
            // to the cache lookup like any other object.
            if (cachedProxy.realmGet$proxyState().a() != null) {
                BaseRealm realm$cache = cachedProxy.realmGet$proxyState().a();
                if (realm$cache.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$cache.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f_3.get();
        // A hit means this object was already copied earlier in the same operation, so the earlier
        // copy is returned instead of a second one.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (QuestionsDb) realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates one new QuestionsDb in the realm and copies both lists into it, resolving each
     * element through the cache or the child proxy's copyOrUpdate with the same update flag.
     */
    public static QuestionsDb copy(Realm realm, QuestionsDb newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (QuestionsDb) realmObject;
        }

        // The new object is created with an empty exclude list, and false is passed where the JSON
        // path passes true.
        QuestionsDb realmSource = realm.a(QuestionsDb.class, false, Collections.<String>emptyList());
        // Registered before the lists are walked, so a child that links back to newObject finds
        // this copy in the cache instead of recursing into copy again.
        cache.put(newObject, (RealmObjectProxy) realmSource);

        com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface realmObjectSource = (com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) newObject;
        com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface realmObjectCopy = (com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) realmSource;

        RealmList<QuestionDb> questionsList = realmObjectSource.realmGet$questions();
        // A null source list leaves the copy's list as it was created; a non-null list is cleared
        // and then rebuilt, so an empty source list yields an empty copy.
        if (questionsList != null) {
            RealmList<QuestionDb> questionsRealmList = realmObjectCopy.realmGet$questions();
            questionsRealmList.clear();
            for (int i = 0; i < questionsList.size(); i++) {
                QuestionDb questionsItem = questionsList.get(i);
                QuestionDb cachequestions = (QuestionDb) cache.get(questionsItem);
                if (cachequestions != null) {
                    questionsRealmList.add(cachequestions);
                } else {
                    questionsRealmList.add(com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.copyOrUpdate(realm, questionsItem, update, cache));
                }
            }
        }

        // Same rebuild for groups; cached GroupDb copies are reused, so an item listed twice maps
        // to one copy.
        RealmList<GroupDb> groupsList = realmObjectSource.realmGet$groups();
        if (groupsList != null) {
            RealmList<GroupDb> groupsRealmList = realmObjectCopy.realmGet$groups();
            groupsRealmList.clear();
            for (int i = 0; i < groupsList.size(); i++) {
                GroupDb groupsItem = groupsList.get(i);
                GroupDb cachegroups = (GroupDb) cache.get(groupsItem);
                if (cachegroups != null) {
                    groupsRealmList.add(cachegroups);
                } else {
                    groupsRealmList.add(com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.copyOrUpdate(realm, groupsItem, update, cache));
                }
            }
        }

        return realmSource;
    }

    /**
     * Returns the existing row key, from realmGet$proxyState().b().c(), for an object already in a
     * realm whose h() string equals the target's. Otherwise it creates one row, records it in the
     * cache and appends each list item's row key, inserting uncached items through the child
     * proxy's insert.
     */
    public static long insert(Realm realm, QuestionsDb object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.d(QuestionsDb.class);
        table.getNativePtr();
        QuestionsDbColumnInfo columnInfo = (QuestionsDbColumnInfo) realm.l().c(QuestionsDb.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is written before the lists are walked, so a child that links back to
        // this object reuses rowIndex instead of creating a second row.
        cache.put(object, rowIndex);
        RealmList<QuestionDb> questionsList = ((com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) object).realmGet$questions();
        // A null list adds no entries; the row's list column is left as createRow made it.
        if (questionsList != null) {
            OsList questionsOsList = new OsList(table.f(rowIndex), columnInfo.questionsIndex);
            for (QuestionDb questionsItem : questionsList) {
                Long cacheItemIndexquestions = cache.get(questionsItem);
                if (cacheItemIndexquestions == null) {
                    cacheItemIndexquestions = com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.insert(realm, questionsItem, cache);
                }
                questionsOsList.b(cacheItemIndexquestions);
            }
        }

        RealmList<GroupDb> groupsList = ((com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) object).realmGet$groups();
        if (groupsList != null) {
            OsList groupsOsList = new OsList(table.f(rowIndex), columnInfo.groupsIndex);
            for (GroupDb groupsItem : groupsList) {
                Long cacheItemIndexgroups = cache.get(groupsItem);
                if (cacheItemIndexgroups == null) {
                    cacheItemIndexgroups = com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.insert(realm, groupsItem, cache);
                }
                groupsOsList.b(cacheItemIndexgroups);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table and column info are fetched once for all objects. Objects
     * already in the cache are skipped. Objects already stored in the same realm only record their
     * existing row key. Every element must be a QuestionsDb, or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.d(QuestionsDb.class);
        table.getNativePtr();
        QuestionsDbColumnInfo columnInfo = (QuestionsDbColumnInfo) realm.l().c(QuestionsDb.class);
        while (objects.hasNext()) {
            QuestionsDb object = (QuestionsDb) objects.next();
            // Skipping cached objects keeps an object that occurs twice in the iterator, or was
            // inserted as a child earlier, from getting a second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            RealmList<QuestionDb> questionsList = ((com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) object).realmGet$questions();
            if (questionsList != null) {
                OsList questionsOsList = new OsList(table.f(rowIndex), columnInfo.questionsIndex);
                for (QuestionDb questionsItem : questionsList) {
                    Long cacheItemIndexquestions = cache.get(questionsItem);
                    if (cacheItemIndexquestions == null) {
                        cacheItemIndexquestions = com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.insert(realm, questionsItem, cache);
                    }
                    questionsOsList.b(cacheItemIndexquestions);
                }
            }

            RealmList<GroupDb> groupsList = ((com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) object).realmGet$groups();
            if (groupsList != null) {
                OsList groupsOsList = new OsList(table.f(rowIndex), columnInfo.groupsIndex);
                for (GroupDb groupsItem : groupsList) {
                    Long cacheItemIndexgroups = cache.get(groupsItem);
                    if (cacheItemIndexgroups == null) {
                        cacheItemIndexgroups = com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.insert(realm, groupsItem, cache);
                    }
                    groupsOsList.b(cacheItemIndexgroups);
                }
            }
        }
    }

    /**
     * Same early return and row creation as insert. The difference is that both OsLists are always
     * opened and written through the size-matched or rebuild paths, and children go through
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, QuestionsDb object, Map<RealmModel,Long> cache) {
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.d(QuestionsDb.class);
        table.getNativePtr();
        QuestionsDbColumnInfo columnInfo = (QuestionsDbColumnInfo) realm.l().c(QuestionsDb.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The OsList is opened even when the model's list is null, because the rebuild path below
        // still calls b() on it.
        OsList questionsOsList = new OsList(table.f(rowIndex), columnInfo.questionsIndex);
        RealmList<QuestionDb> questionsList = ((com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) object).realmGet$questions();
        // Compares the model list size with questionsOsList.c() on the row just created. For
        // example, with 2 items and c() of 2, both keys are written by position with b(i, key);
        // with 2 items and c() of 0, b() runs once and both keys are appended.
        if (questionsList != null && questionsList.size() == questionsOsList.c()) {
            int objects = questionsList.size();
            for (int i = 0; i < objects; i++) {
                QuestionDb questionsItem = questionsList.get(i);
                Long cacheItemIndexquestions = cache.get(questionsItem);
                if (cacheItemIndexquestions == null) {
                    cacheItemIndexquestions = com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                }
                questionsOsList.b(i, cacheItemIndexquestions);
            }
        } else {
            // For a null model list, only this b() call runs, and no items are appended.
            questionsOsList.b();
            if (questionsList != null) {
                for (QuestionDb questionsItem : questionsList) {
                    Long cacheItemIndexquestions = cache.get(questionsItem);
                    if (cacheItemIndexquestions == null) {
                        cacheItemIndexquestions = com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                    }
                    questionsOsList.b(cacheItemIndexquestions);
                }
            }
        }

        // Same two-path write for groups, using the row index created above.
        OsList groupsOsList = new OsList(table.f(rowIndex), columnInfo.groupsIndex);
        RealmList<GroupDb> groupsList = ((com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) object).realmGet$groups();
        if (groupsList != null && groupsList.size() == groupsOsList.c()) {
            int objects = groupsList.size();
            for (int i = 0; i < objects; i++) {
                GroupDb groupsItem = groupsList.get(i);
                Long cacheItemIndexgroups = cache.get(groupsItem);
                if (cacheItemIndexgroups == null) {
                    cacheItemIndexgroups = com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                }
                groupsOsList.b(i, cacheItemIndexgroups);
            }
        } else {
            groupsOsList.b();
            if (groupsList != null) {
                for (GroupDb groupsItem : groupsList) {
                    Long cacheItemIndexgroups = cache.get(groupsItem);
                    if (cacheItemIndexgroups == null) {
                        cacheItemIndexgroups = com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                    }
                    groupsOsList.b(cacheItemIndexgroups);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It applies the same cache skip and same-realm shortcut as the
     * batch insert, then opens both OsLists for each new row and writes them through the
     * size-matched or rebuild paths.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.d(QuestionsDb.class);
        table.getNativePtr();
        QuestionsDbColumnInfo columnInfo = (QuestionsDbColumnInfo) realm.l().c(QuestionsDb.class);
        while (objects.hasNext()) {
            QuestionsDb object = (QuestionsDb) objects.next();
            // Objects already present in the cache, whether listed earlier or inserted as
            // children, are passed over without touching their rows.
            if(cache.containsKey(object)) {
                continue;
            }
            if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().c());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            OsList questionsOsList = new OsList(table.f(rowIndex), columnInfo.questionsIndex);
            RealmList<QuestionDb> questionsList = ((com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) object).realmGet$questions();
            if (questionsList != null && questionsList.size() == questionsOsList.c()) {
                int objectCount = questionsList.size();
                for (int i = 0; i < objectCount; i++) {
                    QuestionDb questionsItem = questionsList.get(i);
                    Long cacheItemIndexquestions = cache.get(questionsItem);
                    if (cacheItemIndexquestions == null) {
                        cacheItemIndexquestions = com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                    }
                    questionsOsList.b(i, cacheItemIndexquestions);
                }
            } else {
                questionsOsList.b();
                if (questionsList != null) {
                    for (QuestionDb questionsItem : questionsList) {
                        Long cacheItemIndexquestions = cache.get(questionsItem);
                        if (cacheItemIndexquestions == null) {
                            cacheItemIndexquestions = com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                        }
                        questionsOsList.b(cacheItemIndexquestions);
                    }
                }
            }

            OsList groupsOsList = new OsList(table.f(rowIndex), columnInfo.groupsIndex);
            RealmList<GroupDb> groupsList = ((com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) object).realmGet$groups();
            if (groupsList != null && groupsList.size() == groupsOsList.c()) {
                int objectCount = groupsList.size();
                for (int i = 0; i < objectCount; i++) {
                    GroupDb groupsItem = groupsList.get(i);
                    Long cacheItemIndexgroups = cache.get(groupsItem);
                    if (cacheItemIndexgroups == null) {
                        cacheItemIndexgroups = com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                    }
                    groupsOsList.b(i, cacheItemIndexgroups);
                }
            } else {
                groupsOsList.b();
                if (groupsList != null) {
                    for (GroupDb groupsItem : groupsList) {
                        Long cacheItemIndexgroups = cache.get(groupsItem);
                        if (cacheItemIndexgroups == null) {
                            cacheItemIndexgroups = com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                        }
                        groupsOsList.b(cacheItemIndexgroups);
                    }
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy whose lists are followed down to maxDepth. A null object or a
     * depth above maxDepth gives null. The cache maps each managed object to its copy and the
     * depth at which it was filled, so shared and cyclic links resolve to one copy.
     */
    public static QuestionsDb createDetachedCopy(QuestionsDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        QuestionsDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new QuestionsDb();
            // The depth is recorded with the new copy so that a later visit from a shallower path
            // can tell it needs refilling.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Visits at the same or a greater depth reuse the copy unchanged. For example, a
                // copy filled at depth 1 is returned as is when the object is reached again at
                // depth 2.
                return (QuestionsDb)cachedObject.b;
            }
            // When the object is reached at a smaller depth, for example first at depth 2 with
            // maxDepth 2 and later at depth 1, the same instance is kept, its depth is lowered,
            // and its lists are filled again below so that depth 2 children are included.
            unmanagedObject = (QuestionsDb) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface unmanagedCopy = (com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) unmanagedObject;
        com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface realmSource = (com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface) realmObject;


        // At maxDepth the lists are set to null rather than to empty lists, so a null list on the
        // copy means the depth limit was reached.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$questions(null);
        } else {
            RealmList<QuestionDb> managedquestionsList = realmSource.realmGet$questions();
            RealmList<QuestionDb> unmanagedquestionsList = new RealmList<QuestionDb>();
            unmanagedCopy.realmSet$questions(unmanagedquestionsList);
            // Children are copied at currentDepth + 1 with the shared cache. A child beyond the
            // limit comes back as null and is still added to the list.
            int nextDepth = currentDepth + 1;
            int size = managedquestionsList.size();
            for (int i = 0; i < size; i++) {
                QuestionDb item = com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.createDetachedCopy(managedquestionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedquestionsList.add(item);
            }
        }

        // Same depth rule for groups: null at maxDepth, otherwise one detached child per element
        // in source order.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$groups(null);
        } else {
            RealmList<GroupDb> managedgroupsList = realmSource.realmGet$groups();
            RealmList<GroupDb> unmanagedgroupsList = new RealmList<GroupDb>();
            unmanagedCopy.realmSet$groups(unmanagedgroupsList);
            int nextDepth = currentDepth + 1;
            int size = managedgroupsList.size();
            for (int i = 0; i < size; i++) {
                GroupDb item = com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.createDetachedCopy(managedgroupsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgroupsList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Prints only list sizes, not the elements, for example QuestionsDb =
     * proxy[{questions:RealmList<QuestionDb>[3]},{groups:RealmList<GroupDb>[0]}]. Calling it goes
     * through the getters, so it also creates and caches the list wrappers.
     */
    @Override
    public String toString() {
        // Objects that fail RealmObject.isValid return the fixed text before any list is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuestionsDb = proxy[");
        stringBuilder.append("{questions:");
        stringBuilder.append("RealmList<QuestionDb>[").append(realmGet$questions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groups:");
        stringBuilder.append("RealmList<GroupDb>[").append(realmGet$groups().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null before realm$injectObjectContext has run; the static helpers call this on other
     * proxies to reach their row keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: realmName, tableName and rowIndex,
     * combined with the 17 and 31 scheme. A null string contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XORing its upper half into its lower half; a row
        // key of 5 contributes 5, because its upper half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same runtime class, equal path strings, equal
     * table names and the same row key. A plain QuestionsDb never equals a proxy, because getClass
     * differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxy aQuestionsDb = (com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aQuestionsDb.proxyState.a().h();
        // Null-safe comparison: two null paths count as equal, while null against non-null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aQuestionsDb.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row key is compared last, after both string checks have passed.
        if (proxyState.b().c() != aQuestionsDb.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Returns the same "QuestionsDb" name used by the schema builder and the column lookup.
     */
    public static String getSimpleClassName() {
        return "QuestionsDb";
    }

}
