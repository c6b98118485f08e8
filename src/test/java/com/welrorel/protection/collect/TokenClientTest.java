/*
 * Plays a challenge-and-token server with MockWebServer to test TokenClient. Each GET hands out a
 * session with a random question. A POST that answers with that question gets a numbered token
 * that lasts 300 seconds. The questions map ties the two calls together, and tokenRequests records
 * each accepted POST body in order, so its size numbers the tokens. The test checks the first
 * fetch, caching on a second call, and a refresh after the clock moves on, which carries the old
 * token.
 */
package com.welrorel.protection.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class TokenClientTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Concurrent collections, because the dispatcher runs on MockWebServer's threads while the
     * test thread reads them.
     */
    private final Map<String, String> questions = new ConcurrentHashMap<>();
    /**
     * Index 0 is the first token's request body and index 1 the refresh.
     */
    private final List<String> tokenRequests = new CopyOnWriteArrayList<>();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Hands out a question per session; gives a token only for an answer that repeats it. */
    private final Dispatcher protectionServer = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            try {
                if (request.getMethod().equals("GET") && request.getPath().equals("/api/challenge")) {
                    // A fresh session and question for every GET, stored so the later POST can be
                    // checked against it.
                    String session = UUID.randomUUID().toString();
                    questions.put(session, UUID.randomUUID().toString());
                    return new MockResponse().setBody(new JSONObject().put("session", session)
                            .put("question", questions.get(session)).toString());
                }
                if (request.getMethod().equals("POST") && request.getPath().equals("/api/token")) {
                    JSONObject body = new JSONObject(request.getBody().readUtf8());
                    // The answer is base64 of a UTF-8 JSON array whose first element must be the
                    // question.
                    JSONArray answer = new JSONArray(new String(Base64.decode(body.getString("answer"), Base64.DEFAULT), "UTF-8"));
                    // remove() makes each question good for one POST; a reused or unknown session
                    // compares against null and gets 403.
                    if (!answer.getString(0).equals(questions.remove(body.getString("session")))) {
                        return new MockResponse().setResponseCode(403);
                    }
                    // Only accepted requests are recorded, so the first token is "1.token-1" and
                    // the next "1.token-2".
                    tokenRequests.add(body.toString());
                    return new MockResponse().setBody(new JSONObject().put("token", "1.token-" + tokenRequests.size())
                            .put("expires_in", 300).toString());
                }
            } catch (Exception e) {
                // Malformed JSON, bad base64 or a missing key ends here with 400.
                return new MockResponse().setResponseCode(400);
            }
            // Any other method or path gets 404.
            return new MockResponse().setResponseCode(404);
        }
    };

    @Test
    public void tokenIsFetchedCachedAndRefreshedWithTheOldOne() throws Exception {
        server.setDispatcher(protectionServer);
        server.start();
        // The client's base is /api/, and the dispatcher serves only /api/challenge and /api/token
        // beneath it.
        TokenClient client = TokenClient.start(RuntimeEnvironment.getApplication(), server.url("/api/").url());

        String token = client.getToken();
        assertEquals("1.token-1", token);
        assertEquals(token, client.getToken());
        // Two requests, one challenge and one token: the second getToken is answered from the
        // cache.
        assertEquals(2, server.getRequestCount());
        assertFalse(new JSONObject(tokenRequests.get(0)).has("old_token"));

        // 280 of the 300 seconds pass, and the next call fetches again, so the client renews at
        // least 20 seconds before expiry.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(280));
        String refreshed = client.getToken();
        assertNotEquals(token, refreshed);
        assertEquals("1.token-2", refreshed);
        JSONObject refresh = new JSONObject(tokenRequests.get(1));
        assertEquals(token, refresh.getString("old_token"));
        assertTrue(refresh.has("application_manifest"));
    }
}
