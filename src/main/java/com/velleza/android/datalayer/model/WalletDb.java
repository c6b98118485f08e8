/*
 * Realm record holding an id and a wallet serialised to a string, with a Lombok getter only for
 * the string.
 */
package com.velleza.android.datalayer.model;

import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class WalletDb extends RealmObject {
    private String id;
    @Getter
    private String serialisedWallet;
}
