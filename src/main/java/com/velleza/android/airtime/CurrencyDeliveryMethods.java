/*
 * Serializable result of Route.getSplitDeliveryMethods. Both lists keep the country's service
 * order, and together they hold every service exactly once.
 */
package com.velleza.android.airtime;

import com.velleza.android.kotlin.api.model.DeliveryMethod;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A country's delivery methods split for one receive currency: those that pay out in it and
 * those that don't.
 */
@Getter
@AllArgsConstructor
public class CurrencyDeliveryMethods implements Serializable {

    private final List<DeliveryMethod> available;
    private final List<DeliveryMethod> unavailable;
}
