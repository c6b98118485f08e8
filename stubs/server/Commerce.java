package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the backend's commerce side (part of the stand-in server, see StandInServer):
 * countries and their profiles, corridors, correspondents, banks, cash pickup offices, airtime
 * lookups, prices from rates and fees, promo discounts, recipients, transfers with their payment
 * page and status URL, transfer details, confirmations, wallets and withdrawals, and the payment
 * disclaimer page. Everything is kept in memory; the reference data is in Catalog.
 */
public class Commerce {

    /**
     * Transfer status values, sent to the app as strings under "Status"; the payment status poll
     * maps them to its own codes instead (0 waiting, 2 paid, 1 anything else).
     */
    private static final int DRAFT = 0, CREATED = 1, WAITING = 2, PAID = 4, FAILED = 6;
    /**
     * Payment method ids as the app posts them: every withdrawal is given "19" and settles from
     * the wallet, "1" (bank) and "2" (free) are booked as created at once, and any other id waits
     * for the card page.
     */
    private static final String WALLET_METHOD = "19", BANK_METHOD = "1", FREE_METHOD = "2";

    private final Gson gson = new Gson();
    /**
     * One counter for every id this class hands out (quotes, recipients, transfers, upload
     * sessions, withdrawal details), so the first one issued is 1001 and ids never repeat across
     * kinds.
     */
    private final AtomicInteger ids = new AtomicInteger(1000);
    /**
     * Quotes by their "Q..." id; none is ever removed, so one quote can back several transfers and
     * a discount changes every later use of it.
     */
    private final Map<String, Quote> quotes = new HashMap<>();
    /**
     * Accounts by email, opened lazily by account() on first use.
     */
    private final Map<String, Account> accounts = new HashMap<>();
    /**
     * Every account's transfers by id; account routes go through own() before showing one, so
     * another account's transfer answers 404.
     */
    private final Map<String, Transfer> transfers = new HashMap<>();
    /**
     * Upload session id to the email of the account that opened it, filled by documentUpload and
     * read by documentPage.
     */
    private final Map<String, String> uploads = new HashMap<>();
    private final Offers offers;

    /** What the rest of the server keeps about an account: its referrals, FX alerts and sender country. */
    public interface Offers {
        boolean referralQualified(String email);

        boolean fxAlertSet(String email, String country);

        /**
         * The country the wallet's currency and history entries come from; account() asks once,
         * when it opens the account, and keeps the answer.
         */
        String country(String email);
    }

    /** A priced quote; transfers and discounts refer to it by id. */
    private static class Quote {
        /**
         * The quote exactly as the app receives it. discount() writes "Discount" and "PromoCode"
         * into it, and total() casts "Send" and "Discount" to Double, so those values must stay
         * Doubles.
         */
        Map<String, Object> json;
        String sendCountry;
        String receiveCountry;
        String product;
        /**
         * The fee the totals use; the same number goes out as "Fees" and "TR".
         */
        double fee;
    }

    /** What the server keeps for one signed-in account. */
    private static class Account {
        /**
         * Recipients by id in the order they were added, which is the order GET recipients
         * returns.
         */
        final Map<String, JsonObject> recipients = new LinkedHashMap<>();
        /**
         * Transfer ids in booking order: transactionList walks it backwards for newest first, and
         * reference() reads its last entry as the transfer it just booked.
         */
        final List<String> transfers = new ArrayList<>();
        /**
         * Wallet entries oldest first; wallets() reverses them for the app.
         */
        final List<Map<String, Object>> walletHistory = new ArrayList<>();
        /**
         * Saved payout details, keyed "product/correspondentId" such as "BNK/401", so a later
         * withdrawal form comes back filled in.
         */
        final Map<String, Map<String, String>> withdrawalDetails = new HashMap<>();
        /**
         * In the currency of the account's country; only a successful wallet settle in paymentPage
         * lowers it.
         */
        double walletBalance;
        String country;
        /**
         * Set by a posted upload page and never cleared; details() picks its ID action from it.
         */
        boolean idUploaded;
    }

    /** A transaction or withdrawal and its payment. */
    private static class Transfer {
        String id;
        String owner;
        boolean withdrawal;
        JsonObject body;
        Quote quote;
        /**
         * For a withdrawal this is whatever "recipient_id" held, unchecked; for a transaction it
         * is one of the owner's recipient ids at booking time.
         */
        String recipientId;
        String paymentMethod;
        int status;
        String error;
        /**
         * Milliseconds since the epoch; settled stays 0 until settle() runs.
         */
        long created;
        long settled;
    }

    public Commerce(Offers offers) {
        this.offers = offers;
    }

