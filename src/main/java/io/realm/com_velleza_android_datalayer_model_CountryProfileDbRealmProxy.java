/*
 * Maps CountryProfileDb objects onto rows of a Realm table whose primary key is the nullable
 * string countryCode. Each row holds one link to CountryDb, six lists of linked objects and two
 * nullable strings. A proxy instance is bound to one row through proxyState and reads or writes
 * columns by the indices kept in its CountryProfileDbColumnInfo, caching one RealmList wrapper per
 * list column. Static helpers bring data into the Realm from a JSONObject or a JsonReader, by
 * copying an object graph (copyOrUpdate, copy, update), or by writing rows directly (insert,
 * insertOrUpdate), and createDetachedCopy goes the other way to a depth limit. The copy, insert
 * and detach helpers share a cache map across their recursion, and each `new` of the proxy happens
 * between objectContext.set and clear because realm$injectObjectContext reads its realm, row and
 * column info from that context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.velleza.android.datalayer.model.CountryDb;
import com.velleza.android.datalayer.model.CountryProfileDb;
import com.velleza.android.datalayer.model.CurrencyPairDb;
import com.velleza.android.datalayer.model.DeliveryMethodDb;
import com.velleza.android.datalayer.model.FormFieldDb;
import com.velleza.android.datalayer.model.RealmStringDb;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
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
 * Subclass of CountryProfileDb whose accessors are overridden to read and write the bound row
 * instead of Java fields, while the static methods work without an instance and take the Realm as
 * an argument. Every accessor starts with checkIfValid on the owning Realm, so a proxy whose Realm
 * is no longer usable is stopped there before any column is read or written.
 */
