/*
 * Lets the user search for an address by postcode and sends the chosen address fields back to the
 * caller as a list of FieldValue. Text typed into the toolbar SearchView is debounced, so several
 * quick keystrokes followed by a half-second pause produce one search for the full text, which
 * AddressPresenter.searchPostcode receives. The presenter drives the screen back through the
 * AddressView callbacks: loading state, the result list, messages, child screens started for a
 * result, and finishing. onActivityResult sends each child result back to the presenter according
 * to its request and result code. The screen ends with RESULT_OK or with the custom
 * RESULT_CODE_CONTAINER, and both carry a list under RESULT_FIELD_VALUES.
 */
package com.velleza.android.ui.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView;
import com.velleza.android.R;
import com.velleza.android.address.AddressSearchItem;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.FieldValue;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.FormGroup;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.presenters.AddressPresenter;
import com.velleza.android.ui.adapters.AddressSearchAdapter;
import com.velleza.android.ui.customviews.LastItemExcludedDivider;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AddressSearchActivity extends MvpActivity
        implements AddressPresenter.AddressView,
        AddressSearchAdapter.AddressClickListener {

    /**
     * Extra key for the serialized List of FieldValue. The results this screen sets use it, and so
     * do the child results that onActivityResult reads back.
     */
    public static final String RESULT_FIELD_VALUES = "RESULT_FIELD_VALUES";
    private static final String EXTRA_GROUP = "EXTRA_GROUP";
    private static final String EXTRA_FIELD_LIST = "EXTRA_FIELD_LIST";
    private static final String EXTRA_WITH_PUSH_ENTRY_ANIMATION = "EXTRA_WITH_PUSH_ENTRY_ANIMATION";
    private static final String EXTRA_IS_COMING_FROM_ADDRESS_SUBFORM = "EXTRA_IS_COMING_FROM_ADDRESS_SUBFORM";
    /**
     * Request code for AddressContainerDetailsActivity. onActivityResult handles two results for
     * it: RESULT_OK and RESULT_CODE_CONTAINER.
     */
    private static final int REQUEST_CODE_SELECT_ADDRESS = 1;
    /**
     * Custom result code that sits beside RESULT_OK. The caller can then tell an incomplete address
     * (finishWithIncompleteAddress) apart from a final one (finishWithAddress).
     */
    private static final int RESULT_CODE_CONTAINER = 100;
    /**
     * Request code shared by showEntryDetails and navigateToNextStep, which both open
     * SubFormActivity. Only a RESULT_OK for it is handled.
     */
    private static final int REQUEST_CODE_SUBFORM = 2;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progress_bar) SmoothProgressBar smoothProgressBar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @Inject SchedulerProvider schedulers;
    @Inject AddressPresenter presenter;
    /**
     * Created with the activity, so it already exists when initViews gives it a listener and a
     * footer.
     */
    private AddressSearchAdapter addressAdapter = new AddressSearchAdapter();
    /**
     * Footer text that shows the presenter's messages. showSearchResults keeps it visible only
     * while the result list is empty.
     */
    private TextView instructionsText;

    /**
     * Sets a flag that makes initViews slide this screen in from the right. The same flag makes
     * onBackPressed slide it out again.
     */
    public static Intent newIntentWithPushAnimation(Context context, FormGroup group, List<FormField> fieldList) {
        Intent intent = createIntent(context, group, fieldList);
        intent.putExtra(EXTRA_WITH_PUSH_ENTRY_ANIMATION, true);

        return intent;
    }

    /**
     * Sets a flag that initViews passes to presenter.setLookupData as isComingFromAddressSubForm.
     */
    public static Intent newIntentFromSubForm(Context context, FormGroup group, List<FormField> fieldList) {
        Intent intent = createIntent(context, group, fieldList);
        intent.putExtra(EXTRA_IS_COMING_FROM_ADDRESS_SUBFORM, true);

        return intent;
    }

    /**
     * The list is copied into an ArrayList, which is Serializable, so it can be stored as an
     * extra. initViews reads both extras back with the same keys.
     */
    private static Intent createIntent(Context context, FormGroup group, List<FormField> fieldList) {
        Intent intent = new Intent(context, AddressSearchActivity.class);
        intent.putExtra(EXTRA_GROUP, group);
        intent.putExtra(EXTRA_FIELD_LIST, new ArrayList<>(fieldList));
        return intent;
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_address_search;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedState) {
        // Both flags default to false, so an intent built by createIntent alone gets no custom
        // animation and no subform mode.
        boolean animateEntry = getIntent().getBooleanExtra(EXTRA_WITH_PUSH_ENTRY_ANIMATION, false);
        boolean isComingFromAddressSubForm = getIntent().getBooleanExtra(EXTRA_IS_COMING_FROM_ADDRESS_SUBFORM, false);

        if (animateEntry) {
            // Replaces the default opening transition, so it must run while the screen is being
            // created.
            overridePendingTransition(R.anim.slide_enter_right, R.anim.no_change);
        }

        FormGroup group = (FormGroup) getIntent().getSerializableExtra(EXTRA_GROUP);
        @SuppressWarnings("unchecked")
        ArrayList<FormField> fieldList = (ArrayList<FormField>) getIntent().getSerializableExtra(EXTRA_FIELD_LIST);

        // The toolbar arrow goes through onBackPressed, so the exit animation rule also applies to
        // it.
        toolbar.setNavigationOnClickListener(__ -> onBackPressed());
        toolbar.inflateMenu(R.menu.selector_search);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat
                .getActionView(toolbar.getMenu().findItem(R.id.menu_search));
        // Opens the search field at once, so the user can type without first tapping the search
        // icon.
        searchView.onActionViewExpanded();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        recyclerView.addItemDecoration(new LastItemExcludedDivider(this, addressAdapter));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        addressAdapter.setListener(this);

        // Inflated with the RecyclerView as parent but not attached to it (false). It gets the
        // list's layout params and is then handed to the adapter as a footer.
        View footerView =
                LayoutInflater.from(this).inflate(R.layout.address_search_enter_manually_footer, recyclerView, false);
        instructionsText = (TextView) footerView.findViewById(R.id.instructions);
        // The enter-manually button only calls presenter.sendScreenView; nothing else happens
        // here.
        footerView.findViewById(R.id.enter_manually)
                .setOnClickListener(__ -> presenter.sendScreenView());
        addressAdapter.setFooterView(footerView);

        recyclerView.setAdapter(addressAdapter);

        // Skip the initial query, debounce typing and deliver the query text on the main thread
        RxSearchView.queryTextChangeEvents(searchView)
                .skip(1L)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(schedulers.mainThread())
                .subscribe(searchViewQueryTextEvent -> presenter.searchPostcode(searchViewQueryTextEvent.queryText().toString()));

        // Called last, after the adapter, footer and search stream are wired.
        presenter.setLookupData(group, fieldList, isComingFromAddressSubForm);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are told apart by request code plus result code: a picked address, an incomplete
        // one, or a completed subform. Any other pair, such as a cancel, is ignored.
        // data is assumed non-null for the three handled cases.
        if (REQUEST_CODE_SELECT_ADDRESS == requestCode && RESULT_OK == resultCode) {
            // The cast is unchecked. It holds as long as the child stores a List of FieldValue
            // under RESULT_FIELD_VALUES, as this screen's own finish methods do.
            List<FieldValue> fieldValues = (List<FieldValue>) data.getSerializableExtra(RESULT_FIELD_VALUES);
            presenter.showSuggestions(fieldValues);
        } else if (REQUEST_CODE_SELECT_ADDRESS == requestCode && RESULT_CODE_CONTAINER == resultCode) {
            List<FieldValue> fieldValues = (List<FieldValue>) data.getSerializableExtra(RESULT_FIELD_VALUES);
            presenter.onAddressesFetched(fieldValues);
        } else if (REQUEST_CODE_SUBFORM == requestCode && RESULT_OK == resultCode) {
            List<FieldValue> fieldValues = (List<FieldValue>) data.getSerializableExtra(RESULT_FIELD_VALUES);
            presenter.showAddressList(fieldValues);
        }
    }

    @Override public void showLoading() {
        smoothProgressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoading() {
        smoothProgressBar.setVisibility(View.GONE);
    }

    /**
     * The message appears in the footer. showSearchResults hides the footer when results exist, so
     * a message is seen only alongside an empty list.
     */
    @Override public void showMessageRes(int messageRes) {
        instructionsText.setText(messageRes);
    }

    /**
     * Each call replaces the whole list and redraws it, so earlier results are dropped. An empty
     * list shows the instructions, and a non-empty one hides them.
     */
    @Override public void showSearchResults(List<AddressSearchItem> addressSearchItems) {
        instructionsText.setVisibility(addressSearchItems.isEmpty() ? View.VISIBLE : View.GONE);
        addressAdapter.setItems(addressSearchItems);
        addressAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the details screen for one result. Its answer returns under
     * REQUEST_CODE_SELECT_ADDRESS.
     */
    @Override
    public void navigateToAddress(AddressSearchItem addressSearchItem, FormGroup group, List<FormField> fieldList) {
        Intent intent = AddressContainerDetailsActivity.createIntent(this, addressSearchItem, group, fieldList);
        startActivityForResult(intent, REQUEST_CODE_SELECT_ADDRESS);
    }

    /**
     * The copy makes the extra Serializable, and later changes to the presenter's list cannot
     * reach it. RESULT_OK marks the address as final.
     */
    @Override
    public void finishWithAddress(List<FieldValue> fieldValues) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_FIELD_VALUES, new ArrayList<>(fieldValues));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Uses the same target and request code as navigateToNextStep, so onActivityResult cannot tell
     * their results apart; both go to showAddressList.
     */
    @Override public void showEntryDetails(FormGroup addressGroup, List<FormField> addressFieldList) {
        Intent intent = SubFormActivity.createIntent(this, addressGroup, addressFieldList);
        startActivityForResult(intent, REQUEST_CODE_SUBFORM);
    }

    /**
     * Same payload as finishWithAddress but with RESULT_CODE_CONTAINER, so a caller that checks
     * only for RESULT_OK will not treat it as a final address.
     */
    @Override
    public void finishWithIncompleteAddress(List<FieldValue> fieldValues) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_FIELD_VALUES, new ArrayList<>(fieldValues));
        setResult(RESULT_CODE_CONTAINER, intent);
        finish();
    }

    @Override public void navigateToNextStep(FormGroup addressGroup, List<FormField> fieldList) {
        Intent intent = SubFormActivity.createIntent(this, addressGroup, fieldList);
        startActivityForResult(intent, REQUEST_CODE_SUBFORM);
    }

    /**
     * Closing goes through onBackPressed, so the slide-out animation still plays when the screen
     * was opened with one.
     */
    @Override
    public void closeScreen() {
        onBackPressed();
    }

    /**
     * A tapped item is not acted on here; the presenter decides what follows.
     */
    @Override
    public void onAddressClicked(AddressSearchItem addressSearchItem) {
        presenter.selectAddress(addressSearchItem);
    }

    /**
     * super.onBackPressed finishes the activity first. Setting the transition right after that
     * replaces the default close animation and mirrors the entry set in initViews.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        boolean animateEntry = getIntent().getBooleanExtra(EXTRA_WITH_PUSH_ENTRY_ANIMATION, false);
        if (animateEntry) {
            overridePendingTransition(R.anim.no_change, R.anim.slide_exit_right);
        }
    }
}
