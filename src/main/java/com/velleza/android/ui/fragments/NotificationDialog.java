package com.velleza.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velleza.android.App;
import com.velleza.android.R;
import com.velleza.android.app.ViewUtils;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.error.ErrorCode;

/**
 * A dialog which can be configured for different titles, messages and buttons,
 * which uses an interface ({@link Listener}) in order to communicate back its
 * actions.
 * This class makes use of arguments in order to store all configuration, making
 * it survive rotations or destruction of the dialog
 */
public class NotificationDialog extends DialogFragment {

    @BindView(R.id.notification_dialog_title)
    TextView title;
    @BindView(R.id.notification_dialog_message)
    TextView message;
    @BindView(R.id.notification_dialog_no_button_text)
    TextView noButtonText;
    @BindView(R.id.notification_dialog_negative_button)
    Button negativeButton;
    @BindView(R.id.notification_dialog_positive_button)
    Button positiveButton;
    @BindView(R.id.notification_dialog_negative_button_vertical)
    Button negativeButtonVertical;
    @BindView(R.id.notification_dialog_positive_button_vertical)
    Button positiveButtonVertical;
    @BindView(R.id.horizontal_buttons)
    ViewGroup horizontalButtons;
    @BindView(R.id.vertical_buttons)
    ViewGroup verticalButtons;
    AnalyticsTracker errorReporter;

    private Listener listener;
    private boolean cancelable;

    public interface Listener {

        /**
         * Callback for the click of the positive button (OK, Yes, Apply, Great).
         * The tag allows to differentiate between the different dialog shown to a host
         * (for example a Fragment) when more than one dialog is shown.
         * @param tag the dialog tag (see {@link NotificationDialog.Builder#onPositiveClick(String)} for
         *            more information)
         */
        void onPositiveClick(String tag);

        /**
         * Callback for the click of the negative button (Cancel, No...).
         * The tag allows to differentiate between the different dialog shown to a host
         * (for example a Fragment) when more than one dialog is shown.
         * @param tag the dialog tag (see {@link NotificationDialog.Builder#onPositiveClick(String)} for
         *            more information)
         */
        void onNegativeClick(String tag);

        /**
         * Callback for when the dialog is cancelled or dismissed by a click on it.
         * The tag allows to differentiate between the different dialog shown to a host
         * (for example a Fragment) when more than one dialog is shown.
         * @param tag the dialog tag (see {@link NotificationDialog.Builder#onPositiveClick(String)} for
         *            more information)
         */
        void onDismissed(String tag);

    /**
         * Implementation of {@link Listener} with default no-op methods.
         */
    class NoOpListener implements Listener {
        public void onPositiveClick(String tag) {}
        public void onNegativeClick(String tag) {}
        public void onDismissed(String tag) {}
    }

}

    /**
     * Builds the dialog from its layout, binds views to the dialog's decor view, injects
     * dependencies, and only then applies the arguments. setupDialog needs both the views and
     * errorReporter.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = ViewUtils.createDialog(getContext(), R.layout.dialog_notification);

        // Views are bound to the dialog window, not to a fragment view, because this
        // DialogFragment supplies its own Dialog.
        ButterKnife.bind(this, dialog.getWindow().getDecorView());
        ((App)getActivity().getApplication()).getComponent().inject(this);

        setupDialog(dialog);


        return dialog;
    }

    /**
     * Every setting is read back from the arguments Bundle, so a recreated dialog looks the same
     * as the first one.
     */
    private void setupDialog(Dialog dialog) {
        Bundle args = getArguments();
        final int dialogType = args.getInt("type");
        // The type is applied before the texts and buttons are set, so type 2 styling sits under
        // the later per-button settings.
        applyDialogType(dialogType);

        title.setText(args.getString("title"));

        CharSequence messageText = args.getCharSequence("message");
        // The message stays at its layout visibility when it is absent. LinkMovementMethod makes
        // links in a spanned message clickable.
        if (messageText != null) {
            message.setText(messageText);
            message.setVisibility(View.VISIBLE);
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }

        boolean hasVerticalButtons = args.getBoolean("vertical_buttons");
        // Vertical mode swaps the container; the buttons picked below must match it.
        if (hasVerticalButtons) {
            horizontalButtons.setVisibility(View.GONE);
            verticalButtons.setVisibility(View.VISIBLE);
        }

        final String noButton = args.getString("no_button");
        // The standalone text button reports through onPositiveClick, not through a separate
        // callback.
        if (noButton != null) {
            noButtonText.setText(noButton);
            noButtonText.setOnClickListener(view -> {
                dismiss();
                listener.onPositiveClick(getTag());
            });
        }

        final String positiveButtonText = args.getString("positive_button");
        if (positiveButtonText != null) {
            // The positive button comes from whichever container is visible.
            final Button button = hasVerticalButtons ? positiveButtonVertical : positiveButton;
            button.setText(positiveButtonText);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(view -> {
                dismiss();
                listener.onPositiveClick(getTag());
            });
            // A positive button replaces the standalone text button, so both never show together.
            noButtonText.setVisibility(View.GONE);
        }

        final String negativeButtonText = args.getString("negative_button");
        if (negativeButtonText != null) {
            final Button button = hasVerticalButtons ? negativeButtonVertical : negativeButton;
            button.setText(negativeButtonText);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(view -> {
                dismiss();
                listener.onNegativeClick(getTag());
            });
        }

        // The flag is kept in a field because onNotificationClicked checks it later. It sets
        // back-key cancel and outside-touch cancel together.
        cancelable = args.getBoolean("cancelable");
        setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        final ErrorCode error = (ErrorCode) args.getSerializable("error");
        // Only type 2 dialogs that have a message and an error with severity of at least 1 are
        // reported to the tracker.
        if (dialogType == 2 && messageText != null &&
                error != null && error.isSeverityAtLeast(1)) {
            errorReporter.trackErrorMessage(error, messageText.toString());
        }
    }

