/*
 * Gathers, around one fixed Transaction, the values the payment flow picks up along the way, set
 * one at a time through Lombok setters. toConfirmationExtras flattens them into what the
 * confirmation screen takes.
 */
package com.velleza.android.airtime;

import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A transaction on its way through payment, with what the payment and confirmation screens need
 * besides it. Serializable so it can be passed in an Intent.
 */
@Getter
@Setter
public class PaymentMethod implements Serializable {

    /**
     * Final and set only by the constructor, so Lombok's setter annotation produces no setter for
     * it.
     */
    private final Transaction transaction;
    private String paymentMethodCode;
    private String airtimeOperator;
    private CountryProfile sendCountryProfile;
    private CountryProfile receiveCountryProfile;
    private Recipient recipient;
    private boolean newlyActivated;

    public PaymentMethod(Transaction transaction) {
        this.transaction = transaction;
    }

    public ConfirmationExtras toConfirmationExtras() {
        Price price = transaction.getPrice();
        // sendCountryProfile and the transaction's price must be set before this call, because
        // both are dereferenced. A recipient's full name takes precedence over the name stored on
        // the transaction.
        return new ConfirmationExtras(transaction.getId(),
                sendCountryProfile.getCountryCode(),
                paymentMethodCode,
                price.isSendAmount(),
                airtimeOperator,
                recipient != null ? recipient.getFullName() : transaction.getRecipientName(),
                price.getReceive(),
                price.getReceiveCurrency());
    }
}
