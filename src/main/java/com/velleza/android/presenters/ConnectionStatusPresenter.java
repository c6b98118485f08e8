/*
 * Keeps a view's no-internet bar in step with connectivity. start shows the bar at once if the
 * monitor reports DISCONNECTED, then subscribes so every later state change sets the bar again.
 * The view can be set or cleared at any time, and updates are skipped while it is null. stop
 * disposes the subscription that start created, so start has to run first.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.util.RxFunctions;

import io.reactivex.disposables.Disposable;

import lombok.Setter;

public class ConnectionStatusPresenter {
    private final ConnectivityMonitor connectionMonitor;

    @Setter ConnectionStatusView view;
    Disposable subscription;

    public ConnectionStatusPresenter(ConnectivityMonitor connectionMonitor) {
        this.connectionMonitor = connectionMonitor;
    }

    public void start() {
        // Report the current state right away, then follow every change
        if(view != null)
            view.setNoInternetBarVisible(connectionMonitor.getState() == ConnectivityMonitor.NetworkState.DISCONNECTED);

        subscription = connectionMonitor.observeState(false)
                .subscribe((ConnectivityMonitor.NetworkState state) -> {
                    if (view == null) return;
                    view.setNoInternetBarVisible(state == ConnectivityMonitor.NetworkState.DISCONNECTED);
                }, RxFunctions.errorConsumer());
    }

    public void stop(){
        // subscription is null until start has run, so this call relies on that order.
        subscription.dispose();
    }

    public void clearView(){
        view = null;
    }

    public interface ConnectionStatusView extends BaseView {
        void setNoInternetBarVisible(boolean visible);
    }
}
