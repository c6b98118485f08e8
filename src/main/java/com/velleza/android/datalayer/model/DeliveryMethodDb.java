/*
 * Maps a delivery method between the API model DeliveryMethod and a Realm-stored record.
 * fromApiModel copies the text fields and turns each FieldInfo into a FormFieldDb through
 * FormFieldDb.fromApiModel, collecting them in a RealmList. toApiModel reads every field back
 * through the realmGet$ accessors and turns the stored FormFieldDb list back into FieldInfo items
 * wrapped in DeliveryMethod.Prerequisites. The round trip is not exact for a missing field list: a
 * null list is stored as null and comes back as an empty Prerequisites.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.api.model.FieldInfo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * This class is just part of the Database layer.
 * It will be created and stored on a local Realm DB.
 */

@Builder
@Data
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class DeliveryMethodDb extends RealmObject implements com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface {
    @Getter
    @Setter
    private String code;
    @Getter
    @Setter
    private String name;
    @Getter
    @Setter
    private String description;
    /**
     * Holds one FormFieldDb per API FieldInfo, in the API list's order; it is null when the API
     * model had no field list and empty when that list was empty.
     */
    @Getter
    @Setter
    private RealmList<FormFieldDb> preRequisites;
    @Getter
    @Setter
    private String correspondentSelectionPrompt;
    @Getter
    @Setter
    private String correspondentSelectionTitle;
    @Getter
    @Setter
    private String correspondentSelectionLabel;

    /**
     * Arguments must follow the DeliveryMethod constructor order: code, name, description,
     * prerequisites, then prompt, title and label. The three correspondent strings share one type,
     * so swapping them would still compile. Values are read through the realmGet$ accessors rather
     * than the fields directly.
     */
    DeliveryMethod toApiModel() {
        return new DeliveryMethod(
            realmGet$code(), realmGet$name(), realmGet$description(), getFieldListAsApiModel(),
            realmGet$correspondentSelectionPrompt(), realmGet$correspondentSelectionTitle(),
            realmGet$correspondentSelectionLabel()
        );
    }

    /**
     * Builds through the Lombok builder, and the field list goes through getFieldListAsRealmList.
     * For example, an API model with three fields yields a RealmList of three FormFieldDb in the
     * same order.
     */
    static DeliveryMethodDb fromApiModel(DeliveryMethod deliveryMethod) {
        return DeliveryMethodDb.builder()
            .code(deliveryMethod.getCode())
            .name(deliveryMethod.getName())
            .description(deliveryMethod.getDescription())
            .preRequisites(getFieldListAsRealmList(deliveryMethod.getFields()))
            .correspondentSelectionPrompt(deliveryMethod.getCorrespondentSelectionPrompt())
            .correspondentSelectionTitle(deliveryMethod.getCorrespondentSelectionTitle())
            .correspondentSelectionLabel(deliveryMethod.getCorrespondentSelectionLabel())
            .build();
    }

    /**
     * Returns null for null input rather than an empty list, which keeps the two cases apart; an
     * empty input list gives an empty RealmList.
     */
    static RealmList<FormFieldDb> getFieldListAsRealmList(List<FieldInfo> fieldInfoList) {
        if(fieldInfoList == null) return null;

        RealmList<FormFieldDb> formFieldDbList = new RealmList<>();
        for(FieldInfo fieldInfo : fieldInfoList) {
            formFieldDbList.add(FormFieldDb.fromApiModel(fieldInfo));
        }

        return formFieldDbList;
    }

    private DeliveryMethod.Prerequisites getFieldListAsApiModel() {
        // An empty stored list maps to an immutable empty list. A null preRequisites, which can
        // happen when fromApiModel was given null fields, maps to the same empty list.
        if(realmGet$preRequisites() == null || realmGet$preRequisites().isEmpty()) {
            return new DeliveryMethod.Prerequisites(Collections.emptyList());
        } else {
            // Unlike the empty branch, this is a new mutable ArrayList holding one converted
            // FieldInfo per stored FormFieldDb, in stored order.
            List<FieldInfo> fieldInfoList = new ArrayList<>();
            // The proxy interface returns a raw RealmList, so the cast gives the loop its
            // FormFieldDb element type.
            for(FormFieldDb formFieldDb : (RealmList<FormFieldDb>) realmGet$preRequisites()) {
                fieldInfoList.add(formFieldDb.toApiModel());
            }

            return new DeliveryMethod.Prerequisites(fieldInfoList);
        }
    }

    // Accessors required by the Realm proxy interface
    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$correspondentSelectionLabel() {
        return correspondentSelectionLabel;
    }

    @Override
    public String realmGet$correspondentSelectionPrompt() {
        return correspondentSelectionPrompt;
    }

    @Override
    public String realmGet$correspondentSelectionTitle() {
        return correspondentSelectionTitle;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList realmGet$preRequisites() {
        return preRequisites;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$correspondentSelectionLabel(String correspondentSelectionLabel) {
        this.correspondentSelectionLabel = correspondentSelectionLabel;
    }

    @Override
    public void realmSet$correspondentSelectionPrompt(String correspondentSelectionPrompt) {
        this.correspondentSelectionPrompt = correspondentSelectionPrompt;
    }

    @Override
    public void realmSet$correspondentSelectionTitle(String correspondentSelectionTitle) {
        this.correspondentSelectionTitle = correspondentSelectionTitle;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$preRequisites(RealmList preRequisites) {
        this.preRequisites = preRequisites;
    }
}
