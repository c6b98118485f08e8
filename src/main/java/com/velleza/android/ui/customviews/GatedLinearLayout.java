/*
 * Subclasses wrap reactions to their children's changes in runIfGated, so the action runs only
 * while the gate is open.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A LinearLayout whose children's callbacks pass a gate: closed while the view is off the window
 * or restoring its children's state, so changes made by the system are not taken as user input.
 */
public class GatedLinearLayout extends LinearLayout {

    private boolean restoring;

    public GatedLinearLayout(Context context) {
        super(context);
    }

    public GatedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // The finally resets the flag even if restoring throws, so the gate cannot stay closed
        // afterwards.
        restoring = true;
        try {
            super.dispatchRestoreInstanceState(container);
        } finally {
            restoring = false;
        }
    }

    protected void runIfGated(Function0<Unit> action) {
        // Both conditions must hold. A skipped action is dropped, not queued for later.
        if (!restoring && isAttachedToWindow()) {
            action.invoke();
        }
    }
}
