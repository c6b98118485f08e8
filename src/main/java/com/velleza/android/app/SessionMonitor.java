/*
 * Tracks whether the app is in the foreground by counting started activities through lifecycle
 * callbacks on the application. Changes are published as 1 or 0 on a BehaviorSubject.
 */
package com.velleza.android.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Counts started activities: the app is in the foreground while at least one is started.
 */
public class SessionMonitor implements SessionState, Application.ActivityLifecycleCallbacks
{
    private final BehaviorSubject<Integer> state = BehaviorSubject.createDefault(0);
    private int startedActivities;

    public SessionMonitor(Application application) {
        // Registered in the constructor, so activities started before this object exists are not
        // counted.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public boolean isForeground() {
        return startedActivities > 0;
    }

    @Override
    public Observable<Integer> foregroundState() {
        // Each start emits 1, so distinctUntilChanged drops the repeats. With two activities
        // started, stopping one emits nothing and stopping the second emits 0.
        return state.distinctUntilChanged();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        state.onNext(1);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped so that a stop without a counted start cannot go negative.
        startedActivities = Math.max(0, startedActivities - 1);
        if (startedActivities == 0)
            state.onNext(0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
