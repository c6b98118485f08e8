/*
 * Turns a push payload, a JSON object of string keys and values, into calls on a view. A parsed
 * payload passes its sid, when present, to the analytics object, then opens a deep link built from
 * gatags and utm_medium; a missing key becomes an empty string. A blank or unparseable payload
 * reports an invalid message instead. onComplete follows in both cases.
 */
package com.velleza.android.presenters;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.velleza.android.emarsys.EmarsysCrmManager;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.lang.reflect.Type;
import java.util.Map;

public class PushNotificationHandler {
    private final EmarsysCrmManager analytics;
    private final Gson gson;

    PushNotificationHandler(EmarsysCrmManager analytics, Gson gson) {
        this.analytics = analytics;
        this.gson = gson;
    }

    public void handleMessage(PushNotificationView view, String message){
        Map<String, String> data = parseMessage(message);

        if(data != null) {
            if (data.containsKey("sid")) {
                analytics.onMessageOpen(data.get("sid"));
            }
            view.openDeepLink(data.containsKey("gatags") ? data.get("gatags") : "",
                    data.containsKey("utm_medium") ? data.get("utm_medium") : "");
        }
        else{
            view.onInvalidMessage();
        }
        view.onComplete();
    }

    // Returns null for a blank or unparseable message
    private Map<String, String> parseMessage(String message){
        if(!MoneyFormatter.isBlank(message)){
            Type type = new TypeToken<Map<String, String>>(){}.getType();

            try {
                // Malformed JSON throws a JsonParseException subtype and becomes null, as does the
                // JSON literal null. Either case leads to onInvalidMessage.
                return gson.fromJson(message, type);
            } catch (JsonParseException e) {
                return null;
            }
        }

        return null;
    }

    public interface PushNotificationView {
        void onInvalidMessage();
        void openDeepLink(String gaTags, String uriComponent);
        void onComplete();
    }
}
