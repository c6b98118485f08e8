/*
 * Checks a registration form and returns each problem found as an ErrorMarker, with one marker
 * class per kind of problem. An empty list means the form passed. The checks run independently, so
 * several markers can come back at once.
 */
package com.velleza.android.usecases;

import com.velleza.android.errors.ErrorMarker;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.ui.viewmodel.RegistrationViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProfileValidator {

    public List<ErrorMarker> validate(RegistrationViewModel original, boolean termsAndConditions) {
        List<ErrorMarker> errorMarkers = new ArrayList<>();
        if (MoneyFormatter.isBlank(original.getCountryCode())) {
            errorMarkers.add(new CountryMissing());
        }

        if (MoneyFormatter.isBlank(original.getFirstName())) {
            errorMarkers.add(new FirstNameMissing());
        }

        if (MoneyFormatter.isBlank(original.getLastName())) {
            errorMarkers.add(new LastNameMissing());
        }

        if (MoneyFormatter.isBlank(original.getEmail())) {
            errorMarkers.add(new EmailInvalid());
        }

        if (!original.getEmail().matches("^[A-Z0-9a-z\\._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}$")) {
            errorMarkers.add(new EmailInvalid());
        }

        if (MoneyFormatter.isBlank(original.getPassword())) {
            errorMarkers.add(new PasswordInvalid());
        }

        // Requires 8 to 16 characters with at least one digit: "abcdefg1" passes, while "abcdefgh"
        // and "abc1" fail.
        if (!original.getPassword().matches("(?=^.{8,16}$)(?=^.*[\\d]+)^.*$")) {
            errorMarkers.add(new PasswordInvalid());
        }

        // Applies only when the country is US, in any letter case; a null state code is an error,
        // but an empty string is not.
        if ("US".equalsIgnoreCase(original.getCountryCode()) && original.getStateCode() == null) {
            errorMarkers.add(new StateMissing());
        }

        if (termsAndConditions && !original.isConsentGiven()) {
            errorMarkers.add(new TermsNotAccepted());
        }

        return errorMarkers;
    }

    public static class TermsNotAccepted implements ErrorMarker {}

    public static class StateMissing implements ErrorMarker {}

    public static class PasswordInvalid implements ErrorMarker {}

    public static class EmailInvalid implements ErrorMarker {}

    public static class LastNameMissing implements ErrorMarker {}

    public static class FirstNameMissing implements ErrorMarker {}

    public static class CountryMissing implements ErrorMarker {}
}
