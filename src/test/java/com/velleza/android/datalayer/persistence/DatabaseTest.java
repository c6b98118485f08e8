package com.velleza.android.datalayer.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velleza.android.datalayer.model.FormDb;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(),
            new Class<?>[] {Logger.class}, (proxy, method, args) -> null);
    private final SchedulerProvider schedulers = new SchedulerProvider.DefaultSchedulerProvider();

    @Test
    public void coreDatabaseKeepsOnePinAndTokenUntilCleared() {
        CoreDatabase core = new CoreDatabase(app, logger, schedulers);
        assertTrue(core.savePin("1234").blockingFirst());
        assertTrue(core.saveToken(new AuthToken("Bearer", "abc")).blockingFirst());
        core.savePin("9876").blockingFirst();

        CoreDatabase reopened = new CoreDatabase(app, logger, schedulers);
        assertEquals("9876", reopened.getPin());
        assertEquals(new AuthToken("Bearer", "abc"), reopened.getToken());

        reopened.clear().blockingFirst();
        assertNull(core.getPin());
        assertNull(core.getToken());
    }

    @Test
    public void sessionDatabaseUpdatesByPrimaryKey() {
        SessionDatabase session = new SessionDatabase(app, logger, schedulers);
        session.saveObject(FormDb.builder().id("address").jsonPayload("{}").build()).blockingFirst();
        session.saveObjects(Arrays.asList(FormDb.builder().id("address").jsonPayload("{\"a\":1}").build(),
                FormDb.builder().id("bank").jsonPayload("{}").build())).blockingFirst();

        assertEquals("{\"a\":1}", session.findById(FormDb.class, "address").getJsonPayload());
        assertEquals(2, session.findAll(FormDb.class).size());

        session.clear().blockingFirst();
        assertTrue(session.findAll(FormDb.class).isEmpty());
    }
}
