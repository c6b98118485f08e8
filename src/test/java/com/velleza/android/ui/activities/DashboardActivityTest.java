/*
 * Drives DashboardActivity under Robolectric against a StandInServer that each test starts itself
 * and shuts down in its finally block, so no server outlives its test. Each test logs in through
 * StartApp before building the activity, then calls StartApp.settle before any view is read. One
 * test checks the four tabs and the id shown on the profile. The other clicks log out, polls the
 * server's recorded CRM events, and then checks which screen was started and with which flags.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.ui.viewmodel.MainTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /** After login the dashboard shows the wallet, send money, transactions and profile, the profile with alice's id. */
    @Test
    public void showsItsTabsAfterLogin() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            Application app = RuntimeEnvironment.getApplication();
            // Tabs are told apart by the string tag on each tab's custom view, so a reordered tab
            // list fails at the first index that moved.
            DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class,
                    DashboardActivity.createIntent(app)).setup().get();
            StartApp.settle();

            TabLayout tabs = activity.findViewById(R.id.tabs);
            assertEquals(4, tabs.getTabCount());
            assertEquals("wallet_tab", tabs.getTabAt(0).getCustomView().getTag());
            assertEquals("send_money_tab", tabs.getTabAt(1).getCustomView().getTag());
            assertEquals("transactions_tab", tabs.getTabAt(2).getCustomView().getTag());
            assertEquals("profile_tab", tabs.getTabAt(3).getCustomView().getTag());
            assertEquals("Velleza ID: VZ100001",
                    ((TextView) activity.findViewById(R.id.velleza_id_value)).getText().toString());
        } finally {
            server.shutdown();
        }
    }

    /** Profile -> log out: the CRM hears of it and the starter opens on its own. */
    @Test
    public void logOutFromTheProfileGoesToTheStarter() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.logIn();
            Application app = RuntimeEnvironment.getApplication();
            DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class,
                    DashboardActivity.createIntent(app, MainTab.PROFILE)).setup().get();
            StartApp.settle();

            activity.findViewById(R.id.log_out).performClick();
            // The CRM call goes out on its own thread, after the bot-protection token it waits for; the
            // starter opens from the main looper once the logout is done.
            for (int i = 0; i < 30 && !server.crmEvents().contains("users/logout "); i++) StartApp.settle();
            // The wait above stops after 30 settle rounds, so a missing CRM event cannot hang the
            // test; the contains check at the end then fails and prints every recorded event.
            StartApp.settle();

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(StarterActivity.class.getName(), next.getComponent().getClassName());
            // FLAG_ACTIVITY_CLEAR_TASK is tested as one bit of the flags mask, so other flags may
            // be set alongside it.
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertTrue(server.crmEvents().toString(), server.crmEvents().contains("users/logout "));
        } finally {
            server.shutdown();
        }
    }
}
