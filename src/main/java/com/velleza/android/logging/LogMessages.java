/*
 * Builds the text lines used for user-event and screen-view logs.
 */
package com.velleza.android.logging;

public class LogMessages {

    public static String formatUserEvent(String category, String action, String label) {        
        // Action and label are left out when null, but a null category prints as "null". For
        // example, ("Cart", "Tap", null) gives "UserEvent: Category: Cart, Action: Tap".
        StringBuilder eventBuilder = new StringBuilder("Category: " + category);
        if (action != null) {
            eventBuilder.append(", Action: ").append(action);
        }
        if (label != null) {
            eventBuilder.append(", Label: ").append(label);
        }
        return String.format("%s: %s", "UserEvent", eventBuilder.toString());
    }

    public static String formatScreenView(String screen) {
        return String.format("%s: %s", "ScreenView", screen);
    }
}