    /**
     * Type 2 adds the critical icon at the end of the title and the critical colours; every other
     * type keeps the layout defaults.
     */
    private void applyDialogType(int dialogType) {
        if (dialogType == 2) {
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_notification_critical, 0);
            noButtonText.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_1));
            positiveButton.setBackgroundResource(R.drawable.sel_bg_dialog_critical_positive_button);
            positiveButtonVertical.setBackgroundResource(R.drawable.sel_bg_dialog_critical_positive_button);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The target fragment has priority over the host context. A host that does not implement
        // Listener gets a no-op listener, so the callbacks never hit null.
        final Fragment fragment = getTargetFragment();
        try {
            if (fragment != null) {
                listener = (Listener) fragment;
            } else {
                listener = (Listener) context;
            }
        } catch (ClassCastException e) {
            listener = new Listener.NoOpListener();
        }
    }

    @OnClick(R.id.notification_dialog_layout)
    public void onNotificationClicked() {
        // A tap on the dialog body dismisses it only when it is cancelable, and it reports this as
        // a dismissal.
        if (cancelable) {
            dismiss();
            listener.onDismissed(getTag());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back-press or outside-touch cancels report onDismissed with this dialog's tag.
        listener.onDismissed(getTag());
    }

    /**
     * Collects the dialog configuration and turns it into arguments. Resource setters resolve
     * strings through the host's context right away.
     */
    public static final class Builder {

        private final Context context;
        private final FragmentActivity activity;
        private final Fragment fragment;
        private int type;
        private String title;
        private CharSequence message;
        private String positiveButton;
        private String noButton;
        private String negativeButton;
        /**
         * The default tag is the class name, so hosts showing several dialogs should set their
         * own.
         */
        private String tag = NotificationDialog.class.getSimpleName();
        private boolean cancelable;
        private ErrorCode error;
        private boolean verticalButtons;

        /**
         * The host fragment's context must be present at construction when the resource setters
         * are used.
         */
        public Builder(Fragment fragment) {
            this.fragment = fragment;
            this.context = fragment.getContext();
            this.activity = null;
        }

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            this.context = activity;
            this.fragment = null;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleRes(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setMessageRes(int message) {
            this.message = context.getString(message);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonRes(int positiveButton) {
            this.positiveButton = context.getString(positiveButton);
            return this;
        }

        public Builder setPositiveButton(String positiveButton) {
            this.positiveButton = positiveButton;
            return this;
        }

        public Builder setNegativeButtonRes(int negativeButton) {
            this.negativeButton = context.getString(negativeButton);
            return this;
        }

        public Builder setNegativeButton(String negativeButton) {
            this.negativeButton = negativeButton;
            return this;
        }

        /**
         * Provide the dialog tag, so it can be indentified by its host (such as a Fragment).
         * This is useful if more than one dialog is shown, so the {@link Listener} callbacks can
         * know where to act.
         * @param tag the tag to add to the NotificationDialog
         * @return this {@link Builder}
         */
        public Builder onPositiveClick(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Ignored when no positive button is set, because show() then forces the dialog to be
         * cancelable.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setVerticalButtons() {
            this.verticalButtons = true;
            return this;
        }

        public Builder setError(ErrorCode error) {
            this.error = error;
            return this;
        }

        public Builder setNoButtonRes(int noButton) {
            this.noButton = context.getString(noButton);
            return this;
        }

        public void show() {
            final NotificationDialog dialog = new NotificationDialog();

            Bundle args = new Bundle();
            args.putInt("type", type);
            args.putString("title", title);
            args.putCharSequence("message", message);
            args.putSerializable("error", error);
            args.putString("positive_button", positiveButton);
            args.putString("negative_button", negativeButton);
            args.putString("no_button", noButton);
            // Without a positive button the dialog is always cancelable, so it always has a way to
            // close.
            if (positiveButton == null) {
                cancelable = true;
            }
            args.putBoolean("cancelable", cancelable);
            args.putBoolean("vertical_buttons", verticalButtons);
            dialog.setArguments(args);

            // The arguments are built first, but nothing is added while the host activity is
            // finishing or the host fragment is being removed.
            if (isHostUnavailable()) {
                return;
            }
            FragmentManager manager = fragment != null ?
                    fragment.getFragmentManager() : activity.getSupportFragmentManager();
            // For an activity host the target is null, so onAttach falls back to the activity as
            // the listener. Request code 1 is fixed.
            dialog.setTargetFragment(this.fragment, 1);
            FragmentTransaction transaction = manager.beginTransaction();
            // The dialog is added under its tag; the listener callbacks receive this same tag.
            transaction.add(dialog, tag);
            transaction.commitAllowingStateLoss();
        }

        private boolean isHostUnavailable() {
            if (fragment != null) {
                // A fragment host must still be attached here, because its activity is
                // dereferenced.
                return fragment.getActivity().isFinishing() || fragment.isRemoving();
            } else {
                return activity.isFinishing();
            }
        }
    }
}
