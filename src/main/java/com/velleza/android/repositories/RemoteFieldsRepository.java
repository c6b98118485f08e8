/*
 * Turns VelleZaAccountApi address calls into FieldsRepository lists. Each method maps to one
 * VelleZaAccountApi method, with its arguments passed unchanged.
 */
package com.velleza.android.repositories;

import com.velleza.android.address.AddressFieldsResponse;
import com.velleza.android.address.AddressSearchItem;
import com.velleza.android.address.AddressSearchResults;
import com.velleza.android.api.VelleZaAccountApi;
import com.velleza.android.kotlin.api.model.FieldValue;

import io.reactivex.Observable;
import java.util.List;

/**
 * FieldsRepository backed by VelleZaAccountApi. Each call returns only the list taken from the
 * response wrapper.
 */
public class RemoteFieldsRepository implements FieldsRepository {

    private VelleZaAccountApi api;

    public RemoteFieldsRepository(VelleZaAccountApi api) {
        this.api = api;
    }

    @Override
    public Observable<List<AddressSearchItem>> getItemsByCode(String country, String id, int page) {
        // Searches by country and location id. `page` is forwarded as given, and the paging
        // wrapper is dropped by `getItems`.
        return api.findAddress(country, id, page)
                .map(AddressSearchResults::getItems);
    }

    @Override
    public Observable<List<AddressSearchItem>> getItems(String country, int page) {
        // The country-only search uses a different endpoint but the same AddressSearchResults
        // wrapper.
        return api.getAddressContainer(country, page)
                .map(AddressSearchResults::getItems);
    }

    @Override
    public Observable<List<FieldValue>> getAddressFields(String country) {
        // Address fields come from a separate AddressFieldsResponse wrapper.
        return api.getAddress(country)
                .map(AddressFieldsResponse::getAddressFields);
    }
}
