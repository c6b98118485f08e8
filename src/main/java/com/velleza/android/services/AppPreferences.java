/*
 * Stores app settings and user state in two private SharedPreferences files. app_preferences holds
 * install-wide flags such as first run, last version code, attestation and check-rates selections,
 * and user_preferences holds per-user data such as the PIN flag, the auth token and PIN pair, and
 * favourite countries. Every setter writes with apply(), so the in-memory value changes at once
 * and the disk write happens later. Structured values are kept as JSON text through the injected
 * Gson, and a third file read through getAppPreferences holds older keys that hasStoredId checks.
 */
package com.velleza.android.services;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppPreferences {
    private final SharedPreferences appPrefs;
    /**
     * Only this file is wiped by clearUserPrefs; everything in appPrefs survives it.
     */
    private final SharedPreferences userPrefs;
    private final Gson gson;

    /**
     * Returned by getRequestId when no request id has been stored.
     */
    public static final String defaultRequestId = null;
    /**
     * Unboxed to 0 as the getLong default, so getNewMfaCodeRequestTime reads 0 until a time is
     * set.
     */
    public static final Long defaultMfaRequestTime = Long.valueOf(0L);

    public AppPreferences(Application app, Gson gson) {
        this.appPrefs = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        this.userPrefs = app.getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
        this.gson = gson;
    }

    public void clearUserPrefs() {
        userPrefs.edit().clear().apply();
    }

    public void setPinSet(boolean isPinSet) {
        userPrefs.edit().putBoolean("is_pin_set", isPinSet).apply();
    }

    public boolean isPinSet() {
        return userPrefs.getBoolean("is_pin_set", false);
    }

    public boolean isFirstRun() {
        return appPrefs.getBoolean("is_first_run", true);
    }

    public void setFirstRun(boolean isFirstRun) {
        appPrefs.edit().putBoolean("is_first_run", isFirstRun).apply();
    }

    /**
     * Opens the file named after the package plus _preferences, the name PreferenceManager uses
     * for default preferences. It is reopened from the given context on every call rather than
     * held in a field.
     */
    public SharedPreferences getAppPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Writes only while the flag is still true, so after the first call isFirstRun stays false
     * until setFirstRun(true) is called.
     */
    public void handleFirstRun() {
        if (isFirstRun()) {
            setFirstRun(false);
        }
    }

    public boolean shouldAskUserSatisfaction() {
        return appPrefs.getBoolean("ask_user_satisfaction", true);
    }

    public void disableUserSatisfactionPrompt() {
        appPrefs.edit().putBoolean("ask_user_satisfaction", false).apply();
    }

    public int getLastVersionCode() {
        return appPrefs.getInt("last_version_code", 0);
    }

    public void setLastVersionCode(int versionCode) {
        appPrefs.edit().putInt("last_version_code", versionCode).apply();
    }

    public boolean hasAuthTokenToRestore() {
        return userPrefs.contains("authtoken_and_pin_to_restore");
    }

    /**
     * A null pair removes the key, which makes hasAuthTokenToRestore false and getAuthTokenAndPin
     * return null; otherwise the pair is stored as Gson JSON.
     */
    public void saveAuthTokenAndPin(Pair<String, String> authTokenAndPin) {
        if (authTokenAndPin == null) {
            userPrefs.edit().remove("authtoken_and_pin_to_restore").apply();
        } else {
            String authTokenAndPinString = gson.toJson(authTokenAndPin);
            userPrefs.edit().putString("authtoken_and_pin_to_restore", authTokenAndPinString).apply();
        }
    }

    public Pair<String, String> getAuthTokenAndPin() {
        String authTokenAndPinString = userPrefs.getString("authtoken_and_pin_to_restore", null);
        if (authTokenAndPinString == null) {
            return null;
        }

        // The anonymous TypeToken subclass keeps the generic Pair<String, String> type, so Gson
        // can rebuild both fields as strings.
        Type type = new TypeToken<Pair<String, String>>() {
        }.getType();
        return gson.fromJson(authTokenAndPinString, type);
    }

    public boolean hasStoredId(Context context) {
        SharedPreferences appPrefs = getAppPreferences(context);
        return appPrefs.contains("Id");
    }

    public boolean isFirstSendAgainMessageShown() {
        return userPrefs.getBoolean("first_send_again_message_shown", false);
    }

    public void markFirstSendAgainMessageShown() {
        userPrefs.edit().putBoolean("first_send_again_message_shown", true).apply();
    }

    public String getLastCheckRatesSendCountryCode() {
        return appPrefs.getString("last_check_rates_send_country_code", null);
    }

    public void setLastCheckRatesSendCountryCode(String countryCode) {
        appPrefs.edit().putString("last_check_rates_send_country_code", countryCode).apply();
    }

    public String getLastCheckRatesSendStateCode() {
        return appPrefs.getString("last_check_rates_send_state_code", null);
    }

    public void setLastCheckRatesSendStateCode(String stateCode) {
        appPrefs.edit().putString("last_check_rates_send_state_code", stateCode).apply();
    }

    public String getLastCheckRatesReceiveCountryCode() {
        return appPrefs.getString("last_check_rates_receive_country_code", null);
    }

    public void setLastCheckRatesReceiveCountryCode(String countryCode) {
        appPrefs.edit().putString("last_check_rates_receive_country_code", countryCode).apply();
    }

    /**
     * A missing key gives a new empty list. Passing null to setFavouriteCountries writes the JSON
     * text null, which reads back here as null rather than as an empty list.
     */
    public List<String> getFavouriteCountries() {
        String jsonString = userPrefs.getString("favourite_countries", null);
        if (jsonString == null) {
            return new ArrayList<>();
        }

        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(jsonString, type);
    }

    public void setFavouriteCountries(List<String> favourites) {
        String jsonString = gson.toJson(favourites);
        userPrefs.edit().putString("favourite_countries", jsonString).apply();
    }

    public boolean isDeviceAttested() {
        return appPrefs.getBoolean("device_attested", false);
    }

    public void markDeviceAttested() {
        appPrefs.edit().putBoolean("device_attested", true).apply();
    }

    public boolean isFirstLoginOnRootedDevice() {
        return appPrefs.getBoolean("first_login_on_rooted_device", false);
    }

    public void setFirstLoginOnRootedDevice(boolean flag) {
        appPrefs.edit().putBoolean("first_login_on_rooted_device", flag).apply();
    }

    public int incrementTransactionDetailsViewCount() {
        // Read, add one, write back: the first call reads the default 0, then stores and returns
        // 1, and the next call returns 2. At Integer.MAX_VALUE the addition wraps to
        // Integer.MIN_VALUE.
        int count = appPrefs.getInt("transaction_details_view_count", 0) + 1;
        appPrefs.edit().putInt("transaction_details_view_count", count).apply();
        return count;
    }

    public boolean isForceLogoutEnabled() {
        return appPrefs.getBoolean("force_logout_enabled", false);
    }

    public void setForceLogoutEnabled(boolean value) {
        appPrefs.edit().putBoolean("force_logout_enabled", value).apply();
    }

    public long getNewMfaCodeRequestTime() {
        return appPrefs.getLong("new_mfa_code_request_time", defaultMfaRequestTime);
    }

    public void setNewMfaCodeRequestTime(long value) {
        appPrefs.edit().putLong("new_mfa_code_request_time", value).apply();
    }

    public String getRequestId() {
        return appPrefs.getString("request_id", defaultRequestId);
    }

    public void setRequestId(String requestId) {
        appPrefs.edit().putString("request_id", requestId).apply();
    }
}
