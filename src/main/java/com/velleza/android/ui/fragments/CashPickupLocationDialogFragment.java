/*
 * Full-screen list of cash pickup locations for a receive country and correspondent. newInstance
 * stores both as arguments, plus a target fragment when one is given. onCreateDialog binds the
 * views and restores any saved presenter state. setupViews then configures the collapsing header
 * and asks the injected presenter to load locations. The presenter replies through showLocations,
 * which switches between the list and an empty state. Presenter state is saved under the same
 * bundle key that onCreateDialog reads.
 */
package com.velleza.android.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.airtime.CashPickupLocation;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.presenters.CashPickupLocationPresenter;
import com.velleza.android.ui.adapters.CashPickupLocationsAdapter;

import java.util.List;

public class CashPickupLocationDialogFragment extends MvpDialogFragment
        implements CashPickupLocationPresenter.CashPickupLocationView {
    public static final String TAG = CashPickupLocationDialogFragment.class.getSimpleName();

    @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;
    @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
    @BindView(R.id.selection_list) RecyclerView recyclerView;
    @BindView(R.id.empty_state) View emptyState;

    CashPickupLocationPresenter presenter;

    public static CashPickupLocationDialogFragment newInstance(Fragment target,
                                                               String countryCode,
                                                               String correspondentId) {
        CashPickupLocationDialogFragment fragment = new CashPickupLocationDialogFragment();

        Bundle args = new Bundle();
        args.putString("receive_country_code", countryCode);
        args.putString("correspondent_id", correspondentId);
        fragment.setArguments(args);

        if (target != null) {
            // The target is registered with request code 1, and only when one is given.
            fragment.setTargetFragment(target, 1);
        }

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ButterKnife.bind(this, dialog);

        // Saved state is applied to the presenter before setupViews calls loadLocations, so the
        // presenter already holds it when loading starts.
        if (savedInstanceState != null) {
            CashPickupLocationPresenter.CashPickupLocationState state
                    = (CashPickupLocationPresenter.CashPickupLocationState)savedInstanceState
                    .getSerializable("cash_pickup_presenter_state");
            if (null != state) {
                presenter.setState(state);
            }
        }

        setupViews();
        return dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the one read in onCreateDialog on recreation.
        outState.putSerializable("cash_pickup_presenter_state", presenter.getState());
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtils.hideKeyboardForFragment(this);
    }

    private void setupViews() {
        headerBarLayout.setScrollView(nestedScrollView);
        headerBarLayout.setToolbarHeaderText(getString(R.string.title_activity_agent_locations));
        headerBarLayout.setLargeHeaderText(getString(R.string.title_activity_agent_locations));
        // The header's close control only dismisses; no result is sent to the target fragment.
        headerBarLayout.setModalCloseListener(v -> dismiss());

        Bundle bundle = getArguments();
        // Missing arguments default to null and are passed to the presenter unchanged.
        String receiveCountryCode = bundle.getString("receive_country_code", null);
        String correspondentId = bundle.getString("correspondent_id", null);
        presenter.loadLocations(receiveCountryCode, correspondentId);
    }

    @Override
    public void showLocations(List<CashPickupLocation> locations) {
        // A null or empty list hides the RecyclerView and shows the empty state instead.
        if (null == locations || locations.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyState.setVisibility(View.VISIBLE);
        } else {
            emptyState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Each non-empty result replaces the adapter and layout manager with new ones.
            recyclerView.setAdapter(new CashPickupLocationsAdapter(locations));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // With nested scrolling off, the list scrolls as part of the enclosing
            // NestedScrollView that the header bar tracks.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_selection_chooser;
    }
}
