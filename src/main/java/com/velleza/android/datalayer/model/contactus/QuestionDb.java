/*
 * Realm copy of one question, converted to and from the API Question. Plain strings are copied as
 * they are, and the question type is kept as its enum name in a String field. Nested confirmation,
 * rules and notice markup go through their own Db converters, with nulls kept as nulls.
 */
package com.velleza.android.datalayer.model.contactus;

import com.velleza.android.app.RealmMaps;
import com.velleza.android.datalayer.model.MarkupDb;
import com.velleza.android.kotlin.api.questions.Question;

import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class QuestionDb extends RealmObject {
    private String id;
    private String title;
    private String type;
    private String placeholder;
    private String notice;
    private String hint;
    private RealmList<MarkupDb> noticeMarkup;
    private String group;
    private ConfirmationDb confirmationRequired;
    private RulesDb rules;

    /**
     * valueOf throws IllegalArgumentException if the stored name matches no QuestionType constant.
     */
    private Question.QuestionType stringToType() {
        return type != null ? Question.QuestionType.valueOf(type) : null;
    }

    private static String typeToString(Question.QuestionType type) {
        return type == null ? null : type.name();
    }

    public Question toApiModel() {
        return new Question(
                id,
                title,
                stringToType(),
                placeholder,
                notice,
                hint,
                RealmMaps.mapRealmList(noticeMarkup, MarkupDb::toApiModel),
                group,
                confirmationRequired == null ? null : confirmationRequired.toApiModel(),
                rules == null ? null : rules.toApiModel()
        );
    }

    /**
     * The argument order must match the field order, since the Lombok all-args constructor follows
     * declaration order.
     */
    public static QuestionDb fromApiModel(Question question) {
        return new QuestionDb(
                question.getId(),
                question.getTitle(),
                typeToString(question.getType()),
                question.getPlaceholder(),
                question.getNotice(),
                question.getHint(),
                RealmMaps.mapToRealmList(question.getNoticeMarkup(), MarkupDb::fromApiModel),
                question.getGroup(),
                ConfirmationDb.fromApiModel(question.getConfirmationRequired()),
                RulesDb.fromApiModel(question.getRules())
        );
    }
}
