/*
 * Full-screen dialog that lists top-up amounts in one currency with the current choice marked;
 * picking an amount reports it to the host activity and closes the dialog. newInstance copies the
 * list and stores it with the currency and selection in the arguments. onCreateDialog inflates and
 * binds the layout, then setUpViews rebuilds the adapter from those arguments. The host activity
 * must implement TopUpAmountListener, because onAttach casts the context to it.
 */
package com.velleza.android.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.airtime.TopUpAmount;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.ui.adapters.TopUpAmountsAdapter;
import com.velleza.android.ui.adapters.ValueCallback;
import com.velleza.android.ui.customviews.BottomDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class TopUpAmountDialogFragment extends DialogFragment {

    public static final String TAG = TopUpAmountDialogFragment.class.getSimpleName();
    private static String ARG_CURRENCY_NAME = "currency_name";
    private static String ARG_TOP_UPS = "top_ups";
    private static String ARG_SELECTED_TOP_UP = "selected_top_up";

    @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;
    @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
    @BindView(R.id.selection_list) RecyclerView recyclerView;

    /**
     * Set in onAttach; the selection callback below calls it without a null check.
     */
    private TopUpAmountListener listener;

    /**
     * Reports the chosen amount first and then dismisses, so the host has the value before the
     * dialog goes away.
     */
    private ValueCallback<TopUpAmount> selectionListener
            = (amount) -> {
                listener.onAmountSelected(amount);
                dismiss();
            };

    public static TopUpAmountDialogFragment newInstance(String currencyName,
                                                        List<TopUpAmount> topUps,
                                                        TopUpAmount selectedTopUp) {
        TopUpAmountDialogFragment fragment = new TopUpAmountDialogFragment();
        Bundle args = new Bundle();

        // Copied into an ArrayList so it can be stored as a Serializable; null becomes an empty
        // list, so the adapter gets an empty list rather than null.
        ArrayList<TopUpAmount> topUpList
                = topUps != null ? new ArrayList<>(topUps) : new ArrayList<>();
        args.putString(ARG_CURRENCY_NAME, currencyName);
        args.putSerializable(ARG_TOP_UPS, topUpList);
        // May be null, and setUpViews then reads it back as null.
        args.putSerializable(ARG_SELECTED_TOP_UP, selectedTopUp);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    @SuppressLint("InflateParams")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent because the dialog does not exist yet; the full-size layout
        // params are applied in setContentView.
        View view = inflater.inflate(R.layout.list_selection_chooser, null);
        Dialog dialog = new Dialog(getActivity(), R.style.AppThemeWithSlideUpAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binds against the dialog's own views, so setUpViews must run after this.
        ButterKnife.bind(this, dialog);

        setUpViews();

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides a keyboard left open by the previous screen each time the dialog resumes.
        KeyboardUtils.hideKeyboardForFragment(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A ClassCastException is thrown here if the host does not implement TopUpAmountListener.
        this.listener = (TopUpAmountListener) context;
    }

    private void setUpViews() {
        headerBarLayout.setScrollView(nestedScrollView);
        Bundle arguments = getArguments();

        headerBarLayout.setToolbarHeaderText(
                getString(R.string.title_select_top_up_amount_short)
        );

        headerBarLayout.setLargeHeaderText(getString(R.string.prompt_select_top_up_amount));
        headerBarLayout.setModalCloseListener(view -> dismiss());

        String currencyName = arguments.getString(ARG_CURRENCY_NAME);
        // The unchecked cast holds because newInstance always stores an ArrayList of TopUpAmount
        // here.
        List<TopUpAmount> topUps = (List<TopUpAmount>) arguments.getSerializable(ARG_TOP_UPS);
        TopUpAmount selectedTopUp = (TopUpAmount) arguments.getSerializable(ARG_SELECTED_TOP_UP);

        TopUpAmountsAdapter adapter
                = new TopUpAmountsAdapter(currencyName, topUps, selectionListener, selectedTopUp);

        final BottomDividerDecoration divider = new BottomDividerDecoration(getContext());
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the NestedScrollView does the scrolling, which is the view
        // the header bar was given above.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public interface TopUpAmountListener {
        void onAmountSelected(TopUpAmount amount);
    }
}
