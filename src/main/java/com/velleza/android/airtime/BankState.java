/*
 * Serializable value holding one state name, exposed only through a Lombok-generated getter.
 */
package com.velleza.android.airtime;

import java.io.Serializable;

import lombok.Getter;

/**
 * A state in which a bank has branches, listed when picking a recipient's branch.
 */
@Getter
public class BankState implements Serializable {

    private String name;
}
