/*
 * Robolectric tests of the persistence layer. CoreDatabase must keep a single PIN and token across
 * reopening, drop both on clear, and recover from a store file it cannot open. SessionDatabase
 * must round-trip a recipient's bank fields. CachedRepository must return the cached country
 * profile for the requested code while the API never answers. Every test uses the same Robolectric
 * application, a silent logger and default schedulers.
 */
package com.velleza.android.datalayer.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.datalayer.model.CountryProfileDb;
import com.velleza.android.datalayer.model.RecipientDb;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.RetryPolicy;
import com.velleza.android.repositories.CachedRepository;
import com.velleza.android.repositories.RemoteRepository;
import com.velleza.android.repositories.RetryFunctionCreator;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A dynamic proxy answers every Logger call with null, so the tests need no real logger.
     */
    private final Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(),
            new Class<?>[] {Logger.class}, (proxy, method, args) -> null);
    private final SchedulerProvider schedulers = new SchedulerProvider.DefaultSchedulerProvider();

    @Test
    public void coreDatabaseKeepsOnePinAndTokenUntilCleared() {
        CoreDatabase core = new CoreDatabase(app, logger, schedulers);
        assertTrue(core.savePin("1234").blockingFirst());
        assertTrue(core.saveToken(new AuthToken("Bearer", "abc")).blockingFirst());
        // The second PIN replaces the first, so the reopened instance must read "9876", not
        // "1234".
        core.savePin("9876").blockingFirst();

        // A fresh instance reads from storage, so this checks that the values were persisted, not
        // just held in memory.
        CoreDatabase reopened = new CoreDatabase(app, logger, schedulers);
        assertEquals("9876", reopened.getPin());
        assertEquals(new AuthToken("Bearer", "abc"), reopened.getToken());

        reopened.clear().blockingFirst();
        // The first instance sees the clear made through the second, because both read the same
        // store.
        assertNull(core.getPin());
        assertNull(core.getToken());
    }

    @Test
    public void coreDatabaseResetsWhenItsFileCannotBeOpened() throws Exception {
        // A file left at a later schema version fails to open, as a failed migration does.
        Realm.init(app);
        // The file is created and closed at once, so only its on-disk schema version and key are
        // left for CoreDatabase to meet.
        Realm.getInstance(new RealmConfiguration.Builder().name("app.domain.realm").schemaVersion(6)
                .migration((realm, oldVersion, newVersion) -> { }).encryptionKey(new RealmKeyManager(app).getEncryptionKey()).build()).close();

        CoreDatabase core = new CoreDatabase(app, logger, schedulers);
        // A successful save after the failed open shows the store was reset rather than the error
        // being passed to the caller.
        assertTrue(core.savePin("1234").blockingFirst());
        assertEquals("1234", core.getPin());
    }

    @Test
    public void cachedRecipientKeepsTheSortCodeAndReferenceOfItsBank() {
        Recipient recipient = new Recipient();
        recipient.setId("r1");
        // Values are set with setFieldValueById but read back with getFieldValueBySchemaId, so the
        // same ids must survive conversion to RecipientDb and back.
        recipient.setFieldValueById("FLD_BNK_sortcode", "40-47-84");
        recipient.setFieldValueById("FLD_Bank_Reference", "Rent");
        SessionDatabase session = new SessionDatabase(app, logger, schedulers);
        session.saveObject(RecipientDb.fromApiModel(recipient)).blockingFirst();

        Recipient cached = session.findById(RecipientDb.class, "r1").toApiModel();
        assertEquals("40-47-84", cached.getFieldValueBySchemaId("FLD_BNK_sortcode"));
        assertEquals("Rent", cached.getFieldValueBySchemaId("FLD_Bank_Reference"));
    }

    @Test
    public void cachedProfileIsTheOneOfTheCountryAskedFor() {
        SessionDatabase session = new SessionDatabase(app, logger, schedulers);
        // Two profiles are cached, so a lookup that returned the first or any row would give "PH"
        // and fail the "GB" assertion.
        for (String code : new String[] {"PH", "GB"}) {
            // Gson's lenient parsing accepts the unquoted keys, and the empty arrays give the
            // conversion each nested object it reads.
            session.saveObject(CountryProfileDb.fromApiModel(new Gson().fromJson("{info:{code:" + code
                    + "},currencies:{send:[],receive:[],pairs:[]},address_schema:{fields:[]}}", CountryProfile.class))).blockingFirst();
        }
        // Every API call returns an Observable that never emits, so the value read by
        // blockingFirst can only come from the session cache.
        VelleZaApi api = (VelleZaApi) Proxy.newProxyInstance(VelleZaApi.class.getClassLoader(),
                new Class<?>[] {VelleZaApi.class}, (proxy, method, args) -> Observable.never());
        CachedRepository repository = new CachedRepository(new RemoteRepository(api, null, null), session,
                new RetryFunctionCreator(null), null);

        assertEquals("GB", repository.fetchUser("GB", RetryPolicy.NO_RETRY).blockingFirst().getCountryCode());
    }
}
