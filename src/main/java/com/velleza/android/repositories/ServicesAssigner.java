/*
 * Consumer bound to one CountryProfile that replaces the profile's services with each list it
 * receives. ApiCountryRepository uses it in doOnSuccess to store the filtered delivery methods on
 * the profile.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.DeliveryMethod;

import io.reactivex.functions.Consumer;
import java.util.List;

final class ServicesAssigner implements Consumer {

    private final CountryProfile profile;

    private ServicesAssigner(CountryProfile profile) {
        this.profile = profile;
    }

    static Consumer<List<DeliveryMethod>> create(CountryProfile profile) {
        return new ServicesAssigner(profile);
    }

    @Override
    public void accept(Object services) {
        profile.setServices((List<DeliveryMethod>) services);
    }
}
