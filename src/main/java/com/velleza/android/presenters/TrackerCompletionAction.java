/*
 * Adapts an AtomicFlag to an RxJava Action whose run calls release on it, so a stream's doFinally
 * can free a flag taken earlier.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.util.AtomicFlag;

final class TrackerCompletionAction implements io.reactivex.functions.Action {

    private final AtomicFlag tracker;

    private TrackerCompletionAction(AtomicFlag tracker) {
        this.tracker = tracker;
    }

    static io.reactivex.functions.Action of(AtomicFlag tracker) {
        return new TrackerCompletionAction(tracker);
    }

    @Override
    public void run() {
        tracker.release();
    }
}
