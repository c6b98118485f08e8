/*
 * Connects NotificationDialog's view fields and its whole-layout click to the given source view,
 * and undoes both on unbind. The constructor fills the nine view fields by id, then attaches a
 * click listener on the layout root. That listener forwards to onNotificationClicked, which
 * dismisses only when the dialog is cancelable. unbind nulls the fields and detaches the listener.
 */
package com.velleza.android.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class NotificationDialog_ViewBinding implements Unbinder {
    private NotificationDialog target;
    /**
     * Kept so unbind can detach the click listener it was given.
     */
    private View layoutView;

    /**
     * target is final so the anonymous click listener can capture it.
     */
    public NotificationDialog_ViewBinding(final NotificationDialog target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.notification_dialog_title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.notification_dialog_message, "field 'message'", TextView.class);
        target.noButtonText = Utils.findRequiredViewAsType(source, R.id.notification_dialog_no_button_text, "field 'noButtonText'", TextView.class);
        target.negativeButton = Utils.findRequiredViewAsType(source, R.id.notification_dialog_negative_button, "field 'negativeButton'", Button.class);
        target.positiveButton = Utils.findRequiredViewAsType(source, R.id.notification_dialog_positive_button, "field 'positiveButton'", Button.class);
        target.negativeButtonVertical = Utils.findRequiredViewAsType(source, R.id.notification_dialog_negative_button_vertical, "field 'negativeButtonVertical'", Button.class);
        target.positiveButtonVertical = Utils.findRequiredViewAsType(source, R.id.notification_dialog_positive_button_vertical, "field 'positiveButtonVertical'", Button.class);
        target.horizontalButtons = Utils.findRequiredViewAsType(source, R.id.horizontal_buttons, "field 'horizontalButtons'", ViewGroup.class);
        target.verticalButtons = Utils.findRequiredViewAsType(source, R.id.vertical_buttons, "field 'verticalButtons'", ViewGroup.class);
        // The description names the method, so a missing layout id reports which handler could not
        // be bound.
        layoutView = Utils.findRequiredView(source, R.id.notification_dialog_layout, "method 'onNotificationClicked'");
        // The debouncing listener drops a click that follows another too closely, so one tap
        // cannot dismiss the dialog and fire its callback twice.
        layoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNotificationClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.message = null;
        target.noButtonText = null;
        target.negativeButton = null;
        target.positiveButton = null;
        target.negativeButtonVertical = null;
        target.positiveButtonVertical = null;
        target.horizontalButtons = null;
        target.verticalButtons = null;

        // Removing the listener stops a late click on the old layout from calling into a dialog
        // whose view fields are already null.
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
