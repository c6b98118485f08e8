/*
 * Logging contract covering plain, tagged and template-plus-vararg messages, warning, debug and
 * error variants, exceptions with or without a formatted note, and analytics events, plus flush.
 * ErrorHandler calls only logException, and only for severity-2 codes.
 */
package com.velleza.android.kotlin.common.logging

import com.velleza.android.kotlin.common.analytics.AnalyticsEvent

interface Logger {

  fun logMessage(message: String)

  fun logWithTag(tag: String, message: String, details: String)

  fun logFormatted(template: String, vararg params: Any)

  fun logException(e: Throwable)

  fun logExceptionFormatted(e: Throwable, template: String, vararg params: Any)

  fun logWarning(template: String, vararg params: Any)

  fun logWarningException(e: Throwable, template: String, vararg params: Any)

  fun logDebug(template: String, vararg params: Any)

  fun logError(template: String, vararg params: Any)

  fun logErrorEvent(event: AnalyticsEvent)

  fun flush()

  /**
   * A log entry made of a priority, a tag and a message.
   */
  class LogRecord(val priority: Int, val tag: String, val message: String)
}
