/*
 * Tells whether a country code is one of the current user's destinations by passing it to
 * Country.hasCountry. The user is read from UserRepository on every call.
 */
package com.velleza.android.usecases;

import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.common.repository.UserRepository;

public class DestinationCheck {
    private UserRepository sessionStore;

    DestinationCheck(UserRepository sessionStore) {
        this.sessionStore = sessionStore;
    }

    public boolean isDestination(String countryCode) {
        return Country.hasCountry(countryCode, sessionStore.getUser().getDestinations());
    }

}
