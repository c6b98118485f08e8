/*
 * Converts notification preferences between the API model and a Realm-stored object, copying two
 * boolean flags and a list of FX notification entries in each direction. fromApiModel builds the
 * object through the Lombok all-args constructor, and toApiModel reads back through the realmGet$
 * accessors, which a managed Realm proxy overrides to return stored values. The realmGet$ and
 * realmSet$ pairs implement the generated proxy interface.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.airtime.NotificationPreferences;
import com.velleza.android.app.RealmMaps;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_velleza_android_datalayer_model_NotificationPreferencesDbRealmProxyInterface;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
public class NotificationPreferencesDb extends RealmObject implements com_velleza_android_datalayer_model_NotificationPreferencesDbRealmProxyInterface {
    private boolean promotions;
    private boolean announcements;
    /**
     * Each element is converted one by one, with FXNotificationDb::fromApiModel on the way in and
     * FXNotificationDb::toApiModel on the way out.
     */
    private RealmList<FXNotificationDb> fxNotifications;

    /**
     * The argument is dereferenced without a check, so a null preferences object throws
     * NullPointerException.
     */
    public static NotificationPreferencesDb fromApiModel(NotificationPreferences preferences) {
        return new NotificationPreferencesDb(
                preferences.getPromotions(),
                preferences.getAnnouncements(),
                RealmMaps.mapToRealmList(preferences.getFxNotifications(), FXNotificationDb::fromApiModel));
    }

    public NotificationPreferences toApiModel() {
        return NotificationPreferences.builder()
                .promotions(realmGet$promotions())
                .announcements(realmGet$announcements())
                .fxNotifications(RealmMaps.mapRealmList(realmGet$fxNotifications(), FXNotificationDb::toApiModel))
                .build();
    }

    @Override
    public boolean realmGet$announcements() {
        return announcements;
    }

    @Override
    public RealmList<FXNotificationDb> realmGet$fxNotifications() {
        return fxNotifications;
    }

    @Override
    public boolean realmGet$promotions() {
        return promotions;
    }

    @Override
    public void realmSet$announcements(boolean announcements) {
        this.announcements = announcements;
    }

    @Override
    public void realmSet$fxNotifications(RealmList<FXNotificationDb> fxNotifications) {
        this.fxNotifications = fxNotifications;
    }

    @Override
    public void realmSet$promotions(boolean promotions) {
        this.promotions = promotions;
    }
}
