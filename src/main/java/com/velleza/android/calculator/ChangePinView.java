/*
 * Its one command returns Kotlin's Unit, so Java implementations must return Unit.INSTANCE.
 */
package com.velleza.android.calculator;

import com.velleza.android.kotlin.common.navigation.BaseView;

import kotlin.Unit;

/**
 * View of the change-PIN screen.
 */
public interface ChangePinView extends BaseView {
    Unit navigateToStarter();
}
