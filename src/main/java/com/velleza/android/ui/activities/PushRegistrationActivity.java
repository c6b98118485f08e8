package com.velleza.android.ui.activities;

/**
 * Base of the main screen, the screen a signed-in user lands on. No push service is part of this
 * build, so it adds nothing to MvpActivity yet.
 */
public abstract class PushRegistrationActivity extends MvpActivity {
}
