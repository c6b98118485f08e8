/*
 * Turns app interactions into analytics events, nearly all of them sent to Google Analytics
 * through sendEvent. Each event has a category, an action, an optional label and optional numbered
 * custom dimensions and metrics. Most methods combine fixed strings with one caller value, often
 * lower- or uppercased under Locale.US. Private helpers map screen types, account stages and
 * transaction-day counts to report labels. Sign-up also reports to the tune logger and the
 * Facebook service, while logout and flush call dispatch on the Google service. The class holds no
 * mutable state beyond its four injected services.
 */
package com.velleza.android.kotlin.common.analytics

import com.velleza.android.kotlin.api.model.Account
import com.velleza.android.kotlin.api.questions.Group
import com.velleza.android.kotlin.api.questions.Question
import com.velleza.android.kotlin.common.error.ErrorCode
import com.velleza.android.kotlin.common.util.LocalizationUtils
import com.velleza.android.kotlin.common.util.MoneyFormatter
import java.util.Locale

/**
 * The four services have separate roles: googleAnalytics receives every event built here,
 * tuneTracking and facebookAnalytics are used only by trackSignedUp, and localizationUtils only
 * supplies the language dimension.
 */
class AnalyticsTracker(
        private val googleAnalytics: GoogleAnalyticsService,
        private val tuneTracking: EventLogger,
        private val facebookAnalytics: FacebookAnalyticsService,
        private val localizationUtils: LocalizationUtils) {

    /**
     * Every GoogleAnalyticsEvent built in this class passes through here, whether it came from the
     * builder or a constructor, and the service's return value is passed back.
     */
    fun sendEvent(event: GoogleAnalyticsEvent) = googleAnalytics.sendEvent(event)

    /**
     * Both values, nulls included, go straight to setDimension on the Google service, and no event
     * is built here.
     */
    fun trackActionLabel(actionLabel: String?, customer: String?) {
        googleAnalytics.setDimension(actionLabel, customer)
    }

    /**
     * The three select-country trackers share a category and an action and differ only in the
     * label, so reports can split sender country, US sender state and destination country.
     */
    fun trackRateCheckSenderCountry() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("rate check interaction")
                .setEventAction("select country")
                .setLabel("sender country")
                .build())
    }

    fun trackRateCheckUsSenderState() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("rate check interaction")
                .setEventAction("select country")
                .setLabel("us sender state")
                .build())
    }

    fun trackRateCheckDestinationCountry() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("rate check interaction")
                .setEventAction("select country")
                .setLabel("destination country")
                .build())
    }

    /**
     * Changes to the send amount and the recipient amount share the "change amount" action, and
     * only the label tells them apart.
     */
    fun trackRateCheckSendAmountChange() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("rate check interaction")
                .setEventAction("change amount")
                .setLabel("send amount")
                .build())
    }

    fun trackRateCheckRecipientAmountChange() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("rate check interaction")
                .setEventAction("change amount")
                .setLabel("recipient amount")
                .build())
    }

    /**
     * No label is set, so the event carries only a category and an action.
     */
    fun trackRateCheckStartProcess() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("rate check interaction")
                .setEventAction("start process")
                .build())
    }

    /**
     * A stage of -1 and a day count of -1 make buildLoginParams emit "prospect" for dimension 5
     * and "no transactions" for dimension 9, since a new account has neither.
     */
    fun trackSignedUp(account: Account) {
        val params = buildLoginParams(account, -1, -1)
        // Custom metric 13 is set to 1.0, so each sign-up adds one to that metric's total.
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("login")
                .setEventAction("signed up")
                .setCustomDimensions(params)
                .setCustomMetrics(
                        listOf<CustomMetric>(CustomMetric(13, 1.0f)))
                .build())
        // After the Google event, the sign-up goes to the tune logger with the email and id, then
        // to Facebook with the account reference. An exception earlier in this method would skip
        // both calls.
        tuneTracking.logEvent(account.email, account.id)
        facebookAnalytics.logRegistration(account.reference)
    }

    /**
     * Stage and transactionDays pass through accountStageName and transactionHistoryBucket. For
     * example, stage 1 and 3 days give "activation" and "past week". loginType becomes the label
     * unchanged.
     */
    fun trackLogin(account: Account, stage: Int, transactionDays: Int, loginType: String) {
        val params = buildLoginParams(account, stage, transactionDays)
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("login")
                .setEventAction("login")
                .setLabel(loginType)
                .setCustomDimensions(params)
                .build())
    }

    /**
     * The caller's action string is sent as given, with no label and no case change.
     */
    fun trackHomescreenAction(action: String) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("homescreen interaction")
                .setEventAction(action)
                .build())
    }

    /**
     * code is nullable and goes to setLabel unchanged, so a missing referral code sends the event
     * with a null label.
     */
    fun trackReferFriendAction(action: String, code: String?) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("refer a friend interaction")
                .setEventAction(action)
                .setLabel(code)
                .build())
    }

    /**
     * The category comes from calculatorScreenName: screen type 1 reports under "calculator
     * interaction" and any other value under "airtime calculator interaction".
     */
    fun trackBackButton(screenType: Int) {
        val screen = calculatorScreenName(screenType)
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory(screen)
                .setEventAction("back button interaction")
                .setLabel("back button")
                .build())
    }

    /**
     * This uses the same category and action as trackBackButton, and only the label "click ok"
     * marks the confirming choice.
     */
    fun trackBackButtonOk(screenType: Int) {
        val screen = calculatorScreenName(screenType)
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory(screen)
                .setEventAction("back button interaction")
                .setLabel("click ok")
                .build())
    }

    /**
     * This pairs with trackBackButtonOk, and only the label differs.
     */
    fun trackBackButtonCancel(screenType: Int) {
        val screen = calculatorScreenName(screenType)
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory(screen)
                .setEventAction("back button interaction")
                .setLabel("click cancel")
                .build())
    }

    /**
     * true labels the event "send amount" and false labels it "receive amount".
     */
    fun trackCalculatorAmountEntry(send: Boolean) {
        val label = if (send) "send amount" else "receive amount"
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("calculator interaction")
                .setEventAction("enter amount")
                .setLabel(label).build())
    }

    /**
     * Locale.US keeps lowercasing independent of the device locale, so "CASH" always becomes
     * "cash" and is not affected by locale rules such as the Turkish dotted and dotless i.
     */
    fun trackSelectService(screenType: Int, receiveMethodCode: String) {
        val category = calculatorScreenName(screenType)
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory(category)
                .setEventAction("select service")
                .setLabel(receiveMethodCode.lowercase(Locale.US))
                .build())
    }

    /**
     * The code is uppercased once and used for both the label and custom dimension 17, so "save10"
     * becomes "SAVE10" in both places. valid only switches the action text.
     */
    fun trackPromoCode(screenType: Int, promoCode: String, valid: Boolean) {
        val code = promoCode.uppercase(Locale.US)
        val category = calculatorScreenName(screenType)
        val action = if (valid) "enter promo code: valid" else "enter promo code: invalid"
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory(category)
                .setEventAction(action)
                .setLabel(code)
                .setCustomDimensions(listOf(CustomDimension(17, code)))
                .build())
    }

    /**
     * The delivery method is lowercased into the action, so "BANK" gives "service details: bank",
     * and the correspondent id becomes the label.
     */
    fun trackServiceDetails(deliveryMethodCode: String, correspondentId: String) {
        val action = String.format(Locale.US, "service details: %s", deliveryMethodCode.lowercase(Locale.US))
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("calculator interaction")
                .setEventAction(action)
                .setLabel(correspondentId)
                .build())
    }

    /**
     * contacts true gives the label "contacts" and false gives "details entered". The category
     * follows the screen type, as in trackBackButton.
     */
    fun trackRecipientDetails(screenType: Int, contacts: Boolean) {
        val category = calculatorScreenName(screenType)
        val label = if (contacts) "contacts" else "details entered"
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory(category)
                .setEventAction("recipient details")
                .setLabel(label)
                .build())
    }

    /**
     * The error message becomes the label directly, so each distinct message text forms its own
     * label value.
     */
    fun trackAirtimeMobileError(errorMessage: String) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("airtime calculator interaction")
                .setEventAction("mobile number error")
                .setLabel(errorMessage)
                .build())
    }

    /**
     * The amount arrives already as a string and is sent as the label without parsing.
     */
    fun trackAirtimeTopUp(topUpAmount: String) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("airtime calculator interaction")
                .setEventAction("top up amount")
                .setLabel(topUpAmount)
                .build())
    }

    fun trackPaymentMethod(paymentMethod: String) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("money transfer process")
                .setEventAction("select payment method")
                .setLabel(paymentMethod)
                .build())
    }

    /**
     * "Contact us" and "call us" share a category and an action and are told apart by the label,
     * as is "faq" in trackFaqClicked.
     */
    fun trackHelpContactUs() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("help interaction")
                .setEventAction("select help option")
                .setLabel("contact us")
                .build())
    }

    fun trackHelpCallUs() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("help interaction")
                .setEventAction("select help option")
                .setLabel("call us")
                .build())
    }

    /**
     * The country is lowercased under Locale.US, so "GB" and "gb" report as the same label.
     */
    fun trackHelpClickToCall(country: String) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("help interaction")
                .setEventAction("click to call")
                .setLabel(country.lowercase(Locale.US))
                .build())
    }

    // Custom dimension 46 holds the question id, 47 the question group
    fun trackHelpQuestionClick(question: Question) {
        // The label and dimension 46 both carry the question id.
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("help interaction")
                .setEventAction("click on cs question")
                .setLabel(question.id)
                .setCustomDimensions(listOf(
                        CustomDimension(46, question.id),
                        CustomDimension(47, question.group)

                ))
                .build())
    }

    /**
     * This uses the same action as trackHelpQuestionClick but sets only dimension 47, filled with
     * the group's own id rather than a question's group field.
     */
    fun trackHelpGroupClick(group: Group) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("help interaction")
                .setEventAction("click on cs question")
                .setLabel(group.id)
                .setCustomDimensions(listOf(
                        CustomDimension(47, group.id)
                ))
                .build())
    }

    /**
     * The label is fixed, so the question is identified only through dimensions 46 and 47.
     */
    fun trackChangeTransactionQuestion(question: Question) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("help interaction")
                .setEventAction("cs question interaction")
                .setLabel("change transaction")
                .setCustomDimensions(listOf(
                        CustomDimension(46, question.id),
                        CustomDimension(47, question.group)
                ))
                .build())
    }

    /**
     * The clicked url is the label, and dimensions 46 and 47 tie the click to the question it came
     * from.
     */
    fun trackHelpLinkClick(question: Question, url: String) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("help interaction")
                .setEventAction("click on link")
                .setLabel(url)
                .setCustomDimensions(listOf(
                        CustomDimension(46, question.id),
                        CustomDimension(47, question.group)
                ))
                .build())
    }

    /**
     * The dimensions match trackHelpQuestionClick, under the "click to send cs question" action.
     */
    fun trackSendCsQuestion(question: Question) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("help interaction")
                .setEventAction("click to send cs question")
                .setLabel(question.id)
                .setCustomDimensions( 
                    listOf(
                            CustomDimension(46, question.id),
                            CustomDimension(47, question.group)                 
                    ))
                .build())
    }

    /**
     * The caller's interaction string is the label, under a fixed category and action.
     */
    fun trackRecipientListInteraction(recipientInteraction: String) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("account interaction")
                .setEventAction("recipient list")
                .setLabel(recipientInteraction)
                .build())
    }

    fun trackLogout() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("account interaction")
                .setEventAction("logout")
                .build())
        // dispatch runs after sendEvent, so the logout event has already been handed to the
        // service when dispatch is requested.
        googleAnalytics.dispatch()
    }

    @JvmOverloads
    fun trackErrorMessage(error: ErrorCode, userMessage: String, unrecoverableErrorType: String? = null) {
        // The label joins the code and the description. For example, code "E42" with description
        // "Timeout" gives "E42 [Timeout]".
        val eventBuilder = GoogleAnalyticsEvent.builder()
                .setEventCategory("error messages")
                .setEventAction(userMessage)
                .setLabel(String.format("%s [%s]", error.code, error.description))

        // Dimension 48 is attached only when a type is given. Without one, the event has no custom
        // dimensions.
        if (unrecoverableErrorType != null) {
            eventBuilder.setCustomDimensions(
                    listOf(CustomDimension(
                            48, unrecoverableErrorType)))
        }
        // The builder is kept in a variable so the optional dimension can be added before build is
        // called.
        sendEvent(eventBuilder.build())
    }

    /**
     * Viewing and sending the US disclosure share one action and differ only by label.
     */
    fun trackUsDisclosureView() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("us disclaimer")
                .setEventAction("send us disclosure")
                .setLabel("view")
                .build())
    }

    fun trackUsDisclosureSend() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("us disclaimer")
                .setEventAction("send us disclosure")
                .setLabel("send")
                .build())
    }

    /**
     * true gives the label "searching for country" and false gives "country list", under the same
     * action.
     */
    fun trackCountryListSearch(searching: Boolean) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("calculator interaction")
                .setEventAction("select country")
                .setLabel(if (searching) "searching for country" else "country list")
                .build())
    }

    /**
     * The boolean becomes the label "yes" or "no".
     */
    fun trackFeedbackLikesApp(likesApp: Boolean) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("feedback")
                .setEventAction("user likes app")
                .setLabel(if (likesApp) "yes" else "no")
                .build())
    }

    /**
     * Facebook and Twitter follows share an action, and the label names the network.
     */
    fun trackFacebookFollow() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("account interaction")
                .setEventAction("follow on social media")
                .setLabel("facebook")
                .build())
    }

    fun trackTwitterFollow() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("account interaction")
                .setEventAction("follow on social media")
                .setLabel("twitter")
                .build())
    }

    fun trackFeedbackSendFeedback(sendFeedback: Boolean) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("feedback")
                .setEventAction("user send feedback")
                .setLabel(if (sendFeedback) "yes" else "no")
                .build())
    }

    /**
     * Both values go to sendException on the Google service, with no event built, and either value
     * may be null.
     */
    fun trackGoogleCustom(eventCategory: String?, eventAction: String?) {
        googleAnalytics.sendException(eventCategory, eventAction)
    }

    fun trackAddNotificationClick() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("notification interaction")
                .setEventAction("navigation click")
                .setLabel("click to add notification")
                .build())
    }

    fun trackNotificationCountrySelect(country: String) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("notification interaction")
                .setEventAction("select country")
                .setLabel(country.lowercase(Locale.US))
                .build())
    }

    fun trackCurrencyNotificationToggle(country: String, nowOn: Boolean) {
        val action = if (nowOn) "unmute currency notification" else "mute currency notification"
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("notification interaction")
                .setEventAction(action)
                .setLabel(country.lowercase(Locale.US))
                .build())
    }

    fun trackOtherNotificationToggle(notification: String, nowOn: Boolean) {
        val action = if (nowOn) "unmute other notification" else "mute other notification"
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("notification interaction")
                .setEventAction(action)
                .setLabel(notification)
                .build())
    }

    fun trackDeleteCurrencyNotification(country: String) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("notification interaction")
                .setEventAction("delete currency notification")
                .setLabel(country.lowercase(Locale.US))
                .build())
    }

    fun trackAddNotification(country: String) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("notification interaction")
                .setEventAction("add notification")
                .setLabel(country.lowercase(Locale.US))
                .setCustomDimensions(listOf(CustomDimension(39, "transaction is completed")))
                .setCustomMetrics(listOf(CustomMetric(14, 1.0f)))
                .build())
    }

    /**
     * The call is skipped when MoneyFormatter.isBlank reports the category blank. Otherwise both
     * values go to sendTiming, and the action may be null.
     */
    fun trackGoogleEventIfValid(eventCategory: String?, eventAction: String?) {
        if (!MoneyFormatter.isBlank(eventCategory)) {
            googleAnalytics.sendTiming(eventCategory, eventAction)
        }
    }

    /**
     * trackRootedLoggedIn and trackRootedDeviceShown both pass true, so both send the label
     * "logged in".
     */
    fun trackRootedLoggedIn() = trackRootedDevice(true)

    fun trackRootedDeviceShown() = trackRootedDevice(true)

    /**
     * This is the only caller passing false, which sends the label "rooted device".
     */
    fun trackRootedDeviceRooted() = trackRootedDevice(false)

    fun trackTransferClickForHelp() {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("transfer interaction")
                .setEventAction("click for help")
                .build())
    }

    /**
     * The three-argument constructor replaces the builder here, and first picks "first view of
     * message" or "subsequent view of message".
     */
    fun trackAppSoftUpdateView(first: Boolean) {
        sendEvent(GoogleAnalyticsEvent(
                "app update interaction",
                "soft update", (if (first) "first" else "subsequent") + " view of message"
        ))
    }

    /**
     * The labels match the soft update view, under the "force update" action.
     */
    fun trackAppForceUpdateView(first: Boolean) {
        sendEvent(GoogleAnalyticsEvent(
                "app update interaction",
                "force update", (if (first) "first" else "subsequent") + " view of message"
        ))
    }

    /**
     * The soft-update choices share a category and an action, and the label records update now or
     * later.
     */
    fun trackSoftUpdateNow() = sendEvent(GoogleAnalyticsEvent("app update interaction", "soft update", "update now"))

    fun trackSoftUpdateLater() = sendEvent(GoogleAnalyticsEvent("app update interaction", "soft update", "I will update later"))

    fun trackForceUpdateNow() = sendEvent(GoogleAnalyticsEvent("app update interaction", "force update", "update now"))

    
    /**
     * With the two-argument constructor, the event is sent without a label.
     */
    fun trackIdUploadMessageClick() = sendEvent(GoogleAnalyticsEvent("transfer interaction", "click on id upload message"))

    fun trackProvideIdDocuments() = sendEvent(GoogleAnalyticsEvent("transfer interaction", "provide id documents"))

    /**
     * Upload success and failure share an action and differ only by label.
     */
    fun trackIdUploadSuccess() = sendEvent(GoogleAnalyticsEvent("transfer interaction", "id documents uploaded", "success"))

    fun trackIdUploadFailure() = sendEvent(GoogleAnalyticsEvent("transfer interaction", "id documents uploaded", "failure"))

    /**
     * The category is "navigation click" and the action names the screen. The label records which
     * link was chosen.
     */
    fun trackTransferProgress() = sendEvent(GoogleAnalyticsEvent("navigation click", "confirmation screen", "track transfer progress"))

    fun trackReferAFriendClick() = sendEvent(GoogleAnalyticsEvent("navigation click", "confirmation screen", "refer a friend"))

    /**
     * The four subscribe-related trackers share a category and an action, and only their labels
     * differ.
     */
    fun trackSubscribePopupView() = sendEvent(GoogleAnalyticsEvent("notification interaction", "complete transfer", "view pop-up to subscribe"))

    fun trackSubscribeClick() = sendEvent(GoogleAnalyticsEvent("notification interaction", "complete transfer", "click to subscribe"))

    fun trackSubscribeDecline() = sendEvent(GoogleAnalyticsEvent("notification interaction", "complete transfer", "decline to subscribe"))

    fun trackManageNotifications() = sendEvent(GoogleAnalyticsEvent("notification interaction", "complete transfer", "manage notifications"))

    fun trackSharePopupView() = sendEvent(GoogleAnalyticsEvent("transfer interaction", "share transfer", "view pop-up"))

    /**
     * shareMethod is sent unchanged as the label.
     */
    fun trackShareTransfer(shareMethod: String) = sendEvent(GoogleAnalyticsEvent("transfer interaction", "share transfer", shareMethod))

    fun trackUsReceiptView() = sendEvent(GoogleAnalyticsEvent("us disclaimer", "send us receipt", "view"))

    fun trackWebPayment() = sendEvent(GoogleAnalyticsEvent("money transfer process", "web payment"))

    /**
     * This requests dispatch on the Google service without sending an event, the same call
     * trackLogout makes after its event.
     */
    fun flush() = googleAnalytics.dispatch()

    fun trackFaqClicked() = sendEvent(GoogleAnalyticsEvent("help interaction", "select help option", "faq"))
    
    /**
     * The category and action are fixed, and loggedIn only selects the label.
     */
    private fun trackRootedDevice(loggedIn: Boolean) {
        sendEvent(GoogleAnalyticsEvent.builder()
                .setEventCategory("rooted device")
                .setEventAction("message displayed")
                .setLabel(if (loggedIn) "logged in" else "rooted device")
                .build())
    }

    // Custom dimensions: 5 account stage, 8 gender, 9 transaction history, 27 preferred language
    private fun buildLoginParams(account: Account, stage: Int, transactionDays: Int): List<CustomDimension> {
        // Dimensions are added in the order 5, 8, 9, 27. Gender is passed as the account holds it,
        // and the language name is read from localizationUtils at call time.
        val params = ArrayList<CustomDimension>(6)
        params.add(CustomDimension(5, accountStageName(stage)))
        params.add(CustomDimension(8, account.gender))
        params.add(CustomDimension(9, transactionHistoryBucket(transactionDays)))
        params.add(CustomDimension(27, localizationUtils.languageName))
        return params
    }

    // Screen type 1 is the money transfer calculator, anything else the airtime one
    private fun calculatorScreenName(screenType: Int): String {
        // Only exactly 1 maps to the transfer calculator; 0, 2 or any other value, negatives
        // included, gives the airtime category.
        return if (screenType == 1)
            "calculator interaction"
        else
            "airtime calculator interaction"
    }

    /**
     * -1, which trackSignedUp passes, gives "prospect", 0 gives "sign up" and 1 gives
     * "activation". Any other value, such as 2 or -5, gives "repeat customer".
     */
    private fun accountStageName(stage: Int): String {
        if (stage == -1) {
            return "prospect"
        }
        return when (stage) {
            0 -> "sign up"
            1 -> "activation"
            else -> "repeat customer"
        }
    }

    // Maps a transaction history day count (-1 for none) to its analytics label
    fun transactionHistoryBucket(days: Int): String {
        // Buckets are checked in order, so -1 must be tested first. For example, 3 gives "past
        // week", 100 gives "six months", 181 gives "more than six months". Any other negative
        // below -1 falls into "past week".
        return if (days == -1) {
            "no transactions"
        } else if (days <= 7) {
            "past week"
        } else if (days <= 180) {
            "six months"
        } else {
            "more than six months"
        }
    }
}
