/*
 * Read-only Serializable record of one pickup office. Lombok generates a getter for each field and
 * nothing that sets them, so the record can travel in a Bundle unchanged.
 */
package com.velleza.android.airtime;

import java.io.Serializable;

import lombok.Getter;

/**
 * An office where a cash pickup transfer can be collected.
 */
@Getter
public class CashPickupLocation implements Serializable {

    private String officeName;
    private String correspondentName;
    private String address;
    private String city;
    private String country;
    private String phoneNo;
    private String hours;
}
