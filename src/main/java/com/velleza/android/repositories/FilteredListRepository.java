/*
 * Fetches correspondents and cash pickup locations from VelleZaApi. Correspondent lists are
 * flattened, filtered item by item and gathered back into one list; pickup locations pass through
 * untouched.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.CashPickupLocation;
import com.velleza.android.airtime.Correspondent;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;

public class FilteredListRepository implements ListRepository {

    private VelleZaApi apiService;

    public FilteredListRepository(VelleZaApi apiService) {
        this.apiService = apiService;
    }

    /**
     * A null response becomes an empty list, so the result is an empty list rather than an error.
     * toList gathers items from every response into a single list, emitted once the API stream
     * completes; an error anywhere fails the whole result. For example, three correspondents where
     * one has a blank id and one has an empty currency code array give a one-item list.
     */
    @Override
    public io.reactivex.Observable<List<Correspondent>> getFilteredList(String serviceCode,
                                                                        String countryCode,
                                                                        String baseUrl) {
        // Drops entries without id, product code or currency codes
        return apiService.getCorrespondents(serviceCode, countryCode, baseUrl)
                .map(correspondents -> correspondents == null ? new ArrayList<>() : correspondents)
                .concatMap((Function) (Function<Iterable, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .filter((io.reactivex.functions.Predicate<Correspondent>) correspondent ->
                        !MoneyFormatter.isBlank(correspondent.getId()))
                .filter((io.reactivex.functions.Predicate<Correspondent>) correspondent ->
                        !MoneyFormatter.isBlank(correspondent.getProductCode()))
                .filter((io.reactivex.functions.Predicate<Correspondent>) correspondent -> correspondent.getCurrencyCode() != null &&
                        correspondent.getCurrencyCode().length > 0
                )
                .toList()
                .toObservable();
    }

    @Override
    public io.reactivex.Observable<List<CashPickupLocation>> getHistoryList(String serviceCode,
                                                                            String countryCode) {
        // No filtering or null handling is applied to pickup locations.
        return apiService.getCashPickupLocations(serviceCode, countryCode);
    }
}
