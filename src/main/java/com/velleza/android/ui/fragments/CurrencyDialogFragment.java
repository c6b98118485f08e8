package com.velleza.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.App;
import com.velleza.android.R;
import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.CurrencyDeliveryMethods;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.common.error.ErrorCode;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.kotlin.common.util.CollectionUtils;
import com.velleza.android.kotlin.common.util.LocaleSource;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.presenters.EmptyPresenter;
import com.velleza.android.presenters.SerializablePair;
import com.velleza.android.ui.adapters.CurrenciesAdapter;
import com.velleza.android.ui.customviews.BottomDividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lombok.Getter;

/**
 * A dialog containing a {@link RecyclerView}
 * that lets the users select a currency.
 */
public class CurrencyDialogFragment
        extends MvpDialogFragment
        implements DeliveryMethodDialogFragment.DeliveryMethodListener,
                   NotificationDialog.Listener {

    /**
     * Used by callers as the fragment manager tag when showing this dialog.
     */
    public static final String TAG = CurrencyDialogFragment.class.getSimpleName();

    /**
     * Entries in display order: sorted so currencies with the most available delivery methods come
     * first.
     */
    private List<SerializablePair<String, CurrencyDeliveryMethods>> currencyEntries;
    /**
     * Keyed by currency code; built from the same entries, so it holds the same currencies without
     * their order.
     */
    private Map<String, CurrencyDeliveryMethods> deliveryMethods;
    /**
     * The currency highlighted when the dialog opened; picking it again closes the dialog without
     * notifying the listener.
     */
    private String initialCurrency;
    private String selectedCurrency;
    private CurrencyDialogListener listener;
    private DeliveryMethod receiveMethod;
    private String receiveCountryCode;
    private List<Correspondent> correspondents;
    @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;
    @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
    @BindView(R.id.selection_list) RecyclerView recyclerView;
    @Inject EmptyPresenter presenter;

    private CurrenciesAdapter adapter;
    /**
     * Runs when a row is tapped; it records the code first so later callbacks from the
     * notification and delivery method dialogs can read it.
     */
    private CurrenciesAdapter.SelectionListener currencySelectionListener = code -> {
        selectedCurrency = code;

        // No change if the selected currency does not change
        if (selectedCurrency.equals(initialCurrency)) {
            dismiss();
            return;
        }

        List<DeliveryMethod> deliveryMethodsFor = getDeliveryMethodsFor(selectedCurrency);
        // With no receive method chosen, one the new currency still supports, or no method list
        // for it (shown like a full list by CurrenciesAdapter), the change is reported at once;
        // otherwise the user is asked to pick another of its methods.
        if (receiveMethod != null && !deliveryMethodsFor.isEmpty() && !deliveryMethodsFor.contains(receiveMethod)) {
            showCurrencyUnavailableDialog(deliveryMethodsFor);
        } else {
            dismiss();
            // Called after dismiss, so the listener sees the dialog already closing.
            listener.onCurrencyUnavailable(selectedCurrency);
        }
    };

    /**
     * Static method used as a constructor.
     * @param deliveryMethodsMap map of currency : currency2 to display
     * @param currencyTitle The title of the bottom sheet.
     * @param activeCurrency The initial currency that should be highlighted.
     * @param receiveMethod The selected delivery method, if there is one.
     * @param receiveCountryCode The country code of the delivery country.
     * @param correspondents The correspondents.
     * @return The created instance of the dialog.
     */
    public static CurrencyDialogFragment newInstance(Map<String, CurrencyDeliveryMethods> deliveryMethodsMap,
                                                     String currencyTitle,
                                                     String activeCurrency,
                                                     DeliveryMethod receiveMethod,
                                                     String receiveCountryCode,
                                                     List<Correspondent> correspondents) {
        CurrencyDialogFragment dialog = new CurrencyDialogFragment();
        Bundle args = new Bundle();
        // The map is copied into a sorted, serializable list because a plain Map type cannot be
        // put into a Bundle.
        args.putSerializable("currency_delivery_methods_map",
                             new SerializableMethodMap(deliveryMethodsMap));
        args.putString("selected_currency", activeCurrency);
        args.putString("currency_title", currencyTitle);
        args.putSerializable("receive_method", receiveMethod);
        args.putString("receive_country_code", receiveCountryCode);
        // Wrapped even when correspondents is null, so the argument read back is never null
        // itself.
        args.putSerializable("cash_pickup_correspondents", new Correspondent.CorrespondentList(correspondents));
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Runs from the base class onAttach; it injects the same component again, after which
        // onAttach below injects a third time.
        appComponent.inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Binds this class's views into the dialog content; it must come before setupViews, which
        // uses those fields.
        ButterKnife.bind(this, dialog);
        setupViews();
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtils.hideKeyboardForFragment(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Inject dependencies
        ((App) getActivity().getApplication()).getComponent().inject(this);

        // Get the currency listener
        listener = (CurrencyDialogListener) context;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selected_currency", selectedCurrency);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created in onCreateDialog, which runs before this, so a restored
        // selection overrides the one from the arguments.
        if (savedInstanceState != null && adapter != null) {
            String selectedCurrency = savedInstanceState.getString("selected_currency");
            adapter.setSelectedCode(selectedCurrency);
        }
    }

    private void setupViews() {
        headerBarLayout.setScrollView(nestedScrollView);

        Bundle args = getArguments();
        String title;

        // Set the title of the bottom sheet
        title = args.getString("currency_title");

        headerBarLayout.setToolbarHeaderText(title);
        headerBarLayout.setLargeHeaderText(title);

        // Set the listener for dismissing the bottom sheet
        headerBarLayout.setModalCloseListener(v -> dismiss());

        Serializable methodsSer = args.getSerializable("currency_delivery_methods_map");
        deliveryMethods =
                methodsSer != null ? ((SerializableMethodMap) methodsSer).toMap() : new HashMap<>();
        currencyEntries =
                methodsSer != null ? ((SerializableMethodMap) methodsSer).getEntries() : new ArrayList<>();
        // Can be null, in which case no row starts highlighted.
        selectedCurrency = args.getString("selected_currency", null);
        initialCurrency = selectedCurrency;

        // Get the correspondents for cash pick-up
        Serializable correspondentsSer = args.getSerializable("cash_pickup_correspondents");
        correspondents = correspondentsSer == null ? null :
                ((Correspondent.CorrespondentList) correspondentsSer).getCorrespondents();

        // Get the receive method chosen by the user (can be null)
        receiveMethod = (DeliveryMethod) args.getSerializable("receive_method");

        // Get the receive country id (can be null)
        receiveCountryCode = args.getString("receive_country_code", null);

        adapter = new CurrenciesAdapter(currencyEntries, selectedCurrency, currencySelectionListener);

        // Manually add bottom divider to the recycler view.
        BottomDividerDecoration divider = new BottomDividerDecoration(getContext());

        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the outer NestedScrollView drives the collapsing
        // header.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
    }


    private void showCurrencyUnavailableDialog(List<DeliveryMethod> deliveryMethods) {
        String negativeText = getContext().getString(android.R.string.cancel);

        Spanned errorMsgSpanned;
        ErrorCode errorCode;

        // The caller only opens this when the receive method is missing from a non-empty list.
        if (deliveryMethods.size() == 1) {
            errorCode = ErrorCode.CURRENCY_AVAILABLE_ONLY_ONE_DELIVERY_METHOD;
            errorMsgSpanned = LocaleSource.Companion.getInstance().fromHtml(getString(R.string.error_currency_only_one_delivery_method_supported,
                    deliveryMethods.get(0).getName()));
        } else { //for multiple deliveryMethods
            errorCode = ErrorCode.CURRENCY_AVAILABLE_ONLY_MULTIPLE_DELIVERY_METHOD;
            List<String> deliveryNames = CollectionUtils.map(deliveryMethods, DeliveryMethod::getName);

            // Splits the names for the message, e.g. [Bank, Cash, Mobile] gives "Bank,Cash" and
            // "Mobile".
            String lastMethod = deliveryNames.get(deliveryNames.size() - 1);
            List<String> firstMethods = deliveryNames.subList(0, deliveryNames.size() - 1);

            errorMsgSpanned = LocaleSource.Companion.getInstance().fromHtml(getString(R.string.error_currency_multiple_delivery_method_supported,
                    MoneyFormatter.join(",", firstMethods), lastMethod));
        }

        new NotificationDialog.Builder(CurrencyDialogFragment.this)
                .setType(2)
                .setTitleRes(R.string.prompt_previous_currency_unavailable_title)
                .setMessage(errorMsgSpanned)
                .setNegativeButton(negativeText)
                .setPositiveButtonRes(R.string.action_choose)
                .setCancelable(true)
                .setError(errorCode)
                .show();
    }

    @Override
    public void onPositiveClick(String tag) {
        // The user chose to pick a new method for the selected currency; results come back through
        // this fragment as target.
        DeliveryMethodDialogFragment selectorDialog = DeliveryMethodDialogFragment.newInstanceForTarget(
                CurrencyDialogFragment.this,
                R.string.prompt_delivery_method_chooser_long,
                R.string.action_done,
                selectedCurrency, deliveryMethods.get(selectedCurrency),
                null, receiveCountryCode, correspondents);
        selectorDialog.show(getFragmentManager(), DeliveryMethodDialogFragment.TAG);
    }

    @Override
    public void onNegativeClick(String tag) {
        // Set back the default selection
        selectedCurrency = initialCurrency;
        adapter.setSelectedCode(selectedCurrency);
    }

    @Override
    public void onDismissed(String tag) {
        // Do nothing...
    }

    @Override
    public void onDeliveryMethodSelected(DeliveryMethod deliveryMethod) {
        // Invoke the listener with the selected values and dismiss the dialog
        dismiss();
        // Reports the new currency together with the method chosen for it.
        listener.onDeliveryMethodChosen(selectedCurrency, deliveryMethod);
    }

    @Override
    public void onDeliveryMethodCancelled() {
        // Set back the initial currency selection
        selectedCurrency = initialCurrency;
        adapter.setSelectedCode(selectedCurrency);
    }

    /**
     * Matches codes ignoring case; an unknown code gives an empty list.
     */
    private List<DeliveryMethod> getDeliveryMethodsFor(String currencyCode) {
        for (SerializablePair<String, CurrencyDeliveryMethods> entry : currencyEntries) {
            if (entry.first.equalsIgnoreCase(currencyCode))
                return entry.second.getAvailable();
        }
        return new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_selection_chooser;
    }

    //region inner classes
    public interface CurrencyDialogListener {
        void onDeliveryMethodChosen(String currency, DeliveryMethod method);
        void onCurrencyUnavailable(String currency);
    }

    // Wrapper class that allows for serializing a map
    private static class SerializableMethodMap implements Serializable {
        @Getter final List<SerializablePair<String, CurrencyDeliveryMethods>> entries = new ArrayList<>();

        SerializableMethodMap(Map<String, CurrencyDeliveryMethods> map) {

            for (Map.Entry<String, CurrencyDeliveryMethods> entry : map.entrySet()) {
                entries.add(new SerializablePair<>(entry.getKey(), entry.getValue()));
            }

            // Sort the entries by the number of available delivery methods / currency
            // Currencies with most delivery methods are shown first
            Collections.sort(entries, (t1, t2) -> {
                int count1 = t2.second.getAvailable().size();
                int count2 = t1.second.getAvailable().size();
                return count1 - count2;
            });
        }

        /**
         * Rebuilt after deserialization; duplicate keys cannot occur since the entries came from a
         * map.
         */
        public Map<String, CurrencyDeliveryMethods> toMap() {
            Map<String, CurrencyDeliveryMethods> map = new HashMap<>();
            for (SerializablePair<String, CurrencyDeliveryMethods> entry : entries) {
                map.put(entry.getFirst(), entry.getSecond());
            }
            return map;
        }
    }
    //endregion
}
