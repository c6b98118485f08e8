/*
 * Sends registration and purchase events to one Tune instance, which the constructor creates from
 * the Application. Both methods set the user email on that shared instance before measuring. The
 * email of the latest call therefore stays set for any event measured after it.
 */
package com.velleza.android.services.analytics;

import android.app.Application;

import com.tune.Tune;
import com.tune.TuneEvent;
import com.velleza.android.analytics.TunePurchaseTracker;
import com.velleza.android.kotlin.common.analytics.EventLogger;

/**
 * Measures sign-ups (registration) and completed transfers (purchase) with Tune.
 */
public class TuneTracker implements EventLogger, TunePurchaseTracker
{
    private final Tune tune;

    public TuneTracker(Application application) {
        // Init runs once per TuneTracker, and the returned instance is kept for every later event.
        tune = Tune.init(application, "000000", "00000000000000000000000000000000");
    }

    @Override
    public void logEvent(String email, String userId) {
        tune.setUserEmail(email);
        tune.setUserId(userId);
        // The email and user id are set first so the registration event is measured with them.
        tune.measureEvent(new TuneEvent(TuneEvent.REGISTRATION));
    }

    /**
     * A first transfer counts as a new user's; the corridor, product and user reference go in
     * attributes 1 to 3.
     */
    @Override
    public void trackPurchase(TuneTransaction transaction) {
        tune.setUserEmail(transaction.getEmail());
        // isFirstFrequency true gives setExistingUser(false), so a first transfer is reported as
        // coming from a new user.
        tune.setExistingUser(!transaction.isFirstFrequency());
        tune.measureEvent(new TuneEvent(TuneEvent.PURCHASE)
                .withRevenue(transaction.getTotal())
                .withCurrencyCode(transaction.getCurrency())
                .withAdvertiserRefId(transaction.getId())
                .withAttribute1(transaction.getCorridorCode())
                .withAttribute2(transaction.getProductCode())
                .withAttribute3(transaction.getUserReference()));
    }
}
