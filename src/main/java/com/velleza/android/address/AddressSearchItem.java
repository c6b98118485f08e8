/*
 * Holds one address search result as Gson reads it, kept immutable by Lombok's @Value. Once a type
 * is present, isContainer defers to the enum's rule.
 */
package com.velleza.android.address;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Value;

@Value
public class AddressSearchItem implements Serializable {

    String id;
    AddressItemType type;
    String label;
    String sublabel;
    /**
     * Boxed Integer, so it stays null when the JSON omits the count.
     */
    @SerializedName("addressCount") Integer addressCount;
    String description;

    @SerializedName("labelHighlights") List<TextHighlight> labelHighlights;
    @SerializedName("descriptionHighlights") List<TextHighlight> descriptionHighlights;

    // An item without a type is treated as a container
    public boolean isContainer() {
        return type == null || type.isContainer();
    }
}
