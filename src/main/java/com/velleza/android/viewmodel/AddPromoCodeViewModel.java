/*
 * Read-only state for the promo code entry screen, created through four static factories: idle,
 * loading, applied with a discount, and error. Lombok supplies getters, a builder, toString and
 * value equality over all fields, so two states holding the same values compare equal.
 */
package com.velleza.android.viewmodel;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@Builder
public class AddPromoCodeViewModel {

    private String promoCode;
    private double discount;
    private String priceId;
    private boolean isLoading;
    private boolean isApplied;
    private boolean showError;
    /**
     * The builder does not apply this initializer, so each factory sets the value explicitly: 0
     * when idle or applied, 1 while loading, 2 on error.
     */
    private int actionButtonState = 0;
    private String errorMessage;

    
    public static AddPromoCodeViewModel of(String promoCode) {
        return AddPromoCodeViewModel.builder()
                .promoCode(promoCode)
                .isLoading(false)
                .isApplied(false)
                .showError(false)
                .actionButtonState(0)
                .errorMessage(null)
                .build();
    }

    /**
     * Marks a request in progress: isLoading is true and isApplied stays false until withDiscount
     * is used.
     */
    public static AddPromoCodeViewModel applied(String promoCode) {
        return AddPromoCodeViewModel.builder()
                .promoCode(promoCode)
                .isLoading(true)
                .isApplied(false)
                .showError(false)
                .actionButtonState(1)
                .errorMessage(null)
                .build();
    }

    public static AddPromoCodeViewModel withDiscount(String promoCode,
                                                     double discount, 
                                                     String priceId) {
        // Only this state carries discount and priceId; the others leave them at 0.0 and null.
        return AddPromoCodeViewModel.builder()
                .promoCode(promoCode)
                .discount(discount)
                .priceId(priceId)
                .isLoading(false)
                .isApplied(true)
                .showError(false)
                .actionButtonState(0)
                .errorMessage(null)
                .build();
    }

    public static AddPromoCodeViewModel withError(String promoCode, String errorMessage) {
        return AddPromoCodeViewModel.builder()
                .promoCode(promoCode)
                .isLoading(false)
                .isApplied(false)
                .showError(true)
                .actionButtonState(2)
                .errorMessage(errorMessage)
                .build();
    }
}
