/*
 * Shows a titled page in a view. A caller either passes a title resource and content directly, or
 * passes a URL whose localized form both picks the title and becomes the content. Each call
 * reaches the view through getView().
 */
package com.velleza.android.presenters;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.util.HelpUrls;
import com.velleza.android.kotlin.common.util.LocalizationUtils;

public class TermsPresenter extends BasePresenter<TermsPresenter.TermsView> {

    private final LocalizationUtils localizationUtils;

    TermsPresenter(LocalizationUtils localizationUtils) {
        this.localizationUtils = localizationUtils;
    }

    public void showTitledContent(int titleRes, String content) {
        getView().setTitle(titleRes);
        getView().showContent(content);
    }

    @Deprecated
    public void showPageForUrl(String url) {
        int title;
        // The checks run on the localized URL as case-sensitive substring tests, with terms first,
        // then privacy, then the referral title as the fallback. For example, a URL containing
        // "privacy-policy" gets title_activity_privacy_policy, and one that contains both
        // "terms-and-conditions" and "privacy-policy" gets the terms title.
        String localizedUrl = HelpUrls.localizeUrl(localizationUtils.getLanguageCode(), url);
        if (localizedUrl.contains("terms-and-conditions")
                || localizedUrl.contains("refer-a-friend/terms")) {
            title = R.string.title_activity_terms_and_conditions;
        } else if (localizedUrl.contains("privacy-policy")) {
            title = R.string.title_activity_privacy_policy;
        } else {
            title = R.string.label_referral_how_it_works;
        }
        getView().setTitle(title);
        getView().showContent(localizedUrl);
    }

    public interface TermsView extends BaseView {
        void showContent(String content);

        void setTitle(int title);
    }
}
