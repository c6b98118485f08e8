/*
 * Two-id request value set through the all-arguments constructor; Lombok adds getters but no
 * setters.
 */
package com.velleza.android.airtime;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Sent to ask for the web payment URL of a priced transfer to a recipient.
 */
@Getter
@AllArgsConstructor
public class TransactionLookup {

    private String recipientId;
    private String priceId;
}
