/*
 * Helpers for turning Unix seconds into dd/MM/yyyy text and back, finding day boundaries and
 * default picker dates, plus small text helpers. Every display and parse goes through
 * displayFormat(), which builds a fresh UTC formatter per call.
 */
package com.velleza.android.kotlin.common.util

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date values stored in fields and transfers are Unix seconds; the picker's dates (defaults and
 * parsed text) are milliseconds. Dates are shown and read as dd/MM/yyyy in UTC.
 */
object DateUtils {

    private const val DISPLAY_FORMAT = "dd/MM/yyyy"

    /**
     * SimpleDateFormat is not thread-safe, so a new one is made each time rather than shared.
     */
    private fun displayFormat() = SimpleDateFormat(DISPLAY_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Seconds are turned to milliseconds first: formatDate(86400) gives "02/01/1970".
     */
    @JvmStatic
    fun formatDate(seconds: Long): String = displayFormat().format(TimeUnit.SECONDS.toMillis(seconds))

    /** Text that is not a number is shown as it is. */
    @JvmStatic
    fun formatDate(seconds: String): String = seconds.trim().toLongOrNull()?.let { formatDate(it) } ?: seconds

    /** Milliseconds of the displayed date, or null when the text is not a date. */
    @JvmStatic
    fun parseDate(text: String): Long? = try {
        // Parsing starts at index 0; parse(String, ParsePosition) returns null on failure and
        // moves the index past what it read.
        val position = ParsePosition(0)
        // Strict parsing rejects out-of-range fields such as day 32, and the index check rejects
        // any trailing text after a valid date, giving null in both cases.
        displayFormat().apply { isLenient = false }.parse(text, position)?.takeIf { position.index == text.length }?.time
    } catch (e: ParseException) {
        null
    }

    /** Midnight UTC of the day the given seconds fall on, in seconds. */
    @JvmStatic
    fun toDateTime(seconds: Long): Long = seconds - Math.floorMod(seconds, TimeUnit.DAYS.toSeconds(1))

    /** Whole days from the given seconds until now. */
    @JvmStatic
    fun daysSince(seconds: Long): Int =
        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(seconds)).toInt()

    /** Now, as yyyy-MM-dd'T'HH:mm:ss'Z' in UTC (the API's date format). */
    @JvmStatic
    fun currentTimestamp(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(System.currentTimeMillis())

    /** 18 years ago today, in milliseconds: the youngest adult. */
    @JvmStatic
    fun getDefaultDateOfBirth(): Long = yearsFromNow(-18)

    /** 10 years from today, in milliseconds. */
    @JvmStatic
    fun getDefaultExpiryDate(): Long = yearsFromNow(10)

    /**
     * Uses the device's default time zone and keeps the current time of day; from 29 February,
     * adding years lands on 28 February in a non-leap year.
     */
    private fun yearsFromNow(years: Int): Long = Calendar.getInstance().apply { add(Calendar.YEAR, years) }.timeInMillis

    /**
     * Null and whitespace-only text are blank, as in StringUtils.isBlank.
     */
    @JvmStatic
    fun isBlank(text: String?): Boolean = text == null || text.isBlank()

    /** Trims the text and turns each run of whitespace into one space; null gives "". */
    @JvmStatic
    fun normalize(text: String?): String = text?.trim()?.replace(Regex("\\s+"), " ") ?: ""
}

/**
 * Compares only the YEAR field, each in its own calendar's time zone.
 */
fun isSameYear(first: Calendar, second: Calendar): Boolean =
    first.get(Calendar.YEAR) == second.get(Calendar.YEAR)

/**
 * Checks the year first, so the same month in two different years does not count as the same
 * month.
 */
fun isSameMonth(first: Calendar, second: Calendar): Boolean =
    isSameYear(first, second) && first.get(Calendar.MONTH) == second.get(Calendar.MONTH)

/** A copy set to the first day of the month at midnight; the argument is not changed. */
fun startOfMonth(calendar: Calendar): Calendar = (calendar.clone() as Calendar).apply {
    set(Calendar.DAY_OF_MONTH, 1)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** A copy set to 1 January at midnight. */
fun startOfYear(calendar: Calendar): Calendar = startOfMonth(calendar).apply { set(Calendar.MONTH, Calendar.JANUARY) }
