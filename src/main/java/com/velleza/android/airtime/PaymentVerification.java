/*
 * Nothing in the class fills the five fields. They only get values from outside, through
 * reflection or deserialization, and are read through Lombok getters.
 */
package com.velleza.android.airtime;

import java.io.Serializable;

import lombok.Getter;

/**
 * Body of a 302 answer to a posted transaction: the created transaction's id, the page to pay on,
 * the URLs that page ends on, and the URL to poll for the transaction's status.
 */
@Getter
public class PaymentVerification implements Serializable {

    private String id;
    private String uri;
    private String statusUri;
    private String successUri;
    private String failureUri;
}
