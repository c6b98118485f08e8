/*
 * Gson-mapped response whose addressFields JSON array becomes an immutable list of FieldValue
 * entries.
 */
package com.velleza.android.address;

import com.google.gson.annotations.SerializedName;
import com.velleza.android.kotlin.api.model.FieldValue;

import java.util.List;

import lombok.Value;

@Value
public class AddressFieldsResponse {

    @SerializedName("addressFields")
    List<FieldValue> addressFields;
}
