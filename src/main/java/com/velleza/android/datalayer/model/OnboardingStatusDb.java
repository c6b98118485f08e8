package com.velleza.android.datalayer.model;

import io.realm.RealmObject;
import io.realm.bd;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Holds one string of serialised content; the getters come from Lombok, and the realmGet$ and
 * realmSet$ pair implements bd.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
public class OnboardingStatusDb extends RealmObject implements bd {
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
