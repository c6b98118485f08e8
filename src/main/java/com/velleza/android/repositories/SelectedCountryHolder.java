/*
 * Holds at most one Deeplink in memory as a TokenStore. Lookup and removal compare the stored
 * link's screen name without regard to case, so a link saved for "Home" is found by "HOME".
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Deeplink;
import com.velleza.android.kotlin.common.repository.TokenStore;

public class SelectedCountryHolder implements TokenStore {

    private Deeplink selectedCountry;

    @Override
    public void saveToken(Deeplink country) {
        selectedCountry = country;
    }

    @Override
    public Deeplink findToken(String screenName) {
        if (selectedCountry == null) return null;
        return selectedCountry.getScreenName().equalsIgnoreCase(screenName) ? selectedCountry : null;
    }

    @Override
    public boolean removeToken(String screenName) {
        // A stored link for another screen is left in place, and false is returned.
        if (selectedCountry == null || !selectedCountry.getScreenName().equalsIgnoreCase(screenName)) return false;
        selectedCountry = null;
        return true;
    }

    @Override
    public boolean hasToken() {
        return selectedCountry != null;
    }

    @Override
    public void clearTokens() {
        selectedCountry = null;
    }
}
