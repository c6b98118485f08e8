/*
 * Immutable value: the constructor sets all three fields, and Lombok adds only getters.
 */
package com.velleza.android.airtime;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A country with the customer service number to call there.
 */
@Getter
@AllArgsConstructor
public class CountryCode {

    private final String countryCode;
    private final int countryNameResId;
    private final String phoneNumber;
}
