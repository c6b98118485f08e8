/*
 * Catalogue of the application's known errors, where each constant pairs a distinct integer code
 * with an English description and a severity from 0 to 2. Severity stays private and is read only
 * through isSeverityAtLeast. ErrorHandler uses that check to decide whether an error goes to
 * analytics (1 or more) and is also logged as an exception (2). Each constant also builds a
 * locale-independent tag from its code while it is constructed.
 */
package com.velleza.android.kotlin.common.error

import java.util.Locale

/**
 * Severity is an inclusive threshold. NO_INTERNET (1) passes checks at levels 0 and 1 but fails at
 * 2, so it is tracked but not logged. UNKNOWN (2) passes all three levels, and
 * INSUFFICIENT_WALLET_BALANCE (0) passes only level 0.
 */
enum class ErrorCode(val code: Int, val description: String, private val severity: Int) {
    /**
     * From here through AIRTIME_NULL_TOP_UP, each code equals the constant's ordinal (0 to 45).
     */
    UNKNOWN(0, "Unknown error", 2),
    NO_INTERNET(1, "No internet connection", 1),
    HTTP_SERVICE_UNAVAILABLE(2, "Service unavailable", 1),
    HTTP_SERVER_ERROR_CODE(3, "Internal server error", 2),
    HTTP_REQUEST_ERROR_CODE(4, "Http error with api request", 1),
    AUTHENTICATED_SESSION_EXPIRED(5, "Authenticated session expired", 1),
    CALCULATOR_NO_AMOUNT_ENTERED(6, "No amount entered in calculator", 1),
    CALCULATOR_NO_PRICE_WHEN_PAYMENT_STARTED(7, "No price set when trying to make a payment", 2),
    CASH_PICKUP_LOCATION_INIT_ERROR(8, "Error initialising cash-pickup location screen", 2),
    AIRTIME_TOP_UP_NO_LONGER_AVAILABLE(9, "This airtime top-up amount is no longer available for this corridor", 0),
    AIRTIME_ONLY_SERVICE_AVAILABLE(10, "Airtime is the only available service for this corridor", 0),
    AIRTIME_OPERATOR_NOT_FOUND(11, "Airtime operator not found", 1),
    LOGIN_EMAIL_MISSING(12, "Email not entered when logging in", 0),
    LOGIN_PASSWORD_MISSING(13, "Password not entered when logging in", 0),
    LOGIN_TOO_MANY_PIN_ATTEMPTS(14, "Too many attempts when entering PIN", 1),
    BAD_USER_COUNTRY_WHEN_STARTING_NEW_TRANSACTION(15, "User country has wrong format when starting new transaction", 2),
    BAD_USER_COUNTRY_WHEN_ADDING_FX_COUNTRY(16, "User country has wrong format when adding new fx rate notification", 2),
    FX_NOTIFICATION_ALREADY_ADDED(17, "Fx rate notification already added", 0),
    FX_NOTIFICATION_SUBSCRIPTION_ERROR(18, "Error when adding new fx rate notification", 2),
    WEB_PAYMENT_CANCELLED(19, "Web payment cancelled", 0),
    WEB_PAYMENT_FAILED(20, "Web payment failed", 1),
    PAYMENT_METHOD_SELECTED_NOT_FOUND(21, "Payment method selected not found for this corridor", 2),
    RECIPIENT_DETAILS_BAD_SCHEMA(22, "Recipient details fields missing or in a wrong format", 2),
    RECIPIENT_DETAILS_BAD_COUNTRY(23, "Receive country missing or in a wrong format", 2),
    SET_PIN_FAILED(24, "Setting new PIN failed", 2),
    STARTER_PRESENTER_ERROR(25, "Error displayed on starter screen", 0),
    ACTIVATION_FORM_GENERIC_ERROR(26, "Activation user input incomplete or in a wrong format", 1),
    PASSWORD_CHANGE_AUTH_TOKEN_ERROR(27, "Auth token error when changing password", 2),
    ANDROID_PAY_TERMINATED_WHILE_POSTING_TRANSACTION(28, "AndroidPay screen was terminated while posting transaction", 2),
    ANDROID_PAY_NO_TRANSACTION_STATUS_URI(29, "AndroidPay no transaction status URI returned", 2),
    ANDROID_PAY_PAYMENT_ERROR(30, "AndroidPay payment error", 2),
    ANDROID_PAY_SDK_ERROR(31, "AndroidPay SDK error", 2),
    ANDROID_PAY_FULL_WALLET_ERROR(32, "AndroidPay error when retrieving full wallet", 2),
    CALL_US_NO_DIALER_APP(33, "No dialer application available on the device", 2),
    API_ERROR_PARSING_FAILED(34, "Error when parsing api json error message", 2),
    API_TIMEOUT_EXCEPTION(35, "API request timeout", 2),
    AIRTIME_SERVICE_NO_LONGER_AVAILABLE(36, "Airtime service is no longer available for this corridor", 1),
    CURRENCY_NO_LONGER_AVAILABLE(37, "Currency no longer available for this corridor", 1),
    DELIVERY_METHOD_NO_LONGER_AVAILABLE(38, "Delivery method no longer available for this corridor", 1),
    CORRESPONDENT_NO_LONGER_AVAILABLE(39, "Correspondent no longer available for this corridor", 1),
    AMOUNT_ABOVE_LIMIT(40, "Amount above the limit for this corridor", 1),
    CONTACT_US_SERVICE_UNAVAILABLE(41, "ContactUs service unavailable", 2),
    CURRENCY_AVAILABLE_ONLY_ONE_DELIVERY_METHOD(42, "Currency available only for one other delivery method", 1),
    CURRENCY_AVAILABLE_ONLY_MULTIPLE_DELIVERY_METHOD(43, "Currency available only for other delivery methods", 1),
    RECEIVE_COUNTRY_NO_LONGER_AVAILABLE(44, "Receive country no longer available", 1),
    AIRTIME_NULL_TOP_UP(45, "Airtime top-up is null", 1),

