/*
 * Forwards transaction and registration events to the Facebook App Events logger. The constructor
 * configures SDK logging and creates one logger bound to the application, and every method reuses
 * it. Transaction events share a parameter bundle of currency, content type and an upper-cased
 * route key built from TransactionTrackingInfo.
 */
package com.velleza.android.analytics;

import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.velleza.android.kotlin.common.analytics.FacebookAnalyticsService;

import java.math.BigDecimal;
import java.util.Currency;

import lombok.Builder;

public class FacebookAnalyticsServiceImpl implements FacebookAnalyticsService
{
    private AppEventsLogger appEventsLogger;

    /**
     * Turns SDK debug off while adding app-event and request logging behaviours, then creates the
     * logger, so this setup is done before any event is logged.
     */
    public FacebookAnalyticsServiceImpl(Application application) {
        FacebookSdk.setIsDebugEnabled(false);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);
        appEventsLogger = AppEventsLogger.newLogger(application);
    }

    /**
     * A BigDecimal built from a double keeps the exact binary value, so 0.1 becomes a long
     * expansion; Currency.getInstance throws for a null or non-ISO-4217 code, which stops the
     * purchase log.
     */
    public void logPurchase(TransactionTrackingInfo trackingInfo) {
        appEventsLogger.logPurchase(
                new BigDecimal(trackingInfo.revenue),
                Currency.getInstance(trackingInfo.currency),
                buildParameters(trackingInfo));
    }

    public void logInitiatedCheckout(TransactionTrackingInfo trackingInfo) {
        appEventsLogger.logEvent(
                "fb_mobile_initiated_checkout",
                buildParameters(trackingInfo));
    }

    @Override
    public void logRegistration(String reference) {
        Bundle parameters = new Bundle();
        // The registration reference is sent under the order-id key.
        parameters.putString("fb_order_id", reference);
        appEventsLogger.logEvent("fb_mobile_complete_registration", parameters);
    }

    private Bundle buildParameters(TransactionTrackingInfo trackingInfo) {
        Bundle parameters = new Bundle();
        parameters.putString("fb_currency", trackingInfo.currency);
        parameters.putString("fb_content_type", "product");
        parameters.putString("fb_content_id", trackingInfo.getRouteKey());
        return parameters;
    }

    /**
     * Lombok builder whose package-private fields are read directly by the outer class.
     */
    @Builder
    public static class TransactionTrackingInfo
    {
        String sendCountryCode;
        String receiveCountryCode;
        String currency;
        double revenue;

        public String getRouteKey() {
            // A null code formats as "null", so sendCountryCode "gb" with a null receive code
            // gives "GB-NULL".
            return String.format("%s-%s", sendCountryCode, receiveCountryCode).toUpperCase();
        }
    }
}
