/*
 * Realm-stored form of an API Address, converted field by field in both directions. fromApiModel
 * copies each value in through the builder and nests the country through CountryDb; toApiModel
 * rebuilds an Address the same way. Lombok generates the constructors, accessors, equality and
 * builder, and Realm needs the no-argument constructor.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.api.model.Address;

import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder(builderClassName = "AddressDbBuilder", builderMethodName = "builder")
public class AddressDb extends RealmObject {

    private CountryDb country;
    private String state;
    private String address1;
    private String address2;
    private String address3;
    private String postcode;
    private String town;
    private String city;
    private String houseNo;

    /**
     * Package-private, so only code in this package calls it. A new Address field must be added
     * here and in toApiModel, or the round trip drops it.
     */
    static AddressDb fromApiModel(Address address) {
        return AddressDb.builder().country(CountryDb.fromApiModel(address.getCountry()))
                .state(address.getState())
                .address1(address.getAddress1())
                .address2(address.getAddress2())
                .address3(address.getAddress3())
                .postcode(address.getPostcode())
                .town(address.getTown())
                .city(address.getCity())
                .houseNo(address.getHouseNo())
                .build();
    }

    Address toApiModel() {
        // Requires a stored country: a null country throws NullPointerException at
        // getCountry().toApiModel().
        return Address.builder().country(getCountry().toApiModel())
                .state(getState())
                .address1(getAddress1())
                .address2(getAddress2())
                .address3(getAddress3())
                .postcode(getPostcode())
                .town(getTown())
                .city(getCity())
                .houseNo(getHouseNo())
                .build();
    }
}
