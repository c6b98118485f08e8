/*
 * Status answer read through getters. Only the pending code has a constant, and isPending compares
 * against it.
 */
package com.velleza.android.airtime;

import lombok.Getter;

/**
 * Answer of a payment status URL. Status code 0 is still pending, 1 failed (with errorMessage),
 * 2 done (with transactionId); timeout is how long, in milliseconds, a pending status may be
 * polled.
 */
@Getter
public class TransactionStatus {

    public static final int STATUS_PENDING = 0;

    private int statusCode;
    private String transactionId;
    private String errorMessage;
    private int timeout;

    /**
     * Every code other than 0 counts as not pending, including unknown ones.
     */
    public boolean isPending() {
        return statusCode == STATUS_PENDING;
    }
}
