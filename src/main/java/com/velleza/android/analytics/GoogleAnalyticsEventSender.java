/*
 * Sends generic AnalyticsEvent objects as Google Analytics event hits through its own tracker,
 * separate from GoogleAnalyticsTracker's. Exception reporting, advertising-id collection and
 * automatic activity tracking are switched off. Unlike GoogleAnalyticsTracker, it adds no shared
 * dimensions to a hit, so each hit carries only what the event supplies.
 */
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

    public GoogleAnalyticsEventSender(Application application) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
        tracker = analytics.newTracker("UA-00000000-12");
        tracker.enableExceptionReporting(false);
        tracker.enableAdvertisingIdCollection(false);
        tracker.enableAutoActivityTracking(false);
    }

    public void send(AnalyticsEvent event) {
        sendHit(event.getCategory(), event.getAction(), event.getLabel(), event.getValue(), event.getCustomDimensions());
    }

    private void sendHit(String category, String action, String label, Long value, Map<Integer, String> customDimensions) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory(category).setAction(action);
        // The label is set only when it is not blank and the value only when it is non-null; with
        // a null dimension map the hit carries at most category, action, label and value.
        if (!MoneyFormatter.isBlank(label)) builder.setLabel(label);
        if (value != null) builder.setValue(value.longValue());
        if (customDimensions != null) for (Map.Entry<Integer, String> dimension : customDimensions.entrySet()) {
            builder.setCustomDimension(dimension.getKey().intValue(), dimension.getValue());
        }
        tracker.send(builder.build());
    }

}
