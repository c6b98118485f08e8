/*
 * Stores a text markup span in Realm, keeping the markup type as its enum constant's name and
 * converting to and from the API's Markup.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.api.model.Markup;

import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
public class MarkupDb extends RealmObject {

    /**
     * Holds the MarkupType constant's name, or null when no type is set.
     */
    private String type;
    private int start;
    private int end;
    private String url;

    private static String typeToString(Markup.MarkupType markupType) {
        return markupType != null ? markupType.name() : null;
    }

    /**
     * valueOf throws IllegalArgumentException if the stored name matches no current MarkupType
     * constant.
     */
    private Markup.MarkupType stringToType() {
        return type != null ? Markup.MarkupType.valueOf(type) : null;
    }

    public Markup toApiModel() {
        return new Markup(stringToType(), start, end, url);
    }

    /**
     * The markup argument must be non-null, since its getters are called directly.
     */
    public static MarkupDb fromApiModel(Markup markup) {
        return new MarkupDb(typeToString(markup.getMarkupType()), markup.getStart(), markup.getEnd(), markup.getUrl());
    }

}
