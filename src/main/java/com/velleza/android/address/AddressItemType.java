/*
 * Lists the kinds of address search result, and Gson maps each capitalised JSON name, such as
 * "BuildingNumber", to its constant. isContainer splits the kinds into one leaf kind, ADDRESS, and
 * the containers.
 */
package com.velleza.android.address;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum AddressItemType implements Serializable {
    @SerializedName("Locality")
    LOCALITY,

    @SerializedName("Postcode")
    POSTCODE,

    @SerializedName("Street")
    STREET,

    @SerializedName("BuildingNumber")
    BUILDING_NUMBER,

    @SerializedName("BuildingName")
    BUILDING_NAME,

    @SerializedName("Address")
    ADDRESS;

    // Every type except a full address is a container
    public boolean isContainer() {
        return !ADDRESS.equals(this);
    }
}
