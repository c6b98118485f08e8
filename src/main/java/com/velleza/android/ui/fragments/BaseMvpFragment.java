/*
 * Base fragment that puts each subclass layout inside a shared container, binds its views,
 * connects its presenter to the host activity's error handler and to a progress-dialog loader, and
 * passes lifecycle events on to that presenter. Dependencies are injected in onCreate, before
 * onCreateView asks for the presenter, so subclasses must set their presenter field inside
 * injectComponent. When the presenter also implements StateStore, its Serializable state is
 * written in onSaveInstanceState and restored before the presenter receives the view.
 */
package com.velleza.android.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velleza.android.App;
import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.ui.activities.ContentRootProvider;
import com.velleza.android.ui.activities.MvpActivity;
import com.velleza.android.ui.customviews.ProgressDialogLoader;

import java.io.Serializable;

public abstract class BaseMvpFragment extends Fragment implements BaseView {

    protected ContentRootProvider contentRootProvider;

    private static final String PRESENTATION_STATE_KEY = "fragment_presentation_state_key";

    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so getPresenter() already returns the injected presenter when
        // the views are built; the application must be an App.
        injectComponent(((App) getActivity().getApplication()).getComponent());
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the stub is swapped for the subclass layout before
        // ButterKnife binds, so binding finds the subclass views.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mvp, null);
        ViewStub viewStub = layout.findViewById(R.id.fragment_layout);
        viewStub.setLayoutResource(getLayoutResId());
        viewStub.inflate();
        unbinder = ButterKnife.bind(this, layout);

        // Done before setView, so the presenter holds its saved state before it first reaches the
        // view.
        restorePresentationState(savedInstanceState);

        BasePresenter mvpPresenter = getPresenter();
        // The host must be an MvpActivity, or this cast throws ClassCastException.
        mvpPresenter.setErrorPresenter(((MvpActivity) getActivity()).getErrorHandler());
        mvpPresenter.setLoadingView(new ProgressDialogLoader(getActivity()));
        mvpPresenter.setView(this);

        // Runs last, after binding and presenter setup, so subclass overrides can use the bound
        // views.
        initViews();

        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        StateStore stateStore = getStateStore();
        // A presenter that is not a StateStore saves nothing.
        if (stateStore != null) {
            outState.putSerializable(PRESENTATION_STATE_KEY, stateStore.getState());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings from onCreateView, then drops the presenter's pending disposables.
        unbinder.unbind();
        getPresenter().clearDisposables();
    }

    private void restorePresentationState(Bundle savedInstanceState) {
        // On first creation there is no bundle, so there is nothing to restore.
        if (savedInstanceState == null) { return; }

        StateStore stateStore = getStateStore();
        if (stateStore != null) {

            Serializable presentationState = savedInstanceState.getSerializable(PRESENTATION_STATE_KEY);
            // If nothing was saved under the key, the value is null and the presenter's state is
            // left as it is.
            if (presentationState != null) {
                stateStore.setState(presentationState);
            }
        }
    }

    private StateStore getStateStore() {
        BasePresenter presenter = getPresenter();
        return presenter instanceof StateStore ? ((StateStore) presenter) : null;
    }

    protected abstract void injectComponent(AppComponent component);

    /**
     * Optional hook; the default does nothing.
     */
    void initViews() {

    }

    protected abstract int getLayoutResId();

    protected abstract BasePresenter getPresenter();

}
