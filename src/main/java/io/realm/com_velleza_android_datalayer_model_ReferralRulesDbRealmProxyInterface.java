/*
 * Declares the Realm accessors for a referral rule: currency and country codes as Strings, and
 * reward and qualifying amounts as doubles, each read and written on its own.
 */
package io.realm;

/**
 * rewardAmount and qualifyingAmount are primitive doubles and cannot be null, unlike the String
 * codes.
 */
public interface com_velleza_android_datalayer_model_ReferralRulesDbRealmProxyInterface {
    String realmGet$currencyCode();
    void realmSet$currencyCode(String currencyCode);

    String realmGet$countryCode();
    void realmSet$countryCode(String countryCode);

    double realmGet$rewardAmount();
    void realmSet$rewardAmount(double rewardAmount);

    double realmGet$qualifyingAmount();
    void realmSet$qualifyingAmount(double qualifyingAmount);
}
