/*
 * Holds no state, so the single static rootFinder can serve every activity; the view returned
 * comes straight from findViewById on the activity passed in.
 */
package com.velleza.android.ui.activities;

import android.app.Activity;
import android.view.View;

/**
 * Takes the window's content frame as the content root.
 */
public class RootFinder implements ContentRootProvider {

    public static final RootFinder rootFinder = new RootFinder();

    @Override
    public View getContentRoot(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
