/*
 * Routes every call that needs a concrete model type to the proxy class for that type, for the 32
 * model classes this Realm module serves. Realm uses it to build expected schemas and column info,
 * to create managed objects, and to copy, insert and detach objects without naming their concrete
 * types. Each dispatcher works out the model class, compares it with each class literal in turn,
 * and forwards to the matching proxy's static method or constructor. A class that matches no
 * branch reaches getMissingProxyClassException. MODEL_CLASSES is the only shared state: it is
 * built once and handed out read-only. The class set, the schema map and every dispatcher must
 * list the same classes, or a class is missing from one of them or throws when used.
 */
package io.realm;

import com.velleza.android.datalayer.model.AddressDb;
import com.velleza.android.datalayer.model.BankAccountDb;
import com.velleza.android.datalayer.model.BankDb;
import com.velleza.android.datalayer.model.ClientConfigurationDb;
import com.velleza.android.datalayer.model.CountryDb;
import com.velleza.android.datalayer.model.CountryProfileDb;
import com.velleza.android.datalayer.model.CurrencyPairDb;
import com.velleza.android.datalayer.model.DeliveryMethodDb;
import com.velleza.android.datalayer.model.FXNotificationDb;
import com.velleza.android.datalayer.model.FeatureQualificationDb;
import com.velleza.android.datalayer.model.FeeDb;
import com.velleza.android.datalayer.model.FormDb;
import com.velleza.android.datalayer.model.FormFieldDb;
import com.velleza.android.datalayer.model.KeyValueListPairDb;
import com.velleza.android.datalayer.model.KeyValuePairDb;
import com.velleza.android.datalayer.model.MarkupDb;
import com.velleza.android.datalayer.model.NotificationPreferencesDb;
import com.velleza.android.datalayer.model.OnboardingStatusDb;
import com.velleza.android.datalayer.model.PaymentMethodDb;
import com.velleza.android.datalayer.model.PriceDb;
import com.velleza.android.datalayer.model.RealmStringDb;
import com.velleza.android.datalayer.model.RecipientDb;
import com.velleza.android.datalayer.model.ReferralDb;
import com.velleza.android.datalayer.model.ReferralRulesDb;
import com.velleza.android.datalayer.model.TransactionDb;
import com.velleza.android.datalayer.model.TransactionDetailsDb;
import com.velleza.android.datalayer.model.WalletDb;
import com.velleza.android.datalayer.model.contactus.ConfirmationDb;
import com.velleza.android.datalayer.model.contactus.GroupDb;
import com.velleza.android.datalayer.model.contactus.QuestionDb;
import com.velleza.android.datalayer.model.contactus.QuestionsDb;
import com.velleza.android.datalayer.model.contactus.RulesDb;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declares this mediator as a Realm module. The class has no access modifier, so only code in the
 * io.realm package can reach it directly; everything else goes through the RealmProxyMediator
 * methods it overrides.
 */
@RealmModule
class SessionDomainModuleMediator extends RealmProxyMediator {

