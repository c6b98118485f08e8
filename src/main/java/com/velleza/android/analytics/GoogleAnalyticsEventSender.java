package com.velleza.android.analytics;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.velleza.android.kotlin.common.analytics.AnalyticsEvent;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.util.Map;

public class GoogleAnalyticsEventSender
{
    private final Tracker tracker;

    /**
     * Uses its own tracker property, separate from GoogleAnalyticsTracker, with all three tracker
     * flags set to false.
     */
    public GoogleAnalyticsEventSender(Application application) {
        GoogleAnalytics analytics = GoogleAnalytics.a(application);
        tracker = analytics.a("UA-00000000-12");
        tracker.a(false);
        tracker.c(false);
        tracker.b(false);
    }

    public void send(AnalyticsEvent event) {
        sendHit(event.getCategory(), event.getAction(), event.getLabel(), event.getValue(), event.getCustomDimensions());
    }

    /**
     * The label is skipped when blank, the value when null, and the dimensions when the map is
     * null. Category and action are always set.
     */
    private void sendHit(String category, String action, String label, Long value, Map<Integer, String> customDimensions) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().a(category).b(action);
        if (!MoneyFormatter.isBlank(label)) builder.c(label);
        if (value != null) builder.a(value.longValue());
        if (customDimensions != null) for (Map.Entry<Integer, String> dimension : customDimensions.entrySet()) {
            builder.a(dimension.getKey().intValue(), dimension.getValue());
        }
        tracker.a(builder.b());
    }

}
