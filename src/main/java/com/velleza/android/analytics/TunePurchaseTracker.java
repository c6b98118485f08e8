/*
 * Contract for reporting a finished purchase, together with the builder-made value object it
 * receives.
 */
package com.velleza.android.analytics;

import java.util.Locale;

import lombok.Builder;
import lombok.Getter;

/**
 * Reports completed transfers to Tune.
 */
public interface TunePurchaseTracker
{
    void trackPurchase(TuneTransaction transaction);

    /**
     * corridorCode can be passed to the builder directly, or formed by setCorridorCode after
     * building.
     */
    @Builder
    @Getter
    class TuneTransaction
    {
        private String id;
        private String email;
        private String userReference;
        private String productCode;
        private String currency;
        private double total;
        private boolean firstFrequency;
        private String corridorCode;

        /**
         * Example: "gb" and "ke" give "GB-KE".
         */
        public void setCorridorCode(String sendCountryCode, String receiveCountryCode) {
            // Locale.US keeps the upper-casing independent of the device language; a Turkish
            // locale would turn "i" into a dotted capital. A null code gives "NULL".
            corridorCode = String.format("%s-%s", sendCountryCode, receiveCountryCode).toUpperCase(Locale.US);
        }
    }
}
