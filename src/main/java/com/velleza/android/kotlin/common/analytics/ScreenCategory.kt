/*
 * Labels screens by area; value is private, so the override below is the only way to read it.
 */
package com.velleza.android.kotlin.common.analytics

/**
 * toString gives the content group sent with a screen view: the first segment of the screen names
 * tracked under the category, e.g. "/home/wallet" under HOMESCREEN. NO_CATEGORY is never sent.
 */
enum class ScreenCategory(private val value: String) {
    CALCULATION_PROCESS("calculation-process"),
    CONFIRMATION("confirmation"),
    ENTRY("entry"),
    HOMESCREEN("home"),
    NO_CATEGORY(""),
    ONBOARDING("onboarding"),
    PROFILE("profile"),
    TRANSFERS("transfers"),
    TRANSFER_PROCESS("transfer-process"),
    WALLET_REGISTRATION("wallet-registration"),
    WALLET_WITHDRAWAL("wallet-withdrawal");

    /**
     * name() is unchanged, so valueOf still takes constant names; TRANSFERS has name "TRANSFERS"
     * but prints "transfers".
     */
    override fun toString(): String = value
}
