/*
 * Realm object holding a single string key and string value; FormFieldDb stores its options as a
 * list of these.
 */
package com.velleza.android.datalayer.model;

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
public class KeyValuePairDb extends RealmObject {
    private String key;
    private String value;

}
