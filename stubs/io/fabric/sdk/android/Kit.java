// Stand-in for Fabric's Kit: a library that Fabric starts.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Fabric's own Kit is generic and does its work in doInBackground; this stub has only onStart.
 */
public abstract class Kit {
    /** Called once by Fabric.with with the application context. */
    protected abstract void onStart(Context context, boolean debuggable);
}
