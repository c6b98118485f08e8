/*
 * Builds the fixed text for a message editor screen from a question template and the current
 * answer. The title, notice, notice markup and placeholder come from the Question, and the message
 * content comes from the Answer.
 */
package com.velleza.android.ui.viewmodel;

import com.velleza.android.kotlin.api.model.Markup;
import com.velleza.android.kotlin.api.questions.Answer;
import com.velleza.android.kotlin.api.questions.Question;

import java.util.List;

import lombok.Value;

@Value
public class MessageEditorViewModel {
    String title;
    String notice;
    List<Markup> noticeMarkup;
    String messagePlaceholder;
    String messageContent;

    /**
     * Neither argument is null-checked, so a null question or answer throws here; the answer's
     * text is copied in as the initial message content.
     */
    public static MessageEditorViewModel fromTemplateAndAnswer(Question question, Answer answer) {
        return new MessageEditorViewModel(question.getTitle(),
                question.getNotice(),
                question.getNoticeMarkup(),
                question.getPlaceholder(),
                answer.getAnswer());
    }
}
