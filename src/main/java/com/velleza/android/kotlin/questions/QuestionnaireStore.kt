/*
 * Declares questionnaire access: streams of questions and a Boolean status per answer, plus string
 * get and put by key, and clear.
 */
package com.velleza.android.kotlin.questions

import com.velleza.android.kotlin.api.questions.Answer
import com.velleza.android.kotlin.api.questions.Questions
import io.reactivex.Observable
/**
 * Basic key-value exchange interface for questionnaire data.
 */
interface QuestionnaireStore {
  fun observeQuestionnaire(): Observable<Questions>
  fun observeStatus(answer: Answer): Observable<Boolean>
  fun getValue(key: String): String?
  fun putValue(key: String, value: String)
  fun clear()
}
