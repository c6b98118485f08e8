/*
 * Persists one form field in Realm and converts it to and from the API's FieldInfo. fromApiModel
 * copies each property through the builder, turning the options map into KeyValuePairDb rows via
 * RealmMaps and the prerequisites map into KeyValueListPairDb rows. toApiModel reverses both
 * conversions, so the two methods must stay in step whenever a property is added. An empty
 * prerequisites map does not round-trip: it is stored as an empty list, and that list is read back
 * as null.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.app.RealmMaps;
import com.velleza.android.kotlin.api.model.FieldInfo;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Lombok supplies the getters, builder, both constructors, equals, hashCode and toString, while
 * the setters below are written out by hand.
 */
@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class FormFieldDb extends RealmObject {
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(RealmList<KeyValuePairDb> options) {
        this.options = options;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisibilityDependsOn(RealmList<KeyValueListPairDb> visibilityDependsOn) {
        this.visibilityDependsOn = visibilityDependsOn;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    private String id;
    private String name;
    private String type;
    private String input;
    private int minLength;
    private int maxLength;
    private boolean required;
    private boolean visible;
    private boolean readonly;
    /**
     * Holds the field's options as key/value rows, which RealmMaps converts to and from the API's
     * map form.
     */
    private RealmList<KeyValuePairDb> options;
    private String source;
    private String errorMessage;
    /**
     * Each row pairs a key with a list of string values, and the API sees it as the prerequisites
     * map.
     */
    private RealmList<KeyValueListPairDb> visibilityDependsOn;

    /**
     * Package-private, so only code in this package can convert a stored field back; prerequisites
     * come out null when no rows are stored.
     */
    FieldInfo toApiModel(){
        return FieldInfo
                .builder()
                .id(id)
                .name(name)
                .type(type)
                .input(input)
                .minLength(minLength)
                .maxLength(maxLength)
                .required(required)
                .visible(visible)
                .readonly(readonly)
                .options(RealmMaps.toMap(options))
                .source(source)
                .errorMessage(errorMessage)
                .prerequisites(getVisibilityOptionsAsMap())
                .build();
    }

    /**
     * The fieldInfo argument must be non-null because every property is read from it, and input is
     * taken from getRawInput rather than a plain input getter.
     */
    static FormFieldDb fromApiModel(FieldInfo fieldInfo){
        return FormFieldDb
                .builder()
                .id(fieldInfo.getId())
                .name(fieldInfo.getName())
                .type(fieldInfo.getType())
                .input(fieldInfo.getRawInput())
                .minLength(fieldInfo.getMinLength())
                .maxLength(fieldInfo.getMaxLength())
                .required(fieldInfo.getRequired())
                .visible(fieldInfo.getVisible())
                .readonly(fieldInfo.getReadonly())
                .options(RealmMaps.toRealmList(fieldInfo.getOptions()))
                .source(fieldInfo.getSource())
                .errorMessage(fieldInfo.getErrorMessage())
                .visibilityDependsOn(getVisibilityOptionsAsRealmList(fieldInfo.getPrerequisites()))
                .build();
    }

    private
    static RealmList<KeyValueListPairDb> getVisibilityOptionsAsRealmList(Map<String, List<String>> preRequisites) {
        // A null map stays null, but an empty map yields an empty list, which
        // getVisibilityOptionsAsMap later turns back into null.
        if (preRequisites == null) return null;

        RealmList<KeyValueListPairDb> visibilityOptions = new RealmList<>();

        // Rows are added in the map's iteration order, so their stored order depends on the map
        // implementation the caller passed in.
        for (Map.Entry<String, List<String>> entry : preRequisites.entrySet()) {
            RealmList<RealmStringDb> list = new RealmList<>();
            // Each value list must be non-null, since it is iterated directly; every string is
            // wrapped in a RealmStringDb before it is stored.
            for (String value : entry.getValue()) {
                list.add(new RealmStringDb(value));
            }

            KeyValueListPairDb pair = new KeyValueListPairDb(entry.getKey(), list);

            visibilityOptions.add(pair);
        }

        return visibilityOptions;
    }

    private Map<String, List<String>> getVisibilityOptionsAsMap() {
        // Both null and empty lists give null, so callers see no prerequisites either way.
        if (visibilityDependsOn == null || visibilityDependsOn.isEmpty()) return null;

        // HashMap drops the stored row order, and if two rows share a key the later one overwrites
        // the earlier.
        Map<String, List<String>> visibilityOptions = new HashMap<>();

        for (KeyValueListPairDb pair : visibilityDependsOn) {
            List<String> list = new ArrayList<>();
            // Each row's value list must be non-null; the wrapped strings are unwrapped in their
            // stored order.
            for (RealmStringDb stringPair : pair.getValue()) {
                list.add(stringPair.getValue());
            }

            visibilityOptions.put(pair.getKey(), list);
        }

        return visibilityOptions;
    }
}
