/*
 * Base for fragments driven by a BasePresenter. onCreate injects dependencies from the App
 * component before any view exists. onCreateView inflates and binds the layout, then creates the
 * presenter and gives it the activity's error handler, a ProgressDialogLoader and this view before
 * calling setUpViews. The presenter follows the lifecycle: onStart at start, onDestroy at stop,
 * and its disposables are cleared with the view.
 */
package com.velleza.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velleza.android.App;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.ui.activities.MvpActivity;
import com.velleza.android.ui.customviews.ProgressDialogLoader;

/**
 * Base for fragments that inflate their own layout, bind views and hand themselves to the presenter
 * that createPresenter returns. The presenter's start and stop follow the fragment's.
 */
public abstract class BasePresenterFragment extends Fragment implements BaseView {

    private BasePresenter presenter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application must be App. Injection runs before onCreateView, so the injected fields
        // are ready when createPresenter is called.
        injectComponent(((App) getActivity().getApplication()).getComponent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(getLayoutResId(), container, false);
        // The Unbinder is kept for onDestroyView, which undoes this binding.
        unbinder = ButterKnife.bind(this, layout);

        presenter = createPresenter();
        // The host activity must be an MvpActivity or the cast throws.
        presenter.setErrorPresenter(((MvpActivity) getActivity()).getErrorHandler());
        presenter.setLoadingView(new ProgressDialogLoader(getActivity()));
        // The view is attached last, once the error handler and loader are in place.
        presenter.setView(this);

        setUpViews();
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter's onDestroy runs at every stop, so its teardown repeats each time the
        // fragment leaves the screen and onStart follows on return.
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the bound views and throws if repeated, so it stays paired with the single
        // bind in onCreateView.
        unbinder.unbind();
        presenter.clearDisposables();
    }

    protected abstract void injectComponent(AppComponent component);

    protected abstract BasePresenter createPresenter();

    protected abstract int getLayoutResId();

    /**
     * Runs at the end of onCreateView, after binding and presenter setup.
     */
    protected abstract void setUpViews();
}
