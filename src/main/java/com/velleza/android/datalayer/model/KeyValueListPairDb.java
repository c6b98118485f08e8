/*
 * Realm object pairing a string key with a list of RealmStringDb-wrapped strings, used by
 * FormFieldDb to store visibility prerequisites.
 */
package com.velleza.android.datalayer.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class KeyValueListPairDb extends RealmObject {
    private String key;
    private RealmList<RealmStringDb> value;
}
