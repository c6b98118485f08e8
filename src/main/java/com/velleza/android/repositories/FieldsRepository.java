/*
 * Declares paged address searches, either by country alone or by country and location id, and the
 * lookup of a country's address fields. Each is returned as an Observable of a list.
 */
package com.velleza.android.repositories;

import com.velleza.android.address.AddressSearchItem;
import com.velleza.android.kotlin.api.model.FieldValue;

import io.reactivex.Observable;
import java.util.List;

public interface FieldsRepository {

    Observable<List<AddressSearchItem>> getItemsByCode(String countryCode, String locationId, int page);

    Observable<List<AddressSearchItem>> getItems(String countryCode, int page);

    Observable<List<FieldValue>> getAddressFields(String countryCode);
}
