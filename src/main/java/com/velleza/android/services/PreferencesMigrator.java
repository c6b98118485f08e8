/*
 * Upgrades stored preferences when the app's version code rises. The constructor captures the last
 * stored version code and the running one once. migrate runs any needed steps and then records the
 * running code, so a step runs at most once per upgrade.
 */
package com.velleza.android.services;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.Pair;

import com.velleza.android.app.ActivityUtils;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

public class PreferencesMigrator {
    private final AppPreferences appPreferences;
    private final UserSecurityRepository sessionState;
    private int previousVersionCode;
    private int currentVersionCode = -1;

    public PreferencesMigrator(Application app,
                               AppPreferences appPreferences,
                               UserSecurityRepository sessionState) {
        this.appPreferences = appPreferences;
        this.sessionState = sessionState;
        loadVersionCodes(app);
    }

    public void migrate(Context context) {
        migrateIfNeeded(context);
        // Runs even when nothing was migrated, so a downgrade or an unchanged version also
        // overwrites the stored code.
        appPreferences.setLastVersionCode(currentVersionCode);
    }

    private void loadVersionCodes(Context context) {
        previousVersionCode = appPreferences.getLastVersionCode();
        currentVersionCode = ActivityUtils.getVersionCode(context);
    }

    private void migrateIfNeeded(Context context) {
        if (currentVersionCode <= previousVersionCode) return;

        // A fresh install reads the stored default 0, so it also takes this branch. For example,
        // previous 0 and current 600 runs the legacy step, while previous 600 and current 601
        // skips it.
        if (previousVersionCode < 596) {
            migrateLegacyCredentials(context);
        }
    }

    private void migrateLegacyCredentials(Context context) {
        // With a PIN already enabled the legacy file is left untouched, not even cleared.
        if (sessionState.isPinEnabled()) return;

        // move authtoken and pin from the legacy preferences into the user preferences
        SharedPreferences appPrefs = appPreferences.getAppPreferences(context);
        String authToken = appPrefs.getString("Qwerty", null);
        String pin = appPrefs.getString("Pin", null);

        // Both values must be non-blank by MoneyFormatter.isBlank; a token alone or a PIN alone is
        // dropped.
        if (!MoneyFormatter.isBlank(authToken) && !MoneyFormatter.isBlank(pin)) {
            Pair<String, String> authTokenAndPin = new Pair<>(authToken, pin);
            appPreferences.saveAuthTokenAndPin(authTokenAndPin);
        }
        // Cleared whether or not a pair was copied, so the legacy keys are read only once.
        appPrefs.edit().clear().apply();
    }
}
