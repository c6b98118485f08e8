package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.velleza.android.kotlin.api.model.AuthToken;

/**
 * Sets the PIN after a login with email and password; the token comes along.
 * Only the entry point the login screen calls is written so far, not the screen.
 */
public class SetPinActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, AuthToken authToken) {
        return new Intent(context, SetPinActivity.class).putExtra("auth_token", authToken);
    }
}
