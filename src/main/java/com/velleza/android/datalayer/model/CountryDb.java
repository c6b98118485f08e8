/*
 * Stores a country from the API model as a Realm object and converts between the two forms,
 * copying the same five values one to one in each direction.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.api.model.Country;

import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
@Getter
public class CountryDb extends RealmObject {

    private String code;
    private String name;
    private String dialCode;
    private boolean isAirtimeSupported;
    private boolean isMoneyTransferSupported;

    /**
     * Passes values positionally to the Lombok all-args constructor, whose parameters follow field
     * declaration order, so reordering the fields would silently swap code, name and dial code.
     */
    public static CountryDb fromApiModel(Country country) {
        return new CountryDb(
                country.getCode(),
                country.getName(),
                country.getDialCode(),
                country.isAirtimeSupported(),
                country.isMoneyTransferSupported()
        );
    }

    /**
     * Reads the fields in the same order fromApiModel writes them, so a round trip keeps each
     * value in its place.
     */
    public Country toApiModel() {
        return new Country(
                this.code,
                this.name,
                this.dialCode,
                this.isAirtimeSupported,
                this.isMoneyTransferSupported
        );
    }
}
