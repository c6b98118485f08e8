/*
 * Realm copy of a question group's id and title, converted to and from the API Group.
 */
package com.velleza.android.datalayer.model.contactus;

import com.velleza.android.kotlin.api.questions.Group;

import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class GroupDb extends RealmObject {
    private String id;
    private String title;

    public Group toApiModel() {
        return new Group(id, title);
    }

    /**
     * There is no null check here, so a null group throws NullPointerException.
     */
    public static GroupDb fromApiModel(Group group) {
        return new GroupDb(group.getId(), group.getTitle());
    }
}
