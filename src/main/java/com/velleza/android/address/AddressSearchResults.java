/*
 * Immutable holder for the items list an address search returns.
 */
package com.velleza.android.address;

import java.util.List;

import lombok.Value;

@Value
public class AddressSearchResults {
    List<AddressSearchItem> items;
}
