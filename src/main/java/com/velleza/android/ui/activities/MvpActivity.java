/*
 * onCreate injects dependencies, inflates and binds the layout, and wires the error handler and
 * the connectivity monitor to a snackbar view. It then hands the subclass presenter its error
 * presenter, loader and view before initViews runs. The later callbacks pair up: the presenter
 * starts in onStart and gets onDestroy in onStop, and connectivity is watched only between
 * onResume and onPause. onDestroy clears the presenter's disposables, the monitor's view and the
 * bindings. Subclasses supply component injection, the layout and the presenter.
 */
package com.velleza.android.ui.activities;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velleza.android.App;
import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.error.ErrorHandler;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.MessageView;
import com.velleza.android.presenters.ConnectionStatusPresenter;
import com.velleza.android.ui.customviews.ProgressDialogLoader;

import javax.inject.Inject;

/**
 * Base for screens that set their layout, bind views, take their dependencies from the app
 * component and hand themselves to a presenter. The presenter's start and stop follow the
 * activity's; errors and a lost connection show in a snackbar over the content root.
 */
public abstract class MvpActivity extends AppCompatActivity implements BaseView {

    @Inject ErrorHandler errorHandler;
    @Inject ConnectionStatusPresenter connectivityMonitor;
    @Inject ContentRootProvider rootViewHelper;

    /**
     * Kept here because the error handler holds its view only weakly.
     */
    private final SnackbarMessageView messageView = new SnackbarMessageView();

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the handler, monitor and content root fields used below
        // are null until then.
        inject(((App) getApplication()).getComponent());
        setContentView(getLayoutResId());
        // ButterKnife.bind needs the inflated layout, so it follows setContentView.
        unbinder = ButterKnife.bind(this);

        // Attached before initViews, so a subclass may replace the error view there.
        errorHandler.attachView(messageView);
        // Only a lost connection shows a message; a restored one leaves any snackbar as it is.
        connectivityMonitor.setView(disconnected -> {
            if (disconnected) messageView.showMessageResource(R.string.error_no_internet_connection);
        });

        // The collaborators are set before setView, so the presenter already has its error
        // presenter and loader when it receives its view.
        BasePresenter presenter = getPresenter();
        presenter.setErrorPresenter(errorHandler);
        presenter.setLoadingView(new ProgressDialogLoader(this));
        presenter.setView(this);

        initViews(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getPresenter().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connectivity is watched only while the screen is in the foreground.
        connectivityMonitor.start();
    }

    @Override
    protected void onPause() {
        connectivityMonitor.stop();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPresenter().onDestroy();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in reverse order of setup: presenter work first, then the monitor's view,
        // then the view bindings, then the framework.
        getPresenter().clearDisposables();
        connectivityMonitor.clearView();
        unbinder.unbind();
        super.onDestroy();
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    /** Shows messages in a snackbar over the content root. */
    protected MessageView getMessageView() {
        return messageView;
    }

    /**
     * Runs at the end of onCreate, after binding and presenter setup. The default does nothing.
     */
    protected void initViews(Bundle savedInstanceState) {
    }

    protected abstract void inject(AppComponent appComponent);

    protected abstract int getLayoutResId();

    protected abstract BasePresenter getPresenter();

    private class SnackbarMessageView extends MessageView.NoOpMessageView {
        /**
         * The last snackbar shown; hideMessage can dismiss only this one.
         */
        private Snackbar snackbar;

        @Override
        public void showMessage(String message) {
            // Each message makes a new snackbar and replaces the reference. For example, after two
            // quick errors only the second can be reached by hideMessage.
            snackbar = Snackbar.make(rootViewHelper.getContentRoot(MvpActivity.this), message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }

        @Override
        public void showMessageResource(int resId) {
            showMessage(getString(resId));
        }

        @Override
        public void showError(String errorMessage) {
            showMessage(errorMessage);
        }

        @Override
        public void hideMessage() {
            if (snackbar != null) snackbar.dismiss();
        }

        /** The session ended (the error handler has logged out): the starter, alone in its task. */
        @Override
        public void navigateToStarter() {
            startActivity(StarterActivity.createIntent(MvpActivity.this));
        }
    }
}
