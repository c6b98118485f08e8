/*
 * Realm reads and writes notification preferences through these accessors. The announcements and
 * promotions flags sit beside a list with one FXNotificationDb entry per country, and that list
 * setter replaces the whole list.
 */
package io.realm;

import com.velleza.android.datalayer.model.FXNotificationDb;

/**
 * Two primitive boolean flags, which can never be null, plus a RealmList of FXNotificationDb
 * entries.
 */
public interface com_velleza_android_datalayer_model_NotificationPreferencesDbRealmProxyInterface {

    public boolean realmGet$announcements();
    public void realmSet$announcements(boolean announcements);

    public boolean realmGet$promotions();
    public void realmSet$promotions(boolean promotions);

    public RealmList<FXNotificationDb> realmGet$fxNotifications();
    /**
     * The parameter is named notifications, but this setter writes fxNotifications, the field that
     * both accessors name.
     */
    public void realmSet$fxNotifications(RealmList<FXNotificationDb> notifications);
}
