/*
 * Realm copy of a question's date rules, an optional minimum and maximum date, converted to and
 * from Question.Rules.
 */
package com.velleza.android.datalayer.model.contactus;

import com.velleza.android.kotlin.api.questions.Question;

import io.realm.RealmObject;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class RulesDb extends RealmObject {
    public Date minDate;
    public Date maxDate;

    public Question.Rules toApiModel() {
        return new Question.Rules(
                minDate,
                maxDate
        );
    }

    /**
     * A null API value maps to null, leaving the question without stored rules.
     */
    public static RulesDb fromApiModel(Question.Rules rules) {
        return rules == null ? null : new RulesDb(
                rules.getMinDate(),
                rules.getMaxDate()
        );
    }
}
