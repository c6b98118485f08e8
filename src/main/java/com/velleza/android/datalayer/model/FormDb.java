package com.velleza.android.datalayer.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_velleza_android_datalayer_model_FormDbRealmProxyInterface;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * This class is just part of the Database layer.
 * It will be created and stored on a local Realm DB.
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FormDb extends RealmObject implements com_velleza_android_datalayer_model_FormDbRealmProxyInterface {
    /**
     * Plain identifier for the stored form. The builder is the only shown way to set it besides
     * the proxy setter.
     */
    @PrimaryKey
    private String id;
    /**
     * The form is stored as raw JSON text. Parsing and checking it is left to the reader of this
     * getter.
     */
    @Getter
    private String jsonPayload;

    // Accessors required by the Realm proxy interface
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$jsonPayload() {
        return jsonPayload;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$jsonPayload(String jsonPayload) {
        this.jsonPayload = jsonPayload;
    }
}