    /**
     * Numbering jumps from 45 to 54 here, so from this constant on the ordinal (46) no longer
     * equals the code (54). Later gaps skip 59–60, 63 and 65.
     */
    INSUFFICIENT_WALLET_BALANCE(54, "Insufficient wallet balance", 0),

    HTTP_SOCKET_TIMEOUT(55, "Http socket timeout", 2),

    WITHDRAWAL_FORM_GENERIC_ERROR(56, "Withdrawal fields user input incomplete or in a wrong format", 2),
    PAYMENT_METHOD_NO_PRICE_IN_TRANSACTION(57, "No price set when opening payment method screen", 2),

    DOCUMENT_UPLOAD_WEB_LOADING_FAILED(58, "Error when loading page in Document Upload webview.", 2),
    TRANSACTION_CONFIRMATION_SCREEN_NETWORK_LOAD_FAILURE(61, "Error when loading transaction confirmation screen from network", 2),
    INVALID_ID(62, "Invalid document or poor image submitted to document verification", 0),
    SIGNUP_FORM_GENERIC_ERROR(64, "Signup form generic error", 0),
    BAD_VERIFICATION_CODE_ERROR(66, "The submitted MFA verification code is wrong", 0),
    UPDATE_DETAILS_FAILED(67, "Updating user details failed", 0);

    /**
     * Must stay above the init block, because Kotlin runs property initializers and init blocks in
     * source order; below init it would still be null when the tag is formatted.
     */
    private val tagFormat = "android-%d"
    private val tag: String

    init {
        // Locale.US keeps %d in ASCII digits whatever the device locale, so code 5 gives android-5
        // and UPDATE_DETAILS_FAILED gives android-67.
        this.tag = String.format(Locale.US, tagFormat, code)
    }

    /**
     * The comparison is inclusive, so a severity-2 code returns true for level 2, and any level of
     * 0 or below returns true for every constant.
     */
    fun isSeverityAtLeast(level: Int): Boolean {
        return severity >= level
    }
}
