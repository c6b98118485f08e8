/*
 * Subclass bindings call this constructor first and this unbind last, after clearing their own
 * fields; @CallSuper marks that overriders must call it.
 */
package com.velleza.android.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * Base binding of every MvpActivity binding. MvpActivity binds no views of its own, so this only
 * guards against a second unbind.
 */
public class MvpActivity_ViewBinding implements Unbinder {
    private MvpActivity target;

    @UiThread
    public MvpActivity_ViewBinding(MvpActivity target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
