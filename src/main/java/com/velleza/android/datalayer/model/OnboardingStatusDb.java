package com.velleza.android.datalayer.model;

import io.realm.RealmObject;
import io.realm.com_velleza_android_datalayer_model_OnboardingStatusDbRealmProxyInterface;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Holds one string of serialised content; the getters come from Lombok, and the realmGet$ and
 * realmSet$ pair implements com_velleza_android_datalayer_model_OnboardingStatusDbRealmProxyInterface.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
public class OnboardingStatusDb extends RealmObject implements com_velleza_android_datalayer_model_OnboardingStatusDbRealmProxyInterface {
    private String serialisedContent;

    @Override
    public String realmGet$serialisedContent() {
        return serialisedContent;
    }

    @Override
    public void realmSet$serialisedContent(String serialisedContent) {
        this.serialisedContent = serialisedContent;
    }
}
