/*
 * Builds the check-rates totals through TotalsTablesViewModel.of with the promo option off and the
 * fx rate shown.
 */
package com.velleza.android.ui.screens;

import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.ui.viewmodel.TotalsTablesViewModel;

/**
 * The totals shown on the check-rates screen.
 */
public final class RateScreens {

    /**
     * Not instantiable; only the static builder is used.
     */
    private RateScreens() {
    }

    public static TotalsTablesViewModel rateDetails(String sendCurrency, String receiveCurrency, Price price) {
        return TotalsTablesViewModel.of(sendCurrency, receiveCurrency, price, false, true);
    }
}