    /**
     * Holds the full list of model classes this module serves, 32 in all. getModelClasses returns
     * this exact object. Each dispatch method below has one branch per entry, so this set and
     * those branches must change together.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The set is filled in a local variable and only then assigned to the static field. That
        // way the field is assigned once, and it already holds all 32 classes when assigned. The
        // 32 passed here is the initial capacity given to the HashSet and matches the number of
        // add calls below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(32);
        // HashSet keeps no insertion order, so the order of these adds has no effect. The branch
        // order in the methods below follows this list, but any order gives the same results,
        // because each class literal matches only itself.
        modelClasses.add(PaymentMethodDb.class);
        modelClasses.add(KeyValuePairDb.class);
        modelClasses.add(CurrencyPairDb.class);
        modelClasses.add(FormDb.class);
        modelClasses.add(RecipientDb.class);
        modelClasses.add(AddressDb.class);
        modelClasses.add(PriceDb.class);
        modelClasses.add(NotificationPreferencesDb.class);
        // GroupDb is imported from the contactus subpackage, as are QuestionsDb, ConfirmationDb,
        // RulesDb and QuestionDb. They sit in the same set as the other models and get the same
        // handling; only their proxy names carry the extra contactus segment.
        modelClasses.add(GroupDb.class);
        // QuestionsDb here and QuestionDb further down are two distinct classes that differ by one
        // letter. Each has its own entry and its own proxy, so edits must keep them apart.
        modelClasses.add(QuestionsDb.class);
        modelClasses.add(DeliveryMethodDb.class);
        modelClasses.add(BankAccountDb.class);
        // TransactionDetailsDb and TransactionDb, added near the end, are separate model classes
        // with separate proxies. Neither entry covers the other.
        modelClasses.add(TransactionDetailsDb.class);
        modelClasses.add(BankDb.class);
        modelClasses.add(CountryProfileDb.class);
        modelClasses.add(ConfirmationDb.class);
        modelClasses.add(RulesDb.class);
        modelClasses.add(FormFieldDb.class);
        modelClasses.add(FeatureQualificationDb.class);
        modelClasses.add(ReferralRulesDb.class);
        modelClasses.add(FeeDb.class);
        modelClasses.add(CountryDb.class);
        modelClasses.add(ClientConfigurationDb.class);
        modelClasses.add(WalletDb.class);
        modelClasses.add(OnboardingStatusDb.class);
        modelClasses.add(RealmStringDb.class);
        modelClasses.add(MarkupDb.class);
        modelClasses.add(FXNotificationDb.class);
        modelClasses.add(QuestionDb.class);
        modelClasses.add(TransactionDb.class);
        modelClasses.add(ReferralDb.class);
        // KeyValueListPairDb is the last of the 32 entries and is distinct from KeyValuePairDb
        // near the top. Both need their own branch in every dispatcher.
        modelClasses.add(KeyValueListPairDb.class);
        // Wrapping the set means any add, remove or clear by a caller of getModelClasses throws
        // UnsupportedOperationException. The module's class list cannot change after class
        // initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call by asking each proxy for its static expected schema
     * description, keyed by model class. The keys are the same 32 classes as MODEL_CLASSES, so a
     * caller gets one OsObjectSchemaInfo per model class and no proxy instance is created along
     * the way.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Initial capacity 32, one slot per model class. Because the map is new on each call, a
        // caller may change it without affecting what later calls return.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(32);
        // Each put pairs a model class with the schema info from its own proxy. If a key were
        // listed twice, the later put would replace the earlier value and the map would end up
        // with fewer than 32 entries.
        infoMap.put(PaymentMethodDb.class, com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KeyValuePairDb.class, com_velleza_android_datalayer_model_KeyValuePairDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CurrencyPairDb.class, com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FormDb.class, com_velleza_android_datalayer_model_FormDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecipientDb.class, com_velleza_android_datalayer_model_RecipientDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AddressDb.class, com_velleza_android_datalayer_model_AddressDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PriceDb.class, com_velleza_android_datalayer_model_PriceDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotificationPreferencesDb.class, com_velleza_android_datalayer_model_NotificationPreferencesDbRealmProxy.getExpectedObjectSchemaInfo());
        // The contactus models are keyed by their model class like the others. The contactus
        // segment appears only in their proxy names.
        infoMap.put(GroupDb.class, com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(QuestionsDb.class, com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeliveryMethodDb.class, com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BankAccountDb.class, com_velleza_android_datalayer_model_BankAccountDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TransactionDetailsDb.class, com_velleza_android_datalayer_model_TransactionDetailsDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BankDb.class, com_velleza_android_datalayer_model_BankDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CountryProfileDb.class, com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ConfirmationDb.class, com_velleza_android_datalayer_model_contactus_ConfirmationDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RulesDb.class, com_velleza_android_datalayer_model_contactus_RulesDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FormFieldDb.class, com_velleza_android_datalayer_model_FormFieldDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FeatureQualificationDb.class, com_velleza_android_datalayer_model_FeatureQualificationDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ReferralRulesDb.class, com_velleza_android_datalayer_model_ReferralRulesDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FeeDb.class, com_velleza_android_datalayer_model_FeeDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CountryDb.class, com_velleza_android_datalayer_model_CountryDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ClientConfigurationDb.class, com_velleza_android_datalayer_model_ClientConfigurationDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WalletDb.class, com_velleza_android_datalayer_model_WalletDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OnboardingStatusDb.class, com_velleza_android_datalayer_model_OnboardingStatusDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmStringDb.class, com_velleza_android_datalayer_model_RealmStringDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarkupDb.class, com_velleza_android_datalayer_model_MarkupDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FXNotificationDb.class, com_velleza_android_datalayer_model_FXNotificationDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(QuestionDb.class, com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TransactionDb.class, com_velleza_android_datalayer_model_TransactionDbRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ReferralDb.class, com_velleza_android_datalayer_model_ReferralDbRealmProxy.getExpectedObjectSchemaInfo());
        // Last of the 32 puts. A model class added to MODEL_CLASSES without a line here is absent
        // from this map.
        infoMap.put(KeyValueListPairDb.class, com_velleza_android_datalayer_model_KeyValueListPairDbRealmProxy.getExpectedObjectSchemaInfo());
        // Returns the map itself, not a read-only view, unlike the set from getModelClasses.
        return infoMap;
    }

    /**
     * Returns the ColumnInfo for one model class. It does this by passing schemaInfo to the static
     * createColumnInfo of that class's proxy. The result is of the type newInstance later takes as
     * its columnInfo argument.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs the check inherited from RealmProxyMediator before any comparison. If clazz is
        // null, the clazz.equals calls below would themselves fail with NullPointerException.
        checkClass(clazz);

        // Branches are tried top to bottom with Class.equals, and at most one can match because
        // each literal names a different class. For example, FeeDb.class fails 20 comparisons and
        // is served by the 21st branch; KeyValueListPairDb.class is compared 32 times.
        if (clazz.equals(PaymentMethodDb.class)) {
            // The proxy's createColumnInfo is static, so column info comes straight from
            // schemaInfo without any proxy object.
            return com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KeyValuePairDb.class)) {
            return com_velleza_android_datalayer_model_KeyValuePairDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CurrencyPairDb.class)) {
            return com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FormDb.class)) {
            return com_velleza_android_datalayer_model_FormDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecipientDb.class)) {
            return com_velleza_android_datalayer_model_RecipientDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AddressDb.class)) {
            return com_velleza_android_datalayer_model_AddressDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PriceDb.class)) {
            return com_velleza_android_datalayer_model_PriceDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationPreferencesDb.class)) {
            return com_velleza_android_datalayer_model_NotificationPreferencesDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GroupDb.class)) {
            return com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(QuestionsDb.class)) {
            // QuestionsDb is served by the contactus QuestionsDb proxy. The QuestionDb branch
            // further down uses a different proxy.
            return com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeliveryMethodDb.class)) {
            return com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BankAccountDb.class)) {
            return com_velleza_android_datalayer_model_BankAccountDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TransactionDetailsDb.class)) {
            return com_velleza_android_datalayer_model_TransactionDetailsDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BankDb.class)) {
            return com_velleza_android_datalayer_model_BankDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CountryProfileDb.class)) {
            return com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConfirmationDb.class)) {
            return com_velleza_android_datalayer_model_contactus_ConfirmationDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RulesDb.class)) {
            return com_velleza_android_datalayer_model_contactus_RulesDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FormFieldDb.class)) {
            return com_velleza_android_datalayer_model_FormFieldDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeatureQualificationDb.class)) {
            return com_velleza_android_datalayer_model_FeatureQualificationDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReferralRulesDb.class)) {
            return com_velleza_android_datalayer_model_ReferralRulesDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeeDb.class)) {
            return com_velleza_android_datalayer_model_FeeDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CountryDb.class)) {
            return com_velleza_android_datalayer_model_CountryDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ClientConfigurationDb.class)) {
            return com_velleza_android_datalayer_model_ClientConfigurationDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WalletDb.class)) {
            return com_velleza_android_datalayer_model_WalletDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OnboardingStatusDb.class)) {
            return com_velleza_android_datalayer_model_OnboardingStatusDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmStringDb.class)) {
            return com_velleza_android_datalayer_model_RealmStringDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarkupDb.class)) {
            return com_velleza_android_datalayer_model_MarkupDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FXNotificationDb.class)) {
            return com_velleza_android_datalayer_model_FXNotificationDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(QuestionDb.class)) {
            return com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TransactionDb.class)) {
            return com_velleza_android_datalayer_model_TransactionDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReferralDb.class)) {
            return com_velleza_android_datalayer_model_ReferralDbRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KeyValueListPairDb.class)) {
            // Last branch. KeyValueListPairDb and KeyValuePairDb each map to their own proxy.
            return com_velleza_android_datalayer_model_KeyValueListPairDbRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any clazz that matches none of the 32 branches, for instance a class
            // listed in MODEL_CLASSES but without a branch here. The base class helper builds the
            // exception and this line throws it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the model class's simple name as a fixed string for each branch instead of calling
     * clazz.getSimpleName(). Each literal currently equals the simple name of the class in its
     * branch. After a class rename, the two stay equal only if the string here is changed as well.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same check as in createColumnInfo. For example, with clazz = WalletDb.class it passes,
        // and the 24th branch returns "WalletDb".
        checkClass(clazz);

        if (clazz.equals(PaymentMethodDb.class)) {
            return "PaymentMethodDb";
        } else if (clazz.equals(KeyValuePairDb.class)) {
            return "KeyValuePairDb";
        } else if (clazz.equals(CurrencyPairDb.class)) {
            return "CurrencyPairDb";
        } else if (clazz.equals(FormDb.class)) {
            return "FormDb";
        } else if (clazz.equals(RecipientDb.class)) {
            return "RecipientDb";
        } else if (clazz.equals(AddressDb.class)) {
            return "AddressDb";
        } else if (clazz.equals(PriceDb.class)) {
            return "PriceDb";
        } else if (clazz.equals(NotificationPreferencesDb.class)) {
            return "NotificationPreferencesDb";
        } else if (clazz.equals(GroupDb.class)) {
            // GroupDb returns its bare class name with no contactus prefix, like the other
            // contactus models in this method.
            return "GroupDb";
        } else if (clazz.equals(QuestionsDb.class)) {
            return "QuestionsDb";
        } else if (clazz.equals(DeliveryMethodDb.class)) {
            return "DeliveryMethodDb";
        } else if (clazz.equals(BankAccountDb.class)) {
            return "BankAccountDb";
        } else if (clazz.equals(TransactionDetailsDb.class)) {
            return "TransactionDetailsDb";
        } else if (clazz.equals(BankDb.class)) {
            return "BankDb";
        } else if (clazz.equals(CountryProfileDb.class)) {
            return "CountryProfileDb";
        } else if (clazz.equals(ConfirmationDb.class)) {
            return "ConfirmationDb";
        } else if (clazz.equals(RulesDb.class)) {
            return "RulesDb";
        } else if (clazz.equals(FormFieldDb.class)) {
            return "FormFieldDb";
        } else if (clazz.equals(FeatureQualificationDb.class)) {
            return "FeatureQualificationDb";
        } else if (clazz.equals(ReferralRulesDb.class)) {
            return "ReferralRulesDb";
        } else if (clazz.equals(FeeDb.class)) {
            return "FeeDb";
        } else if (clazz.equals(CountryDb.class)) {
            return "CountryDb";
        } else if (clazz.equals(ClientConfigurationDb.class)) {
            return "ClientConfigurationDb";
        } else if (clazz.equals(WalletDb.class)) {
            return "WalletDb";
        } else if (clazz.equals(OnboardingStatusDb.class)) {
            return "OnboardingStatusDb";
        } else if (clazz.equals(RealmStringDb.class)) {
            return "RealmStringDb";
        } else if (clazz.equals(MarkupDb.class)) {
            return "MarkupDb";
        } else if (clazz.equals(FXNotificationDb.class)) {
            return "FXNotificationDb";
        } else if (clazz.equals(QuestionDb.class)) {
            return "QuestionDb";
        } else if (clazz.equals(TransactionDb.class)) {
            return "TransactionDb";
        } else if (clazz.equals(ReferralDb.class)) {
            return "ReferralDb";
        } else if (clazz.equals(KeyValueListPairDb.class)) {
            // The name returned for the last entry. It differs from "KeyValuePairDb" only by the
            // word List.
            return "KeyValueListPairDb";
        } else {
            // A class without a branch throws instead of getting a name. Every branch returns a
            // non-empty literal, so this method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy object of the requested model class for a given realm, row and column info.
     * These values are not passed to the proxy constructor. They go into the context object from
     * BaseRealm before the proxy is built and are cleared after, so construction reads them from
     * that context.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try, so the finally block always has the object to
        // clear once the try has been entered.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is cast to BaseRealm here, so an argument of any other type fails with
            // ClassCastException before any proxy is built. acceptDefaultValue and excludeFields
            // travel in the same context as realm, row and column info.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This check runs after the context has been filled. If it throws, the finally block
            // still clears the context.
            checkClass(clazz);

            // Example: with clazz = RecipientDb.class, the fifth branch builds a RecipientDb proxy
            // and clazz.cast returns it typed as E. The cast succeeds because the proxy's
            // superclass is its model class, the same relation copyOrUpdate relies on.
            if (clazz.equals(PaymentMethodDb.class)) {
                // The proxy is built with its no-argument constructor. This is why the context
                // must already be set on the line above: the proxy has no other way to receive
                // this call's realm and row.
                return clazz.cast(new com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy());
            } else if (clazz.equals(KeyValuePairDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_KeyValuePairDbRealmProxy());
            } else if (clazz.equals(CurrencyPairDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy());
            } else if (clazz.equals(FormDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_FormDbRealmProxy());
            } else if (clazz.equals(RecipientDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_RecipientDbRealmProxy());
            } else if (clazz.equals(AddressDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_AddressDbRealmProxy());
            } else if (clazz.equals(PriceDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_PriceDbRealmProxy());
            } else if (clazz.equals(NotificationPreferencesDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_NotificationPreferencesDbRealmProxy());
            } else if (clazz.equals(GroupDb.class)) {
                // The contactus proxies are created the same way as the others. The branch differs
                // only in the proxy's name.
                return clazz.cast(new com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy());
            } else if (clazz.equals(QuestionsDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxy());
            } else if (clazz.equals(DeliveryMethodDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy());
            } else if (clazz.equals(BankAccountDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_BankAccountDbRealmProxy());
            } else if (clazz.equals(TransactionDetailsDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_TransactionDetailsDbRealmProxy());
            } else if (clazz.equals(BankDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_BankDbRealmProxy());
            } else if (clazz.equals(CountryProfileDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_CountryProfileDbRealmProxy());
            } else if (clazz.equals(ConfirmationDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_contactus_ConfirmationDbRealmProxy());
            } else if (clazz.equals(RulesDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_contactus_RulesDbRealmProxy());
            } else if (clazz.equals(FormFieldDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_FormFieldDbRealmProxy());
            } else if (clazz.equals(FeatureQualificationDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_FeatureQualificationDbRealmProxy());
            } else if (clazz.equals(ReferralRulesDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_ReferralRulesDbRealmProxy());
            } else if (clazz.equals(FeeDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_FeeDbRealmProxy());
            } else if (clazz.equals(CountryDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_CountryDbRealmProxy());
            } else if (clazz.equals(ClientConfigurationDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_ClientConfigurationDbRealmProxy());
            } else if (clazz.equals(WalletDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_WalletDbRealmProxy());
            } else if (clazz.equals(OnboardingStatusDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_OnboardingStatusDbRealmProxy());
            } else if (clazz.equals(RealmStringDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_RealmStringDbRealmProxy());
            } else if (clazz.equals(MarkupDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_MarkupDbRealmProxy());
            } else if (clazz.equals(FXNotificationDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_FXNotificationDbRealmProxy());
            } else if (clazz.equals(QuestionDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy());
            } else if (clazz.equals(TransactionDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_TransactionDbRealmProxy());
            } else if (clazz.equals(ReferralDb.class)) {
                return clazz.cast(new com_velleza_android_datalayer_model_ReferralDbRealmProxy());
            } else if (clazz.equals(KeyValueListPairDb.class)) {
                // Last of the 32 constructor branches. A model class added elsewhere without a
                // branch here falls to the throw below.
                return clazz.cast(new com_velleza_android_datalayer_model_KeyValueListPairDbRealmProxy());
            } else {
                // Thrown inside the try, so the finally block clears the context before the
                // exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, whether after a return or after an exception. The realm,
            // row and column info set for this call therefore do not remain in the context for the
            // next object built from it.
            objectContext.clear();
        }
    }

    /**
     * Returns the single unmodifiable set from the static block. Every call returns the same
     * object, and callers cannot change it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Forwards obj, the update flag and cache to the static copyOrUpdate of the proxy for obj's
     * model class, and returns that result cast to E. Unlike the three methods above, it makes no
     * checkClass call: the class comes from obj itself. The cache map is passed through unchanged,
     * so the proxy reads and fills the caller's map.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class resolution before this line maps a managed proxy and a plain instance of the
        // same model to one class. For a FeeDb proxy, getClass() is the proxy class and
        // getSuperclass() is FeeDb; for a plain FeeDb, getClass() is FeeDb itself. A null obj
        // fails at getClass() with NullPointerException, because instanceof is false for null.
        if (clazz.equals(PaymentMethodDb.class)) {
            // The cast of obj cannot fail here. clazz equal to PaymentMethodDb means obj is a
            // PaymentMethodDb, or a proxy whose superclass is PaymentMethodDb.
            return clazz.cast(com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.copyOrUpdate(realm, (PaymentMethodDb) obj, update, cache));
        } else if (clazz.equals(KeyValuePairDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_KeyValuePairDbRealmProxy.copyOrUpdate(realm, (KeyValuePairDb) obj, update, cache));
        } else if (clazz.equals(CurrencyPairDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.copyOrUpdate(realm, (CurrencyPairDb) obj, update, cache));
        } else if (clazz.equals(FormDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_FormDbRealmProxy.copyOrUpdate(realm, (FormDb) obj, update, cache));
        } else if (clazz.equals(RecipientDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_RecipientDbRealmProxy.copyOrUpdate(realm, (RecipientDb) obj, update, cache));
        } else if (clazz.equals(AddressDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_AddressDbRealmProxy.copyOrUpdate(realm, (AddressDb) obj, update, cache));
        } else if (clazz.equals(PriceDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_PriceDbRealmProxy.copyOrUpdate(realm, (PriceDb) obj, update, cache));
        } else if (clazz.equals(NotificationPreferencesDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_NotificationPreferencesDbRealmProxy.copyOrUpdate(realm, (NotificationPreferencesDb) obj, update, cache));
        } else if (clazz.equals(GroupDb.class)) {
            // Same pattern for the contactus GroupDb. The result is cast back to E through clazz,
            // which here is GroupDb.class.
            return clazz.cast(com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.copyOrUpdate(realm, (GroupDb) obj, update, cache));
        } else if (clazz.equals(QuestionsDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxy.copyOrUpdate(realm, (QuestionsDb) obj, update, cache));
        } else if (clazz.equals(DeliveryMethodDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.copyOrUpdate(realm, (DeliveryMethodDb) obj, update, cache));
        } else if (clazz.equals(BankAccountDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_BankAccountDbRealmProxy.copyOrUpdate(realm, (BankAccountDb) obj, update, cache));
        } else if (clazz.equals(TransactionDetailsDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_TransactionDetailsDbRealmProxy.copyOrUpdate(realm, (TransactionDetailsDb) obj, update, cache));
        } else if (clazz.equals(BankDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_BankDbRealmProxy.copyOrUpdate(realm, (BankDb) obj, update, cache));
        } else if (clazz.equals(CountryProfileDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.copyOrUpdate(realm, (CountryProfileDb) obj, update, cache));
        } else if (clazz.equals(ConfirmationDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_contactus_ConfirmationDbRealmProxy.copyOrUpdate(realm, (ConfirmationDb) obj, update, cache));
        } else if (clazz.equals(RulesDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_contactus_RulesDbRealmProxy.copyOrUpdate(realm, (RulesDb) obj, update, cache));
        } else if (clazz.equals(FormFieldDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_FormFieldDbRealmProxy.copyOrUpdate(realm, (FormFieldDb) obj, update, cache));
        } else if (clazz.equals(FeatureQualificationDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_FeatureQualificationDbRealmProxy.copyOrUpdate(realm, (FeatureQualificationDb) obj, update, cache));
        } else if (clazz.equals(ReferralRulesDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_ReferralRulesDbRealmProxy.copyOrUpdate(realm, (ReferralRulesDb) obj, update, cache));
        } else if (clazz.equals(FeeDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_FeeDbRealmProxy.copyOrUpdate(realm, (FeeDb) obj, update, cache));
        } else if (clazz.equals(CountryDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_CountryDbRealmProxy.copyOrUpdate(realm, (CountryDb) obj, update, cache));
        } else if (clazz.equals(ClientConfigurationDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_ClientConfigurationDbRealmProxy.copyOrUpdate(realm, (ClientConfigurationDb) obj, update, cache));
        } else if (clazz.equals(WalletDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_WalletDbRealmProxy.copyOrUpdate(realm, (WalletDb) obj, update, cache));
        } else if (clazz.equals(OnboardingStatusDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_OnboardingStatusDbRealmProxy.copyOrUpdate(realm, (OnboardingStatusDb) obj, update, cache));
        } else if (clazz.equals(RealmStringDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_RealmStringDbRealmProxy.copyOrUpdate(realm, (RealmStringDb) obj, update, cache));
        } else if (clazz.equals(MarkupDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_MarkupDbRealmProxy.copyOrUpdate(realm, (MarkupDb) obj, update, cache));
        } else if (clazz.equals(FXNotificationDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_FXNotificationDbRealmProxy.copyOrUpdate(realm, (FXNotificationDb) obj, update, cache));
        } else if (clazz.equals(QuestionDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.copyOrUpdate(realm, (QuestionDb) obj, update, cache));
        } else if (clazz.equals(TransactionDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_TransactionDbRealmProxy.copyOrUpdate(realm, (TransactionDb) obj, update, cache));
        } else if (clazz.equals(ReferralDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_ReferralDbRealmProxy.copyOrUpdate(realm, (ReferralDb) obj, update, cache));
        } else if (clazz.equals(KeyValueListPairDb.class)) {
            // Last of the 32 branches. The update flag and cache are forwarded exactly as in every
            // other branch.
            return clazz.cast(com_velleza_android_datalayer_model_KeyValueListPairDbRealmProxy.copyOrUpdate(realm, (KeyValueListPairDb) obj, update, cache));
        } else {
            // Reached for any resolved class outside the 32 branches. This includes a plain object
            // whose class extends a model class without being a proxy: its own class is resolved,
            // it matches no literal, and it lands here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the static insertOrUpdate of its class's proxy and returns
     * nothing, unlike copyOrUpdate, which returns the object it produced. The caller supplies the
     * cache, keyed by model object with Long values, and it is forwarded unchanged. A caller
     * writing several objects one by one can therefore pass the same map each time.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Class resolution works as in copyOrUpdate: a proxy resolves to its superclass, a plain
        // object to its own class. No checkClass call guards this path, and a null object fails at
        // getClass().
        if (clazz.equals(PaymentMethodDb.class)) {
            // The cast of object to PaymentMethodDb cannot fail, for the same reason as in
            // copyOrUpdate. The proxy receives the caller's realm and cache directly.
            com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.insertOrUpdate(realm, (PaymentMethodDb) object, cache);
        } else if (clazz.equals(KeyValuePairDb.class)) {
            com_velleza_android_datalayer_model_KeyValuePairDbRealmProxy.insertOrUpdate(realm, (KeyValuePairDb) object, cache);
        } else if (clazz.equals(CurrencyPairDb.class)) {
            com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.insertOrUpdate(realm, (CurrencyPairDb) object, cache);
        } else if (clazz.equals(FormDb.class)) {
            com_velleza_android_datalayer_model_FormDbRealmProxy.insertOrUpdate(realm, (FormDb) object, cache);
        } else if (clazz.equals(RecipientDb.class)) {
            com_velleza_android_datalayer_model_RecipientDbRealmProxy.insertOrUpdate(realm, (RecipientDb) object, cache);
        } else if (clazz.equals(AddressDb.class)) {
            com_velleza_android_datalayer_model_AddressDbRealmProxy.insertOrUpdate(realm, (AddressDb) object, cache);
        } else if (clazz.equals(PriceDb.class)) {
            com_velleza_android_datalayer_model_PriceDbRealmProxy.insertOrUpdate(realm, (PriceDb) object, cache);
        } else if (clazz.equals(NotificationPreferencesDb.class)) {
            com_velleza_android_datalayer_model_NotificationPreferencesDbRealmProxy.insertOrUpdate(realm, (NotificationPreferencesDb) object, cache);
        } else if (clazz.equals(GroupDb.class)) {
            // GroupDb objects are written by the contactus GroupDb proxy. The cache is the same
            // map the caller passed in.
            com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.insertOrUpdate(realm, (GroupDb) object, cache);
        } else if (clazz.equals(QuestionsDb.class)) {
            com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxy.insertOrUpdate(realm, (QuestionsDb) object, cache);
        } else if (clazz.equals(DeliveryMethodDb.class)) {
            com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.insertOrUpdate(realm, (DeliveryMethodDb) object, cache);
        } else if (clazz.equals(BankAccountDb.class)) {
            com_velleza_android_datalayer_model_BankAccountDbRealmProxy.insertOrUpdate(realm, (BankAccountDb) object, cache);
        } else if (clazz.equals(TransactionDetailsDb.class)) {
            com_velleza_android_datalayer_model_TransactionDetailsDbRealmProxy.insertOrUpdate(realm, (TransactionDetailsDb) object, cache);
        } else if (clazz.equals(BankDb.class)) {
            com_velleza_android_datalayer_model_BankDbRealmProxy.insertOrUpdate(realm, (BankDb) object, cache);
        } else if (clazz.equals(CountryProfileDb.class)) {
            com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.insertOrUpdate(realm, (CountryProfileDb) object, cache);
        } else if (clazz.equals(ConfirmationDb.class)) {
            com_velleza_android_datalayer_model_contactus_ConfirmationDbRealmProxy.insertOrUpdate(realm, (ConfirmationDb) object, cache);
        } else if (clazz.equals(RulesDb.class)) {
            com_velleza_android_datalayer_model_contactus_RulesDbRealmProxy.insertOrUpdate(realm, (RulesDb) object, cache);
        } else if (clazz.equals(FormFieldDb.class)) {
            com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insertOrUpdate(realm, (FormFieldDb) object, cache);
        } else if (clazz.equals(FeatureQualificationDb.class)) {
            com_velleza_android_datalayer_model_FeatureQualificationDbRealmProxy.insertOrUpdate(realm, (FeatureQualificationDb) object, cache);
        } else if (clazz.equals(ReferralRulesDb.class)) {
            com_velleza_android_datalayer_model_ReferralRulesDbRealmProxy.insertOrUpdate(realm, (ReferralRulesDb) object, cache);
        } else if (clazz.equals(FeeDb.class)) {
            com_velleza_android_datalayer_model_FeeDbRealmProxy.insertOrUpdate(realm, (FeeDb) object, cache);
        } else if (clazz.equals(CountryDb.class)) {
            com_velleza_android_datalayer_model_CountryDbRealmProxy.insertOrUpdate(realm, (CountryDb) object, cache);
        } else if (clazz.equals(ClientConfigurationDb.class)) {
            com_velleza_android_datalayer_model_ClientConfigurationDbRealmProxy.insertOrUpdate(realm, (ClientConfigurationDb) object, cache);
        } else if (clazz.equals(WalletDb.class)) {
            com_velleza_android_datalayer_model_WalletDbRealmProxy.insertOrUpdate(realm, (WalletDb) object, cache);
        } else if (clazz.equals(OnboardingStatusDb.class)) {
            com_velleza_android_datalayer_model_OnboardingStatusDbRealmProxy.insertOrUpdate(realm, (OnboardingStatusDb) object, cache);
        } else if (clazz.equals(RealmStringDb.class)) {
            com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insertOrUpdate(realm, (RealmStringDb) object, cache);
        } else if (clazz.equals(MarkupDb.class)) {
            com_velleza_android_datalayer_model_MarkupDbRealmProxy.insertOrUpdate(realm, (MarkupDb) object, cache);
        } else if (clazz.equals(FXNotificationDb.class)) {
            com_velleza_android_datalayer_model_FXNotificationDbRealmProxy.insertOrUpdate(realm, (FXNotificationDb) object, cache);
        } else if (clazz.equals(QuestionDb.class)) {
            com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.insertOrUpdate(realm, (QuestionDb) object, cache);
        } else if (clazz.equals(TransactionDb.class)) {
            com_velleza_android_datalayer_model_TransactionDbRealmProxy.insertOrUpdate(realm, (TransactionDb) object, cache);
        } else if (clazz.equals(ReferralDb.class)) {
            com_velleza_android_datalayer_model_ReferralDbRealmProxy.insertOrUpdate(realm, (ReferralDb) object, cache);
        } else if (clazz.equals(KeyValueListPairDb.class)) {
            com_velleza_android_datalayer_model_KeyValueListPairDbRealmProxy.insertOrUpdate(realm, (KeyValueListPairDb) object, cache);
        } else {
            // When this throws, no write has happened in this method, because a proxy is called
            // only after a branch matches.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a collection using the class of its first element. That element is written on its
     * own, then the iterator, already past it, goes to the same class's proxy for the rest. For
     * three RecipientDb objects, the first uses the single-object overload and the other two the
     * iterator overload. A one-element collection skips the second call, and an empty one writes
     * nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is shared by both calls. The helper therefore continues after the element
        // already read by next(), instead of starting again at the first element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Stays null for an empty collection. It is assigned and read only inside the if block
        // below.
        RealmModel object = null;
        // Created here rather than by the caller, with an initial capacity equal to the
        // collection's size. The same map goes to both proxy calls, so what the helpers record for
        // the first element is visible while the rest are handled. An empty collection still
        // allocates it.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: the method returns without any proxy call and
        // without touching realm.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz and
            //  the rest of the iteration will be done inside helper method
            //  according to its real class.
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Dispatch for the first element. Its class also picks the proxy that receives all the
            // remaining elements in the second chain.
            if (clazz.equals(PaymentMethodDb.class)) {
                // Uses the same single-object overload as the insertOrUpdate above. Here it gets
                // the cache created in this method instead of one from the caller.
                com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.insertOrUpdate(realm, (PaymentMethodDb) object, cache);
            } else if (clazz.equals(KeyValuePairDb.class)) {
                com_velleza_android_datalayer_model_KeyValuePairDbRealmProxy.insertOrUpdate(realm, (KeyValuePairDb) object, cache);
            } else if (clazz.equals(CurrencyPairDb.class)) {
                com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.insertOrUpdate(realm, (CurrencyPairDb) object, cache);
            } else if (clazz.equals(FormDb.class)) {
                com_velleza_android_datalayer_model_FormDbRealmProxy.insertOrUpdate(realm, (FormDb) object, cache);
            } else if (clazz.equals(RecipientDb.class)) {
                com_velleza_android_datalayer_model_RecipientDbRealmProxy.insertOrUpdate(realm, (RecipientDb) object, cache);
            } else if (clazz.equals(AddressDb.class)) {
                com_velleza_android_datalayer_model_AddressDbRealmProxy.insertOrUpdate(realm, (AddressDb) object, cache);
            } else if (clazz.equals(PriceDb.class)) {
                com_velleza_android_datalayer_model_PriceDbRealmProxy.insertOrUpdate(realm, (PriceDb) object, cache);
            } else if (clazz.equals(NotificationPreferencesDb.class)) {
                com_velleza_android_datalayer_model_NotificationPreferencesDbRealmProxy.insertOrUpdate(realm, (NotificationPreferencesDb) object, cache);
            } else if (clazz.equals(GroupDb.class)) {
                // For a collection starting with a GroupDb, the contactus GroupDb proxy writes
                // that first element, and the same proxy gets the iterator below.
                com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.insertOrUpdate(realm, (GroupDb) object, cache);
            } else if (clazz.equals(QuestionsDb.class)) {
                com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxy.insertOrUpdate(realm, (QuestionsDb) object, cache);
            } else if (clazz.equals(DeliveryMethodDb.class)) {
                com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.insertOrUpdate(realm, (DeliveryMethodDb) object, cache);
            } else if (clazz.equals(BankAccountDb.class)) {
                com_velleza_android_datalayer_model_BankAccountDbRealmProxy.insertOrUpdate(realm, (BankAccountDb) object, cache);
            } else if (clazz.equals(TransactionDetailsDb.class)) {
                com_velleza_android_datalayer_model_TransactionDetailsDbRealmProxy.insertOrUpdate(realm, (TransactionDetailsDb) object, cache);
            } else if (clazz.equals(BankDb.class)) {
                com_velleza_android_datalayer_model_BankDbRealmProxy.insertOrUpdate(realm, (BankDb) object, cache);
            } else if (clazz.equals(CountryProfileDb.class)) {
                com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.insertOrUpdate(realm, (CountryProfileDb) object, cache);
            } else if (clazz.equals(ConfirmationDb.class)) {
                com_velleza_android_datalayer_model_contactus_ConfirmationDbRealmProxy.insertOrUpdate(realm, (ConfirmationDb) object, cache);
            } else if (clazz.equals(RulesDb.class)) {
                com_velleza_android_datalayer_model_contactus_RulesDbRealmProxy.insertOrUpdate(realm, (RulesDb) object, cache);
            } else if (clazz.equals(FormFieldDb.class)) {
                com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insertOrUpdate(realm, (FormFieldDb) object, cache);
            } else if (clazz.equals(FeatureQualificationDb.class)) {
                com_velleza_android_datalayer_model_FeatureQualificationDbRealmProxy.insertOrUpdate(realm, (FeatureQualificationDb) object, cache);
            } else if (clazz.equals(ReferralRulesDb.class)) {
                com_velleza_android_datalayer_model_ReferralRulesDbRealmProxy.insertOrUpdate(realm, (ReferralRulesDb) object, cache);
            } else if (clazz.equals(FeeDb.class)) {
                com_velleza_android_datalayer_model_FeeDbRealmProxy.insertOrUpdate(realm, (FeeDb) object, cache);
            } else if (clazz.equals(CountryDb.class)) {
                com_velleza_android_datalayer_model_CountryDbRealmProxy.insertOrUpdate(realm, (CountryDb) object, cache);
            } else if (clazz.equals(ClientConfigurationDb.class)) {
                com_velleza_android_datalayer_model_ClientConfigurationDbRealmProxy.insertOrUpdate(realm, (ClientConfigurationDb) object, cache);
            } else if (clazz.equals(WalletDb.class)) {
                com_velleza_android_datalayer_model_WalletDbRealmProxy.insertOrUpdate(realm, (WalletDb) object, cache);
            } else if (clazz.equals(OnboardingStatusDb.class)) {
                com_velleza_android_datalayer_model_OnboardingStatusDbRealmProxy.insertOrUpdate(realm, (OnboardingStatusDb) object, cache);
            } else if (clazz.equals(RealmStringDb.class)) {
                com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insertOrUpdate(realm, (RealmStringDb) object, cache);
            } else if (clazz.equals(MarkupDb.class)) {
                com_velleza_android_datalayer_model_MarkupDbRealmProxy.insertOrUpdate(realm, (MarkupDb) object, cache);
            } else if (clazz.equals(FXNotificationDb.class)) {
                com_velleza_android_datalayer_model_FXNotificationDbRealmProxy.insertOrUpdate(realm, (FXNotificationDb) object, cache);
            } else if (clazz.equals(QuestionDb.class)) {
                com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.insertOrUpdate(realm, (QuestionDb) object, cache);
            } else if (clazz.equals(TransactionDb.class)) {
                com_velleza_android_datalayer_model_TransactionDbRealmProxy.insertOrUpdate(realm, (TransactionDb) object, cache);
            } else if (clazz.equals(ReferralDb.class)) {
                com_velleza_android_datalayer_model_ReferralDbRealmProxy.insertOrUpdate(realm, (ReferralDb) object, cache);
            } else if (clazz.equals(KeyValueListPairDb.class)) {
                com_velleza_android_datalayer_model_KeyValueListPairDbRealmProxy.insertOrUpdate(realm, (KeyValueListPairDb) object, cache);
            } else {
                // If the first element's class is unknown, this throws before any of the remaining
                // elements are read from the iterator.
                throw getMissingProxyClassException(clazz);
            }
            // Checked again so that a one-element collection makes no call to the iterator
            // overload.
            if (iterator.hasNext()) {
                // Same class chain as above, now calling each proxy's iterator overload. The
                // remaining elements are not inspected here; whatever classes they have are left
                // to the helper chosen by the first element.
                if (clazz.equals(PaymentMethodDb.class)) {
                    // The iterator goes to the proxy as is, together with the same realm and cache
                    // used for the first element.
                    com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KeyValuePairDb.class)) {
                    com_velleza_android_datalayer_model_KeyValuePairDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CurrencyPairDb.class)) {
                    com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FormDb.class)) {
                    com_velleza_android_datalayer_model_FormDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipientDb.class)) {
                    com_velleza_android_datalayer_model_RecipientDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AddressDb.class)) {
                    com_velleza_android_datalayer_model_AddressDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PriceDb.class)) {
                    com_velleza_android_datalayer_model_PriceDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotificationPreferencesDb.class)) {
                    com_velleza_android_datalayer_model_NotificationPreferencesDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GroupDb.class)) {
                    // The contactus GroupDb proxy receives the remaining elements when the
                    // collection started with a GroupDb.
                    com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuestionsDb.class)) {
                    com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeliveryMethodDb.class)) {
                    com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BankAccountDb.class)) {
                    com_velleza_android_datalayer_model_BankAccountDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TransactionDetailsDb.class)) {
                    com_velleza_android_datalayer_model_TransactionDetailsDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BankDb.class)) {
                    com_velleza_android_datalayer_model_BankDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CountryProfileDb.class)) {
                    com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConfirmationDb.class)) {
                    com_velleza_android_datalayer_model_contactus_ConfirmationDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RulesDb.class)) {
                    com_velleza_android_datalayer_model_contactus_RulesDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FormFieldDb.class)) {
                    com_velleza_android_datalayer_model_FormFieldDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FeatureQualificationDb.class)) {
                    com_velleza_android_datalayer_model_FeatureQualificationDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReferralRulesDb.class)) {
                    com_velleza_android_datalayer_model_ReferralRulesDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FeeDb.class)) {
                    com_velleza_android_datalayer_model_FeeDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CountryDb.class)) {
                    com_velleza_android_datalayer_model_CountryDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ClientConfigurationDb.class)) {
                    com_velleza_android_datalayer_model_ClientConfigurationDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WalletDb.class)) {
                    com_velleza_android_datalayer_model_WalletDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OnboardingStatusDb.class)) {
                    com_velleza_android_datalayer_model_OnboardingStatusDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmStringDb.class)) {
                    com_velleza_android_datalayer_model_RealmStringDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarkupDb.class)) {
                    com_velleza_android_datalayer_model_MarkupDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FXNotificationDb.class)) {
                    com_velleza_android_datalayer_model_FXNotificationDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuestionDb.class)) {
                    com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TransactionDb.class)) {
                    com_velleza_android_datalayer_model_TransactionDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReferralDb.class)) {
                    com_velleza_android_datalayer_model_ReferralDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KeyValueListPairDb.class)) {
                    // Last of the 32 branches in this second chain. A new model class needs a
                    // branch in both chains of this method, not only in the first.
                    com_velleza_android_datalayer_model_KeyValueListPairDbRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Returns a detached copy of realmObject by passing it to the static createDetachedCopy of its
     * class's proxy. Copying starts at depth 0, and the caller's maxDepth is passed along. The
     * cache, keyed by model object with CacheData values, is forwarded unchanged, so the proxy
     * works with the caller's map.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated RealmProxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate, the class here always comes from the superclass, so realmObject
        // must be a proxy instance. For a WalletDb proxy, the superclass is WalletDb and the 24th
        // branch runs. A plain WalletDb resolves to WalletDb's own superclass, which reaches the
        // throw unless that superclass is itself one of the listed classes.
        if (clazz.equals(PaymentMethodDb.class)) {
            // The literal 0 is the depth at which copying starts, and maxDepth is passed on
            // unchanged. Every branch passes the same two values, so depth is counted the same way
            // for every model class.
            return clazz.cast(com_velleza_android_datalayer_model_PaymentMethodDbRealmProxy.createDetachedCopy((PaymentMethodDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KeyValuePairDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_KeyValuePairDbRealmProxy.createDetachedCopy((KeyValuePairDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CurrencyPairDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_CurrencyPairDbRealmProxy.createDetachedCopy((CurrencyPairDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FormDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_FormDbRealmProxy.createDetachedCopy((FormDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecipientDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_RecipientDbRealmProxy.createDetachedCopy((RecipientDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AddressDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_AddressDbRealmProxy.createDetachedCopy((AddressDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PriceDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_PriceDbRealmProxy.createDetachedCopy((PriceDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationPreferencesDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_NotificationPreferencesDbRealmProxy.createDetachedCopy((NotificationPreferencesDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupDb.class)) {
            // For GroupDb, the contactus GroupDb proxy makes the copy. It starts from the same
            // depth of 0 as every other branch.
            return clazz.cast(com_velleza_android_datalayer_model_contactus_GroupDbRealmProxy.createDetachedCopy((GroupDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QuestionsDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxy.createDetachedCopy((QuestionsDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeliveryMethodDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxy.createDetachedCopy((DeliveryMethodDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BankAccountDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_BankAccountDbRealmProxy.createDetachedCopy((BankAccountDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TransactionDetailsDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_TransactionDetailsDbRealmProxy.createDetachedCopy((TransactionDetailsDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BankDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_BankDbRealmProxy.createDetachedCopy((BankDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CountryProfileDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_CountryProfileDbRealmProxy.createDetachedCopy((CountryProfileDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConfirmationDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_contactus_ConfirmationDbRealmProxy.createDetachedCopy((ConfirmationDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RulesDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_contactus_RulesDbRealmProxy.createDetachedCopy((RulesDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FormFieldDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_FormFieldDbRealmProxy.createDetachedCopy((FormFieldDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeatureQualificationDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_FeatureQualificationDbRealmProxy.createDetachedCopy((FeatureQualificationDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReferralRulesDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_ReferralRulesDbRealmProxy.createDetachedCopy((ReferralRulesDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeeDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_FeeDbRealmProxy.createDetachedCopy((FeeDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CountryDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_CountryDbRealmProxy.createDetachedCopy((CountryDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ClientConfigurationDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_ClientConfigurationDbRealmProxy.createDetachedCopy((ClientConfigurationDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WalletDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_WalletDbRealmProxy.createDetachedCopy((WalletDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OnboardingStatusDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_OnboardingStatusDbRealmProxy.createDetachedCopy((OnboardingStatusDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmStringDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_RealmStringDbRealmProxy.createDetachedCopy((RealmStringDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarkupDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_MarkupDbRealmProxy.createDetachedCopy((MarkupDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FXNotificationDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_FXNotificationDbRealmProxy.createDetachedCopy((FXNotificationDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QuestionDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxy.createDetachedCopy((QuestionDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TransactionDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_TransactionDbRealmProxy.createDetachedCopy((TransactionDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReferralDb.class)) {
            return clazz.cast(com_velleza_android_datalayer_model_ReferralDbRealmProxy.createDetachedCopy((ReferralDb)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KeyValueListPairDb.class)) {
            // Last of the 32 branches. The copy comes back cast to E through clazz, as in each
            // other branch.
            return clazz.cast(com_velleza_android_datalayer_model_KeyValueListPairDbRealmProxy.createDetachedCopy((KeyValueListPairDb)realmObject, 0, maxDepth, cache));
        } else {
            // Reached for any resolved class outside the 32 branches, including the plain-object
            // case described above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Overrides the base class's transformerApplied with a constant answer. It takes no input and
     * does not depend on any model class or realm state.
     */
    @Override
    public boolean transformerApplied() {
        // Always true, on every call.
        return true;
    }
}
