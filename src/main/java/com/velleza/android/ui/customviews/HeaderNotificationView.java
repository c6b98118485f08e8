/*
 * Shows a title and a message with tappable links as a banner, with an optional context icon and a
 * close button that hides it. When auto-dismiss is enabled from XML, non-persistent notifications
 * hide themselves after three seconds and get no close button. With auto-dismiss on, any
 * visibility change clears the pending hide. Showing again therefore restarts the timer, and
 * closing by hand cancels it.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velleza.android.R;

public class HeaderNotificationView extends RelativeLayout {

    /**
     * Created on the thread that builds the view and used only to post the delayed hide.
     */
    private Handler handler = new Handler();
    private Runnable hideRunnable = () -> setVisibility(GONE);

    private boolean autoDismiss;

    @BindView(R.id.ic_context) ImageView contextIcon;
    @BindView(R.id.ic_close) ImageView closeIcon;
    @BindView(R.id.notification_title) TextView notificationTitleView;
    @BindView(R.id.notification_message) TextView notificationMessageView;

    public HeaderNotificationView(Context context) {
        this(context, null);
    }

    public HeaderNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.header_notification, this, true);
        ButterKnife.bind(this);
        
        TypedArray typedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.HeaderNotificationView);

        // Index 1 is read as the icon resource and index 0 as the auto-dismiss flag; a missing
        // icon gives 0, which leaves the icon as the layout defines it.
        int icon = typedArray.getResourceId(1, 0);
        autoDismiss = typedArray.getBoolean(0, false);
        typedArray.recycle();

        if (icon > 0) {
            contextIcon.setImageResource(icon);
            contextIcon.setVisibility(VISIBLE);
        }

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_header_notification));

        // Same padding on all sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.large_spacing);
        setPadding(padding, padding, padding, padding);

        // LinkMovementMethod makes link spans in the message respond to taps; the transparent
        // highlight removes the tint on a pressed link.
        notificationMessageView.setMovementMethod(LinkMovementMethod.getInstance());
        notificationMessageView.setHighlightColor(Color.TRANSPARENT);
    }
    
    @OnClick(R.id.ic_close) void onCloseClick() {
        setVisibility(GONE);
    }

    public void showNotification(
            CharSequence notificationTitle,
            CharSequence notificationMessage) {
        showNotificationPersistent(notificationTitle, notificationMessage, false);
    }

    public void showNotificationPersistent(
        CharSequence notificationTitle,
        CharSequence notificationMessage,
        boolean persistent) {
        notificationTitleView.setText(notificationTitle);
        notificationMessageView.setText(notificationMessage);
        // The close button is shown unless the banner will hide itself: autoDismiss true with
        // persistent false hides the button, and every other combination shows it.
        closeIcon.setVisibility((persistent || !autoDismiss) ? VISIBLE : GONE);
        // This must run before the post below, because this class's setVisibility clears pending
        // callbacks.
        setVisibility(VISIBLE);
        if (autoDismiss && !persistent) {
            handler.postDelayed(hideRunnable, 3000);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (autoDismiss) {
            // Removes every pending message and callback on this private handler; hideRunnable is
            // the only thing ever posted to it.
            handler.removeCallbacksAndMessages(null);
        }
        super.setVisibility(visibility);
    }
}
