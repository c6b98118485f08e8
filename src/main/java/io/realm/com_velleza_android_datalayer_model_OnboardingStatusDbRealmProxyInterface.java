/*
 * Realm accessors for the onboarding status record, which is stored in a single String field.
 */
package io.realm;

/**
 * One accessor pair that holds the whole content as a single serialised String.
 */
public interface com_velleza_android_datalayer_model_OnboardingStatusDbRealmProxyInterface {

    String realmGet$serialisedContent();

    void realmSet$serialisedContent(String serialisedContent);
}
