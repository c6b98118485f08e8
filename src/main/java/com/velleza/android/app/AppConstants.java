/*
 * Fixed app data: the countries listed on the call-us screen, each with a string resource for its
 * name and a support number, and a factory that builds the gender form field in code.
 */
package com.velleza.android.app;

import com.velleza.android.R;
import com.velleza.android.airtime.CountryCode;
import com.velleza.android.kotlin.api.model.FieldInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppConstants
{
    /**
     * Countries with a support phone line, in the order the call-us screen lists them. The number is
     * a placeholder from the range kept for fiction.
     */
    public static final CountryCode[] COUNTRIES = {
            new CountryCode("GB", R.string.label_country_gb, "+44 20 7946 0000")
    };

    /**
     * The gender field is built locally rather than taken from the server: a required, visible
     * selection of "male" and "female".
     */
    public static FieldInfo buildGenderField() {
        // LinkedHashMap keeps insertion order, so the selection always offers male before female.
        Map<String, String> options = new LinkedHashMap<>();
        options.put("male", "Male");
        options.put("female", "Female");
        return new FieldInfo("txtGender", "Gender", null, "selection", 0, 0,
                true, true, false, options, null, null, null);
    }
}
