// Stand-in for Tune's SDK entry point (com.tune.Tune): measured events, with the user values set at
// that time, are kept in memory (getMeasuredEvents()) instead of being sent.
package com.tune;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tune {
    private static Tune instance;

    private final Map<String, String> user = new HashMap<>();
    private final List<Map<String, String>> measured = new ArrayList<>();

    private Tune(String advertiserId) {
        user.put("advertiser_id", advertiserId);
    }

    /**
     * The context and conversion key go unused here, and a later init hands back the first
     * instance with its first advertiser id; the SDK needs the key to send measurements.
     */
    public static synchronized Tune init(Context context, String advertiserId, String conversionKey) {
        if (instance == null) {
            instance = new Tune(advertiserId);
        }
        return instance;
    }

    public synchronized void setUserEmail(String email) {
        user.put("user_email", email);
    }

    public synchronized void setUserId(String userId) {
        user.put("user_id", userId);
    }

    public synchronized void setExistingUser(boolean existing) {
        user.put("existing_user", existing ? "1" : "0");
    }

    public synchronized void measureEvent(TuneEvent event) {
        Map<String, String> measurement = new HashMap<>(user);
        measurement.putAll(event.params);
        measured.add(measurement);
    }

    /** The events measured so far, oldest first. */
    public synchronized List<Map<String, String>> getMeasuredEvents() {
        return new ArrayList<>(measured);
    }
}
