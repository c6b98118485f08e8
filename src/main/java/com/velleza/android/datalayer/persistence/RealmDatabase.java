/*
 * Shared base for encrypted Realm stores. At construction it takes a key from RealmKeyManager,
 * asks the subclass for a RealmConfiguration and keeps it for every later call. Reads go through
 * executeQuery, which opens a Realm on the calling thread, runs the query, closes the Realm and
 * returns detached copies or null. Writes go through executeTransaction, which returns an
 * Observable that opens a Realm and runs one transaction each time it is subscribed. If setup
 * throws one of the caught exception types, the configuration stays null and the error is only
 * logged.
 */
package com.velleza.android.datalayer.persistence;

import android.content.Context;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.Sort;
import io.realm.RealmModel;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class RealmDatabase {

    protected final Logger logger;
    private final SchedulerProvider scheduler;
    /**
     * Holds the configuration, not an open Realm; each operation opens and closes its own instance
     * from it.
     */
    private RealmConfiguration realm;

    RealmDatabase(Context context, String realmName, int realmVersion, Logger logger,
            SchedulerProvider scheduler) {
        this.logger = logger;
        this.scheduler = scheduler;
        initRealm(context, realmName, realmVersion);
    }

    /**
     * The key is loaded first because createRealm needs it for the encryption setting; exception
     * types not caught here leave the constructor.
     */
    private void initRealm(Context context, String realmName, int realmVersion) {
        try {
            // A new RealmKeyManager reads the key store file again, so the same key comes back
            // across launches for as long as that file is kept.
            byte[] realmKey = new RealmKeyManager(context).getEncryptionKey();
            realm = createRealm(context, realmKey, realmName, realmVersion);
            logger.logWarning(String.format(Locale.getDefault(), "RealmDatabase %s v %d initialised", realmName, realmVersion));
        } catch (IOException | CertificateException | UnrecoverableKeyException
                | NoSuchAlgorithmException | KeyStoreException | IllegalArgumentException |
                RealmMigrationNeededException e) {
            logger.logWarningException(e, String.format(Locale.getDefault(), "RealmDatabase %s v %d init failed!", realmName, realmVersion));
        }
    }

    /**
     * Subclasses return a configuration that uses the given key, name and version. It runs inside
     * the base constructor, so it may rely on base fields such as logger.
     */
    abstract RealmConfiguration createRealm(Context context, byte[] realmKey, String realmName,
            int realmVersion);

    /**
     * insertOrUpdate replaces an existing row with the same primary key; a null argument writes
     * nothing and the Observable still emits true.
     */
    public <T extends RealmModel> io.reactivex.Observable<Boolean> saveObject(T data) {
        return executeTransaction(realm -> {
                    logger.logFormatted("RealmDatabase saving data");
                    if (data != null) {
                        realm.insertOrUpdate(data);
                    }
                    return Unit.INSTANCE;
                }
        );
    }

    public <T extends RealmModel> io.reactivex.Observable<Boolean> saveObjects(Collection<T> data) {
        return executeTransaction(realm -> {
                    logger.logFormatted("RealmDatabase saving list data");
                    if (data != null && !data.isEmpty()) {
                        realm.insertOrUpdate(data);
                    }
                    return Unit.INSTANCE;
                }
        );
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public <T extends RealmModel> T findFirst(Class<T> entity) {
        return executeQuery(realm -> {
            RealmModel result = realm.where(entity).findFirst();
            // copyFromRealm detaches the object so it stays usable after executeQuery closes the
            // Realm.
            T snapshot = result == null ? null : (T) realm.copyFromRealm(result);
            logger.logFormatted("RealmDatabase read data " + entity.getSimpleName());
            return snapshot;
        });
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public <T extends RealmModel> T findById(Class<T> entity, String id) {
        return executeQuery(realm -> {
            // The primary key field name is read from the schema under the class's simple name. If
            // this lookup or the query throws, executeQuery logs it and the method returns null.
            String PK = realm.getSchema().get(entity.getSimpleName()).getPrimaryKey();
            RealmModel result = realm.where(entity).equalTo(PK, id).findFirst();
            T snapshot = result == null ? null : (T) realm.copyFromRealm(result);
            logger.logFormatted("RealmDatabase read data %s id: %s", entity.getSimpleName(), id);
            return snapshot;
        });
    }

    public <T extends RealmModel> List<T> findAll(Class<T> entity) {
        return executeQuery(realm -> {
            // The whole result is copied into memory; a table with no rows gives an empty list.
            List<T> result = realm.copyFromRealm((Iterable<T>) realm.where(entity).findAll());
            logger.logFormatted("RealmDatabase read data " + entity.getSimpleName() + ", count" + result.size());
            return result;
        });
    }

    public <T extends RealmModel> List<T> findDistinct(Class<T> entity, String fieldName, String sortField, Sort order) {
        return executeQuery(realm -> {
            // distinct keeps one row per value of fieldName, then the rows are sorted by sortField
            // in the given order before being copied.
            List<T> result = realm.copyFromRealm((Iterable<T>) realm.where(entity).distinct(fieldName).sort(sortField, order).findAll());
            logger.logFormatted("RealmDatabase read distinct " + entity.getSimpleName() + " by " + fieldName + ", count" + result.size());
            return result;
        });
    }

    public <T extends RealmModel> io.reactivex.Observable<Boolean> deleteById(final Class<T> entity, String id) {
        return executeTransaction (realm -> {
            String PK = realm.getSchema().get(entity.getSimpleName()).getPrimaryKey();
            // Deletes every row that matches; no match writes nothing and still completes
            // normally.
            realm.where(entity).equalTo(PK, id).findAll().deleteAllFromRealm();
            return Unit.INSTANCE;
        });
    }

    public <T extends RealmModel> io.reactivex.Observable<Boolean> deleteAll(Class<T> entity) {
        return executeTransaction(realm -> {
            realm.delete(entity);
            return Unit.INSTANCE;
        });
    }

    io.reactivex.Observable<Boolean> executeTransaction(Function1<Realm, Unit> function) {
        // The Realm is opened inside subscribe so that opening, the transaction and closing all
        // run on the subscribing thread, since a Realm instance stays bound to the thread that
        // opened it.
        return io.reactivex.Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            Realm realm = Realm.getInstance(this.realm);
            try {
                // If the function throws, the Realm transaction is cancelled, so none of its
                // writes are kept.
                realm.executeTransaction(function::invoke);
            } catch (Exception e) {
                logger.logWarningException(e, "RealmDatabase async transaction failed.");
                emitter.onError(e);
            } finally {
                realm.close();
            }
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    <T> T executeQuery(io.reactivex.functions.Function<Realm, T> function) {
        // Runs synchronously on the caller's thread; any exception is logged and null is returned,
        // so a failed query looks the same to callers as an empty one.
        Realm realm = Realm.getInstance(this.realm);
        T object = null;
        try {
            object = function.apply(realm);
        } catch (Exception e) {
            logger.logWarningException(e, "RealmDatabase query failed.");
        } finally {
            // Closing in finally releases the instance even on failure, which is why results must
            // be detached copies before this point.
            realm.close();
        }
        return object;
    }

    public io.reactivex.Observable<Boolean> clear() {
        return executeTransaction(realm -> {
            // Empties every table covered by this configuration but keeps the schema and its
            // version.
            realm.deleteAll();
            return Unit.INSTANCE;
        });
    }

}
