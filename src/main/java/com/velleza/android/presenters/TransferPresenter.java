/*
 * Runs a payment step carried out on a loaded web page and reports how it ends. startTransfer
 * stores the payment method and its verification in a serializable state, tracks a screen view,
 * and then either shows failure or loads the verification URI after stamping a start time. Later
 * URL changes are matched against the verification's success and failure URIs, and each outcome,
 * cancellation or load error is sent as a PaymentStatsEvent carrying the user id and the payment
 * method code.
 */
package com.velleza.android.presenters;

import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.airtime.PaymentVerification;
import com.velleza.android.analytics.GoogleAnalyticsEventSender;
import com.velleza.android.kotlin.common.analytics.AnalyticsEvent;
import com.velleza.android.kotlin.common.analytics.PaymentStatsEvent;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.io.Serializable;
import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

public class TransferPresenter extends BasePresenter<TransferPresenter.TransferView>
        implements StateStore<TransferPresenter.TransferState> {

    private final GoogleAnalyticsEventSender eventSender;
    @Setter
    @Getter
    private TransferState state;

    TransferPresenter(GoogleAnalyticsEventSender eventSender) {
        this.eventSender = eventSender;
        state = new TransferState();
    }

    public void startTransfer(PaymentMethod paymentMethod, PaymentVerification redirect) {
        // For example, a method code of "MOB" gives the path "/transfer-process/send-mob". The
        // screen is tracked before the redirect checks, so starts that fail are tracked too.
        String screenPath = String.format(Locale.US, "/transfer-process/send-%s",
                paymentMethod.getPaymentMethodCode().toLowerCase(Locale.US));
        screenViewService.trackScreen(
                ScreenCategory.TRANSFER_PROCESS, screenPath);

        state.payment = paymentMethod;
        state.redirect = redirect;
        if (redirect == null) {
            getView().showFailure();
            return;
        }
        String uri = redirect.getUri();
        if (MoneyFormatter.isBlank(uri)) {
            getView().showFailure();
            return;
        }

        // The start time is set only on this path, just before loading, and elapsedTime measures
        // from it.
        state.startTime = System.currentTimeMillis();
        getView().loadUrl(uri);
    }

    public void onUrlChanged(String url) {
        // Both sides are lowercased with the default locale and compared as prefixes, so letter
        // case and trailing query text do not block a match. For example, a success URI
        // "/Pay/Done" matches the URL "/pay/done?ref=1". Success is tested first, and a URL that
        // matches neither leaves the view unchanged.
        String normalizedUrl = url.toLowerCase(Locale.getDefault());
        if (normalizedUrl.startsWith(
                state.redirect.getSuccessUri().toLowerCase(Locale.getDefault()))) {
            logPaymentSuccess();
            getView().showSuccess();
        } else if (normalizedUrl
                .startsWith(state.redirect.getFailureUri().toLowerCase(Locale.getDefault()))) {
            logPaymentFailure();
            getView().showFailure();
        }
    }

    @Override
    public void clearTokens() {
        logPaymentCancelled();
    }

    public void onReceivedError(String description, int errorCode, String failingUrl) {
        // All three values are joined into one text, such as "Error loading timeout -8 " followed
        // by the URL, and that whole text is what logWebViewError receives.
        logWebViewError("Error loading " + description + " " + errorCode + " " + failingUrl);
    }

    private void logPaymentSuccess() {
        PaymentStatsEvent event = new PaymentStatsEvent(userRepository.getConfig().getId(),
                "payment succeeded",
                state.payment.getPaymentMethodCode(),
                elapsedTime());
        eventSender.send(event);
    }

    private void logPaymentFailure() {
        PaymentStatsEvent event = new PaymentStatsEvent(userRepository.getConfig().getId(),
                "payment failed",
                state.payment.getPaymentMethodCode(),
                elapsedTime());
        eventSender.send(event);
    }

    private void logPaymentCancelled() {
        PaymentStatsEvent event =
                new PaymentStatsEvent(userRepository.getConfig().getId(),
                        "payment cancelled",
                        state.payment.getPaymentMethodCode(),
                        elapsedTime());
        eventSender.send(event);
    }

    private void logWebViewError(String errorCode) {
        // Unlike the three outcome events, this one carries no elapsed time; the message is
        // attached as dimension 8 instead.
        AnalyticsEvent event =
                new PaymentStatsEvent(userRepository.getConfig().getId(),
                        "webview error",
                        state.payment.getPaymentMethodCode());
        event.withDimension(8, errorCode);
        eventSender.send(event);
    }

    private long elapsedTime() {
        return System.currentTimeMillis() - state.startTime;
    }

    public interface TransferView extends BaseView {
        void showSuccess();

        void loadUrl(String url);

        void showFailure();
    }

    /**
     * Holds what the later callbacks read: the payment method for event codes, the redirect for
     * URL matching, and the start time for elapsed time.
     */
    static class TransferState implements Serializable {
        private PaymentMethod payment;
        private PaymentVerification redirect;
        private long startTime;
    }
}
