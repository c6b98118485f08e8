/*
 * A Realm row that pairs a transaction id, its primary key, with the transaction's details held as
 * one string. The public realmGet$ and realmSet$ methods are the accessors Realm's proxy uses to
 * read and write the two fields.
 */
package com.velleza.android.datalayer.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_velleza_android_datalayer_model_TransactionDetailsDbRealmProxyInterface;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A transaction's details kept as JSON text under the transaction id.
 */
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TransactionDetailsDb extends RealmObject implements com_velleza_android_datalayer_model_TransactionDetailsDbRealmProxyInterface {
    /**
     * Realm allows only one row per id value, so this id identifies a stored transaction on its
     * own.
     */
    @PrimaryKey
    private String id;
    @Getter
    private String details;

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$details() {
        return details;
    }

    @Override
    public void realmSet$details(String details) {
        this.details = details;
    }
}
