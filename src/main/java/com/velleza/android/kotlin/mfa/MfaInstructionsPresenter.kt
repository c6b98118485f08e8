package com.velleza.android.kotlin.mfa

/**
 * Presenter of the screen that explains the SMS check before the user's details can be edited;
 * the screen only shows text and moves on, so it asks nothing of the presenter.
 */
class MfaInstructionsPresenter
