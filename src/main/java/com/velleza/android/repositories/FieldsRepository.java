package com.velleza.android.repositories;

import com.velleza.android.airtime.model.AddressSearchItem;
import com.velleza.android.kotlin.api.model.FieldValue;

import io.reactivex.i;

import java.util.List;

/**
 * Address lookups for a country. The page argument selects which page of results comes back.
 */
public interface FieldsRepository {

    i<List<AddressSearchItem>> getItemsByCode(String countryCode, String locationId, int page);

    i<List<AddressSearchItem>> getItems(String countryCode, int page);

    i<List<FieldValue>> getAddressFields(String countryCode);
}
