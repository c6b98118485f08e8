/*
 * Keeps a most-recent-first list of at most five countries, stored in AppPreferences as the
 * favourite countries list.
 */
package com.velleza.android.repositories;

import com.velleza.android.services.AppPreferences;

import java.util.List;

public class RecentSearchesRepository {

    private final AppPreferences preferences;

    public RecentSearchesRepository(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public List<String> getRecentSearches() {
        return preferences.getFavouriteCountries();
    }

    public void addRecentSearch(String country) {
        // The list from preferences is changed in place, so it must support remove and add. For
        // example, [A,B,C,D,E] plus C becomes [C,A,B,D,E], and plus F becomes [F,A,B,C,D,E],
        // trimmed to [F,A,B,C,D].
        List<String> favourites = getRecentSearches();
        favourites.remove(country);
        favourites.add(0, country);
        List<String> savedList = favourites.size() > 5 ? favourites.subList(0, 5) : favourites;
        preferences.setFavouriteCountries(savedList);
    }
}
