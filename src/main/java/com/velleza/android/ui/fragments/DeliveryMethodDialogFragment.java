/*
 * Shows a dialog listing the delivery methods for one currency and reports the user's pick. Each
 * factory packs the title, button text, currency code, method lists, preselected method code,
 * country code and correspondents into the argument bundle. onCreateDialog binds the views, then
 * setupViews unpacks that bundle into a DeliveryMethodListAdapter. Tapping a row stores the method
 * and reveals the done button, which hands the method to the listener chosen in onAttach: the
 * target fragment when one was set, otherwise the host activity. Cancelling or closing reports
 * onDeliveryMethodCancelled instead, and the cash pick-up info link opens a correspondent dialog
 * and then a location dialog.
 */
package com.velleza.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.CurrencyDeliveryMethods;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.kotlin.common.util.CollectionUtils;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.ui.adapters.DeliveryMethodListAdapter;
import com.velleza.android.ui.customviews.BottomDividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dialog containing a {@link RecyclerView}
 * that lets the user select a delivery method.
 */
public class DeliveryMethodDialogFragment extends MvpDialogFragment
            implements CorrespondentDialogFragment.CorrespondentListener {
    /**
     * Used as the fragment-manager tag both for this dialog and for the correspondent dialog it
     * opens.
     */
    public static final String TAG = DeliveryMethodDialogFragment.class.getSimpleName();

    /**
     * Keys of the argument bundle; SELECTED_METHOD_KEY is also reused for the saved instance
     * state, and under both uses it holds a method code, not a DeliveryMethod.
     */
    private static String TITLE_KEY = "title";
    private static String BUTTON_TEXT_KEY = "button_text";
    private static String CURRENCY_CODE_KEY = "currency_code";
    private static String DELIVERY_METHODS_KEY = "delivery_methods";
    private static String SELECTED_METHOD_KEY = "selected_receive_method";
    private static String COUNTRY_CODE_KEY = "receive_country_code";
    private static String CORRESPONDENTS_KEY = "cash_pickup_correspondents";

    /**
     * Implemented by whichever object onAttach picks: selected is fired from the done button,
     * cancelled from a dialog cancel or the header close button.
     */
    public interface DeliveryMethodListener {
        void onDeliveryMethodSelected(DeliveryMethod method);
        void onDeliveryMethodCancelled();
    }

    /**
     * Positions in this list are what the adapter reports as methodIndex; unavailable methods are
     * shown but never selectable through it.
     */
    private List<DeliveryMethod> availableMethods;
    /**
     * Stays null until the adapter reports a tap; the preselected code from the arguments only
     * reaches the adapter, so it does not fill this field.
     */
    private DeliveryMethod selectedMethod;
    /**
     * Kept only so a chosen correspondent can open the cash pick-up location dialog for this
     * country.
     */
    private String receiveCountryCode;
    private DeliveryMethodListener listener;
    @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;
    @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
    @BindView(R.id.selection_list) RecyclerView recyclerView;
    @BindView(R.id.done_button) Button doneButton;

    private DeliveryMethodListAdapter adapter;
    private DeliveryMethodListAdapter.DeliveryMethodListener adapterListener =
            new DeliveryMethodListAdapter.DeliveryMethodListener() {
        @Override
        public void onMethodSelected(int methodIndex) {
            // methodIndex is read as a position in availableMethods; an index outside it throws
            // IndexOutOfBoundsException.
            selectedMethod = availableMethods.get(methodIndex);
            // The done button is made visible only here, after the first pick.
            doneButton.setVisibility(View.VISIBLE);
        }
        @Override
        public void onInfoRequested(List<Correspondent> correspondents) {
            // Takes the first available method whose code is "CSH"; when there is none the info
            // request does nothing. The correspondents shown come from the adapter's callback, not
            // from the arguments.
            DeliveryMethod cashPickupMethod = CollectionUtils.find(availableMethods, method -> "CSH".equals(method.getCode()));

            if (cashPickupMethod != null) {
                // Passing this dialog as target routes the choice back to onCorrespondentSelected.
                CorrespondentDialogFragment correspondentDialog = CorrespondentDialogFragment.newInstance(
                        DeliveryMethodDialogFragment.this,
                        correspondents,
                        cashPickupMethod.getCorrespondentSelectionPrompt(),
                        cashPickupMethod.getCorrespondentSelectionTitle(),
                        null);

                correspondentDialog.show(getFragmentManager(), DeliveryMethodDialogFragment.TAG);
            }
        }
    };

    //region public methods

    /**
     * Provides an instance of the dialog.
     * @param titleRes The resource ID of the title to be used.
     * @param buttonTextRes The resource ID of the text to be shown on the done button.
     * @param deliveryMethods The list of delivery methods to be displayed.
     * @param selectedMethod A pre-selected method (can be null).
     * @param receiveCountryId The selected receiving country code.
     * @param correspondents List of correspondents (if method is cash pick-up).
     * @return The instance of the dialog fragment.
     */
    public static DeliveryMethodDialogFragment newInstanceFromLists(
            int titleRes,
            int buttonTextRes,
            List<DeliveryMethod> deliveryMethods,
            DeliveryMethod selectedMethod,
            String receiveCountryId,
            List<Correspondent> correspondents) {

        // Wraps a plain list as the available methods with an empty unavailable list and no
        // currency code; with no target set, onAttach uses the activity as listener.
        return createInstance(titleRes,
                              buttonTextRes,
                              null,
                              new CurrencyDeliveryMethods(deliveryMethods, Collections.emptyList()),
                              selectedMethod,
                              receiveCountryId,
                              correspondents);
    }

    /**
     * Same as newInstanceForTarget without a target, so the host activity must implement
     * DeliveryMethodListener.
     */
    public static DeliveryMethodDialogFragment newInstanceFromMap(
            int titleRes,
            int buttonTextRes,
            String currencyCode,
            CurrencyDeliveryMethods deliveryMethods,
            DeliveryMethod selectedMethod,
            String receiveCountryId,
            List<Correspondent> correspondents) {

        return createInstance(titleRes,
                              buttonTextRes,
                              currencyCode,
                              deliveryMethods,
                              selectedMethod,
                              receiveCountryId,
                              correspondents);
    }

    /**
     * Lets a fragment rather than the activity receive the result; CurrencyDialogFragment uses
     * this when the chosen currency lacks its receive method.
     */
    public static DeliveryMethodDialogFragment newInstanceForTarget(
            Fragment target,
            int titleRes,
            int buttonTextRes,
            String currencyCode,
            CurrencyDeliveryMethods deliveryMethodsMap,
            DeliveryMethod selectedMethod,
            String receiveCountryId,
            List<Correspondent> correspondents) {

        DeliveryMethodDialogFragment dialog = createInstance(titleRes,
                buttonTextRes,
                currencyCode,
                deliveryMethodsMap,
                selectedMethod,
                receiveCountryId,
                correspondents);

        // Set the target for the delivery method dialog so that it is easier
        // from there to retrieve it with the method getTargetFragment()
        if (target != null) {
            // A set target makes onAttach cast it, instead of the context, to
            // DeliveryMethodListener.
            dialog.setTargetFragment(target, 1);
        }

        return dialog;
    }
    //endregion

    private static DeliveryMethodDialogFragment createInstance(int titleRes,
                                                               int buttonTextRes,
                                                               String currencyCode,
                                                               CurrencyDeliveryMethods deliveryMethodsMap,
                                                               DeliveryMethod selectedMethod,
                                                               String receiveCountryId,
                                                               List<Correspondent> correspondents) {
        // Built through a fresh instance plus arguments, so every value survives recreation of the
        // fragment by the framework.
        DeliveryMethodDialogFragment dialog = new DeliveryMethodDialogFragment();
        Bundle args = new Bundle();
        args.putInt(TITLE_KEY, titleRes);
        args.putInt(BUTTON_TEXT_KEY, buttonTextRes);
        args.putString(CURRENCY_CODE_KEY, currencyCode);
        args.putSerializable(DELIVERY_METHODS_KEY, deliveryMethodsMap);
        // Only the code is stored, so a preselected method is matched in the adapter by code; null
        // means nothing is preselected.
        args.putString(SELECTED_METHOD_KEY, selectedMethod == null ? null : selectedMethod.getCode());
        args.putString(COUNTRY_CODE_KEY, receiveCountryId);
        // A wrapper is always stored, even for a null list, so the key is present in every bundle
        // built here.
        args.putSerializable(CORRESPONDENTS_KEY, new Correspondent.CorrespondentList(correspondents));
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtils.hideKeyboardForFragment(this);
    }

    @Override
    public void onAttach(Context context) {
        // The base onAttach injects dependencies before the listener is resolved.
        super.onAttach(context);

        // First try to get target delivery method listener (if any)
        Fragment target = getTargetFragment();
        // Target takes priority; if neither the target nor the context implements
        // DeliveryMethodListener the cast throws ClassCastException.
        if (target != null) {
            listener = (DeliveryMethodListener) target;
        } else {
            listener = (DeliveryMethodListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base builds the dialog and inflates this layout into its stub; binding must follow
        // it and precede setupViews, which uses the bound views.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ButterKnife.bind(this, dialog);
        setupViews();
        return dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        // A null presenter makes the base skip presenter wiring entirely.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_selection_chooser;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onDismissed() {
        // Do nothing...
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // onCancel runs for back press or outside touch, not for dismiss(), so the done and close
        // paths do not report twice.
        super.onCancel(dialog);
        listener.onDeliveryMethodCancelled();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the code is saved; with nothing picked the key is left out and restoring passes
        // null to the adapter.
        if (selectedMethod != null) outState.putString(SELECTED_METHOD_KEY, selectedMethod.getCode());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter exists here because onCreateDialog runs before onActivityCreated; only the
        // adapter's highlight is restored, not selectedMethod.
        if (savedInstanceState != null && adapter != null) {
            String selectedMethodCode = savedInstanceState.getString(SELECTED_METHOD_KEY);
            adapter.setSelectedCode(selectedMethodCode);
        }
    }
    private void setupViews() {
        // Arguments are set by every factory, so args is assumed non-null.
        Bundle args = getArguments();
        int titleRes = args.getInt(TITLE_KEY);

        headerBarLayout.setScrollView(nestedScrollView);
        // The collapsed toolbar always shows the short prompt, while the large header shows the
        // title passed in.
        headerBarLayout.setToolbarHeaderText(getString(R.string.prompt_delivery_method_chooser_short));
        headerBarLayout.setLargeHeaderText(getString(titleRes));

        // The close button reports cancellation itself because dismiss() does not trigger
        // onCancel.
        headerBarLayout.setModalCloseListener(v -> {
            listener.onDeliveryMethodCancelled();
            dismiss();
        });

        int buttonTextRes = args.getInt(BUTTON_TEXT_KEY);
        doneButton.setText(buttonTextRes);

        String currencyCode = args.getString(CURRENCY_CODE_KEY);
        Serializable deliveryMethodsSer = args.getSerializable(DELIVERY_METHODS_KEY);
        // A missing methods entry yields empty lists, giving an empty list view.
        availableMethods = deliveryMethodsSer != null ? ((CurrencyDeliveryMethods) deliveryMethodsSer).getAvailable() : new ArrayList<>();

        List<DeliveryMethod> unavailableMethods = deliveryMethodsSer != null ?
                ((CurrencyDeliveryMethods) deliveryMethodsSer).getUnavailable() : new ArrayList<>();

        String selectedMethodCode = args.getString(SELECTED_METHOD_KEY, null);

        // Get the receiving country
        receiveCountryCode = args.getString(COUNTRY_CODE_KEY, null);

        // Get the list of correspondents
        Serializable correspondentsSer = args.getSerializable(CORRESPONDENTS_KEY);
        List<Correspondent> correspondents = correspondentsSer == null ? null :
                ((Correspondent.CorrespondentList) correspondentsSer).getCorrespondents();
        // The adapter gets both lists plus the preselected code, the currency code and the
        // correspondents for the cash pick-up info link.
        adapter = new DeliveryMethodListAdapter(currencyCode, availableMethods, unavailableMethods, selectedMethodCode, adapterListener, correspondents);
        // Manually add bottom divider to the recycler view.
        BottomDividerDecoration divider = new BottomDividerDecoration(getContext());

        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the enclosing NestedScrollView handles scrolling of the
        // header and list together.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onCorrespondentSelected(Correspondent correspondent) {
        // This dialog is passed as the location dialog's target, with the stored country code and
        // the chosen correspondent's id.
        CashPickupLocationDialogFragment locationDialog = CashPickupLocationDialogFragment.newInstance(
                DeliveryMethodDialogFragment.this, receiveCountryCode, correspondent.getId());
        locationDialog.show(getFragmentManager(), CashPickupLocationDialogFragment.TAG);
    }

    //region view methods
    @OnClick(R.id.done_button) void onDone() {
        // Reports before dismissing; dismiss() does not call onCancel, so no cancellation follows
        // the selection.
        listener.onDeliveryMethodSelected(selectedMethod);
        dismiss();
    }
    //endregion

}
