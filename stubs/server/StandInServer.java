/*
 * Stand-in for the servers the app talks to, which can't be had here: the app's backend API
 * (api/v1/ and api/v2/ below the root, OAuth at the root), the bot-protection challenge server
 * (api/v1/challenge and api/v1/token), the CRM endpoint (crm/, Mobile Engage v2 calls) and the
 * payment pages and status URLs (handled by Commerce with the rest of the money side). One
 * in-process HTTP server on localhost keeps accounts, sessions, forms, codes and cases in memory.
 * Text messages are not sent: the last code sent to an account is read with lastSmsCode(email),
 * the last password-reset token with lastResetToken(email). Nobody reviews uploaded IDs: a test
 * marks one checked with checkUploadedId(email).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class StandInServer {

    public static final String SEED_EMAIL = "alice@example.com";
    public static final String SEED_PASSWORD = "Password1";
    public static final String SEED_EMAIL_2 = "bob@example.com";
    public static final String SEED_PASSWORD_2 = "Password2";

    private static final String EMAIL_REGEX = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private static final String PASSWORD_REGEX = "(?=.*\\d).{8,16}";
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    /** Flags the client configuration reports as supported; any other flag is off. */
    private static final List<String> FLAGS = Arrays.asList("SecureLogin", "EditMyDetails", "SenderConfigSignup", "IdVerification",
            "WalletTab", "WalletMultipleCurrencyAccounts");
    private static final Set<String> FEATURES = new HashSet<>(Arrays.asList("auth", "referral"));
    private static final Map<String, String[]> COUNTRIES = new LinkedHashMap<>();
    /** Field id, label, input type, rule regex, message when it fails, group. */
    private static final String[][] SIGNUP_FIELDS = {
            {"SenderEmail", "Email", "email", EMAIL_REGEX, "Enter a valid email address", "account"},
            {"SenderPassword", "Password", "password", PASSWORD_REGEX, "Use 8 to 16 characters with at least one number", "account"},
            {"SenderFirstName", "First name", "string", ".+", "Enter your first name", "account"},
            {"SenderLastName", "Last name", "string", ".+", "Enter your last name", "account"},
            {"SenderCountry", "Country", "country", "[A-Z]{2}", "Choose your country", "account"}};
    private static final String[][] DETAIL_FIELDS = {
            {"firstName", "First name", "string", ".+", "Enter your first name", "personal"},
            {"lastName", "Last name", "string", ".+", "Enter your last name", "personal"},
            {"dateOfBirth", "Date of birth", "date", "-?\\d+", "Enter your date of birth", "personal"},
            {"mobile", "Mobile number", "phone", "\\+?\\d{7,15}", "Enter a valid mobile number", "personal"},
            {"addressLine1", "Address", "string", ".+", "Enter your address", "address"},
            {"city", "City", "string", ".+", "Enter your city", "address"},
            {"postcode", "Postcode", "string", "[A-Za-z0-9 ]{3,10}", "Enter a valid postcode", "address"}};
    /** The details form leads with the account's e-mail, which it shows but never changes. */
    private static final String[] EMAIL_FIELD = {"email", "Email", "email", EMAIL_REGEX, "Enter a valid email address", "personal"};
    /** Id, label, sublabel, postcode, country, container id (or null). */
    private static final String[][] ADDRESSES = {
            {"a1", "Flat 1, 10 High Street", "London", "SW1A 1AA", "GB", "c1"},
            {"a2", "Flat 2, 10 High Street", "London", "SW1A 1AA", "GB", "c1"},
            {"a3", "Flat 3, 10 High Street", "London", "SW1A 1AA", "GB", "c1"},
            {"a4", "12 High Street", "London", "SW1A 1AB", "GB", null},
            {"a5", "1 Main Street", "New York", "10001", "US", null},
            {"a6", "Apt 1, 350 Fifth Avenue", "New York", "10118", "US", "c2"},
            {"a7", "Apt 2, 350 Fifth Avenue", "New York", "10118", "US", "c2"}};

    static {
        COUNTRIES.put("GB", new String[]{"United Kingdom", "44", "GBP"});
        COUNTRIES.put("US", new String[]{"United States", "1", "USD"});
        COUNTRIES.put("DE", new String[]{"Germany", "49", "EUR"});
        COUNTRIES.put("PH", new String[]{"Philippines", "63", "PHP"});
    }

    static class Account {
        final String id = UUID.randomUUID().toString();
        final String email;
        String password;
        final String reference;
        final String referralCode;
        final Map<String, String> details = new ConcurrentHashMap<>();
        boolean activated;
        boolean phoneVerified;
        boolean idVerified;
        JsonElement notificationPreferences;
        final Set<String> devices = ConcurrentHashMap.newKeySet();
        final List<JsonObject> cases = new CopyOnWriteArrayList<>();

        Account(String email, String password, String reference) {
            this.email = email;
            this.password = password;
            this.reference = reference;
            this.referralCode = reference.toLowerCase();
        }
    }

    /** A code sent by text message, with the account it was sent for and when. */
    class Code {
        final String email;
        final String value;
        final long sentAt = now();

        Code(String email, String value) {
            this.email = email;
            this.value = value;
        }

        boolean expired() {
            return now() - sentAt > CODE_LIFETIME_MS;
        }
    }

    private final MockWebServer web = new MockWebServer();
    private final Commerce commerce = new Commerce(new Commerce.Offers() {
        @Override
        public boolean referralQualified(String email) {
            return FEATURES.contains("referral");
        }

        @Override
        public boolean fxAlertSet(String email, String country) {
            return StandInServer.this.fxAlertSet(accounts.get(email), country);
        }

        @Override
        public String country(String email) {
            return accounts.get(email).details.get("country");
        }
    });
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Access tokens (app login and OAuth) to the account email. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** OAuth browser sessions (cookie) to their CSRF token, and to the email once signed in. */
    private final Map<String, String> csrfTokens = new ConcurrentHashMap<>();
    private final Map<String, String> signedInSessions = new ConcurrentHashMap<>();
    private final Map<String, String> authorizationCodes = new ConcurrentHashMap<>();
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    private final Map<String, Code> lastSms = new ConcurrentHashMap<>();
    private final Map<String, Code> mfaRequests = new ConcurrentHashMap<>();
    private final Map<String, String> mfaIds = new ConcurrentHashMap<>();
    private final Map<String, String> resetTokens = new ConcurrentHashMap<>();
    private final List<String> crmEvents = new CopyOnWriteArrayList<>();
    /** The update offer the client configuration requires, or null when none is required. */
    private volatile Map<String, Object> forceUpdate;
    /** The update offer the client configuration makes without requiring it, or null. */
    private volatile Map<String, Object> softUpdate;
    private final Set<String> flagsOff = ConcurrentHashMap.newKeySet();
    /** How far the server's clock runs ahead of the host's (see passTime). */
    private volatile long clockAhead;

    private StandInServer() {
        seed(SEED_EMAIL, SEED_PASSWORD, "Alice", "Smith", "GB", "7700900001", true);
        seed(SEED_EMAIL_2, SEED_PASSWORD_2, "Bob", "Jones", "US", "2025550002", false);
        flagsOff.add("WalletMultipleCurrencyAccounts");
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return route(request);
                } catch (RuntimeException e) {
                    return errors(400, "request", String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /**
     * Starts the server on a free localhost port and points the app's API and CRM settings at it.
     */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.web.start(0);
        System.setProperty("velleza.api.url", server.url());
        System.setProperty("velleza.crm.url", server.url() + "crm/");
        return server;
    }

    /** The root URL, ending with "/". */
    public String url() {
        return web.url("/").toString();
    }

    public void shutdown() throws IOException {
        web.shutdown();
        System.clearProperty("velleza.api.url");
        System.clearProperty("velleza.crm.url");
    }

    /** Marks the ID the account has uploaded as checked, as the person who reviews documents would. */
    public void checkUploadedId(String email) {
        if (commerce.idUploaded(email)) {
            accounts.get(email).idVerified = true;
        }
    }

    /** The last code texted to the account's phone, as its owner would read it. */
    public String lastSmsCode(String email) {
        Code code = lastSms.get(email);
        return code == null ? null : code.value;
    }

    /** Forgets every token it issued, as when sessions expire: calls signed with them answer 401. */
    public void expireSessions() {
        tokens.clear();
        refreshTokens.clear();
    }

    /** Moves the server's clock on, as time passing would: texted codes older than five minutes expire. */
    public void passTime(long millis) {
        clockAhead += millis;
    }

    private long now() {
        return System.currentTimeMillis() + clockAhead;
    }

    /** Whether the account's phone number has been verified with a texted code. */
    public boolean phoneVerified(String email) {
        return accounts.get(email).phoneVerified;
    }

    /** The last password-reset token mailed to the address, as its owner would read it. */
    public String lastResetToken(String email) {
        for (Map.Entry<String, String> entry : resetTokens.entrySet()) {
            if (entry.getValue().equals(email)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** A detail the server keeps for the account (firstName, mobile, ...), as the details form shows it. */
    public String detail(String email, String id) {
        return accounts.get(email).details.get(id);
    }

    /** From now on the client configuration requires an update, with this offer. */
    public void requireUpdate(String title, String content, String callToActionTitle) {
        forceUpdate = map("title", title, "content", content, "contentMarkup", new ArrayList<>(),
                "callToActionTitle", callToActionTitle);
    }

    /** From now on the client configuration offers an update, without requiring it, with this offer. */
    public void offerUpdate(String title, String content, String callToActionTitle, String secondaryActionTitle) {
        softUpdate = map("title", title, "content", content, "contentMarkup", new ArrayList<>(),
                "callToActionTitle", callToActionTitle, "secondaryActionTitle", secondaryActionTitle);
    }

    /** The notification preferences the account has saved, as JSON, or null. */
    public String notificationPreferences(String email) {
        JsonElement preferences = accounts.get(email).notificationPreferences;
        return preferences == null ? null : preferences.toString();
    }

    /** Turns one of the configuration flags (FLAGS, all on at start but WalletMultipleCurrencyAccounts) off or on for this run. */
    public void setFlag(String flag, boolean on) {
        if (on) {
            flagsOff.remove(flag);
        } else {
            flagsOff.add(flag);
        }
    }

    /** The money side: recipients and transfers as the server keeps them (see Commerce). */
    public Commerce commerce() {
        return commerce;
    }

    /** CRM calls received, as "path contact-or-sid". */
    public List<String> crmEvents() {
        return crmEvents;
    }

    /** The contact-us cases the account has sent, as the answers received. */
    public List<JsonObject> cases(String email) {
        return accounts.get(email).cases;
    }

    private void seed(String email, String password, String first, String last, String country, String mobile,
                      boolean activated) {
        Account account = new Account(email, password, "VZ" + (100001 + accounts.size()));
        account.details.put("firstName", first);
        account.details.put("lastName", last);
        account.details.put("country", country);
        account.details.put("mobile", mobile);
        if (activated) {
            account.details.put("dateOfBirth", "315532800");
            account.details.put("addressLine1", "12 High Street");
            account.details.put("city", "London");
            account.details.put("postcode", "SW1A 1AB");
        }
        account.activated = activated;
        account.phoneVerified = activated;
        account.idVerified = activated;
        accounts.put(email, account);
    }

    private MockResponse route(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String method = request.getMethod();
        Account account = signedIn(request.getHeader("Authorization"));
        String key = method + " " + path;
        if (path.startsWith("/api/v1/")) {
            MockResponse response = api1(method, path.substring(8), url, request, account);
            if (response != null) {
                return response;
            }
        } else if (path.startsWith("/api/v2/")) {
            MockResponse response = api2(method, path.substring(8), url, request, account);
            if (response != null) {
                return response;
            }
        } else if (path.startsWith("/oauth/")) {
            return oauth(key, url, request);
        } else if (path.startsWith("/crm/") && method.equals("POST")) {
            if (request.getHeader("Authorization") == null) {
                return status(401);
            }
            JsonObject body = body(request);
            crmEvents.add(path.substring(5) + " " + (body.has("contact_field_value")
                    ? body.get("contact_field_value").getAsString() : body.has("sid") ? body.get("sid").getAsString() : ""));
            return json(new JsonObject());
        }
        MockResponse response = commerce.handle(request, account == null ? null : account.email);
        return response != null ? response : status(404);
    }

    private MockResponse api1(String method, String path, HttpUrl url, RecordedRequest request, Account account) {
        switch (method + " " + path) {
            case "GET challenge": {
                String session = UUID.randomUUID().toString();
                challenges.put(session, UUID.randomUUID().toString());
                return json(map("session", session, "question", challenges.get(session)));
            }
            case "POST token": {
                JsonObject body = body(request);
                JsonElement answer = new JsonParser().parse(new String(Base64.getDecoder()
                        .decode(body.get("answer").getAsString()), StandardCharsets.UTF_8));
                String question = challenges.remove(body.get("session").getAsString());
                if (question == null || !question.equals(answer.getAsJsonArray().get(0).getAsString())) {
                    return status(403);
                }
                return json(map("token", "1." + newSecret(), "expires_in", 600));
            }
            case "POST login": {
                JsonObject body = body(request);
                Account found = accounts.get(body.get("email").getAsString());
                if (found == null || !found.password.equals(body.get("password").getAsString())) {
                    return errors(403, "credentials", "Incorrect email or password");
                }
                return json(map("tokenType", "Bearer", "accessToken", issueToken(found)));
            }
            case "PUT profile": {
                JsonObject body = body(request);
                String email = body.get("email").getAsString();
                if (accounts.containsKey(email)) {
                    return status(302);
                }
                Map<String, String> values = new LinkedHashMap<>();
                values.put("SenderEmail", email);
                values.put("SenderPassword", body.get("secret").getAsString());
                values.put("SenderFirstName", body.get("firstName").getAsString());
                values.put("SenderLastName", body.get("lastName").getAsString());
                JsonObject address = body.getAsJsonObject("address");
                values.put("SenderCountry", address != null && address.has("country")
                        ? address.getAsJsonObject("country").get("code").getAsString() : "");
                MockResponse invalid = validate(SIGNUP_FIELDS, values);
                return invalid != null ? invalid : created(values);
            }
            case "POST password/forgot": {
                String email = body(request).get("email").getAsString();
                if (accounts.containsKey(email)) {
                    resetTokens.put(newSecret(), email);
                }
                return status(204);
            }
            case "POST password/reset": {
                JsonObject body = body(request);
                String email = resetTokens.get(body.get("token").getAsString());
                if (email == null) {
                    return errors(404, "token", "This reset link is no longer valid");
                }
                String secret = body.get("secret").getAsString();
                if (!secret.matches(PASSWORD_REGEX)) {
                    return errors(400, "secret", "Use 8 to 16 characters with at least one number");
                }
                resetTokens.remove(body.get("token").getAsString());
                changePassword(accounts.get(email), secret);
                return status(204);
            }
            default:
        }
        if (path.startsWith("features/")) {
            String name = path.substring(9);
            return json(map("Name", name, "Result", account != null && FEATURES.contains(name)));
        }
        if (path.startsWith("devices/")) {
            String device = path.substring(8);
            if (method.equals("PUT")) {
                if (account == null) {
                    return status(401);
                }
                account.devices.add(device);
                return status(204);
            }
            if (method.equals("DELETE")) {
                for (Account each : accounts.values()) {
                    if (each.devices.remove(device)) {
                        return status(204);
                    }
                }
                return status(404);
            }
        }
        if (!path.startsWith("profile") && !path.startsWith("notification-preferences") && !path.startsWith("referrals")) {
            return null;
        }
        if (account == null) {
            return errors(401, "session", "Please log in again");
        }
        switch (method + " " + path) {
            case "GET profile":
                return commerce.senderProfile(account.details.get("country"), url.scheme() + "://" + url.host() + ":" + url.port() + "/");
            case "GET notification-preferences":
                return account.notificationPreferences == null ? status(404) : json(account.notificationPreferences);
            case "POST notification-preferences":
                if (account.notificationPreferences != null) {
                    return status(409);
                }
                account.notificationPreferences = new JsonParser().parse(request.getBody().readUtf8());
                return status(201);
            case "PUT notification-preferences":
                if (account.notificationPreferences == null) {
                    return status(404);
                }
                account.notificationPreferences = new JsonParser().parse(request.getBody().readUtf8());
                return status(204);
            case "GET referrals":
                return json(map("Code", account.referralCode));
            case "GET referrals/rules":
                return json(map("CountryCode", account.details.get("country"), "QualifyingAmount", 100.0,
                        "RewardAmount", 20.0, "CurrencyCode", country(account.details.get("country"))[2]));
            default:
        }
        if (method.equals("DELETE") && path.startsWith("notification-preferences/fx-notifications/")) {
            String country = path.substring(path.lastIndexOf('/') + 1);
            if (account.notificationPreferences == null) {
                return status(404);
            }
            JsonObject preferences = account.notificationPreferences.getAsJsonObject();
            JsonElement kept = gson.toJsonTree(new ArrayList<>());
            boolean removed = false;
            if (preferences.has("fxNotifications")) {
                for (JsonElement each : preferences.getAsJsonArray("fxNotifications")) {
                    if (each.getAsJsonObject().get("countryCode").getAsString().equals(country)) {
                        removed = true;
                    } else {
                        kept.getAsJsonArray().add(each);
                    }
                }
            }
            preferences.add("fxNotifications", kept);
            return status(removed ? 204 : 404);
        }
        return status(404);
    }

    private MockResponse api2(String method, String path, HttpUrl url, RecordedRequest request, Account account) {
        switch (method + " " + path) {
            case "GET configuration": {
                List<Object> flags = new ArrayList<>();
                for (String flag : FLAGS) {
                    flags.add(map("id", flag, "isSupported", !flagsOff.contains(flag)));
                }
                Map<String, Object> configuration = map("flags", flags);
                if (forceUpdate != null) {
                    configuration.put("forceUpdateRequired", forceUpdate);
                }
                if (softUpdate != null) {
                    configuration.put("softUpdateRequired", softUpdate);
                }
                return json(configuration);
            }
            case "GET signup":
                return json(form(SIGNUP_FIELDS, new LinkedHashMap<>(), false, null));
            case "POST signup": {
                Map<String, String> values = values(request);
                if (accounts.containsKey(values.get("SenderEmail"))) {
                    // Names the field without a message: the app words "already registered" itself.
                    return json(map("errors", Arrays.asList(map("id", "SenderEmail", "code", "AlreadyRegistered"))))
                            .setResponseCode(302);
                }
                MockResponse invalid = validate(SIGNUP_FIELDS, values);
                return invalid != null ? invalid : created(values);
            }
            case "GET addresses":
                return json(addresses(url.queryParameter("postcode"), url.queryParameter("country"), null,
                        url.queryParameter("page")));
            case "GET addresses/containers":
                return json(addresses(null, null, url.queryParameter("id"), url.queryParameter("page")));
            default:
        }
        if (method.equals("GET") && path.startsWith("addresses/")) {
            for (String[] address : ADDRESSES) {
                if (address[0].equals(path.substring(10))) {
                    return json(map("addressFields", Arrays.asList(map("id", "addressLine1", "value", address[1]),
                            map("id", "city", "value", address[2]), map("id", "postcode", "value", address[3]),
                            map("id", "country", "value", address[4]))));
                }
            }
            return status(404);
        }
        if (path.startsWith("features/")) {
            // api.ApiService asks for features on the v2 base.
            return api1(method, path, url, request, account);
        }
        if (!path.startsWith("account") && !path.startsWith("activation") && !path.startsWith("onboarding")
                && !path.startsWith("contact-us")) {
            return null;
        }
        if (account == null) {
            return errors(401, "session", "Please log in again");
        }
        switch (method + " " + path) {
            case "GET account":
                return json(account(account));
            case "GET activation":
                return json(form(DETAIL_FIELDS, account.details, false, account));
            case "PUT activation": {
                Map<String, String> values = values(request);
                MockResponse invalid = validate(DETAIL_FIELDS, values);
                if (invalid != null) {
                    return invalid;
                }
                account.details.putAll(values);
                account.activated = true;
                return status(204);
            }
            case "GET account/details": {
                String[][] fields = new String[DETAIL_FIELDS.length + 1][];
                fields[0] = EMAIL_FIELD;
                System.arraycopy(DETAIL_FIELDS, 0, fields, 1, DETAIL_FIELDS.length);
                Map<String, String> values = new LinkedHashMap<>(account.details);
                values.put("email", account.email);
                return json(form(fields, values, !account.email.equals(mfaIds.get(
                        String.valueOf(url.queryParameter("code")))), account));
            }
            case "PUT account/details": {
                if (!account.email.equals(mfaIds.get(String.valueOf(url.queryParameter("code"))))) {
                    return errors(403, "code", "Verify your phone number first");
                }
                Map<String, String> values = values(request);
                MockResponse invalid = validate(DETAIL_FIELDS, values);
                if (invalid != null) {
                    return invalid;
                }
                mfaIds.remove(String.valueOf(url.queryParameter("code")));
                account.details.putAll(values);
                return json(new JsonObject());
            }
            case "PUT account/password": {
                JsonObject body = body(request);
                if (!account.email.equals(body.get("email").getAsString())
                        || !account.password.equals(body.get("password").getAsString())) {
                    return errors(403, "password", "Your current password is incorrect");
                }
                if (!body.get("newPassword").getAsString().matches(PASSWORD_REGEX)) {
                    return errors(400, "newPassword", "Use 8 to 16 characters with at least one number");
                }
                changePassword(account, body.get("newPassword").getAsString());
                return status(204);
            }
            case "PUT account/password/token": {
                String newPassword = form(request.getBody().readUtf8()).get("newPassword");
                if (newPassword == null || !newPassword.matches(PASSWORD_REGEX)) {
                    return errors(400, "newPassword", "Use 8 to 16 characters with at least one number");
                }
                changePassword(account, newPassword);
                return status(204);
            }
            case "POST account/mfa/sms": {
                String requestId = UUID.randomUUID().toString();
                mfaRequests.put(requestId, text(account));
                return json(map("requestId", requestId, "canCancelAfterSeconds", 30));
            }
            case "POST account/mfa/sms/verification": {
                JsonObject body = body(request);
                Code code = mfaRequests.get(body.get("requestId").getAsString());
                if (code == null || !code.email.equals(account.email) || code.expired()) {
                    return errors(410, "requestId", "The code has expired");
                }
                if (!code.value.equals(body.get("verificationCode").getAsString())) {
                    return errors(400, "verificationCode", "The code is incorrect");
                }
                mfaRequests.remove(body.get("requestId").getAsString());
                String mfaId = UUID.randomUUID().toString();
                mfaIds.put(mfaId, account.email);
                return json(map("mfaId", mfaId));
            }
            case "GET onboarding":
                return json(map("isCompleted", account.activated && account.phoneVerified && account.idVerified,
                        "steps", Arrays.asList(
                        step("Activation", account.activated ? "Completed" : "NotCompleted", "Add your details",
                                "Your details added", "Your date of birth and address", "Add my details"),
                        step("PhoneNumberVerification", account.phoneVerified ? "Completed" : "NotCompleted",
                                "Verify your phone number", "Phone number verified", "We text you a code", "Send me a code"),
                        step("DocumentVerification", account.idVerified ? "Completed"
                                : commerce.idUploaded(account.email) ? "InProgress" : "NotCompleted",
                                "Upload your ID", "ID verified", "A photo of your passport or driving licence", "Upload my ID"))));
            case "POST onboarding/sms-verification":
                text(account);
                return status(204);
            case "GET account/document-upload":
                return commerce.documentUpload(account.email, url.scheme() + "://" + url.host() + ":" + url.port() + "/");
            case "GET contact-us/questions":
                return json(questions());
            case "POST contact-us/cases":
                return submitCase(account, body(request));
            default:
        }
        if (method.equals("PUT") && path.startsWith("onboarding/sms-verification/")) {
            Code code = lastSms.get(account.email);
            if (code == null || code.expired()) {
                return errors(410, "code", "The code has expired");
            }
            if (!code.value.equals(path.substring(path.lastIndexOf('/') + 1))) {
                return errors(400, "code", "The code is incorrect");
            }
            lastSms.remove(account.email);
            account.phoneVerified = true;
            return status(204);
        }
        return status(404);
    }

    private MockResponse oauth(String key, HttpUrl url, RecordedRequest request) {
        String cookie = request.getHeader("Cookie");
        String session = cookie != null && cookie.startsWith("SESSION=") ? cookie.substring(8).split(";")[0] : null;
        switch (key) {
            case "GET /oauth/authorize": {
                if (!"android".equals(url.queryParameter("client_id"))
                        || !(url() + "oauth/callback").equals(url.queryParameter("redirect_uri"))) {
                    return errors(400, "client_id", "Unknown client");
                }
                if (session != null && signedInSessions.containsKey(session)) {
                    String code = newSecret();
                    authorizationCodes.put(code, signedInSessions.get(session));
                    return status(302).setHeader("Location", url.queryParameter("redirect_uri") + "?code=" + code
                            + "&state=" + url.queryParameter("state"));
                }
                session = newSecret();
                csrfTokens.put(session, newSecret());
                return status(200).setHeader("X-CSRF-TOKEN", csrfTokens.get(session))
                        .setHeader("Set-Cookie", "SESSION=" + session + "; Path=/; HttpOnly");
            }
            case "POST /oauth/login": {
                Map<String, String> form = form(request.getBody().readUtf8());
                if (session == null || !String.valueOf(csrfTokens.get(session)).equals(form.get("_csrf"))) {
                    return status(403);
                }
                Account account = accounts.get(form.get("username"));
                if (account == null || !account.password.equals(form.get("password"))) {
                    return errors(302, "credentials", "Incorrect email or password")
                            .setHeader("Location", url() + "oauth/login?error");
                }
                signedInSessions.put(session, account.email);
                return status(302).setHeader("Location", url());
            }
            case "POST /oauth/token": {
                Map<String, String> form = form(request.getBody().readUtf8());
                boolean refresh = "refresh_token".equals(url.queryParameter("grant_type"));
                String email = refresh ? refreshTokens.remove(String.valueOf(form.get("refresh_token")))
                        : authorizationCodes.remove(String.valueOf(form.get("code")));
                if (email == null) {
                    return errors(400, "invalid_grant", "The grant is invalid or has expired");
                }
                String refreshToken = newSecret();
                refreshTokens.put(refreshToken, email);
                return json(map("access_token", issueToken(accounts.get(email)), "refresh_token", refreshToken));
            }
            default:
                return status(404);
        }
    }

    /** The account an "Authorization" header signs in: a token this server issued, or the app's own Basic token. */
    private Account signedIn(String authorization) {
        if (authorization == null || authorization.indexOf(' ') < 0) {
            return null;
        }
        String value = authorization.substring(authorization.indexOf(' ') + 1);
        String email = tokens.get(value);
        if (email == null && authorization.startsWith("Basic ")) {
            String[] credentials = decryptBasicToken(value);
            Account account = credentials == null ? null : accounts.get(credentials[0]);
            return account != null && credentials[1].equals(sha256Hex(account.password)) ? account : null;
        }
        return email == null ? null : accounts.get(email);
    }

    /** Reads "email:SHA-256 of the password" out of the token the app builds itself (PayloadEncryptor). */
    private static String[] decryptBasicToken(String token) {
        try {
            byte[] raw = Base64.getDecoder().decode(token);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(
                    "PBKDF2_PASSWORD_PLACEHOLDER".toCharArray(), "PBKDF2_SALT_PLACEHOLDER".getBytes(StandardCharsets.UTF_8),
                    1000, 256)).getEncoded();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(raw, 4, 16));
            String plain = new String(Base64.getDecoder().decode(cipher.doFinal(raw, 20, raw.length - 20)),
                    StandardCharsets.UTF_8);
            int colon = plain.lastIndexOf(':');
            return colon < 0 ? null : new String[]{plain.substring(0, colon), plain.substring(colon + 1)};
        } catch (Exception e) {
            return null;
        }
    }

    private static String sha256Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String issueToken(Account account) {
        String token = newSecret();
        tokens.put(token, account.email);
        return token;
    }

    /** A new password ends every session of the account. */
    private void changePassword(Account account, String password) {
        account.password = password;
        tokens.values().removeIf(account.email::equals);
        refreshTokens.values().removeIf(account.email::equals);
    }

    private MockResponse created(Map<String, String> values) {
        Account account = new Account(values.get("SenderEmail"), values.get("SenderPassword"), "VZ" + (100001 + accounts.size()));
        account.details.put("firstName", values.get("SenderFirstName"));
        account.details.put("lastName", values.get("SenderLastName"));
        account.details.put("country", values.get("SenderCountry"));
        accounts.putIfAbsent(account.email, account);
        return status(201);
    }

    private Code text(Account account) {
        Code code = new Code(account.email, String.format("%06d", random.nextInt(1000000)));
        lastSms.put(account.email, code);
        return code;
    }

    private MockResponse submitCase(Account account, JsonObject answer) {
        JsonObject question = null;
        for (Object each : (List<?>) questions().get("questions")) {
            JsonObject candidate = gson.toJsonTree(each).getAsJsonObject();
            if (candidate.get("id").getAsString().equals(answer.has("questionId") ? answer.get("questionId").getAsString() : "")) {
                question = candidate;
            }
        }
        if (question == null) {
            return errors(400, "questionId", "Unknown question");
        }
        String text = answer.has("answer") && !answer.get("answer").isJsonNull() ? answer.get("answer").getAsString() : "";
        if (text.trim().isEmpty()) {
            return errors(400, "answer", "Tell us what happened");
        }
        if (question.get("type").getAsString().equals("Transaction") && !answer.has("transactionId")) {
            return errors(400, "transactionId", "Choose the transfer");
        }
        JsonObject required = question.getAsJsonObject("confirmationRequired");
        JsonObject confirmation = answer.has("confirmation") && answer.get("confirmation").isJsonObject()
                ? answer.getAsJsonObject("confirmation") : new JsonObject();
        if (required.get("dateOfBirth").getAsBoolean() && !sameDate(confirmation, account.details.get("dateOfBirth"))
                || required.get("phoneNumber").getAsBoolean() && !samePhone(confirmation, account)) {
            return errors(400, "confirmation", "The details you gave don't match your account");
        }
        account.cases.add(answer);
        return status(201);
    }

    /** The app's date fields send the day as seconds since the epoch (UTC); forms may send YYYY-MM-DD. */
    private static boolean sameDate(JsonObject confirmation, String expected) {
        String given = confirmation.has("dateOfBirth") ? confirmation.get("dateOfBirth").getAsString().trim() : "";
        return expected != null && day(expected).equals(day(given));
    }

    private static String day(String date) {
        return date.matches("-?\\d+")
                ? java.time.Instant.ofEpochSecond(Long.parseLong(date)).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString() : date;
    }

    /** Phone numbers match on their digits with the country's dial code, so "+44 7700 900001" is 7700900001 in GB. */
    private static boolean samePhone(JsonObject confirmation, Account account) {
        String given = confirmation.has("phoneNumber") ? confirmation.get("phoneNumber").getAsString().replaceAll("\\D", "") : "";
        String expected = account.details.get("mobile");
        return expected != null && !given.isEmpty()
                && (country(account.details.get("country"))[1] + expected).replaceAll("\\D", "").equals(given);
    }

    /** Whether the account's notification preferences hold an FX alert, switched on, for the country. */
    private static boolean fxAlertSet(Account account, String country) {
        JsonElement preferences = account == null ? null : account.notificationPreferences;
        if (preferences == null || !preferences.getAsJsonObject().has("fxNotifications")) {
            return false;
        }
        for (JsonElement each : preferences.getAsJsonObject().getAsJsonArray("fxNotifications")) {
            JsonObject alert = each.getAsJsonObject();
            if (alert.get("countryCode").getAsString().equals(country) && alert.has("enabled") && alert.get("enabled").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> questions() {
        return map("questions", Arrays.asList(
                question("transfer-not-received", "My recipient has not received the money", "Transaction", null, false),
                question("unknown-charge", "I don't recognise a charge on my card", "Date", null, false),
                question("other", "Something else", "Text", null, false),
                question("update-phone", "Change my phone number", "Text", "UpdateAccount", true)),
                "groups", Arrays.asList(map("id", "UpdateAccount", "title", "Update my account")));
    }

    private static Map<String, Object> question(String id, String title, String type, String group, boolean confirm) {
        return map("id", id, "title", title, "type", type, "placeholder", type.equals("Date") ? "Date of the charge" : "Tell us more", "noticeMarkup", new ArrayList<>(),
                "group", group, "confirmationRequired", map("dateOfBirth", confirm, "address", false, "phoneNumber", confirm));
    }

    private static Map<String, Object> step(String id, String status, String title, String titleCompleted,
                                            String subtitle, String button) {
        return map("id", id, "status", status, "content", map("titleNotCompleted", title,
                "titleCompleted", titleCompleted, "subtitle", subtitle, "buttonText", button));
    }

    private static Map<String, Object> account(Account account) {
        String country = account.details.get("country");
        return map("id", account.id, "reference", account.reference, "isActivated", account.activated,
                "email", account.email, "firstName", account.details.get("firstName"),
                "lastName", account.details.get("lastName"), "mobile", account.details.get("mobile"),
                "country", map("code", country, "dialCode", Integer.parseInt(country(country)[1])));
    }

    private static String[] country(String code) {
        String[] country = COUNTRIES.get(code);
        return country != null ? country : new String[]{String.valueOf(code), "0", ""};
    }

    /** Read-only unless an MFA id was given: the account details form. */
    private static Map<String, Object> form(String[][] fields, Map<String, String> values, boolean readOnly, Account account) {
        List<Object> formFields = new ArrayList<>();
        Set<String> groups = new java.util.LinkedHashSet<>();
        for (String[] field : fields) {
            formFields.add(map("id", field[0], "label", field[1], "labelMarkups", new ArrayList<>(), "inputType", field[2],
                    "readonly", readOnly || field == EMAIL_FIELD, "groupId", field[5], "value", values.get(field[0]), "options", options(field[2]),
                    "dialCode", field[2].equals("phone") && account != null ? Integer.parseInt(country(account.details.get("country"))[1]) : null,
                    "rules", map("required", true, "regex", field[3], "regexFailureMessage", field[4])));
            groups.add(field[5]);
        }
        List<Object> formGroups = new ArrayList<>();
        for (String group : groups) {
            formGroups.add(map("id", group, "layout", group.equals("address") ? "SubForm" : "Inline",
                    "addressLookupEnabled", group.equals("address")));
        }
        return map("fields", formFields, "groups", formGroups, "properties",
                account == null ? null : map("senderId", account.id, "obfuscated", false, "isEditable", !readOnly));
    }

    /** The choices of a country field: the countries the server knows. */
    private static List<Object> options(String inputType) {
        if (!inputType.equals("country")) {
            return null;
        }
        List<Object> options = new ArrayList<>();
        for (Map.Entry<String, String[]> country : COUNTRIES.entrySet()) {
            options.add(map("id", country.getKey(), "label", country.getValue()[0]));
        }
        return options;
    }

    /** 400 with an error per field that is missing or breaks its rule. */
    private MockResponse validate(String[][] fields, Map<String, String> values) {
        List<Object> errors = new ArrayList<>();
        for (String[] field : fields) {
            String value = values.get(field[0]);
            if (value == null || !value.trim().matches(field[3])) {
                errors.add(map("id", field[0], "message", field[4]));
            }
        }
        return errors.isEmpty() ? null : json(map("errors", errors)).setResponseCode(400);
    }

    private Map<String, Object> addresses(String postcode, String country, String container, String limit) {
        List<Object> items = new ArrayList<>();
        Set<String> containers = new HashSet<>();
        String wanted = postcode == null ? null : postcode.replace(" ", "").toUpperCase();
        for (String[] address : ADDRESSES) {
            boolean found = container != null ? container.equals(address[5])
                    : address[3].replace(" ", "").startsWith(wanted) && address[4].equalsIgnoreCase(country);
            if (!found) {
                continue;
            }
            if (container == null && address[5] != null) {
                if (containers.add(address[5])) {
                    long count = Arrays.stream(ADDRESSES).filter(each -> address[5].equals(each[5])).count();
                    items.add(map("id", address[5], "type", "BuildingName", "label", address[1].substring(address[1].indexOf(", ") + 2),
                            "sublabel", address[2], "addressCount", count, "description", count + " addresses",
                            "labelHighlights", new ArrayList<>(), "descriptionHighlights", new ArrayList<>()));
                }
                continue;
            }
            // The part of the postcode that matches the search is highlighted (end-exclusive).
            String description = address[2] + " " + address[3];
            int from = description.length() - address[3].length();
            items.add(map("id", address[0], "type", "Address", "label", address[1], "sublabel", description,
                    "addressCount", 1, "description", description, "labelHighlights", new ArrayList<>(),
                    "descriptionHighlights", wanted == null ? new ArrayList<>() : Arrays.asList(
                            map("from", from, "to", from + matchLength(address[3], wanted)))));
        }
        int max = limit == null ? items.size() : Math.min(items.size(), Integer.parseInt(limit));
        return map("items", items.subList(0, max));
    }

    /** How many characters of the postcode the search (spaces left out) covers. */
    private static int matchLength(String postcode, String wanted) {
        int length = 0;
        for (int matched = 0; matched < wanted.length(); length++) {
            if (postcode.charAt(length) != ' ') {
                matched++;
            }
        }
        return length;
    }

    private Map<String, String> values(RecordedRequest request) {
        Map<String, String> values = new LinkedHashMap<>();
        for (JsonElement field : body(request).getAsJsonArray("fields")) {
            JsonObject object = field.getAsJsonObject();
            values.put(object.get("id").getAsString(), object.get("value").isJsonNull() ? null : object.get("value").getAsString());
        }
        return values;
    }

    private static JsonObject body(RecordedRequest request) {
        return new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            try {
                values.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    private String newSecret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    private static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }

    private MockResponse errors(int code, String id, String message) {
        return json(map("errors", Arrays.asList(map("id", id, "message", message)))).setResponseCode(code);
    }
}
