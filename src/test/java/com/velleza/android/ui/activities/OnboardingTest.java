/*
 * Robolectric tests of the first-run screens that StartApp.launch opens, against a local server.
 * The first test walks the onboarding ViewPager, which sits inside an outer pager that moves to
 * its page 1 when "Get started" is tapped. The second goes through check rates: choosing a
 * corridor, entering an amount, then on to login and PIN setup. pick answers a selector screen by
 * label, and page finds an onboarding page by its heading.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.kotlin.common.model.CodedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /** A first run shows the onboarding pages; "Get started" turns to the login page. */
    @Test
    public void aFirstRunShowsTheOnboardingPagesThenTheLogin() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Activity starter = StartApp.launch();
            ViewPager pages = starter.findViewById(R.id.view_pager);
            // There are four onboarding pages, and the "Low cost" page must be a direct child of
            // the pager.
            assertEquals(4, pages.getAdapter().getCount());
            assertEquals(pages, page(pages, "Low cost").getParent());
            // Moving to index 3, the last page, and settling checks that the pager keeps that
            // position.
            pages.setCurrentItem(3);
            StartApp.settle();
            assertEquals(3, pages.getCurrentItem());

            // The outer pager starts at 0 and moves to 1 when "Get started" on the "Trusted" page
            // is tapped.
            ViewPager parent = starter.findViewById(R.id.parent_view_pager);
            assertEquals(0, parent.getCurrentItem());
            page(pages, "Trusted").findViewById(R.id.get_started_button).performClick();
            StartApp.settle();
            assertEquals(1, parent.getCurrentItem());
        } finally {
            server.shutdown();
        }
    }

    /** Check rates from the onboarding, GB to the Philippines for 200, then Continue opens the login. */
    @Test
    public void checkRatesForTwoHundredToThePhilippinesThenLogIn() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Activity starter = StartApp.launch();
            starter.findViewById(R.id.check_rates_button).performClick();
            StartApp.settle();
            CheckRatesCorridorActivity corridor = Robolectric.buildActivity(CheckRatesCorridorActivity.class,
                    shadowOf(starter).getNextStartedActivity()).setup().get();
            StartApp.settle();
            pick(corridor, R.id.send_from_country, "United Kingdom");
            pick(corridor, R.id.receive_country, "Philippines");
            corridor.findViewById(R.id.check_rate_corridor_continue_button).performClick();
            StartApp.settle();

            CheckRatesCalculatorActivity calculator = Robolectric.buildActivity(CheckRatesCalculatorActivity.class,
                    shadowOf(corridor).getNextStartedActivity()).setup().get();
            StartApp.settle();
            // The amount field sits inside a compound view, so firstEditText digs it out. Focus,
            // text and IME_ACTION_DONE are sent in the order a user's typing would produce them.
            EditText amount = Transfers.firstEditText(calculator.findViewById(R.id.send_amount));
            amount.requestFocus();
            amount.setText("200");
            amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StartApp.settle();
            // At a rate of 71.40000, 200 GBP gives 200 × 71.4 = 14280.00 PHP. The collapsed total
            // is 1.99 GBP above the amount entered.
            assertEquals("14280.00", Transfers.firstEditText(calculator.findViewById(R.id.receive_amount)).getText().toString());
            assertEquals("1 GBP = 71.40000 PHP", ((TextView) calculator.findViewById(R.id.fx_rate)).getText().toString());
            assertEquals("201.99 GBP", ((TextView) calculator.findViewById(R.id.collapsed_total)).getText().toString());

            // Continue from the calculator opens LoginActivity. Logging in there with the server's
            // seed account then starts SetPinActivity.
            calculator.findViewById(R.id.continue_button).performClick();
            StartApp.settle();
            Intent login = shadowOf(calculator).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            Activity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
            StartApp.settle();
            ((EditText) loginScreen.findViewById(R.id.email)).setText(StandInServer.SEED_EMAIL);
            ((EditText) loginScreen.findViewById(R.id.password)).setText(StandInServer.SEED_PASSWORD);
            loginScreen.findViewById(R.id.login_button).performClick();
            StartApp.settle();
            assertEquals(SetPinActivity.class.getName(), shadowOf(loginScreen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }

    /** Taps the field and answers its picker with the entry of that label, as the picker hands it back. */
    @SuppressWarnings("unchecked")
    private static void pick(Activity screen, int field, String label) throws Exception {
        screen.findViewById(field).performClick();
        StartApp.settle();
        // This picker is found with getNextStartedActivity, and its result is delivered under the
        // same intent the screen started it with.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        for (CodedValue item : (List<CodedValue>) picker.getSerializableExtra("selector_items")) {
            if (item.getLabel().equals(label)) {
                // Every entry whose label matches is returned. If none matches, no result arrives
                // and the final assert fails.
                shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selector_result", item));
            }
        }
        StartApp.settle();
        assertEquals(label, ((TextView) screen.findViewById(field)).getText().toString());
    }

    /** The onboarding page with that heading, of those the pager holds. */
    private static View page(ViewPager pages, String heading) {
        // Only the pager's current children are searched. A heading not among them throws
        // AssertionError.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (heading.equals(((TextView) page.findViewById(R.id.heading)).getText().toString())) return page;
        }
        throw new AssertionError("no page " + heading);
    }
}
