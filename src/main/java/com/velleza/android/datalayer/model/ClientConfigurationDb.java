/*
 * Realm-persisted holder for one client configuration, kept as a single serialised string with
 * read-only access.
 */
package com.velleza.android.datalayer.model;

import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@Getter
public class ClientConfigurationDb extends RealmObject {

    private String serialisedConfig;
}
