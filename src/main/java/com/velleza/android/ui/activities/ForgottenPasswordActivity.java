package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * Asks for a password reset.
 * Only the entry point the login screen calls is written so far, not the screen.
 */
public class ForgottenPasswordActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ForgottenPasswordActivity.class);
    }
}
