/*
 * Tests the recipients list against data placed on the StandInServer over HTTP. The test logs in
 * through the REST login for an access token, adds two recipients, then logs the app in and opens
 * MyRecipientsActivity. A swipe on a row must delete that recipient on the server, which the test
 * checks by listing recipients directly. After the server is shut down, a second swipe fails, and
 * the row must stay listed with the empty state still hidden.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.ui.customviews.MultiStateRecyclerViewLayout;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyRecipientsActivityTest {

    /**
     * One client serves every call in the class; each call runs synchronously.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Alice's recipients are listed and the spinner stops; swiping one away deletes it on the
     * server. When the delete fails, the row comes back.
     */
    @Test
    public void listsAlicesRecipientsAndSwipingOneDeletesItOnTheServer() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            // The login response is parsed as JSON for its accessToken, which then authorises the
            // recipient calls.
            String token = new JSONObject(call(server, "POST", "api/v1/login", null, "{\"email\":\""
                    + StandInServer.SEED_EMAIL + "\",\"password\":\"" + StandInServer.SEED_PASSWORD + "\"}"))
                    .getString("accessToken");
            addRecipient(server, token, "Maria", "Santos", "PH");
            addRecipient(server, token, "Jose", "Cruz", "PH");
            StartApp.logIn();
            MyRecipientsActivity activity = Robolectric.buildActivity(MyRecipientsActivity.class,
                    MyRecipientsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            StartApp.settle();

            assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh)).isRefreshing());
            RecyclerView list = ((MultiStateRecyclerViewLayout) activity.findViewById(R.id.recipients_list)).getRecyclerView();
            assertEquals("Jose Cruz", name(list, 1));
            assertEquals("Maria Santos", name(list, 2));

            swipeAway(list, list.getChildAt(1));
            StartApp.settle();

            assertEquals(2, list.getChildCount());
            assertEquals("Maria Santos", name(list, 1));
            String stored = call(server, "GET", "api/v1/recipients", token, null);
            assertFalse(stored.contains("Cruz"));
            assertTrue(stored.contains("Santos"));

            // With the server down, the next delete has nowhere to go; the finally block still
            // calls shutdown afterwards.
            server.shutdown();
            swipeAway(list, list.getChildAt(1));
            StartApp.settle();
            assertEquals("Maria Santos", name(list, 1));
            assertEquals(View.GONE, activity.findViewById(R.id.empty_state_view).getVisibility());
        } finally {
            server.shutdown();
        }
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.recipient_name)).getText().toString();
    }

    /** A finger drags the row from its right edge to the left edge of the list and lifts. */
    private static void swipeAway(RecyclerView list, View row) throws InterruptedException {
        // The swipe runs along the row's vertical middle. For a list 400 pixels wide, DOWN lands
        // at x 395, MOVE events follow at 375, 355 and so on down to 15, and UP comes at 5, so the
        // finger crosses nearly the whole width.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, list.getWidth() - 5, y, 0));
        for (int x = list.getWidth() - 25; x > 0; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 5, y, 0));
        // Advances the main looper's clock by two seconds, so delayed work posted by the swipe
        // runs before any row is read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    private static void addRecipient(StandInServer server, String token, String first, String last, String country)
            throws Exception {
        call(server, "POST", "api/v1/recipients", token, "{\"firstName\":\"" + first + "\",\"lastName\":\"" + last
                + "\",\"address\":{\"country\":{\"code\":\"" + country + "\"}}}");
    }

    private static String call(StandInServer server, String method, String path, String token, String json)
            throws Exception {
        // A null json sends the request with no body, which GET needs; any body is sent as
        // application/json, and a bearer header is added only when a token is given.
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // The whole response body is returned as a string whatever the status code, because
        // execute does not throw on an error status.
        return HTTP.newCall(request.build()).execute().body().string();
    }
}
