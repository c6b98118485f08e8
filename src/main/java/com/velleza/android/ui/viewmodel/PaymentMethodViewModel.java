/*
 * Describes one payment method for display: id, code, name, fee descriptions, maximum amount, send
 * currency, enabled flag, description and icon. Instances are created through the Lombok builder
 * and read through getters, with equality and toString covering all fields.
 */
package com.velleza.android.ui.viewmodel;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Builder
@Getter
@EqualsAndHashCode
@ToString
public class PaymentMethodViewModel {
    int id;

    String code;

    String methodName;

    List<String> methodFeesDescriptions;

    double maximum;

    String sendCurrency;

    // The builder applies this initializer as the default.
    @Builder.Default
    boolean enabled = true;

    String description;

    String icon;
}
