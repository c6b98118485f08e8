/*
 * Lombok supplies getters, setters and both constructors; toRegistrationRequest turns the typed
 * values into a RegistrationProfile.
 */
package com.velleza.android.ui.viewmodel;

import com.velleza.android.kotlin.api.model.Address;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.RegistrationProfile;

import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * What the user typed on the registration form; country and state are set by the presenter.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RegistrationViewModel {

    String firstName;
    String lastName;
    String email;
    String password;
    String countryCode;
    String stateCode;
    boolean consentGiven;

    public RegistrationProfile toRegistrationRequest() {
        // The country is built from its code alone, with an empty second value, no third and both
        // flags false; the state code is the only address part set.
        Address address = new Address(new Country(countryCode, "", null, false, false), stateCode, null, null, null, null, null, null, null);
        // The middle slot is empty, and the language is the device default's, such as "en".
        return new RegistrationProfile(email, firstName, "", lastName, address, password, Locale.getDefault().getLanguage(), null);
    }
}
