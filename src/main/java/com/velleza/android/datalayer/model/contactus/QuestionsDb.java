/*
 * Realm holder for the question list and its groups, converting each list element by element
 * through RealmMaps with the matching Db converter in both directions.
 */
package com.velleza.android.datalayer.model.contactus;

import com.velleza.android.app.RealmMaps;
import com.velleza.android.kotlin.api.questions.Questions;

import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class QuestionsDb extends RealmObject {
    /**
     * These package-private fields are filled by the Lombok all-args constructor in the order
     * questions, then groups.
     */
    RealmList<QuestionDb> questions;
    RealmList<GroupDb> groups;

    public Questions toApiModel() {
        return new Questions(
            RealmMaps.mapRealmList(questions, QuestionDb::toApiModel),
            RealmMaps.mapRealmList(groups, GroupDb::toApiModel)
        );
    }

    public static QuestionsDb fromApiModel(Questions questions) {
        return new QuestionsDb(
            RealmMaps.mapToRealmList(questions.getQuestions(), QuestionDb::fromApiModel),
            RealmMaps.mapToRealmList(questions.getGroups(), GroupDb::fromApiModel)
        );
    }
}
