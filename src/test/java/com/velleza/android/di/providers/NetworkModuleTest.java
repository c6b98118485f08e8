/*
 * Builds the real HTTP stack from NetworkModule against a MockWebServer and checks that an API
 * call carries its interceptors' headers. The dispatcher answers the challenge and token paths
 * with fixed JSON and any other path with an empty array. The test then scans the recorded
 * requests for the recipients call.
 */
package com.velleza.android.di.providers;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.velleza.android.analytics.GoogleAnalyticsEventSender;
import com.velleza.android.api.AcceptLanguageInterceptor;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.util.LocalizationUtils;
import com.velleza.android.logging.AnalyticsLogTree;
import com.velleza.android.services.CrashReporter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        // Shutting down in @After runs even when the test fails, so no server is left running.
        server.shutdown();
    }

    @Test
    public void apiCallCarriesTheInterceptorsHeaders() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/api/v1/challenge":
                        return new MockResponse().setBody("{\"session\":\"s1\",\"question\":\"q1\"}");
                    case "/api/v1/token":
                        return new MockResponse().setBody("{\"token\":\"1.bot\",\"expires_in\":300}");
                    default:
                        // An empty array serves the recipients call, so the parsed list has size
                        // 0.
                        return new MockResponse().setBody("[]");
                }
            }
        });
        server.start();
        Application application = RuntimeEnvironment.getApplication();
        NetworkModule module = new NetworkModule();
        Logger logger = new AnalyticsLogTree(new CrashReporter(), new GoogleAnalyticsEventSender(application));
        // The base URL ends in a slash, so a relative path such as recipients resolves to
        // /api/v1/recipients, the path the dispatcher and the loop below expect.
        String url = server.url("/api/v1/").toString();
        HttpLoggingInterceptor logging = module.provideLoggingInterceptor(logger);
        OkHttpClient client = module.provideOkHttpClient(module.provideWelrorelTokenInterceptor(application, url, logger),
                logging, module.provideHttpCache(application), logger);
        Gson gson = module.provideIdentityGson();
        VelleZaApi api = module.provideVelleZaApi(client, new AcceptLanguageInterceptor(new LocalizationUtils(application)),
                logging, url, gson, new SchedulerProvider.DefaultSchedulerProvider());

        assertEquals(0, api.getRecipients().blockingFirst().size());

        RecordedRequest call;
        // Requests are taken in arrival order, so the challenge and token calls are skipped until
        // the recipients call turns up; takeRequest blocks while none is queued.
        do {
            call = server.takeRequest();
        } while (!call.getPath().equals("/api/v1/recipients"));
        // 1.bot is the token the /token response gave, so this shows the fetched token travels on
        // the later call.
        assertEquals("1.bot", call.getHeader("X-D-Token"));
        assertEquals("en", call.getHeader("Accept-Language"));
    }
}
