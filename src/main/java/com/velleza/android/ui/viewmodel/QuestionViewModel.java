/*
 * A row value holding id, title and question. fromItem keeps the question and fromGroup leaves it
 * null, which is how the two kinds of row are told apart. Lombok's @Value makes the fields private
 * and final and adds the constructor.
 */
package com.velleza.android.ui.viewmodel;

import com.velleza.android.kotlin.api.questions.Group;
import com.velleza.android.kotlin.api.questions.Question;

import lombok.Value;

/**
 * One row of the contact-us list: a question on its own, or a group of questions (question null).
 */
@Value
public class QuestionViewModel {

    String id;
    String title;
    Question question;

    public static QuestionViewModel fromItem(Question question) {
        return new QuestionViewModel(question.getId(), question.getTitle(), question);
    }

    public static QuestionViewModel fromGroup(Group group) {
        return new QuestionViewModel(group.getId(), group.getTitle(), null);
    }
}
