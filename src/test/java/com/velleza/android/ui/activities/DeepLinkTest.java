/*
 * Checks that a calculator deep link survives the PIN step. After a PIN is set, the link is
 * resolved to the activity the manifest declares for it and handed to StarterActivity. After the
 * PIN, the calculator opens carrying the link's receive country. Launching the app again
 * afterwards must lead to the dashboard, which shows the link is acted on only once.
 */
package com.velleza.android.ui.activities;

import static com.velleza.android.ui.activities.SetPinActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.velleza.android.StartApp;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /** A calculator link for the Philippines opens the calculator after the PIN, and only once. */
    @Test
    public void calculatorLinkOpensAfterThePinOnlyOnce() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            SetPinActivity setPin = SetPinActivityTest.setPinScreen();
            type(setPin, "1357");
            type(setPin, "1357");
            StartApp.settle();
            Application app = RuntimeEnvironment.getApplication();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("velleza://dl?screen=calculator&receive_country=PH"));
            // Resolving with no flags finds the activity declared for this URI; setting it as the
            // component makes the intent explicit, the way the device delivers it.
            link.setComponent(app.getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName());

            assertEquals(CalculatorActivity.class.getName(), unlock(Robolectric.buildActivity(StarterActivity.class, link).setup().get(), app));
            Intent calculator = shadowOf(app).getNextStartedActivity();
            CalculatorConfiguration configuration = (CalculatorConfiguration) calculator.getSerializableExtra(CalculatorActivity.CONFIGURATION);
            assertEquals("PH", configuration.getCore().getReceiveCountryCode());

            assertEquals(DashboardActivity.class.getName(), unlock(StartApp.launch(), app));
        } finally {
            server.shutdown();
        }
    }

    /** From the starter to the PIN entry and through it; returns the screen the app opens next. */
    private static String unlock(Activity starter, Application app) throws Exception {
        StartApp.settle();
        Intent next = shadowOf(starter).getNextStartedActivity();
        LoginWithPinActivity pin = Robolectric.buildActivity(LoginWithPinActivity.class, next).setup().get();
        type(pin, "1357");
        StartApp.settle();
        // peekNextStartedActivity, unlike getNextStartedActivity, leaves the started intent queued
        // on the application shadow. The caller can therefore still take it, as the calculator
        // check does right after this returns.
        Intent opened = shadowOf(app).peekNextStartedActivity();
        return opened.getComponent().getClassName();
    }
}
