/*
 * Holds the totals table as ready strings plus flags that decide which rows show. of computes
 * every field once from a Price, and the two named builders fix the promo and fx flags.
 */
package com.velleza.android.ui.viewmodel;

import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import lombok.Value;

/**
 * The formatted rows of the totals table, built from a price.
 */
@Value
public class TotalsTablesViewModel {

    String sendAmount;
    String receiveAmount;
    String rate;
    String fee;
    String discount;
    String total;
    String promoCode;
    String promoCodeLabel;
    boolean showAddPromoCodeOption;
    boolean promoCodeLabelActivated;
    boolean promoCodeLabelClickable;
    boolean promoCodeVisible;
    boolean showDiscountRow;
    boolean showFxRate;
    Price.UserMessage userMessage;

    /**
     * Totals with the fx rate and the promo code row.
     */
    public static TotalsTablesViewModel forPromoCodeOption(String sendCurrency, String receiveCurrency, Price price) {
        return of(sendCurrency, receiveCurrency, price, true, true);
    }

    /**
     * Totals without the fx rate or the promo code row.
     */
    public static TotalsTablesViewModel forHiddenFxRate(String sendCurrency, String receiveCurrency, Price price) {
        return of(sendCurrency, receiveCurrency, price, false, false);
    }

    public static TotalsTablesViewModel of(String sendCurrency, String receiveCurrency, Price price, boolean promoOption, boolean fxRate) {
        String code = price.getPromoCode();
        // An empty code counts as no code, the same as null.
        boolean hasCode = code != null && !code.isEmpty();
        // Fees, discount and total use the send currency, and the discount is formatted as a
        // negative. With promoOption true and code "SAVE5", the label is "Promo code" and the
        // activated, clickable and visible flags are all true. With a null code the label becomes
        // "Add promo code", and activated and visible go false while clickable stays true. The
        // discount row shows only when the discount is above 0.
        return new TotalsTablesViewModel(
                MoneyFormatter.appendCode(price.getSend(), sendCurrency),
                MoneyFormatter.appendCode(price.getReceive(), receiveCurrency),
                MoneyFormatter.formatRate(price.getExchangeRate(), sendCurrency, receiveCurrency),
                MoneyFormatter.appendCode(price.getFees(), sendCurrency),
                MoneyFormatter.formatNegative(price.getDiscount(), sendCurrency),
                MoneyFormatter.appendCode(price.getTotal(), sendCurrency),
                code,
                hasCode ? "Promo code" : "Add promo code",
                promoOption, hasCode, promoOption, promoOption && hasCode,
                price.getDiscount() > 0, fxRate, price.getUserMessage());
    }
}