public class com_velleza_android_datalayer_model_CountryProfileDbRealmProxy extends CountryProfileDb
    implements RealmObjectProxy, com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface {

    /**
     * Holds the column index of each of the ten persisted properties of the CountryProfileDb
     * table. Indices are resolved by property name against the schema, so accessors do not depend
     * on the order in which the fields are declared in this class.
     */
    static final class CountryProfileDbColumnInfo extends ColumnInfo {
        /**
         * Column positions passed to every Row and Table call in this file; each holds what
         * addColumnDetails returned in the constructor, or what copy later wrote into it.
         */
        long countryCodeIndex;
        long countryIndex;
        long sendCurrencyCodesIndex;
        long receiveCurrencyCodesIndex;
        long currencyPairsIndex;
        long servicesIndex;
        long destinationsIndex;
        long detailsSchemaIndex;
        long paymentDisclaimerLinkIndex;
        long confirmationDisclaimerLinkIndex;

        /**
         * super(10) sizes the base ColumnInfo for the ten properties registered below. Each
         * addColumnDetails call takes the Java field name and the stored column name, which are
         * the same string for every property here, looks the column up in the CountryProfileDb
         * object schema and returns its index.
         */
        CountryProfileDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CountryProfileDb");
            this.countryCodeIndex = addColumnDetails("countryCode", "countryCode", objectSchemaInfo);
            this.countryIndex = addColumnDetails("country", "country", objectSchemaInfo);
            this.sendCurrencyCodesIndex = addColumnDetails("sendCurrencyCodes", "sendCurrencyCodes", objectSchemaInfo);
            this.receiveCurrencyCodesIndex = addColumnDetails("receiveCurrencyCodes", "receiveCurrencyCodes", objectSchemaInfo);
            this.currencyPairsIndex = addColumnDetails("currencyPairs", "currencyPairs", objectSchemaInfo);
            this.servicesIndex = addColumnDetails("services", "services", objectSchemaInfo);
            this.destinationsIndex = addColumnDetails("destinations", "destinations", objectSchemaInfo);
            this.detailsSchemaIndex = addColumnDetails("detailsSchema", "detailsSchema", objectSchemaInfo);
            this.paymentDisclaimerLinkIndex = addColumnDetails("paymentDisclaimerLink", "paymentDisclaimerLink", objectSchemaInfo);
            this.confirmationDisclaimerLinkIndex = addColumnDetails("confirmationDisclaimerLink", "confirmationDisclaimerLink", objectSchemaInfo);
        }

        /**
         * Copies all ten indices from src into dst; both arguments must be
         * CountryProfileDbColumnInfo or the casts throw ClassCastException. A property added to
         * the constructor must also be copied here, or dst keeps its old index for that column.
         */
        @Override
        protected final void copy(final ColumnInfo src, final ColumnInfo dst) {
            final CountryProfileDbColumnInfo srcInfo = (CountryProfileDbColumnInfo) src;
            final CountryProfileDbColumnInfo dstInfo = (CountryProfileDbColumnInfo) dst;
            dstInfo.countryCodeIndex = srcInfo.countryCodeIndex;
            dstInfo.countryIndex = srcInfo.countryIndex;
            dstInfo.sendCurrencyCodesIndex = srcInfo.sendCurrencyCodesIndex;
            dstInfo.receiveCurrencyCodesIndex = srcInfo.receiveCurrencyCodesIndex;
            dstInfo.currencyPairsIndex = srcInfo.currencyPairsIndex;
            dstInfo.servicesIndex = srcInfo.servicesIndex;
            dstInfo.destinationsIndex = srcInfo.destinationsIndex;
            dstInfo.detailsSchemaIndex = srcInfo.detailsSchemaIndex;
            dstInfo.paymentDisclaimerLinkIndex = srcInfo.paymentDisclaimerLinkIndex;
            dstInfo.confirmationDisclaimerLinkIndex = srcInfo.confirmationDisclaimerLinkIndex;
        }
    }

    /**
     * Column indices for this proxy's table, taken from the object context in
     * realm$injectObjectContext; every accessor reads its column position from here.
     */
    private com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound Row, the default-value flag and the excluded field names.
     * It is null until realm$injectObjectContext runs, and that method uses a non-null value as
     * the sign that injection already happened.
     */
    private ProxyState<CountryProfileDb> proxyState;
    /**
     * Lazily built RealmList wrappers, one per list column: each is created by the first call to
     * its getter and returned by every later call on this proxy. The list setters write through a
     * fresh OsList and do not read or replace these fields.
     */
    private RealmList<RealmStringDb> sendCurrencyCodesRealmList;
    private RealmList<RealmStringDb> receiveCurrencyCodesRealmList;
    private RealmList<CurrencyPairDb> currencyPairsRealmList;
    private RealmList<DeliveryMethodDb> servicesRealmList;
    private RealmList<CountryDb> destinationsRealmList;
    private RealmList<FormFieldDb> detailsSchemaRealmList;

    /**
     * Package-private, so only code in io.realm constructs proxies. The body dereferences
     * proxyState, so realm$injectObjectContext must already have filled it from a populated object
     * context by the time this runs; setConstructionFinished then closes the phase in which the
     * setters treat writes as default values.
     */
    com_velleza_android_datalayer_model_CountryProfileDbRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info that the caller placed in
     * BaseRealm.objectContext before constructing it. The early return makes repeated calls
     * harmless: once proxyState exists, a second call cannot rebind the proxy to a different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is only read here, not cleared; the callers in this file clear it themselves
        // in a finally block right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CountryProfileDb>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded names are kept so the setters can consult them
        // while isUnderConstruction is true. The createObjectInternal calls in this file pass true
        // for acceptance, while the set calls that bind an existing row pass false and an empty
        // list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row; the key column is not required, so a row
     * created with a null key returns null here.
     */
    @Override
    public String realmGet$countryCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countryCodeIndex);
    }

    /**
     * The key can only be supplied while the object is being created, and even then the value is
     * ignored because the row receives its key when it is created. Any later call checks the Realm
     * and then always throws, so a different countryCode means a different object.
     */
    @Override
    public void realmSet$countryCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'countryCode' cannot be changed after object was created.");
    }

    /**
     * An empty link returns null. Otherwise the Realm is asked for a CountryDb bound to the linked
     * row index, with false and an empty list so that object takes no default values and excludes
     * no fields.
     */
    @Override
    public CountryDb realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.countryIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CountryDb.class, proxyState.getRow$realm().getLink(columnInfo.countryIndex), false, Collections.<String>emptyList());
    }

    /**
     * Two write paths. While the object is still being created the call may be skipped, either
     * because defaults are refused or because country is in the excluded names that the JSON
     * import fills before writing the field itself. Otherwise the link is written directly to the
     * row, and a null value clears the link on both paths.
     */
    @Override
    public void realmSet$country(CountryDb value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("country")) {
                return;
            }
            // An unmanaged CountryDb is copied into the Realm first, since a link can only point
            // at an existing row; the managed copy, not the argument, is what gets linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.countryIndex);
                return;
            }
            // checkValidObject runs before the cast to RealmObjectProxy and the row lookup that
            // follow.
            proxyState.checkValidObject(value);
            // Writes through the table with this row's index and the linked row's index; the
            // trailing true marks the link as a default value, which is what sets this
            // construction-time write apart from the plain setLink below.
            row.getTable().setLink(columnInfo.countryIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        // Outside construction there is no copy into the Realm: the value goes straight to
        // checkValidObject and the RealmObjectProxy cast, so callers must pass a managed CountryDb
        // or null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.countryIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.countryIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The RealmList wraps the row's OsList for the sendCurrencyCodes column, so it shows the
     * stored list rather than a snapshot taken at the first call; being cached in a field, the
     * same instance comes back on every call.
     */
    @Override
    public RealmList<RealmStringDb> realmGet$sendCurrencyCodes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sendCurrencyCodesRealmList != null) {
            return sendCurrencyCodesRealmList;
        } else {
            // getModelList is reached only on the first call, and only after the validity check
            // above has passed; the column index comes from the columnInfo set at injection.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sendCurrencyCodesIndex);
            sendCurrencyCodesRealmList = new RealmList<RealmStringDb>(RealmStringDb.class, osList, proxyState.getRealm$realm());
            return sendCurrencyCodesRealmList;
        }
    }

    /**
     * Replaces the stored sendCurrencyCodes list with the given one. During creation the call is
     * skipped when defaults are refused or the field is excluded, and otherwise an unmanaged list
     * is first rebuilt so every element is managed. Unlike the country setter, the construction
     * branch does not return, so both paths finish with the same OsList write below.
     */
    @Override
    public void realmSet$sendCurrencyCodes(RealmList<RealmStringDb> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sendCurrencyCodes")) {
                return;
            }
            // Rebuilding produces a new unmanaged RealmList in the same order: null entries and
            // already-managed items are kept as they are, and each unmanaged item is replaced by
            // its copyToRealm result. Example: [managed a, unmanaged b] becomes [a, managed copy
            // of b], and the caller's list is only read.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmStringDb> original = value;
                value = new RealmList<RealmStringDb>();
                for (RealmStringDb item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // A fresh OsList view of the column is taken on every call; the writes below go through
        // this view, not through the cached sendCurrencyCodesRealmList.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sendCurrencyCodesIndex);

        // The sizes pick the strategy. Example: a stored list of 3 and a new list of 3 overwrite
        // positions 0 to 2 with setRow, while a new list of 2 or 4 goes to the clearing branch.
        // Every element passes checkValidObject before its row index is read.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmStringDb linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise clear the list and re-populate it
            osList.removeAll();
            // removeAll has already run, so a null argument leaves the column as an empty list.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmStringDb linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Rows are appended in the order of value, so the stored order matches the
                // argument exactly.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached wrapper as realmGet$sendCurrencyCodes, over the receiveCurrencyCodes
     * column; both lists hold RealmStringDb links but are separate columns, so changing the
     * membership of one leaves the other as it was.
     */
    @Override
    public RealmList<RealmStringDb> realmGet$receiveCurrencyCodes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (receiveCurrencyCodesRealmList != null) {
            return receiveCurrencyCodesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.receiveCurrencyCodesIndex);
            receiveCurrencyCodesRealmList = new RealmList<RealmStringDb>(RealmStringDb.class, osList, proxyState.getRealm$realm());
            return receiveCurrencyCodesRealmList;
        }
    }

    /**
     * Mirrors realmSet$sendCurrencyCodes for the receiveCurrencyCodes column: the
     * construction-time skip rules, the rebuilding of unmanaged input into managed items, then an
     * in-place overwrite when sizes match or a clear and append otherwise.
     */
    @Override
    public void realmSet$receiveCurrencyCodes(RealmList<RealmStringDb> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("receiveCurrencyCodes")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed list is written as given, even one that
            // is another object's list column, since its items are already managed.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmStringDb> original = value;
                value = new RealmList<RealmStringDb>();
                for (RealmStringDb item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.receiveCurrencyCodesIndex);

        // With value null the size test fails at once, so null goes to the clearing branch; with
        // an empty list and an empty column the in-place loop runs zero times and nothing is
        // written.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmStringDb linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise clear the list and re-populate it
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmStringDb linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper over the currencyPairs column of CurrencyPairDb links, created once per proxy
     * on the first call after the validity check.
     */
    @Override
    public RealmList<CurrencyPairDb> realmGet$currencyPairs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (currencyPairsRealmList != null) {
            return currencyPairsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.currencyPairsIndex);
            currencyPairsRealmList = new RealmList<CurrencyPairDb>(CurrencyPairDb.class, osList, proxyState.getRealm$realm());
            return currencyPairsRealmList;
        }
    }

    /**
     * Writes the currencyPairs list column with the same rules as the other list setters. Elements
     * must end up managed: during creation unmanaged ones are copied into the Realm, but after
     * creation every element goes straight to checkValidObject and the RealmObjectProxy cast, so
     * the caller has to pass managed CurrencyPairDb objects.
     */
    @Override
    public void realmSet$currencyPairs(RealmList<CurrencyPairDb> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("currencyPairs")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<CurrencyPairDb> original = value;
                value = new RealmList<CurrencyPairDb>();
                for (CurrencyPairDb item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.currencyPairsIndex);

        // Overwriting in place keeps the list length and changes only the element links. Example:
        // stored [p1, p2] and value [p3, p2] set index 0 to p3 and rewrite index 1 with the same
        // row.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CurrencyPairDb linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise clear the list and re-populate it
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CurrencyPairDb linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily built and cached services list of DeliveryMethodDb links; the wrapper is given this
     * proxy's Realm along with the OsList of the services column.
     */
    @Override
    public RealmList<DeliveryMethodDb> realmGet$services() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (servicesRealmList != null) {
            return servicesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.servicesIndex);
            servicesRealmList = new RealmList<DeliveryMethodDb>(DeliveryMethodDb.class, osList, proxyState.getRealm$realm());
            return servicesRealmList;
        }
    }

    /**
     * Same contract as the other list setters, for the services column. Duplicates are kept: the
     * loops write one row index per position without checking for repeats, so [m, m] yields a
     * two-entry list pointing twice at the same DeliveryMethodDb row.
     */
    @Override
    public void realmSet$services(RealmList<DeliveryMethodDb> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("services")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<DeliveryMethodDb> original = value;
                value = new RealmList<DeliveryMethodDb>();
                for (DeliveryMethodDb item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.servicesIndex);

        // The size comparison uses the OsList read just above, so it reflects the stored list at
        // call time, not the cached servicesRealmList wrapper.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DeliveryMethodDb linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise clear the list and re-populate it
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DeliveryMethodDb linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Wraps the destinations column, a list of CountryDb links kept apart from the single country
     * link; the two are separate columns, so the same CountryDb can be referenced from both.
     */
    @Override
    public RealmList<CountryDb> realmGet$destinations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (destinationsRealmList != null) {
            return destinationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.destinationsIndex);
            destinationsRealmList = new RealmList<CountryDb>(CountryDb.class, osList, proxyState.getRealm$realm());
            return destinationsRealmList;
        }
    }

    /**
     * Writes the destinations list with the same rules as the other list setters. The
     * construction-time copy calls copyToRealm item by item, so an unmanaged CountryDb that
     * appears twice in the list is passed to copyToRealm twice.
     */
    @Override
    public void realmSet$destinations(RealmList<CountryDb> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("destinations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<CountryDb> original = value;
                value = new RealmList<CountryDb>();
                for (CountryDb item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.destinationsIndex);

        // The in-place branch needs value non-null and exactly as long as the stored list; a
        // difference of even one entry sends the call to removeAll followed by a full re-append.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CountryDb linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise clear the list and re-populate it
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CountryDb linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper over the detailsSchema column of FormFieldDb links; for a valid object this
     * getter never returns null, since it builds a wrapper whenever none is cached.
     */
    @Override
    public RealmList<FormFieldDb> realmGet$detailsSchema() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (detailsSchemaRealmList != null) {
            return detailsSchemaRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.detailsSchemaIndex);
            detailsSchemaRealmList = new RealmList<FormFieldDb>(FormFieldDb.class, osList, proxyState.getRealm$realm());
            return detailsSchemaRealmList;
        }
    }

    /**
     * detailsSchema setter with the shared list rules: construction-time skip checks, rebuilding
     * of unmanaged input, then an in-place overwrite or a clear and re-append.
     */
    @Override
    public void realmSet$detailsSchema(RealmList<FormFieldDb> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("detailsSchema")) {
                return;
            }
            // The rebuilt list is itself unmanaged; it exists only so the loops below see managed
            // elements whose row indices can be read.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<FormFieldDb> original = value;
                value = new RealmList<FormFieldDb>();
                for (FormFieldDb item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.detailsSchemaIndex);

        // Example: stored [f1, f2, f3] and value [f4] have sizes 3 and 1, so the list is emptied
        // and f4 appended, leaving a single entry.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FormFieldDb linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise clear the list and re-populate it
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FormFieldDb linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the stored string as it is, null included, since the expected schema declares this
     * column not required.
     */
    @Override
    public String realmGet$paymentDisclaimerLink() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.paymentDisclaimerLinkIndex);
    }

    /**
     * During creation the value is written as a default through the table, null going to setNull,
     * and the call returns; this column has no excluded-name check, unlike the link and list
     * setters. After creation any string, or null, is written directly to the row.
     */
    @Override
    public void realmSet$paymentDisclaimerLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Both table calls pass the row index and true, marking the write as a default
                // value; a null value takes setNull instead of being handed to setString.
                row.getTable().setNull(columnInfo.paymentDisclaimerLinkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.paymentDisclaimerLinkIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction the default-value flag plays no part: the Realm is checked and the
        // value, null or not, replaces what the row held.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentDisclaimerLinkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.paymentDisclaimerLinkIndex, value);
        }
    }

    /**
     * Returns the stored confirmationDisclaimerLink, null when the row holds null; like
     * paymentDisclaimerLink it is neither required nor indexed.
     */
    @Override
    public String realmGet$confirmationDisclaimerLink() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.confirmationDisclaimerLinkIndex);
    }

    /**
     * Same two-path write as realmSet$paymentDisclaimerLink, for the confirmationDisclaimerLink
     * column; during creation the call is skipped only when defaults are refused.
     */
    @Override
    public void realmSet$confirmationDisclaimerLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.confirmationDisclaimerLinkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.confirmationDisclaimerLinkIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.confirmationDisclaimerLinkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.confirmationDisclaimerLinkIndex, value);
        }
    }

    /**
     * Describes the schema this proxy expects for the CountryProfileDb class: ten persisted
     * properties and no computed ones, in the order given. Link and list properties name their
     * target class by its schema name, so CountryDb appears twice, once as an OBJECT link and once
     * as a LIST.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CountryProfileDb", 10, 0);
        // The three flags mark countryCode as the primary key and indexed but not required, so a
        // null key is allowed; this is why every key lookup in this file has a findFirstNull
        // branch.
        builder.addPersistedProperty("countryCode", RealmFieldType.STRING, true, true, false);
        builder.addPersistedLinkProperty("country", RealmFieldType.OBJECT, "CountryDb");
        builder.addPersistedLinkProperty("sendCurrencyCodes", RealmFieldType.LIST, "RealmStringDb");
        builder.addPersistedLinkProperty("receiveCurrencyCodes", RealmFieldType.LIST, "RealmStringDb");
        builder.addPersistedLinkProperty("currencyPairs", RealmFieldType.LIST, "CurrencyPairDb");
        builder.addPersistedLinkProperty("services", RealmFieldType.LIST, "DeliveryMethodDb");
        builder.addPersistedLinkProperty("destinations", RealmFieldType.LIST, "CountryDb");
        builder.addPersistedLinkProperty("detailsSchema", RealmFieldType.LIST, "FormFieldDb");
        // Both disclaimer links are plain nullable strings: not a key, not indexed, not required.
        builder.addPersistedProperty("paymentDisclaimerLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("confirmationDisclaimerLink", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Built once when the class is loaded and handed to every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds new column info resolved against the given schema info on every call; a caller that
     * wants to share the indices has to keep the returned instance.
     */
    public static com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo(schemaInfo);
    }

    /**
     * Imports one CountryProfileDb from a JSONObject and returns the managed object. With update
     * true an existing row with the same countryCode is reused; otherwise, or when no row matches,
     * a new row is created, which needs the countryCode key. Only keys present in the JSON are
     * written: an absent key leaves the stored field alone, a JSON null clears it, and nested
     * objects and list elements are imported through the linked types'
     * createOrUpdateUsingJsonObject with the same update flag.
     */
    public static CountryProfileDb createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 7 matches the seven link and list fields that may be added below. The list is
        // passed to createObjectInternal, and the link and list setters check it while the new
        // object is under construction, so defaults for fields the JSON will set are skipped.
        final List<String> excludeFields = new ArrayList<String>(7);
        com_velleza_android_datalayer_model_CountryProfileDbRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CountryProfileDb.class);
            long pkColumnIndex = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo) realm.getSchema().getColumnInfo(CountryProfileDb.class)).countryCodeIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for an explicit null and also for a missing key, so with
            // update true and no countryCode in the JSON this searches for a row whose key is
            // null; if none exists, creation below then throws because the key is absent.
            if (json.isNull("countryCode")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("countryCode"));
            }
            // Binding to the found row: the context is filled with the row, its column info, no
            // default values and no exclusions, the proxy is constructed from it, and the finally
            // block clears the context even when construction fails, so a later construction
            // cannot pick up this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CountryProfileDb.class), false, Collections.<String> emptyList());
                    obj = new com_velleza_android_datalayer_model_CountryProfileDbRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Link and list fields present in the JSON
        // are excluded from defaults because the code below writes them anyway; the two string
        // fields are not excluded.
        if (obj == null) {
            if (json.has("country")) {
                excludeFields.add("country");
            }
            if (json.has("sendCurrencyCodes")) {
                excludeFields.add("sendCurrencyCodes");
            }
            if (json.has("receiveCurrencyCodes")) {
                excludeFields.add("receiveCurrencyCodes");
            }
            if (json.has("currencyPairs")) {
                excludeFields.add("currencyPairs");
            }
            if (json.has("services")) {
                excludeFields.add("services");
            }
            if (json.has("destinations")) {
                excludeFields.add("destinations");
            }
            if (json.has("detailsSchema")) {
                excludeFields.add("detailsSchema");
            }
            // has and isNull together split three cases: a missing key throws, a null key creates
            // a row with a null key, and a string key creates a row with that key;
            // createObjectInternal is told to accept default values.
            if (json.has("countryCode")) {
                if (json.isNull("countryCode")) {
                    obj = (com_velleza_android_datalayer_model_CountryProfileDbRealmProxy) realm.createObjectInternal(CountryProfileDb.class, null, true, excludeFields);
                } else {
                    obj = (com_velleza_android_datalayer_model_CountryProfileDbRealmProxy) realm.createObjectInternal(CountryProfileDb.class, json.getString("countryCode"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'countryCode'.");
            }
        }
        // From here obj is managed, either bound to an existing row or freshly created, and each
        // field present in the JSON is written through the proxy setters.
        if (json.has("country")) {
            if (json.isNull("country")) {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$country(null);
            } else {
                // The nested object is imported first, with the same Realm and update flag, and
                // the object that import returns is what gets linked.
                CountryDb countryObj = com_velleza_android_datalayer_model_CountryDbRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("country"), update);
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$country(countryObj);
            }
        }
        // A list is replaced, not merged: the stored list is cleared and each JSON array element
        // is then imported and appended in array order. Example: stored [a, b] and a one-element
        // JSON array leave one entry, the freshly imported element.
        if (json.has("sendCurrencyCodes")) {
            if (json.isNull("sendCurrencyCodes")) {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$sendCurrencyCodes(null);
            } else {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$sendCurrencyCodes().clear();
                // getJSONArray and getJSONObject(i) need an array of JSON objects; an element such
                // as a bare string makes getJSONObject throw JSONException, which this method
                // declares.
                JSONArray array = json.getJSONArray("sendCurrencyCodes");
                for (int i = 0; i < array.length(); i++) {
                    RealmStringDb item = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$sendCurrencyCodes().add(item);
                }
            }
        }
        // Same clear-then-append handling for receiveCurrencyCodes; a JSON null goes through
        // realmSet$receiveCurrencyCodes(null), which also ends with an empty list.
        if (json.has("receiveCurrencyCodes")) {
            if (json.isNull("receiveCurrencyCodes")) {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$receiveCurrencyCodes(null);
            } else {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$receiveCurrencyCodes().clear();
                JSONArray array = json.getJSONArray("receiveCurrencyCodes");
                for (int i = 0; i < array.length(); i++) {
                    RealmStringDb item = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$receiveCurrencyCodes().add(item);
                }
            }
        }
        // currencyPairs elements are each imported through the CurrencyPairDb JSON import with the
        // same update flag and appended in array order.
        if (json.has("currencyPairs")) {
            if (json.isNull("currencyPairs")) {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$currencyPairs(null);
            } else {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$currencyPairs().clear();
                JSONArray array = json.getJSONArray("currencyPairs");
                for (int i = 0; i < array.length(); i++) {
                    CurrencyPairDb item = com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$currencyPairs().add(item);
                }
            }
        }
        // services elements are imported one by one as DeliveryMethodDb; an empty JSON array
        // simply leaves the list cleared.
        if (json.has("services")) {
            if (json.isNull("services")) {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$services(null);
            } else {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$services().clear();
                JSONArray array = json.getJSONArray("services");
                for (int i = 0; i < array.length(); i++) {
                    DeliveryMethodDb item = com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$services().add(item);
                }
            }
        }
        // destinations uses the same CountryDb import as the single country link, once per array
        // element.
        if (json.has("destinations")) {
            if (json.isNull("destinations")) {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$destinations(null);
            } else {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$destinations().clear();
                JSONArray array = json.getJSONArray("destinations");
                for (int i = 0; i < array.length(); i++) {
                    CountryDb item = com_velleza_android_datalayer_model_CountryDbRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$destinations().add(item);
                }
            }
        }
        // detailsSchema elements are FormFieldDb objects, appended in array order so the stored
        // order follows the JSON.
        if (json.has("detailsSchema")) {
            if (json.isNull("detailsSchema")) {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$detailsSchema(null);
            } else {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$detailsSchema().clear();
                JSONArray array = json.getJSONArray("detailsSchema");
                for (int i = 0; i < array.length(); i++) {
                    FormFieldDb item = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$detailsSchema().add(item);
                }
            }
        }
        // Strings are written only when their key exists: a present value is stored through
        // getString, and an explicit JSON null stores null.
        if (json.has("paymentDisclaimerLink")) {
            if (json.isNull("paymentDisclaimerLink")) {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$paymentDisclaimerLink(null);
            } else {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$paymentDisclaimerLink((String) json.getString("paymentDisclaimerLink"));
            }
        }
        if (json.has("confirmationDisclaimerLink")) {
            if (json.isNull("confirmationDisclaimerLink")) {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$confirmationDisclaimerLink(null);
            } else {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$confirmationDisclaimerLink((String) json.getString("confirmationDisclaimerLink"));
            }
        }
        // The returned object is the managed proxy, so it shows the row's current values,
        // including fields the JSON did not mention.
        return obj;
    }

    @TargetApi(11)
    public static CountryProfileDb createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Set as soon as countryCode is seen, even with a null value; the check after the loop
        // only needs the key to be present.
        boolean jsonHasPrimaryKey = false;
        final CountryProfileDb obj = new CountryProfileDb();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched exactly, case included. When a key repeats in the stream the later
            // value wins, and a repeated list key starts over with a fresh empty list.
            if (name.equals("countryCode")) {
                // peek is checked before reading so a JSON null is consumed with skipValue rather
                // than nextString, which cannot read a null token.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$countryCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$countryCode(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("country")) {
                // A non-null country is read by the CountryDb stream import, which consumes the
                // nested object from the same reader and leaves it positioned at the next name of
                // this object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$country(null);
                } else {
                    CountryDb countryObj = com_velleza_android_datalayer_model_CountryDbRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$country(countryObj);
                }
            } else if (name.equals("sendCurrencyCodes")) {
                // A list value is consumed as a whole array: an empty RealmList is set on the
                // object, each element is read by the nested stream import and appended, and
                // endArray closes the array. Example: an array of two objects leaves two items, in
                // stream order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$sendCurrencyCodes(null);
                } else {
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$sendCurrencyCodes(new RealmList<RealmStringDb>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmStringDb item = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$sendCurrencyCodes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("receiveCurrencyCodes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$receiveCurrencyCodes(null);
                } else {
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$receiveCurrencyCodes(new RealmList<RealmStringDb>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmStringDb item = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$receiveCurrencyCodes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("currencyPairs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$currencyPairs(null);
                } else {
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$currencyPairs(new RealmList<CurrencyPairDb>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CurrencyPairDb item = com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$currencyPairs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("services")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$services(null);
                } else {
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$services(new RealmList<DeliveryMethodDb>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DeliveryMethodDb item = com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$services().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("destinations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$destinations(null);
                } else {
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$destinations(new RealmList<CountryDb>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CountryDb item = com_velleza_android_datalayer_model_CountryDbRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$destinations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("detailsSchema")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$detailsSchema(null);
                } else {
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$detailsSchema(new RealmList<FormFieldDb>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FormFieldDb item = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmGet$detailsSchema().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("paymentDisclaimerLink")) {
                // Same null handling as countryCode: skipValue consumes the null token and the
                // field is then set to null explicitly.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$paymentDisclaimerLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$paymentDisclaimerLink(null);
                }
            } else if (name.equals("confirmationDisclaimerLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$confirmationDisclaimerLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) obj).realmSet$confirmationDisclaimerLink(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra fields in the stream do not stop the parse.
                reader.skipValue();
            }
        }
        // endObject runs before the key check, so the reader has moved past this object even when
        // the method then throws.
        reader.endObject();
        // Only a missing key fails here; a countryCode given as JSON null passed the check and
        // leads to a null key.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'countryCode'.");
        }
        // copyToRealm copies the unmanaged object and what it links to, and its managed result is
        // returned; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed CountryProfileDb for object. A managed object from the same Realm file is
     * returned as it is, and one owned by another thread is refused. Otherwise, with update true
     * and a row already holding the same countryCode, that row is bound to a new proxy and
     * overwritten by update, and in every other case copy creates a new row.
     */
    public static CountryProfileDb copyOrUpdate(Realm realm, CountryProfileDb object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check comes first: a managed object owned by a Realm instance on
                // another thread is rejected with IllegalArgumentException before anything is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives in this Realm, so
                // it needs no copy; an object managed by a Realm with a different path falls
                // through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed objects made for them during this whole
        // operation; a hit ends the call, which keeps an object from being copied twice and ends
        // cycles between linked objects.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CountryProfileDb) cachedRealmObject;
        }
        com_velleza_android_datalayer_model_CountryProfileDbRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update set, an existing row with the same key is bound to a new proxy. If no row
        // matches, the object is copied as a new row, and nested objects still keep the update flag.
        if (update) {
            Table table = realm.getTable(CountryProfileDb.class);
            long pkColumnIndex = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo) realm.getSchema().getColumnInfo(CountryProfileDb.class)).countryCodeIndex;
            String value = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$countryCode();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Same context steps as in the JSON import: set, construct, clear in finally.
                    // False and an empty list mean the bound proxy takes no default values.
                    threadContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CountryProfileDb.class), false, Collections.<String> emptyList());
                    realmObject = new com_velleza_android_datalayer_model_CountryProfileDbRealmProxy();
                    // The proxy is cached before update runs, so a link back to this object met
                    // during the update resolves to this proxy rather than leading to another
                    // lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadContext.clear();
                }
            }
        }
        // update is called only with the bound proxy; when canUpdate is false realmObject is still
        // null and copy makes the row itself.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's countryCode and copies every field into it, following
     * links through the linked types' copyOrUpdate with the given update flag. It does no key
     * lookup of its own; copyOrUpdate calls it only after deciding that no existing row is to be
     * reused.
     */
    public static CountryProfileDb copy(Realm realm, CountryProfileDb newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CountryProfileDb) cachedRealmObject;
        }
        // Default values are not accepted here.
        CountryProfileDb realmObject = realm.createObjectInternal(CountryProfileDb.class, ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) newObject).realmGet$countryCode(), false, Collections.<String>emptyList());
        // The new managed object is cached before any link is followed, so a linked object that
        // refers back to newObject is given this row instead of a second copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        CountryProfileDb realmObjectSource = newObject;
        CountryProfileDb realmObjectCopy = realmObject;

        // A null country clears the link on the new row. Otherwise a cached managed CountryDb is
        // linked as it is, or the source CountryDb goes through its own copyOrUpdate with the same
        // cache and update flag.
        CountryDb countryObj = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$country();
        if (countryObj == null) {
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectCopy).realmSet$country(null);
        } else {
            CountryDb cachecountry = (CountryDb) cache.get(countryObj);
            if (cachecountry != null) {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectCopy).realmSet$country(cachecountry);
            } else {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectCopy).realmSet$country(com_velleza_android_datalayer_model_CountryDbRealmProxy.copyOrUpdate(realm, countryObj, update, cache));
            }
        }

        // A null source list leaves the new row's list as it is. Otherwise the target list is
        // cleared, then each item is taken from the cache or copied and appended, keeping the
        // source order.
        RealmList<RealmStringDb> sendCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$sendCurrencyCodes();
        if (sendCurrencyCodesList != null) {
            RealmList<RealmStringDb> sendCurrencyCodesRealmList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectCopy).realmGet$sendCurrencyCodes();
            // The target list belongs to the row just created; clearing it first drops any entries
            // placed there during creation before the source items are appended.
            sendCurrencyCodesRealmList.clear();
            for (int i = 0; i < sendCurrencyCodesList.size(); i++) {
                RealmStringDb sendCurrencyCodesItem = sendCurrencyCodesList.get(i);
                RealmStringDb cachesendCurrencyCodes = (RealmStringDb) cache.get(sendCurrencyCodesItem);
                if (cachesendCurrencyCodes != null) {
                    sendCurrencyCodesRealmList.add(cachesendCurrencyCodes);
                } else {
                    sendCurrencyCodesRealmList.add(com_velleza_android_datalayer_model_RealmStringDbRealmProxy.copyOrUpdate(realm, sendCurrencyCodesItem, update, cache));
                }
            }
        }

        // receiveCurrencyCodes items are resolved one by one like sendCurrencyCodes; the cache is
        // checked before each nested copy, so an item already handled in this operation is reused.
        RealmList<RealmStringDb> receiveCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$receiveCurrencyCodes();
        if (receiveCurrencyCodesList != null) {
            RealmList<RealmStringDb> receiveCurrencyCodesRealmList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectCopy).realmGet$receiveCurrencyCodes();
            receiveCurrencyCodesRealmList.clear();
            for (int i = 0; i < receiveCurrencyCodesList.size(); i++) {
                RealmStringDb receiveCurrencyCodesItem = receiveCurrencyCodesList.get(i);
                RealmStringDb cachereceiveCurrencyCodes = (RealmStringDb) cache.get(receiveCurrencyCodesItem);
                if (cachereceiveCurrencyCodes != null) {
                    receiveCurrencyCodesRealmList.add(cachereceiveCurrencyCodes);
                } else {
                    receiveCurrencyCodesRealmList.add(com_velleza_android_datalayer_model_RealmStringDbRealmProxy.copyOrUpdate(realm, receiveCurrencyCodesItem, update, cache));
                }
            }
        }

        // Each CurrencyPairDb is taken from the cache or passed to its copyOrUpdate with the
        // caller's update flag, then appended in source order.
        RealmList<CurrencyPairDb> currencyPairsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$currencyPairs();
        if (currencyPairsList != null) {
            RealmList<CurrencyPairDb> currencyPairsRealmList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectCopy).realmGet$currencyPairs();
            currencyPairsRealmList.clear();
            for (int i = 0; i < currencyPairsList.size(); i++) {
                CurrencyPairDb currencyPairsItem = currencyPairsList.get(i);
                CurrencyPairDb cachecurrencyPairs = (CurrencyPairDb) cache.get(currencyPairsItem);
                if (cachecurrencyPairs != null) {
                    currencyPairsRealmList.add(cachecurrencyPairs);
                } else {
                    currencyPairsRealmList.add(com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.copyOrUpdate(realm, currencyPairsItem, update, cache));
                }
            }
        }

        // services items are resolved the same way, through the DeliveryMethodDb copyOrUpdate when
        // the cache has no entry for them.
        RealmList<DeliveryMethodDb> servicesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$services();
        if (servicesList != null) {
            RealmList<DeliveryMethodDb> servicesRealmList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectCopy).realmGet$services();
            servicesRealmList.clear();
            for (int i = 0; i < servicesList.size(); i++) {
                DeliveryMethodDb servicesItem = servicesList.get(i);
                DeliveryMethodDb cacheservices = (DeliveryMethodDb) cache.get(servicesItem);
                if (cacheservices != null) {
                    servicesRealmList.add(cacheservices);
                } else {
                    servicesRealmList.add(com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.copyOrUpdate(realm, servicesItem, update, cache));
                }
            }
        }

        // destinations items use the CountryDb copyOrUpdate, the same one that handles the single
        // country link, with the same cache.
        RealmList<CountryDb> destinationsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$destinations();
        if (destinationsList != null) {
            RealmList<CountryDb> destinationsRealmList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectCopy).realmGet$destinations();
            destinationsRealmList.clear();
            for (int i = 0; i < destinationsList.size(); i++) {
                CountryDb destinationsItem = destinationsList.get(i);
                CountryDb cachedestinations = (CountryDb) cache.get(destinationsItem);
                if (cachedestinations != null) {
                    destinationsRealmList.add(cachedestinations);
                } else {
                    destinationsRealmList.add(com_velleza_android_datalayer_model_CountryDbRealmProxy.copyOrUpdate(realm, destinationsItem, update, cache));
                }
            }
        }

        // detailsSchema items use the FormFieldDb copyOrUpdate when not cached; after this loop
        // only the two strings remain to be copied.
        RealmList<FormFieldDb> detailsSchemaList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$detailsSchema();
        if (detailsSchemaList != null) {
            RealmList<FormFieldDb> detailsSchemaRealmList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectCopy).realmGet$detailsSchema();
            detailsSchemaRealmList.clear();
            for (int i = 0; i < detailsSchemaList.size(); i++) {
                FormFieldDb detailsSchemaItem = detailsSchemaList.get(i);
                FormFieldDb cachedetailsSchema = (FormFieldDb) cache.get(detailsSchemaItem);
                if (cachedetailsSchema != null) {
                    detailsSchemaRealmList.add(cachedetailsSchema);
                } else {
                    detailsSchemaRealmList.add(com_velleza_android_datalayer_model_FormFieldDbRealmProxy.copyOrUpdate(realm, detailsSchemaItem, update, cache));
                }
            }
        }

        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectCopy).realmSet$paymentDisclaimerLink(((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$paymentDisclaimerLink());

        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectCopy).realmSet$confirmationDisclaimerLink(((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$confirmationDisclaimerLink());
        // Returns the managed object created at the start, with every field copied; both strings
        // are copied as they are, null included.
        return realmObject;
    }

    /**
     * Writes object straight into the table without creating a proxy and returns its row index. A
     * managed object from the same Realm file is not written again; its own row index is returned.
     * A key already in the table is treated as a duplicate, not reused, and null links, null lists
     * and null strings are simply not written.
     */
    public static long insert(Realm realm, CountryProfileDb object, Map<RealmModel,Long> cache) {
        // Only the Realm path is compared; an object managed by a Realm at another path is read
        // through its getters and inserted like an unmanaged one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CountryProfileDb.class);
        long tableNativePtr = table.getNativePtr();
        com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo columnInfo = (com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo) realm.getSchema().getColumnInfo(CountryProfileDb.class);
        long pkColumnIndex = columnInfo.countryCodeIndex;
        String primaryKeyValue = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$countryCode();
        // The key lookup goes through the native table pointer, and null keys use the null search
        // because the key column is nullable.
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Insert-only behaviour: a new row is created with its key set at creation, while a match
        // is handed to throwDuplicatePrimaryKeyException instead of being reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before linked objects are visited, so later lookups in this same
        // cache reuse it instead of inserting again.
        cache.put(object, rowIndex);

        CountryDb countryObj = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$country();
        if (countryObj != null) {
            Long cachecountry = cache.get(countryObj);
            if (cachecountry == null) {
                cachecountry = com_velleza_android_datalayer_model_CountryDbRealmProxy.insert(realm, countryObj, cache);
            }
            // The false argument marks this as an ordinary link, not a default value; a link
            // already in the cache is reused and only absent objects go to the nested insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, rowIndex, cachecountry, false);
        }

        // Only non-null source lists are written. Each item's row index comes from the cache when
        // known, otherwise from a nested insert, and is appended to the new row's list in source
        // order.
        RealmList<RealmStringDb> sendCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$sendCurrencyCodes();
        if (sendCurrencyCodesList != null) {
            // The OsList is built from the unchecked row at rowIndex; that row was created just
            // above in this call.
            OsList sendCurrencyCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sendCurrencyCodesIndex);
            for (RealmStringDb sendCurrencyCodesItem : sendCurrencyCodesList) {
                Long cacheItemIndexsendCurrencyCodes = cache.get(sendCurrencyCodesItem);
                if (cacheItemIndexsendCurrencyCodes == null) {
                    cacheItemIndexsendCurrencyCodes = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insert(realm, sendCurrencyCodesItem, cache);
                }
                sendCurrencyCodesOsList.addRow(cacheItemIndexsendCurrencyCodes);
            }
        }

        // receiveCurrencyCodes are appended the same way, with RealmStringDb items resolved from
        // the cache or inserted through their own insert.
        RealmList<RealmStringDb> receiveCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$receiveCurrencyCodes();
        if (receiveCurrencyCodesList != null) {
            OsList receiveCurrencyCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.receiveCurrencyCodesIndex);
            for (RealmStringDb receiveCurrencyCodesItem : receiveCurrencyCodesList) {
                Long cacheItemIndexreceiveCurrencyCodes = cache.get(receiveCurrencyCodesItem);
                if (cacheItemIndexreceiveCurrencyCodes == null) {
                    cacheItemIndexreceiveCurrencyCodes = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insert(realm, receiveCurrencyCodesItem, cache);
                }
                receiveCurrencyCodesOsList.addRow(cacheItemIndexreceiveCurrencyCodes);
            }
        }

        RealmList<CurrencyPairDb> currencyPairsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$currencyPairs();
        if (currencyPairsList != null) {
            OsList currencyPairsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.currencyPairsIndex);
            for (CurrencyPairDb currencyPairsItem : currencyPairsList) {
                Long cacheItemIndexcurrencyPairs = cache.get(currencyPairsItem);
                if (cacheItemIndexcurrencyPairs == null) {
                    cacheItemIndexcurrencyPairs = com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.insert(realm, currencyPairsItem, cache);
                }
                currencyPairsOsList.addRow(cacheItemIndexcurrencyPairs);
            }
        }

        RealmList<DeliveryMethodDb> servicesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$services();
        if (servicesList != null) {
            OsList servicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.servicesIndex);
            for (DeliveryMethodDb servicesItem : servicesList) {
                Long cacheItemIndexservices = cache.get(servicesItem);
                if (cacheItemIndexservices == null) {
                    cacheItemIndexservices = com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.insert(realm, servicesItem, cache);
                }
                servicesOsList.addRow(cacheItemIndexservices);
            }
        }

        RealmList<CountryDb> destinationsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$destinations();
        if (destinationsList != null) {
            OsList destinationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.destinationsIndex);
            for (CountryDb destinationsItem : destinationsList) {
                Long cacheItemIndexdestinations = cache.get(destinationsItem);
                if (cacheItemIndexdestinations == null) {
                    cacheItemIndexdestinations = com_velleza_android_datalayer_model_CountryDbRealmProxy.insert(realm, destinationsItem, cache);
                }
                destinationsOsList.addRow(cacheItemIndexdestinations);
            }
        }

        // detailsSchema is the last list; after it only the two strings remain, and neither is
        // written when null.
        RealmList<FormFieldDb> detailsSchemaList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$detailsSchema();
        if (detailsSchemaList != null) {
            OsList detailsSchemaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.detailsSchemaIndex);
            for (FormFieldDb detailsSchemaItem : detailsSchemaList) {
                Long cacheItemIndexdetailsSchema = cache.get(detailsSchemaItem);
                if (cacheItemIndexdetailsSchema == null) {
                    cacheItemIndexdetailsSchema = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insert(realm, detailsSchemaItem, cache);
                }
                detailsSchemaOsList.addRow(cacheItemIndexdetailsSchema);
            }
        }

        // A null source string is skipped, so nothing is written to this column for the new row.
        String realmGet$paymentDisclaimerLink = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$paymentDisclaimerLink();
        if (realmGet$paymentDisclaimerLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentDisclaimerLinkIndex, rowIndex, realmGet$paymentDisclaimerLink, false);
        }

        String realmGet$confirmationDisclaimerLink = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$confirmationDisclaimerLink();
        if (realmGet$confirmationDisclaimerLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmationDisclaimerLinkIndex, rowIndex, realmGet$confirmationDisclaimerLink, false);
        }
        // The row index of the new row, which callers can use as a link target.
        return rowIndex;
    }

    /**
     * Batch form of insert over an iterator, with the table, native pointer and column info
     * resolved once. Objects already in cache are skipped, managed objects of this Realm file are
     * only recorded with their row index, and every other object is written with the same
     * duplicate-key rule and field handling as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CountryProfileDb.class);
        long tableNativePtr = table.getNativePtr();
        com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo columnInfo = (com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo) realm.getSchema().getColumnInfo(CountryProfileDb.class);
        long pkColumnIndex = columnInfo.countryCodeIndex;
        CountryProfileDb object = null;
        while (objects.hasNext()) {
            object = (CountryProfileDb) objects.next();
            // An object already handled, for example one repeated in the iterator, is not inserted
            // a second time.
            if(!cache.containsKey(object)) {
                // A managed object of this file is recorded under its own row index and skipped,
                // so later links to it in this batch resolve to that row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$countryCode();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException((Object)primaryKeyValue);
                }
                cache.put(object, rowIndex);

                CountryDb countryObj = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$country();
                if (countryObj != null) {
                    Long cachecountry = cache.get(countryObj);
                    if (cachecountry == null) {
                        cachecountry = com_velleza_android_datalayer_model_CountryDbRealmProxy.insert(realm, countryObj, cache);
                    }
                    // The link is set through the Table object here rather than through the static
                    // native call of the single-object insert; both pass false as the last
                    // argument.
                    table.setLink(columnInfo.countryIndex, rowIndex, cachecountry, false);
                }

                RealmList<RealmStringDb> sendCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$sendCurrencyCodes();
                if (sendCurrencyCodesList != null) {
                    OsList sendCurrencyCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sendCurrencyCodesIndex);
                    for (RealmStringDb sendCurrencyCodesItem : sendCurrencyCodesList) {
                        Long cacheItemIndexsendCurrencyCodes = cache.get(sendCurrencyCodesItem);
                        if (cacheItemIndexsendCurrencyCodes == null) {
                            cacheItemIndexsendCurrencyCodes = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insert(realm, sendCurrencyCodesItem, cache);
                        }
                        sendCurrencyCodesOsList.addRow(cacheItemIndexsendCurrencyCodes);
                    }
                }

                RealmList<RealmStringDb> receiveCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$receiveCurrencyCodes();
                if (receiveCurrencyCodesList != null) {
                    OsList receiveCurrencyCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.receiveCurrencyCodesIndex);
                    for (RealmStringDb receiveCurrencyCodesItem : receiveCurrencyCodesList) {
                        Long cacheItemIndexreceiveCurrencyCodes = cache.get(receiveCurrencyCodesItem);
                        if (cacheItemIndexreceiveCurrencyCodes == null) {
                            cacheItemIndexreceiveCurrencyCodes = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insert(realm, receiveCurrencyCodesItem, cache);
                        }
                        receiveCurrencyCodesOsList.addRow(cacheItemIndexreceiveCurrencyCodes);
                    }
                }

                RealmList<CurrencyPairDb> currencyPairsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$currencyPairs();
                if (currencyPairsList != null) {
                    OsList currencyPairsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.currencyPairsIndex);
                    for (CurrencyPairDb currencyPairsItem : currencyPairsList) {
                        Long cacheItemIndexcurrencyPairs = cache.get(currencyPairsItem);
                        if (cacheItemIndexcurrencyPairs == null) {
                            cacheItemIndexcurrencyPairs = com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.insert(realm, currencyPairsItem, cache);
                        }
                        currencyPairsOsList.addRow(cacheItemIndexcurrencyPairs);
                    }
                }

                RealmList<DeliveryMethodDb> servicesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$services();
                if (servicesList != null) {
                    OsList servicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.servicesIndex);
                    for (DeliveryMethodDb servicesItem : servicesList) {
                        Long cacheItemIndexservices = cache.get(servicesItem);
                        if (cacheItemIndexservices == null) {
                            cacheItemIndexservices = com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.insert(realm, servicesItem, cache);
                        }
                        servicesOsList.addRow(cacheItemIndexservices);
                    }
                }

                RealmList<CountryDb> destinationsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$destinations();
                if (destinationsList != null) {
                    OsList destinationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.destinationsIndex);
                    for (CountryDb destinationsItem : destinationsList) {
                        Long cacheItemIndexdestinations = cache.get(destinationsItem);
                        if (cacheItemIndexdestinations == null) {
                            cacheItemIndexdestinations = com_velleza_android_datalayer_model_CountryDbRealmProxy.insert(realm, destinationsItem, cache);
                        }
                        destinationsOsList.addRow(cacheItemIndexdestinations);
                    }
                }

                RealmList<FormFieldDb> detailsSchemaList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$detailsSchema();
                if (detailsSchemaList != null) {
                    OsList detailsSchemaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.detailsSchemaIndex);
                    for (FormFieldDb detailsSchemaItem : detailsSchemaList) {
                        Long cacheItemIndexdetailsSchema = cache.get(detailsSchemaItem);
                        if (cacheItemIndexdetailsSchema == null) {
                            cacheItemIndexdetailsSchema = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insert(realm, detailsSchemaItem, cache);
                        }
                        detailsSchemaOsList.addRow(cacheItemIndexdetailsSchema);
                    }
                }

                String realmGet$paymentDisclaimerLink = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$paymentDisclaimerLink();
                if (realmGet$paymentDisclaimerLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentDisclaimerLinkIndex, rowIndex, realmGet$paymentDisclaimerLink, false);
                }

                String realmGet$confirmationDisclaimerLink = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$confirmationDisclaimerLink();
                if (realmGet$confirmationDisclaimerLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.confirmationDisclaimerLinkIndex, rowIndex, realmGet$confirmationDisclaimerLink, false);
                }
            }
        }
    }

    /**
     * Upsert form of insert: a row with the same countryCode is reused, otherwise one is created,
     * and every field is then overwritten, nulls included. Links and lists that are null in the
     * source are cleared in the row rather than kept, and nested objects go through their types'
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, CountryProfileDb object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CountryProfileDb.class);
        long tableNativePtr = table.getNativePtr();
        com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo columnInfo = (com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo) realm.getSchema().getColumnInfo(CountryProfileDb.class);
        long pkColumnIndex = columnInfo.countryCodeIndex;
        String primaryKeyValue = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$countryCode();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate check here: when the lookup found a row, rowIndex already points at it and
        // the writes below overwrite that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        CountryDb countryObj = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$country();
        if (countryObj != null) {
            Long cachecountry = cache.get(countryObj);
            if (cachecountry == null) {
                cachecountry = com_velleza_android_datalayer_model_CountryDbRealmProxy.insertOrUpdate(realm, countryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, rowIndex, cachecountry, false);
        } else {
            // A null country clears whatever link the reused row had, where insert leaves a new
            // row's link unset.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countryIndex, rowIndex);
        }

        // The OsList is created before the source list is read so its current size can be
        // compared; on a newly created row this list has no entries yet.
        OsList sendCurrencyCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sendCurrencyCodesIndex);
        RealmList<RealmStringDb> sendCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$sendCurrencyCodes();
        // Example: a reused row with 2 stored codes and a source list of 2 overwrites both
        // positions, while a source of 3 or a null source empties the list and then appends only
        // non-null source items.
        if (sendCurrencyCodesList != null && sendCurrencyCodesList.size() == sendCurrencyCodesOsList.size()) {
            // Lists of equal length: set each element in place
            int objects = sendCurrencyCodesList.size();
            for (int i = 0; i < objects; i++) {
                RealmStringDb sendCurrencyCodesItem = sendCurrencyCodesList.get(i);
                Long cacheItemIndexsendCurrencyCodes = cache.get(sendCurrencyCodesItem);
                if (cacheItemIndexsendCurrencyCodes == null) {
                    cacheItemIndexsendCurrencyCodes = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insertOrUpdate(realm, sendCurrencyCodesItem, cache);
                }
                sendCurrencyCodesOsList.setRow(i, cacheItemIndexsendCurrencyCodes);
            }
        } else {
            // Otherwise clear the list and re-populate it
            sendCurrencyCodesOsList.removeAll();
            // With a null source the list stays empty after removeAll, so a null source list
            // always ends as an empty stored list.
            if (sendCurrencyCodesList != null) {
                for (RealmStringDb sendCurrencyCodesItem : sendCurrencyCodesList) {
                    Long cacheItemIndexsendCurrencyCodes = cache.get(sendCurrencyCodesItem);
                    if (cacheItemIndexsendCurrencyCodes == null) {
                        cacheItemIndexsendCurrencyCodes = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insertOrUpdate(realm, sendCurrencyCodesItem, cache);
                    }
                    sendCurrencyCodesOsList.addRow(cacheItemIndexsendCurrencyCodes);
                }
            }
        }

        // receiveCurrencyCodes gets the same compare, overwrite or rebuild treatment, with nested
        // RealmStringDb objects upserted rather than plainly inserted.
        OsList receiveCurrencyCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.receiveCurrencyCodesIndex);
        RealmList<RealmStringDb> receiveCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$receiveCurrencyCodes();
        if (receiveCurrencyCodesList != null && receiveCurrencyCodesList.size() == receiveCurrencyCodesOsList.size()) {
            // Lists of equal length: set each element in place
            int objects = receiveCurrencyCodesList.size();
            for (int i = 0; i < objects; i++) {
                RealmStringDb receiveCurrencyCodesItem = receiveCurrencyCodesList.get(i);
                Long cacheItemIndexreceiveCurrencyCodes = cache.get(receiveCurrencyCodesItem);
                if (cacheItemIndexreceiveCurrencyCodes == null) {
                    cacheItemIndexreceiveCurrencyCodes = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insertOrUpdate(realm, receiveCurrencyCodesItem, cache);
                }
                receiveCurrencyCodesOsList.setRow(i, cacheItemIndexreceiveCurrencyCodes);
            }
        } else {
            // Otherwise clear the list and re-populate it
            receiveCurrencyCodesOsList.removeAll();
            if (receiveCurrencyCodesList != null) {
                for (RealmStringDb receiveCurrencyCodesItem : receiveCurrencyCodesList) {
                    Long cacheItemIndexreceiveCurrencyCodes = cache.get(receiveCurrencyCodesItem);
                    if (cacheItemIndexreceiveCurrencyCodes == null) {
                        cacheItemIndexreceiveCurrencyCodes = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insertOrUpdate(realm, receiveCurrencyCodesItem, cache);
                    }
                    receiveCurrencyCodesOsList.addRow(cacheItemIndexreceiveCurrencyCodes);
                }
            }
        }

        // currencyPairs, services, destinations and detailsSchema below follow the same pattern,
        // each with its own column and its linked type's insertOrUpdate.
        OsList currencyPairsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.currencyPairsIndex);
        RealmList<CurrencyPairDb> currencyPairsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$currencyPairs();
        if (currencyPairsList != null && currencyPairsList.size() == currencyPairsOsList.size()) {
            // Lists of equal length: set each element in place
            int objects = currencyPairsList.size();
            for (int i = 0; i < objects; i++) {
                CurrencyPairDb currencyPairsItem = currencyPairsList.get(i);
                Long cacheItemIndexcurrencyPairs = cache.get(currencyPairsItem);
                if (cacheItemIndexcurrencyPairs == null) {
                    cacheItemIndexcurrencyPairs = com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.insertOrUpdate(realm, currencyPairsItem, cache);
                }
                currencyPairsOsList.setRow(i, cacheItemIndexcurrencyPairs);
            }
        } else {
            // Otherwise clear the list and re-populate it
            currencyPairsOsList.removeAll();
            if (currencyPairsList != null) {
                for (CurrencyPairDb currencyPairsItem : currencyPairsList) {
                    Long cacheItemIndexcurrencyPairs = cache.get(currencyPairsItem);
                    if (cacheItemIndexcurrencyPairs == null) {
                        cacheItemIndexcurrencyPairs = com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.insertOrUpdate(realm, currencyPairsItem, cache);
                    }
                    currencyPairsOsList.addRow(cacheItemIndexcurrencyPairs);
                }
            }
        }

        OsList servicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.servicesIndex);
        RealmList<DeliveryMethodDb> servicesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$services();
        if (servicesList != null && servicesList.size() == servicesOsList.size()) {
            // Lists of equal length: set each element in place
            int objects = servicesList.size();
            for (int i = 0; i < objects; i++) {
                DeliveryMethodDb servicesItem = servicesList.get(i);
                Long cacheItemIndexservices = cache.get(servicesItem);
                if (cacheItemIndexservices == null) {
                    cacheItemIndexservices = com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.insertOrUpdate(realm, servicesItem, cache);
                }
                servicesOsList.setRow(i, cacheItemIndexservices);
            }
        } else {
            // Otherwise clear the list and re-populate it
            servicesOsList.removeAll();
            if (servicesList != null) {
                for (DeliveryMethodDb servicesItem : servicesList) {
                    Long cacheItemIndexservices = cache.get(servicesItem);
                    if (cacheItemIndexservices == null) {
                        cacheItemIndexservices = com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.insertOrUpdate(realm, servicesItem, cache);
                    }
                    servicesOsList.addRow(cacheItemIndexservices);
                }
            }
        }

        OsList destinationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.destinationsIndex);
        RealmList<CountryDb> destinationsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$destinations();
        if (destinationsList != null && destinationsList.size() == destinationsOsList.size()) {
            // Lists of equal length: set each element in place
            int objects = destinationsList.size();
            for (int i = 0; i < objects; i++) {
                CountryDb destinationsItem = destinationsList.get(i);
                Long cacheItemIndexdestinations = cache.get(destinationsItem);
                if (cacheItemIndexdestinations == null) {
                    cacheItemIndexdestinations = com_velleza_android_datalayer_model_CountryDbRealmProxy.insertOrUpdate(realm, destinationsItem, cache);
                }
                destinationsOsList.setRow(i, cacheItemIndexdestinations);
            }
        } else {
            // Otherwise clear the list and re-populate it
            destinationsOsList.removeAll();
            if (destinationsList != null) {
                for (CountryDb destinationsItem : destinationsList) {
                    Long cacheItemIndexdestinations = cache.get(destinationsItem);
                    if (cacheItemIndexdestinations == null) {
                        cacheItemIndexdestinations = com_velleza_android_datalayer_model_CountryDbRealmProxy.insertOrUpdate(realm, destinationsItem, cache);
                    }
                    destinationsOsList.addRow(cacheItemIndexdestinations);
                }
            }
        }

        OsList detailsSchemaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.detailsSchemaIndex);
        RealmList<FormFieldDb> detailsSchemaList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$detailsSchema();
        if (detailsSchemaList != null && detailsSchemaList.size() == detailsSchemaOsList.size()) {
            // Lists of equal length: set each element in place
            int objects = detailsSchemaList.size();
            for (int i = 0; i < objects; i++) {
                FormFieldDb detailsSchemaItem = detailsSchemaList.get(i);
                Long cacheItemIndexdetailsSchema = cache.get(detailsSchemaItem);
                if (cacheItemIndexdetailsSchema == null) {
                    cacheItemIndexdetailsSchema = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insertOrUpdate(realm, detailsSchemaItem, cache);
                }
                detailsSchemaOsList.setRow(i, cacheItemIndexdetailsSchema);
            }
        } else {
            // Otherwise clear the list and re-populate it
            detailsSchemaOsList.removeAll();
            if (detailsSchemaList != null) {
                for (FormFieldDb detailsSchemaItem : detailsSchemaList) {
                    Long cacheItemIndexdetailsSchema = cache.get(detailsSchemaItem);
                    if (cacheItemIndexdetailsSchema == null) {
                        cacheItemIndexdetailsSchema = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insertOrUpdate(realm, detailsSchemaItem, cache);
                    }
                    detailsSchemaOsList.addRow(cacheItemIndexdetailsSchema);
                }
            }
        }

        // Unlike insert, a null string is written as an explicit null, so a reused row does not
        // keep its old value.
        String realmGet$paymentDisclaimerLink = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$paymentDisclaimerLink();
        if (realmGet$paymentDisclaimerLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentDisclaimerLinkIndex, rowIndex, realmGet$paymentDisclaimerLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentDisclaimerLinkIndex, rowIndex, false);
        }

        // confirmationDisclaimerLink gets the same explicit-null write before the row index is
        // returned.
        String realmGet$confirmationDisclaimerLink = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$confirmationDisclaimerLink();
        if (realmGet$confirmationDisclaimerLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmationDisclaimerLinkIndex, rowIndex, realmGet$confirmationDisclaimerLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.confirmationDisclaimerLinkIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert: the same per-object steps as the single-object insertOrUpdate, with the table,
     * pointer and column info resolved once and already-cached objects skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CountryProfileDb.class);
        long tableNativePtr = table.getNativePtr();
        com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo columnInfo = (com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.CountryProfileDbColumnInfo) realm.getSchema().getColumnInfo(CountryProfileDb.class);
        long pkColumnIndex = columnInfo.countryCodeIndex;
        CountryProfileDb object = null;
        while (objects.hasNext()) {
            object = (CountryProfileDb) objects.next();
            // Skips objects handled earlier in this batch, so an object repeated in the iterator
            // is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$countryCode();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                CountryDb countryObj = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$country();
                if (countryObj != null) {
                    Long cachecountry = cache.get(countryObj);
                    if (cachecountry == null) {
                        cachecountry = com_velleza_android_datalayer_model_CountryDbRealmProxy.insertOrUpdate(realm, countryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, rowIndex, cachecountry, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.countryIndex, rowIndex);
                }

                // The element counters inside these list blocks are named objects1 because objects
                // is already the iterator parameter of this method.
                OsList sendCurrencyCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sendCurrencyCodesIndex);
                RealmList<RealmStringDb> sendCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$sendCurrencyCodes();
                if (sendCurrencyCodesList != null && sendCurrencyCodesList.size() == sendCurrencyCodesOsList.size()) {
                    // Lists of equal length: set each element in place
                    int objects1 = sendCurrencyCodesList.size();
                    for (int i = 0; i < objects1; i++) {
                        RealmStringDb sendCurrencyCodesItem = sendCurrencyCodesList.get(i);
                        Long cacheItemIndexsendCurrencyCodes = cache.get(sendCurrencyCodesItem);
                        if (cacheItemIndexsendCurrencyCodes == null) {
                            cacheItemIndexsendCurrencyCodes = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insertOrUpdate(realm, sendCurrencyCodesItem, cache);
                        }
                        sendCurrencyCodesOsList.setRow(i, cacheItemIndexsendCurrencyCodes);
                    }
                } else {
                    // Otherwise clear the list and re-populate it
                    sendCurrencyCodesOsList.removeAll();
                    if (sendCurrencyCodesList != null) {
                        for (RealmStringDb sendCurrencyCodesItem : sendCurrencyCodesList) {
                            Long cacheItemIndexsendCurrencyCodes = cache.get(sendCurrencyCodesItem);
                            if (cacheItemIndexsendCurrencyCodes == null) {
                                cacheItemIndexsendCurrencyCodes = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insertOrUpdate(realm, sendCurrencyCodesItem, cache);
                            }
                            sendCurrencyCodesOsList.addRow(cacheItemIndexsendCurrencyCodes);
                        }
                    }
                }

                OsList receiveCurrencyCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.receiveCurrencyCodesIndex);
                RealmList<RealmStringDb> receiveCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$receiveCurrencyCodes();
                if (receiveCurrencyCodesList != null && receiveCurrencyCodesList.size() == receiveCurrencyCodesOsList.size()) {
                    // Lists of equal length: set each element in place
                    int objects1 = receiveCurrencyCodesList.size();
                    for (int i = 0; i < objects1; i++) {
                        RealmStringDb receiveCurrencyCodesItem = receiveCurrencyCodesList.get(i);
                        Long cacheItemIndexreceiveCurrencyCodes = cache.get(receiveCurrencyCodesItem);
                        if (cacheItemIndexreceiveCurrencyCodes == null) {
                            cacheItemIndexreceiveCurrencyCodes = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insertOrUpdate(realm, receiveCurrencyCodesItem, cache);
                        }
                        receiveCurrencyCodesOsList.setRow(i, cacheItemIndexreceiveCurrencyCodes);
                    }
                } else {
                    // Otherwise clear the list and re-populate it
                    receiveCurrencyCodesOsList.removeAll();
                    if (receiveCurrencyCodesList != null) {
                        for (RealmStringDb receiveCurrencyCodesItem : receiveCurrencyCodesList) {
                            Long cacheItemIndexreceiveCurrencyCodes = cache.get(receiveCurrencyCodesItem);
                            if (cacheItemIndexreceiveCurrencyCodes == null) {
                                cacheItemIndexreceiveCurrencyCodes = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insertOrUpdate(realm, receiveCurrencyCodesItem, cache);
                            }
                            receiveCurrencyCodesOsList.addRow(cacheItemIndexreceiveCurrencyCodes);
                        }
                    }
                }

                OsList currencyPairsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.currencyPairsIndex);
                RealmList<CurrencyPairDb> currencyPairsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$currencyPairs();
                if (currencyPairsList != null && currencyPairsList.size() == currencyPairsOsList.size()) {
                    // Lists of equal length: set each element in place
                    int objects1 = currencyPairsList.size();
                    for (int i = 0; i < objects1; i++) {
                        CurrencyPairDb currencyPairsItem = currencyPairsList.get(i);
                        Long cacheItemIndexcurrencyPairs = cache.get(currencyPairsItem);
                        if (cacheItemIndexcurrencyPairs == null) {
                            cacheItemIndexcurrencyPairs = com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.insertOrUpdate(realm, currencyPairsItem, cache);
                        }
                        currencyPairsOsList.setRow(i, cacheItemIndexcurrencyPairs);
                    }
                } else {
                    // Otherwise clear the list and re-populate it
                    currencyPairsOsList.removeAll();
                    if (currencyPairsList != null) {
                        for (CurrencyPairDb currencyPairsItem : currencyPairsList) {
                            Long cacheItemIndexcurrencyPairs = cache.get(currencyPairsItem);
                            if (cacheItemIndexcurrencyPairs == null) {
                                cacheItemIndexcurrencyPairs = com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.insertOrUpdate(realm, currencyPairsItem, cache);
                            }
                            currencyPairsOsList.addRow(cacheItemIndexcurrencyPairs);
                        }
                    }
                }

                OsList servicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.servicesIndex);
                RealmList<DeliveryMethodDb> servicesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$services();
                if (servicesList != null && servicesList.size() == servicesOsList.size()) {
                    // Lists of equal length: set each element in place
                    int objects1 = servicesList.size();
                    for (int i = 0; i < objects1; i++) {
                        DeliveryMethodDb servicesItem = servicesList.get(i);
                        Long cacheItemIndexservices = cache.get(servicesItem);
                        if (cacheItemIndexservices == null) {
                            cacheItemIndexservices = com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.insertOrUpdate(realm, servicesItem, cache);
                        }
                        servicesOsList.setRow(i, cacheItemIndexservices);
                    }
                } else {
                    // Otherwise clear the list and re-populate it
                    servicesOsList.removeAll();
                    if (servicesList != null) {
                        for (DeliveryMethodDb servicesItem : servicesList) {
                            Long cacheItemIndexservices = cache.get(servicesItem);
                            if (cacheItemIndexservices == null) {
                                cacheItemIndexservices = com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.insertOrUpdate(realm, servicesItem, cache);
                            }
                            servicesOsList.addRow(cacheItemIndexservices);
                        }
                    }
                }

                OsList destinationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.destinationsIndex);
                RealmList<CountryDb> destinationsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$destinations();
                if (destinationsList != null && destinationsList.size() == destinationsOsList.size()) {
                    // Lists of equal length: set each element in place
                    int objects1 = destinationsList.size();
                    for (int i = 0; i < objects1; i++) {
                        CountryDb destinationsItem = destinationsList.get(i);
                        Long cacheItemIndexdestinations = cache.get(destinationsItem);
                        if (cacheItemIndexdestinations == null) {
                            cacheItemIndexdestinations = com_velleza_android_datalayer_model_CountryDbRealmProxy.insertOrUpdate(realm, destinationsItem, cache);
                        }
                        destinationsOsList.setRow(i, cacheItemIndexdestinations);
                    }
                } else {
                    // Otherwise clear the list and re-populate it
                    destinationsOsList.removeAll();
                    if (destinationsList != null) {
                        for (CountryDb destinationsItem : destinationsList) {
                            Long cacheItemIndexdestinations = cache.get(destinationsItem);
                            if (cacheItemIndexdestinations == null) {
                                cacheItemIndexdestinations = com_velleza_android_datalayer_model_CountryDbRealmProxy.insertOrUpdate(realm, destinationsItem, cache);
                            }
                            destinationsOsList.addRow(cacheItemIndexdestinations);
                        }
                    }
                }

                OsList detailsSchemaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.detailsSchemaIndex);
                RealmList<FormFieldDb> detailsSchemaList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$detailsSchema();
                if (detailsSchemaList != null && detailsSchemaList.size() == detailsSchemaOsList.size()) {
                    // Lists of equal length: set each element in place
                    int objects1 = detailsSchemaList.size();
                    for (int i = 0; i < objects1; i++) {
                        FormFieldDb detailsSchemaItem = detailsSchemaList.get(i);
                        Long cacheItemIndexdetailsSchema = cache.get(detailsSchemaItem);
                        if (cacheItemIndexdetailsSchema == null) {
                            cacheItemIndexdetailsSchema = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insertOrUpdate(realm, detailsSchemaItem, cache);
                        }
                        detailsSchemaOsList.setRow(i, cacheItemIndexdetailsSchema);
                    }
                } else {
                    // Otherwise clear the list and re-populate it
                    detailsSchemaOsList.removeAll();
                    if (detailsSchemaList != null) {
                        for (FormFieldDb detailsSchemaItem : detailsSchemaList) {
                            Long cacheItemIndexdetailsSchema = cache.get(detailsSchemaItem);
                            if (cacheItemIndexdetailsSchema == null) {
                                cacheItemIndexdetailsSchema = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insertOrUpdate(realm, detailsSchemaItem, cache);
                            }
                            detailsSchemaOsList.addRow(cacheItemIndexdetailsSchema);
                        }
                    }
                }

                // Strings are written last for each object, with an explicit null when the source
                // value is null.
                String realmGet$paymentDisclaimerLink = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$paymentDisclaimerLink();
                if (realmGet$paymentDisclaimerLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentDisclaimerLinkIndex, rowIndex, realmGet$paymentDisclaimerLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentDisclaimerLinkIndex, rowIndex, false);
                }

                String realmGet$confirmationDisclaimerLink = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) object).realmGet$confirmationDisclaimerLink();
                if (realmGet$confirmationDisclaimerLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.confirmationDisclaimerLinkIndex, rowIndex, realmGet$confirmationDisclaimerLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.confirmationDisclaimerLinkIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject and, depth permitting, of what it links to.
     * currentDepth counts links followed from the top object; links are followed up to maxDepth
     * and objects beyond it become null. cache maps each managed object to its unmanaged copy and
     * the smallest depth it was copied at, so an object reached several times is copied once and
     * cycles end.
     */
    public static CountryProfileDb createDetachedCopy(CountryProfileDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the top object keeps its key and strings, its country becomes
        // null because depth 1 exceeds 0, and its lists are set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A miss registers the new copy at currentDepth before any field is filled, so a cycle
        // back to this object returns the partly filled copy instead of recursing again.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CountryProfileDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CountryProfileDb();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CountryProfileDb)cachedObject.object;
            }
            // Refill case: the object was first copied at a deeper level, so its links were cut
            // shorter than this shallower visit allows. Example with maxDepth 2: first reached at
            // depth 2 its lists were null; reached again at depth 1 they are rebuilt with items at
            // depth 2. The same instance is reused, so references already handed out see the
            // refilled fields.
            unmanagedObject = (CountryProfileDb)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$countryCode(((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObject).realmGet$countryCode());

        // Deep copy of country
        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$country(com_velleza_android_datalayer_model_CountryDbRealmProxy.createDetachedCopy(((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObject).realmGet$country(), currentDepth + 1, maxDepth, cache));

        // Deep copy of sendCurrencyCodes
        if (currentDepth == maxDepth) {
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$sendCurrencyCodes(null);
        } else {
            // Lists are copied only below maxDepth, because their items sit at currentDepth + 1;
            // at maxDepth the list field is set to null, not to an empty list.
            RealmList<RealmStringDb> managedsendCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObject).realmGet$sendCurrencyCodes();
            // The new unmanaged list is set on the copy first and filled afterwards.
            RealmList<RealmStringDb> unmanagedsendCurrencyCodesList = new RealmList<RealmStringDb>();
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$sendCurrencyCodes(unmanagedsendCurrencyCodesList);
            int nextDepth = currentDepth + 1;
            int size = managedsendCurrencyCodesList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied at nextDepth through the linked type's createDetachedCopy,
                // sharing this cache, and appended in the managed list's order.
                RealmStringDb item = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.createDetachedCopy(managedsendCurrencyCodesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsendCurrencyCodesList.add(item);
            }
        }

        // Deep copy of receiveCurrencyCodes
        if (currentDepth == maxDepth) {
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$receiveCurrencyCodes(null);
        } else {
            // receiveCurrencyCodes is detached the same way, into its own new unmanaged list.
            RealmList<RealmStringDb> managedreceiveCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObject).realmGet$receiveCurrencyCodes();
            RealmList<RealmStringDb> unmanagedreceiveCurrencyCodesList = new RealmList<RealmStringDb>();
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$receiveCurrencyCodes(unmanagedreceiveCurrencyCodesList);
            int nextDepth = currentDepth + 1;
            int size = managedreceiveCurrencyCodesList.size();
            for (int i = 0; i < size; i++) {
                RealmStringDb item = com_velleza_android_datalayer_model_RealmStringDbRealmProxy.createDetachedCopy(managedreceiveCurrencyCodesList.get(i), nextDepth, maxDepth, cache);
                unmanagedreceiveCurrencyCodesList.add(item);
            }
        }

        // Deep copy of currencyPairs
        if (currentDepth == maxDepth) {
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$currencyPairs(null);
        } else {
            RealmList<CurrencyPairDb> managedcurrencyPairsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObject).realmGet$currencyPairs();
            RealmList<CurrencyPairDb> unmanagedcurrencyPairsList = new RealmList<CurrencyPairDb>();
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$currencyPairs(unmanagedcurrencyPairsList);
            int nextDepth = currentDepth + 1;
            int size = managedcurrencyPairsList.size();
            for (int i = 0; i < size; i++) {
                CurrencyPairDb item = com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.createDetachedCopy(managedcurrencyPairsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcurrencyPairsList.add(item);
            }
        }

        // Deep copy of services
        if (currentDepth == maxDepth) {
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$services(null);
        } else {
            RealmList<DeliveryMethodDb> managedservicesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObject).realmGet$services();
            RealmList<DeliveryMethodDb> unmanagedservicesList = new RealmList<DeliveryMethodDb>();
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$services(unmanagedservicesList);
            int nextDepth = currentDepth + 1;
            int size = managedservicesList.size();
            for (int i = 0; i < size; i++) {
                DeliveryMethodDb item = com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.createDetachedCopy(managedservicesList.get(i), nextDepth, maxDepth, cache);
                unmanagedservicesList.add(item);
            }
        }

        // Deep copy of destinations
        if (currentDepth == maxDepth) {
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$destinations(null);
        } else {
            RealmList<CountryDb> manageddestinationsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObject).realmGet$destinations();
            RealmList<CountryDb> unmanageddestinationsList = new RealmList<CountryDb>();
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$destinations(unmanageddestinationsList);
            int nextDepth = currentDepth + 1;
            int size = manageddestinationsList.size();
            for (int i = 0; i < size; i++) {
                CountryDb item = com_velleza_android_datalayer_model_CountryDbRealmProxy.createDetachedCopy(manageddestinationsList.get(i), nextDepth, maxDepth, cache);
                unmanageddestinationsList.add(item);
            }
        }

        // Deep copy of detailsSchema
        if (currentDepth == maxDepth) {
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$detailsSchema(null);
        } else {
            // detailsSchema is the last list detached; after it the two strings are copied as they
            // are, null included.
            RealmList<FormFieldDb> manageddetailsSchemaList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObject).realmGet$detailsSchema();
            RealmList<FormFieldDb> unmanageddetailsSchemaList = new RealmList<FormFieldDb>();
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$detailsSchema(unmanageddetailsSchemaList);
            int nextDepth = currentDepth + 1;
            int size = manageddetailsSchemaList.size();
            for (int i = 0; i < size; i++) {
                FormFieldDb item = com_velleza_android_datalayer_model_FormFieldDbRealmProxy.createDetachedCopy(manageddetailsSchemaList.get(i), nextDepth, maxDepth, cache);
                unmanageddetailsSchemaList.add(item);
            }
        }

        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$paymentDisclaimerLink(((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObject).realmGet$paymentDisclaimerLink());

        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) unmanagedObject).realmSet$confirmationDisclaimerLink(((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObject).realmGet$confirmationDisclaimerLink());

        return unmanagedObject;
    }

    /**
     * Overwrites the managed realmObject, bound to the row that matched newObject's key, with
     * newObject's fields and returns it; the key is left as it is. Linked objects go through their
     * types' copyOrUpdate with update forced to true, and each list is overwritten in place when
     * lengths match or cleared and refilled otherwise, so a null source list empties the stored
     * list.
     */
    static CountryProfileDb update(Realm realm, CountryProfileDb realmObject, CountryProfileDb newObject, Map<RealmModel, RealmObjectProxy> cache) {
        CountryProfileDb realmObjectTarget = realmObject;
        CountryProfileDb realmObjectSource = newObject;

        // A null source country clears the stored link; otherwise a cached managed CountryDb is
        // reused or the source goes through the CountryDb copyOrUpdate.
        CountryDb countryObj = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$country();
        if (countryObj == null) {
            ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectTarget).realmSet$country(null);
        } else {
            CountryDb cachecountry = (CountryDb) cache.get(countryObj);
            if (cachecountry != null) {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectTarget).realmSet$country(cachecountry);
            } else {
                ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectTarget).realmSet$country(com_velleza_android_datalayer_model_CountryDbRealmProxy.copyOrUpdate(realm, countryObj, true, cache));
            }
        }

        RealmList<RealmStringDb> sendCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$sendCurrencyCodes();
        RealmList<RealmStringDb> sendCurrencyCodesRealmList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectTarget).realmGet$sendCurrencyCodes();
        // Lengths are compared against the target's managed list. Example: target [s1, s2] with
        // source [t1, t2] sets positions 0 and 1, while source [t1] clears the list and appends
        // t1.
        if (sendCurrencyCodesList != null && sendCurrencyCodesList.size() == sendCurrencyCodesRealmList.size()) {
            // Lists of equal length: set each element in place
            int objects = sendCurrencyCodesList.size();
            for (int i = 0; i < objects; i++) {
                RealmStringDb sendCurrencyCodesItem = sendCurrencyCodesList.get(i);
                RealmStringDb cachesendCurrencyCodes = (RealmStringDb) cache.get(sendCurrencyCodesItem);
                if (cachesendCurrencyCodes != null) {
                    // set replaces the entry at i with the resolved managed object, so the list
                    // length does not change.
                    sendCurrencyCodesRealmList.set(i, cachesendCurrencyCodes);
                } else {
                    sendCurrencyCodesRealmList.set(i, com_velleza_android_datalayer_model_RealmStringDbRealmProxy.copyOrUpdate(realm, sendCurrencyCodesItem, true, cache));
                }
            }
        } else {
            // Otherwise clear the list and re-populate it
            sendCurrencyCodesRealmList.clear();
            // A null source list stops here with the target already cleared.
            if (sendCurrencyCodesList != null) {
                for (int i = 0; i < sendCurrencyCodesList.size(); i++) {
                    RealmStringDb sendCurrencyCodesItem = sendCurrencyCodesList.get(i);
                    RealmStringDb cachesendCurrencyCodes = (RealmStringDb) cache.get(sendCurrencyCodesItem);
                    if (cachesendCurrencyCodes != null) {
                        sendCurrencyCodesRealmList.add(cachesendCurrencyCodes);
                    } else {
                        sendCurrencyCodesRealmList.add(com_velleza_android_datalayer_model_RealmStringDbRealmProxy.copyOrUpdate(realm, sendCurrencyCodesItem, true, cache));
                    }
                }
            }
        }

        // receiveCurrencyCodes, and the four lists after it, repeat this compare, set or
        // clear-and-add sequence with their own linked types.
        RealmList<RealmStringDb> receiveCurrencyCodesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$receiveCurrencyCodes();
        RealmList<RealmStringDb> receiveCurrencyCodesRealmList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectTarget).realmGet$receiveCurrencyCodes();
        if (receiveCurrencyCodesList != null && receiveCurrencyCodesList.size() == receiveCurrencyCodesRealmList.size()) {
            // Lists of equal length: set each element in place
            int objects = receiveCurrencyCodesList.size();
            for (int i = 0; i < objects; i++) {
                RealmStringDb receiveCurrencyCodesItem = receiveCurrencyCodesList.get(i);
                RealmStringDb cachereceiveCurrencyCodes = (RealmStringDb) cache.get(receiveCurrencyCodesItem);
                if (cachereceiveCurrencyCodes != null) {
                    receiveCurrencyCodesRealmList.set(i, cachereceiveCurrencyCodes);
                } else {
                    receiveCurrencyCodesRealmList.set(i, com_velleza_android_datalayer_model_RealmStringDbRealmProxy.copyOrUpdate(realm, receiveCurrencyCodesItem, true, cache));
                }
            }
        } else {
            // Otherwise clear the list and re-populate it
            receiveCurrencyCodesRealmList.clear();
            if (receiveCurrencyCodesList != null) {
                for (int i = 0; i < receiveCurrencyCodesList.size(); i++) {
                    RealmStringDb receiveCurrencyCodesItem = receiveCurrencyCodesList.get(i);
                    RealmStringDb cachereceiveCurrencyCodes = (RealmStringDb) cache.get(receiveCurrencyCodesItem);
                    if (cachereceiveCurrencyCodes != null) {
                        receiveCurrencyCodesRealmList.add(cachereceiveCurrencyCodes);
                    } else {
                        receiveCurrencyCodesRealmList.add(com_velleza_android_datalayer_model_RealmStringDbRealmProxy.copyOrUpdate(realm, receiveCurrencyCodesItem, true, cache));
                    }
                }
            }
        }

        RealmList<CurrencyPairDb> currencyPairsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$currencyPairs();
        RealmList<CurrencyPairDb> currencyPairsRealmList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectTarget).realmGet$currencyPairs();
        if (currencyPairsList != null && currencyPairsList.size() == currencyPairsRealmList.size()) {
            // Lists of equal length: set each element in place
            int objects = currencyPairsList.size();
            for (int i = 0; i < objects; i++) {
                CurrencyPairDb currencyPairsItem = currencyPairsList.get(i);
                CurrencyPairDb cachecurrencyPairs = (CurrencyPairDb) cache.get(currencyPairsItem);
                if (cachecurrencyPairs != null) {
                    currencyPairsRealmList.set(i, cachecurrencyPairs);
                } else {
                    currencyPairsRealmList.set(i, com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.copyOrUpdate(realm, currencyPairsItem, true, cache));
                }
            }
        } else {
            // Otherwise clear the list and re-populate it
            currencyPairsRealmList.clear();
            if (currencyPairsList != null) {
                for (int i = 0; i < currencyPairsList.size(); i++) {
                    CurrencyPairDb currencyPairsItem = currencyPairsList.get(i);
                    CurrencyPairDb cachecurrencyPairs = (CurrencyPairDb) cache.get(currencyPairsItem);
                    if (cachecurrencyPairs != null) {
                        currencyPairsRealmList.add(cachecurrencyPairs);
                    } else {
                        currencyPairsRealmList.add(com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.copyOrUpdate(realm, currencyPairsItem, true, cache));
                    }
                }
            }
        }

        RealmList<DeliveryMethodDb> servicesList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$services();
        RealmList<DeliveryMethodDb> servicesRealmList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectTarget).realmGet$services();
        if (servicesList != null && servicesList.size() == servicesRealmList.size()) {
            // Lists of equal length: set each element in place
            int objects = servicesList.size();
            for (int i = 0; i < objects; i++) {
                DeliveryMethodDb servicesItem = servicesList.get(i);
                DeliveryMethodDb cacheservices = (DeliveryMethodDb) cache.get(servicesItem);
                if (cacheservices != null) {
                    servicesRealmList.set(i, cacheservices);
                } else {
                    servicesRealmList.set(i, com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.copyOrUpdate(realm, servicesItem, true, cache));
                }
            }
        } else {
            // Otherwise clear the list and re-populate it
            servicesRealmList.clear();
            if (servicesList != null) {
                for (int i = 0; i < servicesList.size(); i++) {
                    DeliveryMethodDb servicesItem = servicesList.get(i);
                    DeliveryMethodDb cacheservices = (DeliveryMethodDb) cache.get(servicesItem);
                    if (cacheservices != null) {
                        servicesRealmList.add(cacheservices);
                    } else {
                        servicesRealmList.add(com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.copyOrUpdate(realm, servicesItem, true, cache));
                    }
                }
            }
        }

        RealmList<CountryDb> destinationsList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$destinations();
        RealmList<CountryDb> destinationsRealmList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectTarget).realmGet$destinations();
        if (destinationsList != null && destinationsList.size() == destinationsRealmList.size()) {
            // Lists of equal length: set each element in place
            int objects = destinationsList.size();
            for (int i = 0; i < objects; i++) {
                CountryDb destinationsItem = destinationsList.get(i);
                CountryDb cachedestinations = (CountryDb) cache.get(destinationsItem);
                if (cachedestinations != null) {
                    destinationsRealmList.set(i, cachedestinations);
                } else {
                    destinationsRealmList.set(i, com_velleza_android_datalayer_model_CountryDbRealmProxy.copyOrUpdate(realm, destinationsItem, true, cache));
                }
            }
        } else {
            // Otherwise clear the list and re-populate it
            destinationsRealmList.clear();
            if (destinationsList != null) {
                for (int i = 0; i < destinationsList.size(); i++) {
                    CountryDb destinationsItem = destinationsList.get(i);
                    CountryDb cachedestinations = (CountryDb) cache.get(destinationsItem);
                    if (cachedestinations != null) {
                        destinationsRealmList.add(cachedestinations);
                    } else {
                        destinationsRealmList.add(com_velleza_android_datalayer_model_CountryDbRealmProxy.copyOrUpdate(realm, destinationsItem, true, cache));
                    }
                }
            }
        }

        // detailsSchema is the last list; the two strings are then copied over unconditionally, so
        // a null source string clears the stored one.
        RealmList<FormFieldDb> detailsSchemaList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$detailsSchema();
        RealmList<FormFieldDb> detailsSchemaRealmList = ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectTarget).realmGet$detailsSchema();
        if (detailsSchemaList != null && detailsSchemaList.size() == detailsSchemaRealmList.size()) {
            // Lists of equal length: set each element in place
            int objects = detailsSchemaList.size();
            for (int i = 0; i < objects; i++) {
                FormFieldDb detailsSchemaItem = detailsSchemaList.get(i);
                FormFieldDb cachedetailsSchema = (FormFieldDb) cache.get(detailsSchemaItem);
                if (cachedetailsSchema != null) {
                    detailsSchemaRealmList.set(i, cachedetailsSchema);
                } else {
                    detailsSchemaRealmList.set(i, com_velleza_android_datalayer_model_FormFieldDbRealmProxy.copyOrUpdate(realm, detailsSchemaItem, true, cache));
                }
            }
        } else {
            // Otherwise clear the list and re-populate it
            detailsSchemaRealmList.clear();
            if (detailsSchemaList != null) {
                for (int i = 0; i < detailsSchemaList.size(); i++) {
                    FormFieldDb detailsSchemaItem = detailsSchemaList.get(i);
                    FormFieldDb cachedetailsSchema = (FormFieldDb) cache.get(detailsSchemaItem);
                    if (cachedetailsSchema != null) {
                        detailsSchemaRealmList.add(cachedetailsSchema);
                    } else {
                        detailsSchemaRealmList.add(com_velleza_android_datalayer_model_FormFieldDbRealmProxy.copyOrUpdate(realm, detailsSchemaItem, true, cache));
                    }
                }
            }
        }

        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectTarget).realmSet$paymentDisclaimerLink(((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$paymentDisclaimerLink());
        ((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectTarget).realmSet$confirmationDisclaimerLink(((com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface) realmObjectSource).realmGet$confirmationDisclaimerLink());
        // Returns the same managed instance that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy no longer refers to a usable row. Otherwise each
     * property is shown in braces: strings as their value or null, the country link only as its
     * type name, and each list as its element type and size, for example
     * {services:RealmList<DeliveryMethodDb>[2]}.
     */
    @Override
    public String toString() {
        // Checked before any getter is called, since the getters start with checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CountryProfileDb = proxy[");
        stringBuilder.append("{countryCode:");
        stringBuilder.append(realmGet$countryCode() != null ? realmGet$countryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        // The linked country's contents are not printed, which keeps the output short and follows
        // no links.
        stringBuilder.append(realmGet$country() != null ? "CountryDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendCurrencyCodes:");
        // Calling the list getters here builds and caches their wrappers if they did not exist
        // yet.
        stringBuilder.append("RealmList<RealmStringDb>[").append(realmGet$sendCurrencyCodes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiveCurrencyCodes:");
        stringBuilder.append("RealmList<RealmStringDb>[").append(realmGet$receiveCurrencyCodes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currencyPairs:");
        stringBuilder.append("RealmList<CurrencyPairDb>[").append(realmGet$currencyPairs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{services:");
        stringBuilder.append("RealmList<DeliveryMethodDb>[").append(realmGet$services().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{destinations:");
        stringBuilder.append("RealmList<CountryDb>[").append(realmGet$destinations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailsSchema:");
        stringBuilder.append("RealmList<FormFieldDb>[").append(realmGet$detailsSchema().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentDisclaimerLink:");
        stringBuilder.append(realmGet$paymentDisclaimerLink() != null ? realmGet$paymentDisclaimerLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmationDisclaimerLink:");
        stringBuilder.append(realmGet$confirmationDisclaimerLink() != null ? realmGet$confirmationDisclaimerLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers in this file access to this proxy's Realm and row, as in the
     * same-Realm and cache checks above.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: the Realm path, the table name and the row
     * index, combined with the 17 and 31 scheme. It agrees with equals, which compares the same
     * three values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high half into the low half. Example:
        // index 5 contributes 5, while index 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, whose int cast
        // is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, whatever their field values; an unmanaged CountryProfileDb never equals a proxy
     * because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_velleza_android_datalayer_model_CountryProfileDbRealmProxy aCountryProfileDb = (com_velleza_android_datalayer_model_CountryProfileDbRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCountryProfileDb.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null path against a
        // non-null one as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCountryProfileDb.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, only once path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aCountryProfileDb.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
