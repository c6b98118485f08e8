/*
 * Mutable, Serializable set of notification choices. addOrReplaceFXNotification keeps at most one
 * exchange-rate entry per country code for entries that go through it. Exchange-rate changes never
 * alter the current list in place: each builds a fresh ArrayList and swaps the field, so a list
 * obtained earlier keeps its old contents.
 */
package com.velleza.android.airtime;

import com.velleza.android.kotlin.api.model.FXNotification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * The customer's notification settings: promotions, announcements and one exchange rate
 * notification per country. The whole set is sent on every update.
 */
@Builder
@AllArgsConstructor
public class NotificationPreferences implements Serializable {

    @Setter private boolean promotions;
    @Setter private boolean announcements;
    @Getter private List<FXNotification> fxNotifications;

    /**
     * What a customer without saved preferences starts with: both kinds of message on, no exchange
     * rate notifications.
     */
    public static NotificationPreferences createDefaultNotificationPreferences() {
        // Starts with a fresh mutable list so the first add does not need a null check.
        return new NotificationPreferences(true, true, new ArrayList<>());
    }

    public boolean getPromotions() {
        return promotions;
    }

    public boolean getAnnouncements() {
        return announcements;
    }

    /**
     * Replaces the notification for the same country in place, or adds it at the end.
     */
    public void addOrReplaceFXNotification(FXNotification notification) {
        // Copying first means a null list, or an unmodifiable one handed to the builder, still
        // works.
        List<FXNotification> list = new ArrayList<>();
        if (fxNotifications != null) {
            list.addAll(fxNotifications);
        }
        for (int i = 0; i < list.size(); i++) {
            // A matching country keeps its position. Adding KE' to [GB, KE] gives [GB, KE'], while
            // adding NG gives [GB, KE, NG].
            if (list.get(i).getCountryCode().equals(notification.getCountryCode())) {
                list.set(i, notification);
                fxNotifications = list;
                return;
            }
        }
        list.add(notification);
        fxNotifications = list;
    }

    /**
     * Drops every entry with this country code, duplicates included. A null list stays null rather
     * than becoming empty.
     */
    public void removeFXNotification(String countryCode) {
        if (fxNotifications == null) {
            return;
        }
        List<FXNotification> list = new ArrayList<>();
        for (FXNotification notification : fxNotifications) {
            if (!notification.getCountryCode().equals(countryCode)) {
                list.add(notification);
            }
        }
        fxNotifications = list;
    }
}
