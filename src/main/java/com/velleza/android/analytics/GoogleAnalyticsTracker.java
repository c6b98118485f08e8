/*
 * Implements the GoogleAnalyticsService on a single Google Analytics tracker with exception
 * reporting and advertising-id collection on. Every hit, whether event or screen view, goes
 * through the private send, which stamps a timestamp, the login status from the security
 * repository and, when an account config exists, the account reference. sendException sets
 * tracker-level fields instead of sending, and sendScreenView sets them before sending; those
 * fields stay on the tracker and apply to later hits too. Several methods build screen-view hits
 * whose content differs from their names, as noted on each.
 */
package com.velleza.android.analytics;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsService;
import com.velleza.android.kotlin.common.analytics.CustomDimension;
import com.velleza.android.kotlin.common.analytics.CustomMetric;
import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsEvent;
import com.velleza.android.kotlin.common.analytics.ScreenView;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.DeviceIdProvider;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.DateUtils;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

public class GoogleAnalyticsTracker implements GoogleAnalyticsService {
    private final DeviceIdProvider sessionInfo;
    private final UserSecurityRepository userSession;
    private final UserRepository userRepository;
    private final Logger logger;

    private Tracker tracker;

    public GoogleAnalyticsTracker(Application application,
                                  DeviceIdProvider sessionInfo,
                                  UserSecurityRepository userSession,
                                  UserRepository userRepository,
                                  Logger logger) {
        this.sessionInfo = sessionInfo;
        this.userSession = userSession;
        this.userRepository = userRepository;
        this.logger = logger;

        GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
        tracker = analytics.newTracker("UA-00000000-2");
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(false);
    }

    /**
     * Sends no hit: the first argument is stored as user id and custom dimension 1 and the second
     * as currency on the tracker, so they apply to subsequent hits.
     */
    @Override public void sendException(String exception, String currency) {
        tracker.set("&uid", exception);
        tracker.set("&cu", currency);
        tracker.set("&cd1", exception);
    }

    /**
     * Screen-view hit that tags the user as a prospect with the Android id; a null referral
     * becomes "direct entry", and campaign parameters are parsed from campaignName only when it is
     * not blank.
     */
    @Override public void setDimension(String campaignName, String referral) {
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCustomDimension(5, "prospect");
        builder.setCustomDimension(30, sessionInfo.getAndroidId());
        builder.setCustomDimension(41, (referral == null) ? "direct entry" : referral);
        if (!MoneyFormatter.isBlank(campaignName)) builder.setCampaignParamsFromUrl(campaignName);
        send(builder);
    }

    /**
     * Label and value are set even when absent, and the dimension and metric lists are iterated
     * directly, so the event must supply non-null lists; product and product action are added only
     * when present.
     */
    @Override public void sendEvent(GoogleAnalyticsEvent event) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(event.getCategory())
                .setAction(event.getAction())
                .setLabel(event.getLabel())
                .setValue(event.getValue());
        for (CustomDimension dimension : event.getCustomDimensions()) {
            builder.setCustomDimension(dimension.getIndex(), dimension.getValue());
        }
        for (CustomMetric metric : event.getCustomMetrics()) {
            builder.setCustomMetric(metric.getIndex(), metric.getValue());
        }
        if (event.getProduct() != null) builder.addProduct(event.getProduct());
        if (event.getProductAction() != null) builder.setProductAction(event.getProductAction());
        send(builder);

        // Logged only after send returns, tagged with the category.
        logger.logWithTag(event.getCategory(), event.getAction(), event.getLabel());
    }

    @Override public void sendScreenView(ScreenView screenView) {
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        // Content groups 1 and 2 and the screen name are set on the tracker rather than the
        // builder, so they persist into later hits until the next screen view replaces them.
        tracker.set("&cg1", screenView.getScreenCategory().toString());
        tracker.set("&cg2", screenView.getScreenName());
        tracker.setScreenName(screenView.getScreenName());
        for (CustomDimension dimension : screenView.getCustomDimensions()) {
            builder.setCustomDimension(dimension.getIndex(), dimension.getValue());
        }
        for (CustomMetric metric : screenView.getCustomMetrics()) {
            builder.setCustomMetric(metric.getIndex(), metric.getValue());
        }
        send(builder);

        logger.logMessage(screenView.getScreenName());
    }

    /**
     * Sends a screen view, not a timing hit: the first argument is parsed as a campaign URL and
     * the second goes to dimension 41.
     */
    @Override public void sendTiming(String customDim31, String customDim41) {
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCampaignParamsFromUrl(customDim31);
        builder.setCustomDimension(41, customDim41);
        send(builder);
    }

    @Override
    public void setUserId(String userId) {
        // Sends a screen view whose campaign parameters are parsed from userId; no user-id field
        // is set here.
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(userId);
        send(builder);
    }

    @Override
    public void dispatch() {
        // A screen view that starts a new session.
        send(new HitBuilders.ScreenViewBuilder().setNewSession());
    }

    /**
     * Adds dimension 45 (current timestamp), dimension 6 (login status) and, when userRepository
     * has a config, dimension 1 (its reference); these overwrite any dimension of the same index
     * that the caller set on the builder.
     */
    private <T extends HitBuilders.HitBuilder> void send(HitBuilders.HitBuilder<T> builder) {
        builder.setCustomDimension(45, DateUtils.currentTimestamp());
        builder.setCustomDimension(6, loginStatus());
        Account config = userRepository.getConfig();
        if (config != null) builder.setCustomDimension(1, config.getReference());
        tracker.send(builder.build());
    }

    private String loginStatus() {
        // An enabled PIN counts as logged in.
        return userSession.isPinEnabled() ? "logged in" : "not logged in";
    }
}
