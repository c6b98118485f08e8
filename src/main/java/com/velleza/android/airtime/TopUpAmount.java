/*
 * Serializable pair of an id and an amount, both kept as strings and read through Lombok getters.
 */
package com.velleza.android.airtime;

import java.io.Serializable;

import lombok.Getter;

/**
 * One airtime top-up on offer; the amount is the server's text, parsed only for display.
 */
@Getter
public class TopUpAmount implements Serializable {

    private String id;
    private String amount;
}
