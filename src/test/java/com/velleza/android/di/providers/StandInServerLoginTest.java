package com.velleza.android.di.providers;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velleza.android.api.DefaultEnvironmentProvider;
import com.velleza.android.api.Environment;
import com.velleza.android.api.InMemoryCookieJar;
import com.velleza.android.api.OAuthApi;
import com.velleza.android.datalayer.persistence.CoreDatabase;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.repositories.OAuthCredentialsDbRepository;
import com.velleza.android.services.OAuthLogin;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StandInServerLoginTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(),
            new Class<?>[] {Logger.class}, (proxy, method, args) -> null);
    private final SchedulerProvider schedulers = new SchedulerProvider.DefaultSchedulerProvider();

    @Test
    public void oauthLoginKeepsATokenThatSignsInTheAccount() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            NetworkModule module = new NetworkModule();
            Environment environment = new DefaultEnvironmentProvider(app).getEnvironment();
            InMemoryCookieJar cookieJar = new InMemoryCookieJar();
            OkHttpClient client = module.provideMainClient(cookieJar,
                    module.provideApiHandler(app, environment.getApiUrl(), logger), module.provideSessionStore(app),
                    module.provideBearerInterceptor(environment.getOAuthClientConfiguration()),
                    module.provideLoggingInterceptor(logger), logger);
            OAuthApi api = module.provideUserService(client, environment.getOAuthClientConfiguration(),
                    module.provideIdentityGson(), schedulers);
            OAuthCredentialsDbRepository credentials = new OAuthCredentialsDbRepository(new CoreDatabase(app, logger, schedulers));

            new OAuthLogin(logger, cookieJar, api, environment.getOAuthClientConfiguration(), credentials,
                    module.provideIdentityGson()).login(StandInServer.SEED_EMAIL, StandInServer.SEED_PASSWORD).blockingFirst();

            String account = new OkHttpClient().newCall(new Request.Builder().url(environment.getApi2Url() + "account")
                    .header("Authorization", "Bearer " + credentials.getCredentials().getAccessToken()).build())
                    .execute().body().string();
            assertEquals(StandInServer.SEED_EMAIL, new JSONObject(account).getString("email"));
        } finally {
            server.shutdown();
        }
    }
}
