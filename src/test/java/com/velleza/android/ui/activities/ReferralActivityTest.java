/*
 * A Robolectric test that logs in, builds ReferralActivity from a plain intent against a local
 * server, and checks the invite code and the reward and qualifying amounts. It also checks the
 * link the copy button puts on the system clipboard. text reads a TextView's string by its id.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {

    /** Alice's invite code and the scheme's amounts; "copy link" hands on her invite link. */
    @Test
    public void showsAlicesCodeAndAmountsAndCopiesHerInviteLink() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            // Login comes first so the referral screen has an account to show. Settling lets the
            // server data load before the fields are read.
            StartApp.logIn();
            Application app = RuntimeEnvironment.getApplication();
            ReferralActivity activity = Robolectric.buildActivity(ReferralActivity.class,
                    new Intent(app, ReferralActivity.class)).setup().get();
            StartApp.settle();

            assertEquals("vz100001", text(activity, R.id.invite_code));
            assertEquals("You both get 20.00 GBP", text(activity, R.id.reward_amount));
            assertEquals("when your friend sends 100.00 GBP or more", text(activity, R.id.qualifying_amount));

            activity.findViewById(R.id.copy_link).performClick();
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard is read through the application's ClipboardManager. The copied link
            // ends with the same invite code the screen shows.
            assertEquals("https://www.transfer-app.example/en/r/vz100001",
                    clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            server.shutdown();
        }
    }

    private static String text(ReferralActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
