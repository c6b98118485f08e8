/*
 * Extracts the "UpdateAccount" group and only its questions. When no such group exists, it returns
 * a group with empty strings and empty Questions. The second list of the result is always empty.
 */
package com.velleza.android.kotlin.questions

import com.velleza.android.kotlin.api.questions.Group
import com.velleza.android.kotlin.api.questions.Questions

class UpdateAccountQuestionSplitter {
  fun split(questions: Questions): Pair<Group, Questions> {
    val questionsGroup = questions.groups.firstOrNull { it.id == "UpdateAccount" }
    return if (questionsGroup != null) {
      val updateAccountQuestions = questions.questions.filter { it.group == "UpdateAccount" }
      questionsGroup to Questions(updateAccountQuestions, emptyList())
    } else Group("", "") to Questions(emptyList(), emptyList())
  }
}
