/*
 * Loads the payment disclaimer text for the current user. It reads the disclaimer link from the
 * user profile in UserRepository, fetches that link's content through StaticContentFetcher, and
 * emits the content only when it is non-blank.
 */
package com.velleza.android.usecases;

import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.DisclaimerLinks;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.repositories.StaticContentFetcher;

public class PaymentDisclaimerUseCase {

    private UserRepository sessionManager;
    private StaticContentFetcher disclaimerRepository;

    public PaymentDisclaimerUseCase(UserRepository sessionManager, StaticContentFetcher disclaimerRepository) {

        this.sessionManager = sessionManager;
        this.disclaimerRepository = disclaimerRepository;
    }

    public io.reactivex.Observable<String> getPaymentDisclaimer() {
        CountryProfile user = sessionManager.getUser();
        if (user == null) {
            // A missing user, missing links or a blank link all complete the stream with no items,
            // not with an error.
            return io.reactivex.Observable.empty();
        }

        DisclaimerLinks disclaimerLinks = user.getDisclaimerLinks();
        if (disclaimerLinks == null || MoneyFormatter.isBlank(disclaimerLinks.getPaymentDisclaimerLink())) {
            return io.reactivex.Observable.empty();
        }

        String paymentDisclaimerLink = sessionManager.getUser().getDisclaimerLinks().getPaymentDisclaimerLink();
        // The filter drops blank content, so a fetch that returns blank text completes with
        // nothing emitted.
        return disclaimerRepository.fetchContent(paymentDisclaimerLink)
                .filter((io.reactivex.functions.Predicate<String>) s -> !MoneyFormatter.isBlank(s));
    }
}
