/*
 * Realm copy of a question's three confirmation flags, converted to and from the API's
 * Question.Confirmation field by field in the same order.
 */
package com.velleza.android.datalayer.model.contactus;

import com.velleza.android.kotlin.api.questions.Question;

import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class ConfirmationDb extends RealmObject {
    public boolean dateOfBirth;
    public boolean address;
    public boolean phoneNumber;

    public Question.Confirmation toApiModel() {
        return new Question.Confirmation(
                dateOfBirth,
                address,
                phoneNumber
        );
    }

    /**
     * A null API value maps to null, so a question without a confirmation stores none.
     */
    public static ConfirmationDb fromApiModel(Question.Confirmation required) {
        return required == null ? null : new ConfirmationDb(
                required.isDateOfBirth(),
                required.isAddress(),
                required.isPhoneNumber()
        );
    }
}
