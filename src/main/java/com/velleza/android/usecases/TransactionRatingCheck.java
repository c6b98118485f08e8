/*
 * Decides whether to ask the user for a rating after a transaction.
 */
package com.velleza.android.usecases;

import com.velleza.android.services.AppPreferences;
import com.velleza.android.kotlin.api.model.TransactionConfirmation;

public class TransactionRatingCheck {
    private AppPreferences preferences;

    public TransactionRatingCheck(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean shouldPromptRating(TransactionConfirmation confirmationSummary) {
        long confirmationCount = confirmationSummary.getTransactionCount();
        // Only a count of exactly 3 or 6 qualifies. For any other count, such as 4, the &&
        // short-circuits and the preference is never read.
        boolean infrequentCancellation = confirmationCount == 3 || confirmationCount == 6;
        return infrequentCancellation && preferences.shouldAskUserSatisfaction();
    }
}
