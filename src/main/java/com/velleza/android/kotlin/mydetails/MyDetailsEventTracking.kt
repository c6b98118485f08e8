/*
 * Sends one analytics event per user action in the edit-details flow. Every event uses the
 * category "account interaction". All but the save event share the action "edit my details
 * interaction" and differ only in their label text.
 */
package com.velleza.android.kotlin.mydetails

import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsService
import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsEvent

class MyDetailsEventTracking(private val gaService: GoogleAnalyticsService) {

    fun trackCannotAccessDetails() {
        gaService.sendEvent(GoogleAnalyticsEvent("account interaction", "edit my details interaction", "i cant access my details"))
    }

    fun trackSendNewCode() {
        gaService.sendEvent(GoogleAnalyticsEvent("account interaction", "edit my details interaction", "send me a new code"))
    }

    fun trackEnterFirstDigit() {
        gaService.sendEvent(GoogleAnalyticsEvent("account interaction", "edit my details interaction", "enter first digit of code"))
    }

    fun trackCodeCorrect() {
        gaService.sendEvent(GoogleAnalyticsEvent("account interaction", "edit my details interaction", "entered code correctly"))
    }

    fun trackCodeIncorrect() {
        gaService.sendEvent(GoogleAnalyticsEvent("account interaction", "edit my details interaction", "entered code incorrectly"))
    }

    fun trackSaveChanges(fieldsChanged: List<String>) {
        // An empty list gives the label "save changes (no field has been changed)". The ids
        // ["email","phone"] give "save changes (email|phone)".
        val placeholder = if (fieldsChanged.isEmpty())
            "no field has been changed"
        else
            fieldsChanged.joinToString("|")
        gaService.sendEvent(GoogleAnalyticsEvent("account interaction", "edit details", "save changes ($placeholder)"))
    }


}
