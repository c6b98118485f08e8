/*
 * onCreate injects the presenter by hand, since this activity extends AppCompatActivity directly
 * rather than the MVP base. It then hands the intent's message extra to handleMessage. The
 * presenter calls back onInvalidMessage or openDeepLink, which start the starter screen, and
 * onComplete, which finishes this activity.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velleza.android.App;
import com.velleza.android.presenters.PushNotificationHandler;

/**
 * Opened by a tapped push notification: reports the message as opened and hands its deep link to
 * the starter. It shows nothing and closes once the payload is handled.
 */
public class NotificationHandlerActivity extends AppCompatActivity implements PushNotificationHandler.PushNotificationView {

    PushNotificationHandler presenter;

    /**
     * The notification's payload, a JSON object of strings, goes under "message".
     */
    public static Intent createIntent(Context context, String message) {
        return new Intent(context, NotificationHandlerActivity.class).putExtra("message", message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getComponent().inject(this);
        // The extra is null when the intent was not made by createIntent, and handleMessage
        // receives that null as it is.
        presenter.handleMessage(this, getIntent().getStringExtra("message"));
    }

    @Override
    public void onInvalidMessage() {
        startActivity(StarterActivity.createIntent(this));
    }

    /**
     * The starter stores the link for routing after the PIN and reports the tags as the referrer.
     */
    @Override
    public void openDeepLink(String gaTags, String uriComponent) {
        Intent intent = StarterActivity.createIntent(this);
        // An empty component leaves the intent without data, so the starter opens plainly.
        // uriComponent must not be null, or isEmpty throws.
        if (!uriComponent.isEmpty()) intent.setData(Uri.parse(uriComponent));
        intent.putExtra(Intent.EXTRA_REFERRER_NAME, gaTags);
        startActivity(intent);
    }

    @Override
    public void onComplete() {
        finish();
    }
}
