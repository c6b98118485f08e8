/*
 * Robolectric tests that build NotificationHandlerActivity from an intent made by createIntent
 * with a JSON payload string. A local server is started for each test and shut down in finally.
 * StartApp.launch runs first, so the handler is built on top of a launched app. One test checks
 * that a tapped push reports an open event to the server and forwards its link to StarterActivity.
 * The other checks that a payload holding a nested object still reaches StarterActivity and closes
 * the handler.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velleza.android.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationHandlerActivityTest {

    /** A tapped push reports its message as opened to the CRM and hands its deep link to the starter. */
    @Test
    public void tappedPushReportsTheOpenAndOpensItsLinkThroughTheStarter() throws Exception {
        // The server starts before the app so that every call the app makes reaches it. Shutting
        // it down in finally frees it even when an assertion fails.
        StandInServer server = StandInServer.start();
        try {
            Activity app = StartApp.launch();
            String link = "velleza://dl?screen=calculator&receive_country=PH";
            Activity handler = Robolectric.buildActivity(NotificationHandlerActivity.class,
                    NotificationHandlerActivity.createIntent(app,
                            "{\"sid\":\"msg-42\",\"gatags\":\"utm_source=crm\",\"utm_medium\":\"" + link + "\"}"))
                    .setup().get();
            // The CRM call goes out on its own thread, after the bot-protection token it waits for.
            for (int i = 0; i < 30 && server.crmEvents().isEmpty(); i++) StartApp.settle();

            // Passing crmEvents().toString() as the message shows every event that did arrive when
            // the expected open for "msg-42" is missing.
            assertTrue(server.crmEvents().toString(), server.crmEvents().contains("events/message_open msg-42"));
            Intent next = shadowOf(handler).getNextStartedActivity();
            assertEquals(StarterActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(link, next.getDataString());
            // isFinishing shows that the handler called finish after starting the starter.
            assertTrue(handler.isFinishing());
        } finally {
            server.shutdown();
        }
    }

    /** A push whose payload is not a map of strings opens the starter and closes the handler. */
    @Test
    public void pushWithNestedPayloadOpensTheStarter() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Activity app = StartApp.launch();
            // The "data" value is a JSON object, so the payload is not a flat map of strings. This
            // test waits for no server events and checks only where the handler goes.
            Activity handler = Robolectric.buildActivity(NotificationHandlerActivity.class,
                    NotificationHandlerActivity.createIntent(app, "{\"sid\":\"msg-43\",\"data\":{\"screen\":\"calculator\"}}"))
                    .setup().get();

            Intent next = shadowOf(handler).getNextStartedActivity();
            assertEquals(StarterActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(handler.isFinishing());
        } finally {
            server.shutdown();
        }
    }
}
