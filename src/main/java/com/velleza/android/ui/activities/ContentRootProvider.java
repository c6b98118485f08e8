/*
 * Implementations choose which of an activity's views serves as its content root.
 */
package com.velleza.android.ui.activities;

import android.app.Activity;
import android.view.View;

/**
 * Finds the view that holds a screen's content, where messages are shown.
 */
public interface ContentRootProvider {
    View getContentRoot(Activity activity);
}
