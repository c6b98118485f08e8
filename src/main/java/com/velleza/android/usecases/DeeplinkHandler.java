/*
 * Takes an incoming deep link string, checks it against a host allowlist and a screen allowlist,
 * and stores the result as a Deeplink through TokenStore. handle parses the URI and requires its
 * authority plus path to match deeplinkHosts. It then parses the query, takes out the screen
 * parameter, normalizes the remaining parameters, and saves the screen and parameters together. A
 * link that fails any check is dropped without saving.
 */
package com.velleza.android.usecases;

import com.velleza.android.kotlin.api.model.Deeplink;
import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsService;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.repository.TokenStore;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DeeplinkHandler {

    private static final Set<String> deeplinkHosts = new HashSet<>();
    static {
        deeplinkHosts.add("dl");
    }

    /**
     * Screen names are compared exactly as given, with no case folding, so "Home" is rejected.
     */
    private static final Set<String> allowedScreens = new HashSet<>();
    static {
        allowedScreens.add("notification_settings");
        allowedScreens.add("calculator");
        allowedScreens.add("home");
        allowedScreens.add("raf");
        allowedScreens.add("transaction_details");
        allowedScreens.add("wallet_home");
    }

    private TokenStore navigator;
    private GoogleAnalyticsService analytics;
    private Logger logger;

    public DeeplinkHandler(TokenStore navigator, GoogleAnalyticsService analytics,
                           Logger logger) {
        this.navigator = navigator;
        this.analytics = analytics;
        this.logger = logger;
    }

    public void handle(String link) {
        if (link == null) return;

        URI uri;
        try {
            uri = new URI(link);
        } catch (URISyntaxException e) {
            logger.logWarningException(e, "Deeplink URI syntax error");
            return;
        }

        // getAuthority and getPath can be null for opaque URIs such as "mailto:x", in which case
        // the link is ignored.
        String host = uri.getAuthority();
        String subscheme = uri.getPath();
        if (host == null || subscheme == null) return;

        String hostAndSubscheme = host.toLowerCase() + subscheme.toLowerCase();
        if (!deeplinkHosts.contains(hostAndSubscheme)) return;

        Map<String, String> params;
        try {
            params = parseQuery(uri);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        if (!params.containsKey("screen")) return;

        // Removing screen leaves only that screen's arguments in params. A bare "screen" key with
        // no "=" maps to null, which the allowlist check below rejects.
        String screenName = params.remove("screen");

        if (!allowedScreens.contains(screenName)) return;

        normalizeParams(params);
        analytics.setUserId(link);

        navigator.saveToken(new Deeplink(screenName, params));
    }

    private static Map<String, String> parseQuery(URI uri) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<>();
        if (uri == null || uri.getQuery() == null) return query_pairs;
        String query = uri.getQuery();
        // Splits on both "&amp;" and "&" so HTML-escaped links parse the same; for example
        // "a=1&amp;b=2" gives a=1 and b=2.
        String[] pairs = query.split("(&amp;)|&");
        for (String pair : pairs) {
            // Only the first "=" splits the pair, so "a=b=c" gives key "a" and value "b=c".
            int idx = pair.indexOf("=");
            String key;
            String value;
            if (idx == -1) { // some parameters are just keys with no value
                key = URLDecoder.decode(pair, "UTF-8");
                value = null;
            } else {
                key = URLDecoder.decode(pair.substring(0, idx), "UTF-8");
                value = URLDecoder.decode(pair.substring(idx + 1), "UTF-8");
            }
            // A repeated key keeps its last value, while LinkedHashMap keeps the keys in
            // first-seen order.
            query_pairs.put(key, value);
        }
        return query_pairs;
    }

    private void normalizeParams(Map<String, String> params) {
        String receivingCountryCode = params.get("receive_country");
        if (receivingCountryCode != null) params.put("receive_country", receivingCountryCode.toUpperCase());

        // send_amount is kept only if Double.valueOf parses it: "12.5" or "1e3" stay, and "abc" is
        // logged and removed. The parsed number is thrown away and the original string stays in
        // params.
        String sendAmount = params.get("send_amount");
        if (sendAmount != null) {
            try {
                Double.valueOf(sendAmount);
            } catch (NumberFormatException ex) {
                logger.logError("deeplink was sent with a non number send_amount", sendAmount);
                params.remove("send_amount");
            }
        }

        String currency = params.get("currency");
        if (currency != null) params.put("currency", currency.toUpperCase());

        String deliveryMethodCode = params.get("delivery_method");
        if (deliveryMethodCode != null) params.put("delivery_method", deliveryMethodCode.toUpperCase());
    }
}
