/*
 * Maps a feature qualification, a feature name and whether it is qualified, between the API model
 * FeatureQualification and a Realm-stored record. fromApiModel copies both values through the
 * Lombok builder, and toApiModel reads them back through the realmGet$ accessors.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.api.model.FeatureQualification;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_velleza_android_datalayer_model_FeatureQualificationDbRealmProxyInterface;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

/**
 * This class is just part of the Database layer.
 * It will be created and stored on a local Realm DB.
 */
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FeatureQualificationDb extends RealmObject implements com_velleza_android_datalayer_model_FeatureQualificationDbRealmProxyInterface {
    /**
     * The feature name is the Realm primary key, so each stored record is identified by its name,
     * and two records with the same name cannot coexist in one Realm.
     */
    @PrimaryKey
    private String name;
    private boolean qualified;

    public static FeatureQualificationDb fromApiModel(FeatureQualification featureQualification) {
        return FeatureQualificationDb.builder()
            .name(featureQualification.getName())
            .qualified(featureQualification.isQualified())
            .build();
    }

    public FeatureQualification toApiModel() {
        return new FeatureQualification(realmGet$name(), realmGet$qualified());
    }

    // Accessors required by the Realm proxy interface
    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$qualified() {
        return qualified;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$qualified(boolean qualified) {
        this.qualified = qualified;
    }
}
