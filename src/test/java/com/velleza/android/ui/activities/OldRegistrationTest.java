/*
 * Robolectric tests for OldRegistrationActivity against a local server. One test reaches the
 * activity from the login's sign-up button with the SenderConfigSignup flag off; the other builds
 * it directly from createIntent. Both answer or skip the country picker the activity opens on
 * start, and both check what choosing the US brings: a visible state selector, a second picker,
 * and a terms link ending in selectFrom=US. The first test also fills the form, registers, and
 * reads the new account back from the server with the token handed to SetPinActivity.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.ui.viewmodel.CountryViewModel;
import com.velleza.android.ui.viewmodel.UsStateViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OldRegistrationTest {

    /** With SenderConfigSignup off, sign up opens the legacy registration: country, US state, terms, PIN setup. */
    @Test
    public void withTheSignupFlagOffALegacyRegistrationReachesThePinSetup() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            // The flag is set before launch, so the app already sees it off when sign up is
            // tapped.
            server.setFlag("SenderConfigSignup", false);
            Activity login = StartApp.launch();
            login.findViewById(R.id.sign_up_button).performClick();
            StartApp.settle();
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(OldRegistrationActivity.class.getName(), next.getComponent().getClassName());
            // Robolectric only records a started intent, so the test builds the next screen itself
            // from that intent.
            Activity registration = Robolectric.buildActivity(OldRegistrationActivity.class, next).setup().get();
            StartApp.settle();

            // The country list opens first; the US brings the state list.
            ShadowActivity.IntentForResult picker = shadowOf(registration).getNextStartedActivityForResult();
            // Picker entries arrive serialized in the "selector_items" extra. The US entry goes
            // back in "selector_result" with RESULT_OK under the picker's own request intent. If
            // no entry had code "US", nothing would be returned and the later asserts would fail.
            for (CountryViewModel country : (List<CountryViewModel>) picker.intent.getSerializableExtra("selector_items")) {
                if (country.getCountry().getCode().equals("US")) {
                    shadowOf(registration).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("selector_result", country));
                }
            }
            StartApp.settle();
            // Choosing the US makes the activity open a second picker, the US state list, and its
            // first entry is taken.
            picker = shadowOf(registration).getNextStartedActivityForResult();
            UsStateViewModel state = ((List<UsStateViewModel>) picker.intent.getSerializableExtra("selector_items")).get(0);
            shadowOf(registration).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("selector_result", state));
            StartApp.settle();
            assertEquals("United States", ((TextView) registration.findViewById(R.id.country_selector)).getText().toString());
            TextView stateSelector = registration.findViewById(R.id.us_state_selector);
            assertEquals(View.VISIBLE, stateSelector.getVisibility());
            assertEquals(state.getLabel(), stateSelector.getText().toString());
            Spanned terms = (Spanned) ((TextView) registration.findViewById(R.id.terms_and_conditions_description)).getText();
            // The link is the first URLSpan in the terms text, and only its ending is checked.
            String termsUrl = terms.getSpans(0, terms.length(), URLSpan.class)[0].getURL();
            assertTrue(termsUrl, termsUrl.endsWith("/about-us/terms-and-conditions?selectFrom=US"));

            ((EditText) registration.findViewById(R.id.first_name)).setText("Carol");
            ((EditText) registration.findViewById(R.id.last_name)).setText("Brown");
            ((EditText) registration.findViewById(R.id.email)).setText("carol@example.com");
            ((EditText) registration.findViewById(R.id.password)).setText("Password3");
            // Register sends the form to the server, and the next started screen must be
            // SetPinActivity.
            registration.findViewById(R.id.register_button).performClick();
            StartApp.settle();
            Intent pin = shadowOf(registration).getNextStartedActivity();
            assertEquals(SetPinActivity.class.getName(), pin.getComponent().getClassName());

            // The token from the "auth_token" extra authorizes a direct GET of api/v2/account,
            // sent as "<tokenType> <accessToken>". This proves the server stored the typed email
            // and the US as the country.
            AuthToken token = (AuthToken) pin.getSerializableExtra("auth_token");
            String account = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "api/v2/account")
                    .header("Authorization", token.getTokenType() + " " + token.getAccessToken()).build()).execute().body().string();
            assertEquals("carol@example.com", new JSONObject(account).getString("email"));
            assertEquals("US", new JSONObject(account).getJSONObject("country").getString("code"));
        } finally {
            server.shutdown();
        }
    }

    /** A typed +1 number picks the US as choosing it does: the state list opens and the terms link follows. */
    @Test
    public void aUsPhoneNumberPicksTheUsWithItsStates() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            StartApp.launch();
            Activity registration = Robolectric.buildActivity(OldRegistrationActivity.class,
                    OldRegistrationActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            StartApp.settle();
            // The country picker opened on start is taken off the queue here. The next
            // getNextStartedActivityForResult then returns the picker that the phone number
            // brings.
            shadowOf(registration).getNextStartedActivityForResult();

            ((EditText) registration.findViewById(R.id.phone_number)).setText("+12025550123");
            // Settling after typing lets the +1 prefix select the US before the country text is
            // read.
            StartApp.settle();
            assertEquals("United States", ((TextView) registration.findViewById(R.id.country_selector)).getText().toString());
            // Request code 2 identifies the state picker that choosing the US opens.
            assertEquals(2, shadowOf(registration).getNextStartedActivityForResult().requestCode);
            Spanned terms = (Spanned) ((TextView) registration.findViewById(R.id.terms_and_conditions_description)).getText();
            assertTrue(terms.getSpans(0, terms.length(), URLSpan.class)[0].getURL().endsWith("selectFrom=US"));
        } finally {
            server.shutdown();
        }
    }
}