    /**
     * Answers the request when its path is one of the commerce routes, else returns null.
     * accountEmail is the signed-in account, or null; account routes answer 401 without one.
     */
    public synchronized MockResponse handle(RecordedRequest request, String accountEmail) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String root = url.scheme() + "://" + url.host() + ":" + url.port() + "/";
        String method = request.getMethod();
        // "/pay/" is 5 characters, so the segments start at the transfer id; these pages need no
        // sign-in.
        if (path.startsWith("/pay/")) {
            return paymentPage(method, path.substring(5).split("/"), request, root);
        }
        // "/documents/" is 11 characters, so the segments start at the upload session id.
        if (path.startsWith("/documents/")) {
            return documentPage(method, path.substring(11).split("/"), request, accountEmail, root);
        }
        // The 28-character prefix is cut off, leaving the send country code.
        if (path.startsWith("/content/payment-disclaimer/") && "GET".equals(method)) {
            return disclaimer(path.substring(28));
        }
        // Both API versions share one set of routes; anything else is left to the rest of the
        // server by returning null.
        if (!path.startsWith("/api/v1/") && !path.startsWith("/api/v2/")) {
            return null;
        }
        String[] s = path.substring(8).split("/");
        String route = method + " " + shape(s);
        switch (route) {
            case "GET countries":
                return countries();
            case "GET countries/current":
                // Always answers the United Kingdom, whatever the caller.
                return json(200, countryJson(Catalog.country("GB")));
            case "GET countries/*/states":
                // Only the US has states; any other country gets an empty list rather than a 404.
                return "US".equalsIgnoreCase(s[1]) ? json(200, states()) : json(200, new ArrayList<>());
            case "GET countries/*/profile":
                // With no sender, profile() takes GB as the sender, so GET countries/PH/profile
                // answers as the GB to PH destination profile.
                return profile(null, s[1], null, root);
            case "GET senders/*/profile":
                return profile(s[1], null, null, root);
            case "GET senders/*/destinations/*/profile":
                return profile(s[1], s[3], url.queryParameter("state"), root);
            case "GET prices":
                // A missing or unparsable amount becomes 0, which price() rejects; a missing
                // isSend parses as false and prices on the receive side.
                return price(url.queryParameter("sendCountry"), url.queryParameter("serviceCode"),
                        url.queryParameter("sendCurrency"), url.queryParameter("receiveCountry"),
                        url.queryParameter("receiveCurrency"), parse(url.queryParameter("amount")),
                        url.queryParameter("correspondentId"), Boolean.parseBoolean(url.queryParameter("isSend")));
            case "GET prices/codes":
                return topUpPrice(url.queryParameter("sendCountry"), url.queryParameter("walletCurrency"),
                        operator(url.queryParameter("receiveCountry"), url.queryParameter("msisdn")), url.queryParameter("topUpId"));
            case "GET discounts":
                return discount(url.queryParameter("sendCountry"), url.queryParameter("promoCode"), url.queryParameter("priceId"));
            case "GET correspondents":
                return correspondents(url.queryParameter("receiveCountry"), url.queryParameter("currency"));
            case "GET cash-pickup-locations":
                return pickupOffices(url.queryParameter("correspondentId"));
            case "GET banks":
            case "GET banks/states":
            case "GET banks/branches":
                // A bare "banks" path has one segment; for "banks/states" and "banks/branches" the
                // second segment says what to list.
                return banks(s.length == 1 ? "banks" : s[1], url.queryParameter("country"), url.queryParameter("bankCode"),
                        url.queryParameter("state"));
            case "GET airtime/operator":
            case "GET airtime/topups":
                // s[1] is "operator" or "topups"; the number and its country are resolved to an
                // operator row before airtime() runs.
                return airtime(s[1], operator(url.queryParameter("receiveCountry"), url.queryParameter("msisdn")));
            case "GET transaction-details":
                return bankTransferDetails(url.queryParameter("country"));
            default:
                break;
        }
        // A route not matched above whose first segment is no account route belongs to the rest of
        // the server.
        if (!isAccountRoute(s[0])) {
            return null;
        }
        if (accountEmail == null) {
            // The 401 comes only after the path is known to be an account route, so public routes
            // work signed out.
            return error(401, "unauthorized", "Sign in first");
        }
        // Opens the account, with its opening wallet balance, on its first account route.
        Account account = account(accountEmail);
        switch (route) {
            case "GET recipients":
                return json(200, new ArrayList<>(account.recipients.values()));
            case "POST recipients":
                return saveRecipient(account, null, body(request));
            case "GET recipients/*":
                return account.recipients.containsKey(s[1]) ? json(200, account.recipients.get(s[1]))
                        : error(404, "not_found", "No such recipient");
            case "PUT recipients/*":
                return account.recipients.containsKey(s[1]) ? saveRecipient(account, s[1], body(request))
                        : error(404, "not_found", "No such recipient");
            case "DELETE recipients/*":
                // A deleted recipient drops out of later lists, but transfers already booked to it
                // keep its id.
                return account.recipients.remove(s[1]) != null ? new MockResponse().setResponseCode(204)
                        : error(404, "not_found", "No such recipient");
            case "GET recipients/transactions":
                return json(200, latestPerRecipient(account));
            case "POST transactions":
                return postTransfer(accountEmail, account, body(request), false, root);
            case "POST withdrawals":
                return postTransfer(accountEmail, account, body(request), true, root);
            case "GET transactions":
                return json(200, transactionList(account));
            case "POST transactions/reference":
                return reference(accountEmail, account, body(request), root);
            case "GET transactions/*":
                // own() also fails for an unknown id, so both cases answer the same 404.
                return own(accountEmail, s[1]) ? json(200, transactionJson(transfers.get(s[1])))
                        : error(404, "not_found", "No such transaction");
            case "GET transactions/*/details":
                return own(accountEmail, s[1]) ? json(200, details(transfers.get(s[1])))
                        : error(404, "not_found", "No such transaction");
            case "GET transactions/*/confirmation":
                // transferType "Withdrawal" makes a transaction's confirmation read as a
                // withdrawal.
                return own(accountEmail, s[1]) ? json(200, confirmation(account, transfers.get(s[1]), url.queryParameter("transferType")))
                        : error(404, "not_found", "No such transaction");
            case "GET wallets":
                return json(200, wallets(account));
            case "GET withdrawals/fields":
                return json(200, withdrawalForm(account, url.queryParameter("product"), url.queryParameter("correspondentId")));
            case "POST withdrawals/fields":
                return submitWithdrawalFields(account, url.queryParameter("product"), url.queryParameter("correspondentId"), body(request));
            default:
                // An account route with an unknown method or shape is left to the rest of the
                // server.
                return null;
        }
    }

    /** The money side of the signed-in account, opened with its wallet's opening balance on first use. */
    private Account account(String email) {
        Account account = accounts.get(email);
        if (account == null) {
            account = new Account();
            // The country is read once here; a later change reported by offers does not reach this
            // account.
            account.country = offers.country(email);
            account.walletBalance = Catalog.OPENING_WALLET;
            // The opening balance is the first wallet history entry, a "Credit" with no
            // transaction id.
            account.walletHistory.add(walletEntry(account, "Credit", account.walletBalance, null, "Opening balance"));
            accounts.put(email, account);
        }
        return account;
    }

    /** Stores a recipient for the account, as its owner adding one in the app would; returns its id. */
    public synchronized String addRecipient(String email, String firstName, String lastName) {
        JsonObject recipient = new JsonObject();
        recipient.addProperty("firstName", firstName);
        recipient.addProperty("lastName", lastName);
        // Goes through saveRecipient, so a duplicate name and contact gives back the stored
        // recipient's id, and a blank name gives a 400 without an "id" header, so null comes back.
        return saveRecipient(account(email), null, recipient).getHeaders().get("id");
    }

    /** The balance of the account's wallet as the server keeps it. */
    public synchronized double walletBalance(String email) {
        // Opens the account if needed, so an email never seen reads the opening balance of 250.00.
        return account(email).walletBalance;
    }

    /** The account's recipients as the server keeps them (a JSON array). */
    public synchronized String recipients(String email) {
        return gson.toJson(account(email).recipients.values());
    }

    /** The transfer's status code as the server keeps it (1 created, 2 waiting, 4 paid, 6 failed), or null. */
    public synchronized String transferStatus(String id) {
        Transfer transfer = transfers.get(id);
        // The status as a digit string, such as "4" once paid; an unknown id gives null.
        return transfer == null ? null : String.valueOf(transfer.status);
    }

    /**
     * First path segments whose routes need a signed-in account.
     */
    private static boolean isAccountRoute(String first) {
        return first.equals("recipients") || first.equals("transactions") || first.equals("withdrawals") || first.equals("wallets");
    }

    /** The route with every id segment replaced by "*". */
    private static String shape(String[] s) {
        StringBuilder b = new StringBuilder(s[0]);
        for (int i = 1; i < s.length; i++) {
            // Words that name a sub-resource rather than an id; any other segment after the first
            // becomes "*".
            boolean fixed = s[i].matches("states|profile|destinations|codes|branches|operator|topups|transactions|reference|details|confirmation|fields|current");
            b.append('/').append(fixed || (i == 1 && s[0].equals("banks")) ? s[i] : "*");
        }
        return b.toString();
    }

    // ---- countries and profiles ----

    private MockResponse countries() {
        // Every country in the table, senders and receivers alike.
        List<Object> list = new ArrayList<>();
        for (String[] row : Catalog.COUNTRIES) {
            list.add(countryJson(row));
        }
        return json(200, list);
    }

    private static Map<String, Object> countryJson(String[] row) {
        // Money transfer is reported as supported for every country; airtime support comes from
        // the table's last column.
        return obj("code", row[0], "name", row[1], "dialCode", row[2], "isAirtimeSupported", Boolean.parseBoolean(row[6]),
                "isMoneyTransferSupported", true);
    }

    private static List<Object> states() {
        List<Object> list = new ArrayList<>();
        for (String[] row : Catalog.US_STATES) {
            list.add(obj("code", row[0], "name", row[1]));
        }
        return list;
    }

    /**
     * A sender's profile (its currency, destinations and disclaimer links) when only sendCode is
     * given; a destination's profile (its currencies, delivery methods and default amounts from
     * the sender's currency) otherwise.
     */
    /** The signed-in sender's country profile, with the destinations it can send to. */
    public synchronized MockResponse senderProfile(String sendCode, String root) {
        // Same answer as GET senders/{code}/profile, for callers outside the HTTP routes.
        return profile(sendCode, null, null, root);
    }

    private MockResponse profile(String sendCode, String receiveCode, String state, String root) {
        // A missing sender means GB.
        String[] sender = Catalog.country(sendCode == null ? "GB" : sendCode);
        // With no destination, the profile describes the sender's own country.
        String[] country = Catalog.country(receiveCode == null ? sendCode : receiveCode);
        // The state is only checked for a US sender; with any other sender it is ignored.
        if (sender == null || country == null || (state != null && "US".equals(sender[0]) && !isState(state))) {
            return error(404, "not_found", "No such country or state");
        }
        boolean destination = receiveCode != null;
        // A sender's own country is a destination too: wallet withdrawals pay out there.
        if (destination && !"R".equals(country[5]) && !country[0].equals(sender[0]) || !"S".equals(sender[5])) {
            return error(404, "not_found", "Not a corridor");
        }
        List<Object> destinations = new ArrayList<>();
        List<Object> services = new ArrayList<>();
        List<Object> pairs = new ArrayList<>();
        if (destination) {
            // Delivery methods come from the destination's correspondents in table order: PH gives
            // BNK, CSH, MOB, ATP, while GB gives only BNK.
            for (String product : products(country[0])) {
                String name = productName(product);
                services.add(obj("code", product, "name", name, "Description", name + " in " + country[1],
                        "pre_requisites", obj("fields", recipientFields(country[0], product)), "CorrespondentSelectionPrompt", "Choose a paying agent",
                        "CorrespondentSelectionTitle", name, "CorrespondentSelectionLabel", "Paid by"));
            }
            double rate = rate(sender[3], country[3]);
            // Every rate between different currencies in the table is at least 50 (USD to PHP is
            // 56.2205), so in practice 100 goes to other currencies and 200 to a withdrawal in the
            // sender's own currency, where the rate is 1.
            pairs.add(obj("send", sender[3], "receive", country[3], "defaultSendAmount", rate >= 50 ? 100.0 : 200.0));
        } else {
            // A sender profile lists every receive-only country; the sender's own country is not
            // among them.
            for (String[] row : Catalog.COUNTRIES) {
                if ("R".equals(row[5])) {
                    destinations.add(countryJson(row));
                }
            }
        }
        // Both disclaimer links point at the same page, which disclaimer() serves.
        String disclaimer = root + "content/payment-disclaimer/" + sender[0];
        return json(200, obj("info", countryJson(country),
                "currencies", obj("send", list(obj("code", sender[3])), "receive", list(obj("code", country[3])), "pairs", pairs),
                "services", services, "destinations", destinations, "address_schema", obj("fields", new ArrayList<>()),
                "disclaimer_links", obj("payment_disclaimer_link", disclaimer, "confirmation_disclaimer_link", disclaimer)));
    }

    private static List<Object> recipientFields(String country, String product) {
        List<Object> fields = new ArrayList<>();
        for (String[] row : Catalog.RECIPIENT_FIELDS) {
            // A row applies to every method ("*"), to this method anywhere, or to this method in
            // this country only. Example: PH bank deposit gets six fields (names, bank, hidden
            // branch state, branch, account), India bank deposit gets four.
            if (row[0].equals("*") || row[0].equals(product) || row[0].equals(country + ":" + product)) {
                // Only rows with the sixth "hidden" entry are optional and unseen; every other
                // field is required and visible.
                boolean shown = row.length < 6;
                // "type" is always "string"; the table's kind of input goes in "input", and a max
                // length of 0 means none.
                fields.add(obj("id", row[1], "name", row[2], "type", "string", "input", row[3], "required", shown,
                        "visible", shown, "maxLength", Integer.parseInt(row[4])));
            }
        }
        return fields;
    }

    private static boolean isState(String code) {
        for (String[] row : Catalog.US_STATES) {
            if (row[0].equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }

    private static LinkedHashSet<String> products(String receiveCountry) {
        // The set drops repeats while keeping the order of first appearance.
        LinkedHashSet<String> products = new LinkedHashSet<>();
        for (String[] row : Catalog.CORRESPONDENTS) {
            if (row[1].equalsIgnoreCase(receiveCountry)) {
                products.add(row[3]);
            }
        }
        return products;
    }

    private static String productName(String code) {
        for (String[] row : Catalog.PRODUCTS) {
            if (row[0].equals(code)) {
                return row[1];
            }
        }
        // An unknown code stands for its own name.
        return code;
    }

    private MockResponse disclaimer(String sendCountry) {
        String[] sender = Catalog.country(sendCountry);
        if (sender == null) {
            return error(404, "not_found", "No disclaimer for this country");
        }
        StringBuilder fees = new StringBuilder();
        // Fees of the sender's currency only. Example for GB: "Cash pickup: 2.99 GBP plus 0.5% of
        // the amount sent"; a receive-only country has no fee rows and gets an empty list.
        for (String[] row : Catalog.FEES) {
            if (row[0].equals(sender[3])) {
                fees.append("<li>").append(productName(row[1])).append(": ").append(row[2]).append(' ').append(row[0])
                        .append(Double.parseDouble(row[3]) > 0 ? " plus " + row[3] + "% of the amount sent" : "").append("</li>");
            }
        }
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<p>Transfers from " + sender[1] + " are charged in " + sender[3]
                        + ". The exchange rate is fixed when you pay. Fees:</p><ul>" + fees + "</ul>");
    }

    // ---- prices ----

    /** Receive units per send unit, from both currencies' value against GBP, to 4 places. */
    private static double rate(String sendCurrency, String receiveCurrency) {
        String[] send = Catalog.currency(sendCurrency);
        String[] receive = Catalog.currency(receiveCurrency);
        if (send == null || receive == null) {
            // An unknown currency gives 0, which price() treats as an unserved corridor.
            return 0;
        }
        // Example: USD to PHP is 71.40 / 1.27 = 56.22047..., kept as 56.2205; GBP to PHP is 71.4.
        return Math.round(Double.parseDouble(receive[4]) / Double.parseDouble(send[4]) * 10000) / 10000.0;
    }

    private static double fee(String sendCurrency, String product, double send) {
        for (String[] row : Catalog.FEES) {
            if (row[0].equals(sendCurrency) && row[1].equals(product)) {
                // Flat fee plus the percentage of the send amount, to cents: GBP cash pickup on
                // 200 is 2.99 + 1.00 = 3.99. The currency match is case-sensitive, so callers pass
                // upper case.
                return round(Double.parseDouble(row[2]) + send * Double.parseDouble(row[3]) / 100);
            }
        }
        // -1 means no fee row, such as sending from PHP.
        return -1;
    }

    private static double round(double value) {
        // To cents with Math.round, so exact halves go up.
        return Math.round(value * 100) / 100.0;
    }

    /**
     * Prices the amount on the send side (isSend) or on the receive side: the other side follows
     * from the rate, the receive amount is rounded down to the correspondent's seed and checked
     * against its limit, and the fee follows from the send amount.
     */
    private MockResponse price(String sendCountry, String product, String sendCurrency, String receiveCountry,
                               String receiveCurrency, double amount, String correspondentId, boolean isSend) {
        double rate = rate(sendCurrency, receiveCurrency);
        String[] receiver = Catalog.country(receiveCountry);
        // The receive currency must be the receive country's own and some correspondent there must
        // offer the method; PH with INR, or PH with a method no correspondent offers, answers 400.
        if (rate <= 0 || receiver == null || !receiver[3].equalsIgnoreCase(receiveCurrency) || !products(receiveCountry).contains(product)) {
            return error(400, "corridor", "This corridor or delivery method is not served");
        }
        // Written as a negation so that zero, negative amounts and NaN are all refused.
        if (!(amount > 0)) {
            return error(400, "amount", "Enter an amount above zero");
        }
        String[] correspondent = correspondentId == null ? null : Catalog.correspondent(correspondentId);
        // A named correspondent must exist and pay this method in this receive country.
        if (correspondentId != null && (correspondent == null || !correspondent[3].equals(product) || !correspondent[1].equalsIgnoreCase(receiveCountry))) {
            return error(400, "correspondent", "This correspondent does not pay this delivery method");
        }
        double seed = correspondent == null ? 0 : Double.parseDouble(correspondent[6]);
        // On the send side the receive amount is cut down to cents: 100 GBP to PHP at 71.4 gives
        // 7140.00.
        double receive = isSend ? Math.floor(round(amount) * rate * 100) / 100 : amount;
        if (seed > 0) {
            // Cut down to a multiple of the correspondent's seed: 100 GBP to India through 202
            // (seed 100) gives 10560, kept as 10500, while the send amount stays 100.
            receive = Math.floor(receive / seed) * seed;
        }
        // On the receive side the send amount is raised to cents so the receive amount is covered:
        // 10000 PHP at 71.4 is 140.056..., so 140.06.
        double send = isSend ? round(amount) : Math.ceil(receive / rate * 100) / 100;
        double limit = correspondent == null ? 0 : Double.parseDouble(correspondent[5]);
        // Checked after rounding: 800 GBP through 102 (limit 50000) would pay 57120 PHP and
        // answers 400.
        if (limit > 0 && receive > limit) {
            return error(400, "limit", "The most this correspondent pays out is " + limit + " " + receiveCurrency);
        }
        // Paying out in the sender's own country (a wallet withdrawal) is free.
        double fee = receiveCountry.equalsIgnoreCase(sendCountry) ? 0 : fee(sendCurrency.toUpperCase(Locale.US), product, send);
        if (fee < 0) {
            return error(400, "corridor", "No fee is set for this currency and delivery method");
        }
        List<Object> methods = new ArrayList<>();
        // Every payment method is offered with every quote; an empty card type list goes out as
        // null.
        for (String[] row : Catalog.PAYMENT_METHODS) {
            methods.add(obj("id", Integer.parseInt(row[0]), "code", row[1], "name", row[2], "type", row[3],
                    "maximum", Double.parseDouble(row[4]), "cardTypes", row[5].isEmpty() ? null : list((Object[]) row[5].split(","))));
        }
        Quote quote = new Quote();
        quote.sendCountry = sendCountry;
        quote.receiveCountry = receiveCountry;
        quote.product = product;
        quote.fee = fee;
        // The id is "Q" plus the shared counter, "Fees" and "TR" both carry the fee, "Discount"
        // starts at 0.0 until discount() sets it, and "CorrespondentId" is 0 when none was named.
        quote.json = obj("Id", "Q" + ids.incrementAndGet(), "Send", send, "Receive", round(receive), "Fees", fee,
                "ExchangeRate", rate, "IsSendAmount", isSend, "ReceiveCurrency", receiveCurrency.toUpperCase(Locale.US),
                "CorrespondentId", correspondent == null ? 0 : Integer.parseInt(correspondentId), "PaymentMethods", methods,
                "TR", fee, "Discount", 0.0, "SendCurrency", sendCurrency.toUpperCase(Locale.US));
        // Kept so discounts, transfers and references can find the quote by id.
        quotes.put((String) quote.json.get("Id"), quote);
        return json(200, quote.json);
    }

    /** The promo code's discount on the quoted fee (never more than the fee), or the whole total (TOTAL), as a JSON string. */
    private MockResponse discount(String sendCountry, String promoCode, String priceId) {
        Quote quote = quotes.get(priceId);
        if (quote == null) {
            return error(404, "price", "No such price");
        }
        for (String[] row : Catalog.PROMOS) {
            // Codes match in any case; a "*" row applies to any send country, and a missing code
            // becomes "null", which matches no row.
            if (row[0].equalsIgnoreCase(String.valueOf(promoCode)) && ("*".equals(row[1]) || row[1].equalsIgnoreCase(sendCountry))) {
                // TOTAL takes off send plus fee, so the total comes to 0; FEE takes off the fee; a
                // number is capped at the fee. Example: SAVE1 on a fee of 1.99 gives 1.00, on a
                // fee of 0.49 gives 0.49.
                double discount = "TOTAL".equals(row[2]) ? round((Double) quote.json.get("Send") + quote.fee)
                        : "FEE".equals(row[2]) ? quote.fee : Math.min(quote.fee, Double.parseDouble(row[2]));
                // A later code replaces an earlier one on the same quote rather than adding to it.
                quote.json.put("Discount", discount);
                quote.json.put("PromoCode", row[0]);
                // Gson writes the string with its quotes, so the body is a JSON string such as
                // "1.00".
                return json(200, String.format(Locale.US, "%.2f", discount));
            }
        }
        return error(404, "promo", "This promo code is not valid");
    }

    // ---- corridors, banks, pickup offices, airtime ----

    /** The receive country's correspondents for a send currency (the app sends it as "currency"). */
    private MockResponse correspondents(String receiveCountry, String sendCurrency) {
        String[] sender = Catalog.currency(sendCurrency);
        List<Object> list = new ArrayList<>();
        for (String[] row : Catalog.CORRESPONDENTS) {
            // The send currency only gates the list: with none, every correspondent of the country
            // is listed; with one that no "S" country uses (PHP, say), the list is empty. It does
            // not narrow by the correspondent's own currency.
            if (row[1].equalsIgnoreCase(receiveCountry) && (sendCurrency == null || sender != null && "S".equals(sender[5]))) {
                list.add(obj("id", row[0], "name", row[2], "description", productName(row[3]) + " by " + row[2],
                        "productCode", row[3], "currencyCode", list(row[4]), "limit", Double.parseDouble(row[5]),
                        "roundingSeed", Double.parseDouble(row[6])));
            }
        }
        return json(200, list);
    }

    private MockResponse pickupOffices(String correspondentId) {
        // A missing id becomes "null", which matches no correspondent, so the list is empty; only
        // 102, 202 and 302 have offices.
        String[] correspondent = Catalog.correspondent(String.valueOf(correspondentId));
        List<Object> list = new ArrayList<>();
        for (String[] row : Catalog.PICKUP_OFFICES) {
            if (correspondent != null && row[0].equals(correspondentId)) {
                list.add(obj("officeName", row[1], "correspondentName", correspondent[2], "address", row[2], "city", row[3],
                        "country", Catalog.country(correspondent[1])[1], "phoneNo", row[4], "hours", row[5]));
            }
        }
        return json(200, list);
    }

    /**
     * Banks of a country, the states a bank has branches in, or its branches (in a state, when one is given). The app
     * sends its payout network's id as the branches' "name", as it does as the banks' "product": neither narrows the list.
     */
    private MockResponse banks(String what, String country, String bankCode, String state) {
        // Keyed by bank code, state or branch code, so each appears once, in table order.
        Map<String, Object> seen = new LinkedHashMap<>();
        for (String[] row : Catalog.BRANCHES) {
            // A missing country matches no row; banks are listed whatever bankCode holds, while
            // states and branches need the bank's code.
            if (!row[0].equalsIgnoreCase(country) || (!"banks".equals(what) && !row[1].equals(bankCode))) {
                continue;
            }
            if ("banks".equals(what)) {
                seen.put(row[1], obj("code", row[1], "name", row[2]));
            } else if ("states".equals(what)) {
                // Example: PH with bank BDO gives Metro Manila and Cebu.
                seen.put(row[3], obj("name", row[3]));
            } else if (state == null || row[3].equalsIgnoreCase(state)) {
                seen.put(row[4], obj("code", row[1], "name", row[2], "branchCode", row[4], "branchName", row[5]));
            }
        }
        return json(200, new ArrayList<>(seen.values()));
    }

    /** The operator of a mobile number (see operator), or the top-ups that operator sells. */
    private MockResponse airtime(String what, String[] row) {
        if (row == null) {
            return error(404, "operator", "No operator serves this number");
        }
        if ("operator".equals(what)) {
            return json(200, obj("id", row[1], "name", row[2], "code", row[3]));
        }
        List<Object> list = new ArrayList<>();
        for (String[] topUp : Catalog.TOP_UPS) {
            if (topUp[0].equals(row[1])) {
                // A top-up id is "operatorId-amount", such as "1-300", the form topUpPrice()
                // matches against.
                list.add(obj("id", row[1] + "-" + topUp[1], "amount", topUp[1]));
            }
        }
        return json(200, list);
    }

    /**
     * The receive country's operator whose prefix the number starts with, or null. The number is
     * international (dial code first) or national, in which case the dial code is put in front.
     */
    private static String[] operator(String receiveCountry, String msisdn) {
        String[] country = Catalog.country(receiveCountry);
        // Digits only, so spaces, "+" and dashes go; a missing number becomes "null" and then
        // nothing.
        String number = String.valueOf(msisdn).replaceAll("[^0-9]", "");
        if (country != null && !number.startsWith(country[2])) {
            // Example: PH "917 123 4567" becomes 9171234567 and then 639171234567.
            number = country[2] + number;
        }
        for (String[] row : Catalog.OPERATORS) {
            // At least six digits must follow the prefix, so 639171234567 (12 digits, prefix
            // 63917) is a Globe number, while a bare prefix is not.
            if (country != null && row[4].equals(country[0]) && number.startsWith(row[0]) && number.length() >= row[0].length() + 6) {
                return row;
            }
        }
        return null;
    }

    /**
     * A quote for a top-up the number's operator sells: its amount is received in the operator's
     * country through that country's airtime correspondent, paid in payCurrency.
     */
    private MockResponse topUpPrice(String sendCountry, String payCurrency, String[] operator, String topUpId) {
        for (String[] topUp : Catalog.TOP_UPS) {
            // The top-up must be one the number's own operator sells; a null operator matches
            // nothing and answers 404.
            if (operator != null && topUp[0].equals(operator[1]) && (topUp[0] + "-" + topUp[1]).equals(topUpId)) {
                String[] country = Catalog.country(operator[4]);
                String correspondentId = null;
                for (String[] row : Catalog.CORRESPONDENTS) {
                    // Finds the country's airtime correspondent, the last one in the table when
                    // there are several.
                    if (row[1].equals(country[0]) && row[3].equals("ATP")) {
                        correspondentId = row[0];
                    }
                }
                // Priced on the receive side with the top-up's face value: "1-300" paid in GBP
                // receives 300 PHP, costs 300 / 71.4 raised to 4.21, plus the 0.49 fee. A missing
                // pay currency becomes "null", which has no rate, so it answers 400.
                return price(sendCountry, "ATP", String.valueOf(payCurrency), country[0], country[3],
                        Double.parseDouble(topUp[1]), correspondentId, false);
            }
        }
        return error(404, "top_up", "This number's operator does not sell this top-up");
    }

    private MockResponse bankTransferDetails(String sendCountry) {
        List<Object> details = new ArrayList<>();
        for (String[] row : Catalog.BANK_DETAILS) {
            if (row[0].equalsIgnoreCase(sendCountry)) {
                details.add(obj("tag", row[1], "label", row[2], "value", row[3]));
            }
        }
        // Only GB and US have bank details; any other country answers 404.
        return details.isEmpty() ? error(404, "country", "No bank transfer from this country") : json(200, obj("details", details));
    }

    // ---- recipients ----

    /**
     * Creates (201) or replaces (200) a recipient; a new one with the name and mobile number or
     * account of a stored one is not stored twice (302). The id is in the "id" header.
     */
    private MockResponse saveRecipient(Account account, String id, JsonObject recipient) {
        // A missing, null or empty first or last name is refused.
        if (recipient == null || text(recipient, "firstName").isEmpty() || text(recipient, "lastName").isEmpty()) {
            return error(400, "name", "First and last name are needed");
        }
        // Only a new recipient is checked for duplicates; a PUT replaces its record without that
        // check.
        if (id == null) {
            for (Map.Entry<String, JsonObject> stored : account.recipients.entrySet()) {
                if (samePerson(stored.getValue(), recipient)) {
                    // 302 hands back the stored recipient's id instead of making a second one.
                    return new MockResponse().setResponseCode(302).setHeader("id", stored.getKey());
                }
            }
            id = String.valueOf(ids.incrementAndGet());
        }
        // The id is written into the stored object itself so GET returns it.
        recipient.addProperty("id", id);
        // A PUT only gets here for an existing id, so 201 means a new recipient and 200 a replaced
        // one.
        boolean created = !account.recipients.containsKey(id);
        account.recipients.put(id, recipient);
        return new MockResponse().setResponseCode(created ? 201 : 200).setHeader("id", id);
    }

    private static boolean samePerson(JsonObject a, JsonObject b) {
        // Names match in any case, the mobile number exactly (missing counts as empty), and "bank"
        // by its JSON text, so two entries with the same names and neither mobile nor bank count
        // as one person.
        return text(a, "firstName").equalsIgnoreCase(text(b, "firstName")) && text(a, "lastName").equalsIgnoreCase(text(b, "lastName"))
                && text(a, "mobileNo").equals(text(b, "mobileNo")) && String.valueOf(a.get("bank")).equals(String.valueOf(b.get("bank")));
    }

    // ---- transfers and payment ----

    /**
     * Books a transaction (or withdrawal) on a quote this server priced. Bank transfers and free
     * ones are created at once (201, id header); the rest wait for payment (302 with a
     * PaymentVerification body): card payments on the payment page, wallet payments and
     * withdrawals on the wallet, settled when the status is first polled.
     */
    private MockResponse postTransfer(String owner, Account account, JsonObject body, boolean withdrawal, String root) {
        // Only the posted price's "Id" matters; amounts and fee come from the stored quote, not
        // from the body.
        JsonObject price = body == null ? null : body.getAsJsonObject("price");
        Quote quote = price == null || !price.has("Id") ? null : quotes.get(price.get("Id").getAsString());
        // Withdrawals send "recipient_id", transactions "recipientId"; only a transaction's
        // recipient must exist.
        String recipientId = body == null ? "" : text(body, withdrawal ? "recipient_id" : "recipientId");
        if (quote == null) {
            return error(400, "price", "Price the transfer first");
        }
        if (!withdrawal && !account.recipients.containsKey(recipientId)) {
            return error(400, "recipient", "No such recipient");
        }
        Transfer transfer = new Transfer();
        transfer.id = String.valueOf(ids.incrementAndGet());
        transfer.owner = owner;
        transfer.withdrawal = withdrawal;
        transfer.body = body;
        transfer.quote = quote;
        transfer.recipientId = recipientId;
        // A withdrawal always pays from the wallet, whatever method was posted.
        transfer.paymentMethod = withdrawal ? WALLET_METHOD : text(body, "paymentMethod");
        transfer.created = System.currentTimeMillis();
        double total = total(quote);
        // Free is allowed only when the total is 0, such as after the ONUS promo.
        if (FREE_METHOD.equals(transfer.paymentMethod) && total > 0) {
            return error(400, "payment", "This transfer is not free");
        }
        // Stored only once every check has passed, so a refused transfer uses up a counter value
        // but never appears.
        transfers.put(transfer.id, transfer);
        account.transfers.add(transfer.id);
        // Bank transfers and free transfers skip payment and count as created straight away.
        if (BANK_METHOD.equals(transfer.paymentMethod) || FREE_METHOD.equals(transfer.paymentMethod)) {
            transfer.status = CREATED;
            return new MockResponse().setResponseCode(201).setHeader("id", transfer.id);
        }
        // Everything else, card and wallet alike, waits; the 302 body carries the pages the app
        // watches, all under pay/{id}.
        transfer.status = WAITING;
        String pay = root + "pay/" + transfer.id;
        return json(302, obj("id", transfer.id, "uri", pay, "statusUri", pay + "/status", "successUri", pay + "/success",
                "failureUri", pay + "/failure"));
    }

    /** The payment page URL of a new transfer to the recipient on the quote, as a JSON string. */
    private MockResponse reference(String owner, Account account, JsonObject lookup, String root) {
        // Needs "recipientId" and "priceId"; an unknown price or a recipient of another account is
        // refused.
        String recipientId = lookup == null ? "" : text(lookup, "recipientId");
        Quote quote = lookup == null ? null : quotes.get(text(lookup, "priceId"));
        if (quote == null || !account.recipients.containsKey(recipientId)) {
            return error(400, "reference", "Unknown recipient or price");
        }
        JsonObject body = new JsonObject();
        body.addProperty("recipientId", recipientId);
        body.add("price", gson.toJsonTree(quote.json));
        body.addProperty("productCode", quote.product);
        body.addProperty("receiveCountry", quote.receiveCountry);
        // "3" is neither bank nor free, so the booking waits for the card page.
        body.addProperty("paymentMethod", "3");
        MockResponse booked = postTransfer(owner, account, body, false, root);
        // getStatus() is the whole status line, such as "HTTP/1.1 302 ...", hence the contains.
        if (booked.getStatus().contains("302")) {
            // The transfer just booked is the newest in the account's list; the body is its page
            // URL as a JSON string.
            return json(200, root + "pay/" + account.transfers.get(account.transfers.size() - 1));
        }
        return booked;
    }

    /**
     * GET pay/{id}: the card payment page; POST pay/{id} with "action=pay" (or "decline"): the
     * page submitted, which settles the payment and redirects to the success (or failure) URL;
     * GET pay/{id}/status: the TransactionStatus; GET pay/{id}/success|failure: end pages.
     */
    private MockResponse paymentPage(String method, String[] s, RecordedRequest request, String root) {
        // s[0] is the transfer id; any transfer's pages can be reached with its id.
        Transfer transfer = transfers.get(s[0]);
        if (transfer == null) {
            return error(404, "not_found", "No such payment");
        }
        String page = root + "pay/" + transfer.id;
        if (s.length == 1 && "GET".equals(method)) {
            // The form posts action=pay or action=decline back to this URL as form data.
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                    "<form method=\"post\" action=\"" + page + "\"><p>Pay " + String.format(Locale.US, "%.2f", total(transfer.quote))
                            + " " + transfer.quote.json.get("SendCurrency") + " by card</p>"
                            + "<button name=\"action\" value=\"pay\">Pay</button><button name=\"action\" value=\"decline\">Cancel</button></form>");
        }
        if (s.length == 1 && "POST".equals(method)) {
            // Only a waiting transfer settles; posting again later just redirects according to the
            // status it already has.
            if (transfer.status == WAITING) {
                // The recorded body is cloned so reading it does not use it up; any body without
                // "action=pay" counts as declined.
                boolean pay = request.getBody().clone().readUtf8().contains("action=pay");
                settle(transfer, pay ? null : "The payment was declined");
            }
            return new MockResponse().setResponseCode(302).setHeader("Location", page + (transfer.status == PAID ? "/success" : "/failure"));
        }
        if (s.length == 2 && "status".equals(s[1])) {
            // A wallet transfer settles on its first poll: with a balance of 250 and a total of
            // 201.99 it is paid and leaves 48.01, and a second such transfer fails with "Not
            // enough money in the wallet". Card transfers stay waiting here until their page is
            // posted.
            if (transfer.status == WAITING && WALLET_METHOD.equals(transfer.paymentMethod)) {
                // Present, since the transfer was booked through this account.
                Account account = accounts.get(transfer.owner);
                double total = total(transfer.quote);
                boolean enough = account.walletBalance >= total;
                settle(transfer, enough ? null : "Not enough money in the wallet");
                if (enough) {
                    account.walletBalance = round(account.walletBalance - total);
                    account.walletHistory.add(walletEntry(account, transfer.withdrawal ? "Withdrawal" : "Debit", total, transfer.id,
                            transfer.withdrawal ? "Withdrawal" : "Transfer to " + recipientName(transfer)));
                }
            }
            // 0 while waiting, 2 once paid, 1 for every other status, created included; the
            // transaction id is sent only when paid.
            int code = transfer.status == WAITING ? 0 : transfer.status == PAID ? 2 : 1;
            return json(200, obj("statusCode", code, "transactionId", code == 2 ? transfer.id : null, "errorMessage", transfer.error,
                    "timeout", 60000));
        }
        if (s.length == 2 && (s[1].equals("success") || s[1].equals("failure"))) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<p>" + (s[1].equals("success") ? "Payment received" : "Payment not taken") + "</p>");
        }
        return error(405, "method", "Not allowed");
    }

    /** Whether the account has sent a photo of its ID (which then stays under review). */
    public synchronized boolean idUploaded(String owner) {
        // Opens the account if needed, so an unknown email reads false.
        return account(owner).idUploaded;
    }

    /** GET account/document-upload: a new upload session's start page and the URLs it ends on. */
    public synchronized MockResponse documentUpload(String owner, String root) {
        // Each call opens a new session tied to the owner; earlier sessions stay usable.
        String session = String.valueOf(ids.incrementAndGet());
        uploads.put(session, owner);
        String page = root + "documents/" + session;
        return json(200, obj("startUrl", page, "successUrl", page + "/success", "failureUrl", page + "/failure"));
    }

    /**
     * GET documents/{session}: the upload page, for the session's signed-in owner only; POST with
     * "action=upload" (or "cancel"): the page submitted, which puts the owner's ID under review and
     * redirects to the success (or failure) URL; GET documents/{session}/success|failure: end pages.
     */
    private MockResponse documentPage(String method, String[] s, RecordedRequest request, String accountEmail, String root) {
        // An unknown session answers 404 before any sign-in check.
        String owner = uploads.get(s[0]);
        if (owner == null) {
            return error(404, "not_found", "No such upload");
        }
        String page = root + "documents/" + s[0];
        if (s.length == 1 && "GET".equals(method)) {
            // The page itself is shown only to the signed-in owner of the session.
            if (!owner.equals(accountEmail)) {
                return error(401, "unauthorized", "Sign in first");
            }
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                    "<form method=\"post\" enctype=\"multipart/form-data\" action=\"" + page + "\"><p>Upload a photo of your passport or driving licence</p>"
                            + "<input type=\"file\" name=\"document\"><button name=\"action\" value=\"upload\">Upload</button>"
                            + "<button name=\"action\" value=\"cancel\">Cancel</button></form>");
        }
        if (s.length == 1 && "POST".equals(method)) {
            // Any body holding the word "upload" counts; once set, idUploaded stays true for later
            // transfers.
            boolean upload = request.getBody().clone().readUtf8().contains("upload");
            if (upload) {
                account(owner).idUploaded = true;
            }
            return new MockResponse().setResponseCode(302).setHeader("Location", page + (upload ? "/success" : "/failure"));
        }
        if (s.length == 2 && (s[1].equals("success") || s[1].equals("failure"))) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<p>" + (s[1].equals("success") ? "Thank you, we are checking your ID" : "Your ID was not uploaded") + "</p>");
        }
        return error(405, "method", "Not allowed");
    }

    private static void settle(Transfer transfer, String error) {
        // No error means paid; any error text means failed and becomes the status poll's
        // errorMessage.
        transfer.status = error == null ? PAID : FAILED;
        transfer.error = error;
        // Recorded for the "Payment received" step of the details timeline.
        transfer.settled = System.currentTimeMillis();
    }

    private static double total(Quote quote) {
        // Send plus fee minus discount, to cents: GBP cash pickup on 200 is 203.99, 200 with
        // FREEFEE, 0 with ONUS.
        return round((Double) quote.json.get("Send") + quote.fee - (Double) quote.json.get("Discount"));
    }

    private String recipientName(Transfer transfer) {
        // A deleted recipient, or a withdrawal's unchecked id, gives an empty name.
        JsonObject recipient = accounts.get(transfer.owner).recipients.get(transfer.recipientId);
        return recipient == null ? "" : (text(recipient, "firstName") + " " + text(recipient, "lastName")).trim();
    }

    private boolean own(String owner, String id) {
        Transfer transfer = transfers.get(id);
        // False for an unknown id as well as for another account's transfer.
        return transfer != null && transfer.owner.equals(owner);
    }

    /** The transfer as the app's transaction list reads it: what was posted, with the server's price and status. */
    private Map<String, Object> transactionJson(Transfer transfer) {
        // "timeStamp" is in seconds, "Status" is the status digit as a string, and
        // "correspondentId" is "0" when the quote named none.
        Map<String, Object> json = obj("id", transfer.id, "recipientId", transfer.recipientId,
                "correspondentId", String.valueOf(transfer.quote.json.get("CorrespondentId")), "productCode", transfer.quote.product,
                "paymentMethod", transfer.paymentMethod, "currency", transfer.quote.json.get("ReceiveCurrency"),
                "receiveCountry", transfer.quote.receiveCountry, "timeStamp", transfer.created / 1000, "price", transfer.quote.json,
                "Status", String.valueOf(transfer.status), "recipientName", recipientName(transfer),
                "Data", obj("service_name", productName(transfer.quote.product)));
        // "Mobile" is echoed back only when the app posted it.
        if (transfer.body.has("Mobile")) {
            json.put("Mobile", text(transfer.body, "Mobile"));
        }
        return json;
    }

    private List<Object> transactionList(Account account) {
        List<Object> list = new ArrayList<>();
        // Newest first, with withdrawals left out.
        for (int i = account.transfers.size() - 1; i >= 0; i--) {
            Transfer transfer = transfers.get(account.transfers.get(i));
            if (!transfer.withdrawal) {
                list.add(transactionJson(transfer));
            }
        }
        return list;
    }

    private List<Object> latestPerRecipient(Account account) {
        Map<String, Object> latest = new LinkedHashMap<>();
        for (Object json : transactionList(account)) {
            String recipientId = (String) ((Map<?, ?>) json).get("recipientId");
            // The list is newest first, so the first transfer seen for a recipient is its latest;
            // recipients deleted since are dropped.
            if (!latest.containsKey(recipientId) && account.recipients.containsKey(recipientId)) {
                latest.put(recipientId, json);
            }
        }
        return new ArrayList<>(latest.values());
    }

    /** Details with the timeline: placed, then paid (processing) or failed. */
    private Map<String, Object> details(Transfer transfer) {
        List<Object> history = new ArrayList<>();
        history.add(obj("code", "OrderPlaced", "date", date(transfer.created), "dateLabel", dateLabel(transfer.created), "label", "Transfer placed"));
        String current = "OrderPlaced";
        // A created or failed transfer stays at the "OrderPlaced" step; only a paid one moves on
        // to "Processing".
        String title = transfer.status == WAITING ? "Waiting for your payment" : "We have your transfer";
        String type = "Info";
        if (transfer.status == PAID) {
            current = "Processing";
            history.add(obj("code", current, "date", date(transfer.settled), "dateLabel", dateLabel(transfer.settled), "label", "Payment received"));
            title = "Your money is on its way";
            type = "Success";
        } else if (transfer.status == FAILED) {
            title = transfer.error;
            type = "Error";
        }
        Map<String, Object> action = null;
        // The sender's ID is asked for when the send amount, in whatever currency, is above 500
        // (exactly 500 is not) and the transfer has not failed: 600 GBP shows IdRequired until an
        // ID is uploaded, then IdVerificationInProgress.
        if ((Double) transfer.quote.json.get("Send") > Catalog.ID_CHECK_AMOUNT && transfer.status != FAILED) {
            action = accounts.get(transfer.owner).idUploaded
                    ? obj("code", "IdVerificationInProgress", "title", "We are checking your ID", "body", "Your transfer goes ahead once your ID is checked.")
                    : obj("code", "IdRequired", "title", "We need to see your ID", "body", "Upload a photo of your passport or driving licence to send this transfer.");
        }
        String name = productName(transfer.quote.product);
        return obj("id", transfer.id, "receiveCountry", transfer.quote.receiveCountry, "recipientName", recipientName(transfer),
                "receiveAmount", transfer.quote.json.get("Receive"), "receiveCurrency", transfer.quote.json.get("ReceiveCurrency"),
                "deliveryMethod", name, "deliveryMethodCode", transfer.quote.product,
                "daysOld", (int) ((System.currentTimeMillis() - transfer.created) / 86400000L),
                "header", obj("id", "Reference", "label", "Transfer number", "format", "Transfer number {id}", "parameters", list(transfer.id)), "groups", list(obj("id", "Summary", "label", "Summary",
                        "fields", list(field("Sent", "You sent", money(transfer.quote.json.get("Send"), transfer.quote.json.get("SendCurrency"))),
                                field("Fees", "Fees", money(transfer.quote.fee, transfer.quote.json.get("SendCurrency"))),
                                field("Rate", "Exchange rate", String.valueOf(transfer.quote.json.get("ExchangeRate")))))),
                "timeline", obj("title", title, "type", type, "current", current, "history", history, "action", action));
    }

    private Map<String, Object> confirmation(Account account, Transfer transfer, String transferType) {
        int count = 0;
        // Counts every created or paid transfer of the account, withdrawals included, not only
        // this one.
        for (String id : account.transfers) {
            count += transfers.get(id).status == PAID || transfers.get(id).status == CREATED ? 1 : 0;
        }
        // The booked flag or the query's transferType makes the screen read as a withdrawal.
        boolean withdrawal = transfer.withdrawal || "Withdrawal".equalsIgnoreCase(transferType);
        Quote quote = transfer.quote;
        // "total" and "tfr" are both the amount due after discount; "tr" is the fee before it.
        return obj("transaction", obj("id", transfer.id, "recipientId", transfer.recipientId, "receiveCountry", quote.receiveCountry,
                        "currency", quote.json.get("ReceiveCurrency"), "productCode", quote.product, "daysOld", 0,
                        "total", total(quote), "price", obj("sendAmount", quote.json.get("Send"), "receiveAmount",
                                quote.json.get("Receive"), "fees", quote.fee, "exchangeRate", quote.json.get("ExchangeRate"),
                                "receiveCurrency", quote.json.get("ReceiveCurrency"), "sendCurrency", quote.json.get("SendCurrency"),
                                "promoCode", quote.json.get("PromoCode"), "tr", quote.fee, "tfr", total(quote))),
                "transactionCount", count, "icon", transfer.status == FAILED ? "error" : "success",
                "title", transfer.status == FAILED ? "Transfer not paid" : withdrawal ? "Withdrawal on its way" : "Transfer on its way",
                "subtitle", "Transfer number " + transfer.id,
                "receiveAmount", money(quote.json.get("Receive"), quote.json.get("ReceiveCurrency")),
                "mainCallToAction", obj("id", withdrawal ? "ViewWalletButton" : "ViewTransferButton", "type", "Button",
                        "label", withdrawal ? "View wallet" : "View transfer"),
                "groups", list(obj("id", "WhatNext", "label", "What next", "fields", whatNext(transfer))));
    }

    /**
     * The confirmation's actions: refer a friend (the sender qualifies for referrals), an FX alert for
     * the destination (to set, when not set, with the row that replaces it once set), the transfer's
     * summary to share, and a US sender's receipt.
     */
    private List<Object> whatNext(Transfer transfer) {
        Quote quote = transfer.quote;
        String send = money(quote.json.get("Send"), quote.json.get("SendCurrency"));
        String receive = money(quote.json.get("Receive"), quote.json.get("ReceiveCurrency"));
        List<Object> fields = new ArrayList<>();
        if (offers.referralQualified(transfer.owner)) {
            fields.add(action("ReferFriend", "Invite a friend and you both get a reward", null));
        }
        // No rate alert rows when both currencies are the same, as in a withdrawal in the sender's
        // own currency.
        if (!quote.json.get("ReceiveCurrency").equals(quote.json.get("SendCurrency"))) {
            // Without an alert both rows go out, the one to subscribe and the one that shows it
            // set; with an alert only the second.
            if (!offers.fxAlertSet(transfer.owner, quote.receiveCountry)) {
                fields.add(action("ExchangeRateNotSubscribed", "Tell me when the " + quote.json.get("ReceiveCurrency") + " rate changes", null));
            }
            fields.add(action("ExchangeRateSubscribed", "You have a rate alert for " + quote.json.get("ReceiveCurrency"), null));
        }
        fields.add(action("ShareSummary", "Share the transfer details", "I sent " + receive + " to " + recipientName(transfer)
                + " with Velleza. Transfer number " + transfer.id + "."));
        // Only a US sender gets the receipt, a few lines of plain text as its actionValue.
        if ("US".equalsIgnoreCase(quote.sendCountry)) {
            fields.add(action("SendReceipt", "Your receipt", "Transfer number: " + transfer.id + "\nYou sent: " + send
                    + "\nFees: " + money(quote.fee, quote.json.get("SendCurrency")) + "\nTotal: " + money(total(quote), quote.json.get("SendCurrency"))
                    + "\nExchange rate: " + quote.json.get("ExchangeRate") + "\nThey receive: " + receive));
        }
        return fields;
    }

    private static Map<String, Object> action(String id, String label, String value) {
        return obj("id", id, "label", label, "type", "Button", "actionValue", value);
    }

    // ---- wallets and withdrawals ----

    private Map<String, Object> walletEntry(Account account, String type, double amount, String transactionId, String title) {
        long now = System.currentTimeMillis();
        // transferId is the entry's 1-based place in the history; the transaction id is parsed as
        // an int and is null for the opening credit; only "Credit" gets "+", every other type "-",
        // as in "-201.99 GBP".
        return obj("transferId", account.walletHistory.size() + 1, "type", type, "amount", amount,
                "transactionId", transactionId == null ? null : Integer.parseInt(transactionId), "senderId", 1,
                "senderCountryCode", account.country, "createdDate", date(now), "title", title,
                "formattedDate", new SimpleDateFormat("d MMM yyyy", Locale.UK).format(new Date(now)),
                "formattedAmount", ("Credit".equals(type) ? "+" : "-") + money(amount, Catalog.country(account.country)[3]));
    }

    private List<Object> wallets(Account account) {
        List<Object> history = new ArrayList<>();
        for (int i = account.walletHistory.size() - 1; i >= 0; i--) {
            history.add(account.walletHistory.get(i));
        }
        // The account has a single wallet, in its country's currency, with the newest entry first.
        return list(obj("balance", account.walletBalance, "currencyCode", Catalog.country(account.country)[3], "transfers", history));
    }

    /** The payout details a withdrawal needs: the account for a bank payout, the mobile number otherwise. */
    private Map<String, Object> withdrawalForm(Account account, String product, String correspondentId) {
        List<Object> fields = new ArrayList<>();
        // Details saved earlier for this method and correspondent fill the form in again.
        Map<String, String> saved = account.withdrawalDetails.get(product + "/" + correspondentId);
        // A bank payout asks for bank and account; any other method asks for a mobile number.
        if ("BNK".equals(product)) {
            fields.add(formField("RecipientBankName", "Bank", "string", saved));
            fields.add(formField("AccountNumber", "Account number", "numericString", saved));
        } else {
            fields.add(formField("RecipientMobileAccount", "Mobile number", "phone", saved));
        }
        return obj("fields", fields, "groups", list(obj("id", "Payout", "label", "Where to pay", "layout", "vertical")));
    }

    private MockResponse submitWithdrawalFields(Account account, String product, String correspondentId, JsonObject form) {
        Map<String, String> values = new LinkedHashMap<>();
        if (form != null && form.has("fields")) {
            // The body is {"fields":[{"id":...,"value":...}]}; without it every field counts as
            // blank.
            for (JsonElement field : form.getAsJsonArray("fields")) {
                values.put(text(field.getAsJsonObject(), "id"), text(field.getAsJsonObject(), "value"));
            }
        }
        List<Object> errors = new ArrayList<>();
        // Checked against the same form the app was shown for this method, so ids it does not ask
        // for are not checked.
        for (Object field : (List<?>) withdrawalForm(account, product, correspondentId).get("fields")) {
            String id = (String) ((Map<?, ?>) field).get("id");
            String value = values.get(id);
            // A missing or blank value gives one error per field, and all of them come back
            // together in one 400.
            if (value == null || value.trim().isEmpty()) {
                errors.add(obj("id", id, "message", ((Map<?, ?>) field).get("label") + " is needed"));
            }
        }
        if (!errors.isEmpty()) {
            return json(400, obj("errors", errors));
        }
        String id = String.valueOf(ids.incrementAndGet());
        // Replaces any earlier details for this key, extra posted ids included.
        account.withdrawalDetails.put(product + "/" + correspondentId, values);
        return new MockResponse().setResponseCode(201).setHeader("id", id);
    }

    private static Map<String, Object> formField(String id, String label, String inputType, Map<String, String> saved) {
        // Every field is required; its value is the saved one, or null.
        return obj("id", id, "label", label, "labelMarkups", new ArrayList<>(), "inputType", inputType, "groupId", "Payout",
                "rules", obj("required", true), "value", saved == null ? null : saved.get(id));
    }

    private static Map<String, Object> field(String id, String label, String value) {
        return obj("id", id, "label", label, "labelMarkups", new ArrayList<>(), "value", value);
    }

    // ---- helpers ----

    private static String money(Object amount, Object currency) {
        // Two decimals with a dot and the currency after it, such as "7140.00 PHP"; amount must be
        // a Number.
        return String.format(Locale.US, "%.2f %s", ((Number) amount).doubleValue(), currency);
    }

    private static String date(long millis) {
        // The time in UTC, with "Z" written as a literal.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** A date as the server words it for people, such as "14 Dec 2026, 09:41". */
    private static String dateLabel(long millis) {
        // No time zone is set, so this uses the JVM's default zone.
        return new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.UK).format(new Date(millis));
    }

    private static double parse(String number) {
        try {
            // A missing or unparsable number gives 0, which the callers treat as no amount.
            return Double.parseDouble(number);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // A missing key or JSON null gives ""; a number comes back as its text.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject body(RecordedRequest request) {
        try {
            // Cloned so the recorded body can be read again by another handler.
            JsonElement body = new JsonParser().parse(request.getBody().clone().readUtf8());
            // Anything that is not a JSON object, or does not parse, gives null, which callers
            // answer with a 400 or treat as blank.
            return body.isJsonObject() ? body.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Arguments alternate key, value; a LinkedHashMap keeps that order in the JSON.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    private MockResponse json(int code, Object body) {
        // Every body is written by Gson, so a String argument goes out as a quoted JSON string.
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    private MockResponse error(int code, String id, String message) {
        // The one error shape of these routes: {"errors":[{"id":...,"message":...}]}.
        return json(code, obj("errors", list(obj("id", id, "message", message))));
    }
}
