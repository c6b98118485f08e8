package com.velleza.android.kotlin.inputsource

import java.io.Serializable

/**
 * Tells the source that provided the value of the input
 *
 * @param userEntered whether the value is provided by the user or not
 */
enum class InputSource(private val userEntered: Boolean) : Serializable {
  /**
   * User inputs from this flow OR from another flow
   */
  USER_INPUT(true),

  /**
   * The value already exists in memory from this flow OR from another flow
   */
  PREVIOUS_INPUT(true),

  /**
   * The value was supplied by the API.
   */
  API_DEFAULT(false),

  /**
   * Default initialized value
   */
  DEFAULT(false);

  /**
   * PREVIOUS_INPUT counts as user entered, so only API_DEFAULT and DEFAULT report false here.
   */
  fun isUserEntered() = userEntered

  /**
   * Always the negation of isUserEntered, so API_DEFAULT and DEFAULT both count as default.
   */
  fun isDefault() = !userEntered
}
