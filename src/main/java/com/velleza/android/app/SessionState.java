/*
 * SessionMonitor implements this by counting started activities, and isForeground gives the same
 * answer synchronously.
 */
package com.velleza.android.app;

import io.reactivex.Observable;

/**
 * Whether the app is in the foreground: foregroundState emits 1 for foreground and 0 for
 * background, the current state first.
 */
public interface SessionState
{
    boolean isForeground();

    Observable<Integer> foregroundState();
}
