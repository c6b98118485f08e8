/*
 * Two static factories pack calculator defaults and the locked options into the launch intent. One
 * packs the money kind and the other the airtime kind. initViews reads the same extras back and
 * passes them, with the domestic-corridor flag, to the presenter's loadCountries. The presenter
 * answers through the view interface: showCountries fills the two-section adapter, and
 * showCalculator or showAirtimeCalculator starts the next screen. A tapped row sends its country
 * code back to the presenter, along with whether a search filter is active.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.app.ViewUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.LockedCalculatorOptions;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.NewTransactionCountrySelectorPresenter;
import com.velleza.android.ui.adapters.SectionedListAdapter;
import com.velleza.android.ui.customviews.CollapsingToolbar;
import com.velleza.android.ui.viewmodel.CountryViewModel;

import java.util.List;

/**
 * Lists the destination countries, recent searches first; the chosen one opens the money or the
 * airtime calculator with the defaults and locked options the screen was started with.
 */
public class NewTransactionCountrySelectorActivity extends MvpActivity implements NewTransactionCountrySelectorPresenter.SelectCountryView {

    /**
     * Keys shared by the factories and initViews. Each factory here puts only one of the two
     * defaults keys, so initViews hands null for the other one.
     */
    private static final String EXTRA_CALCULATOR_DEFAULTS = "calculator_defaults";
    private static final String EXTRA_AIRTIME_DEFAULTS = "airtime_defaults";
    private static final String EXTRA_LOCKED_OPTIONS = "locked_options";
    private static final String EXTRA_DOMESTIC_CORRIDOR = "domestic_corridor";

    @BindView(R.id.header_bar) CollapsingToolbar toolbar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    /**
     * Filled by appComponent.inject(this) and returned through getPresenter. initViews and the row
     * listener both call it, so it must be set before initViews runs.
     */
    NewTransactionCountrySelectorPresenter presenter;

    private SectionedListAdapter<CountryViewModel> adapter;

    public static Intent createIntent(Context context) {
        // The default entry is the money-calculator flow, built from
        // CalculatorDefaults.createDefault() and LockedCalculatorOptions.createDefault().
        return createCalculatorIntent(context, CalculatorConfiguration.CalculatorDefaults.createDefault(), LockedCalculatorOptions.createDefault());
    }

    public static Intent createCalculatorIntent(Context context, CalculatorConfiguration.CalculatorDefaults defaults, LockedCalculatorOptions lockedOptions) {
        return new Intent(context, NewTransactionCountrySelectorActivity.class)
                .putExtra(EXTRA_CALCULATOR_DEFAULTS, defaults)
                .putExtra(EXTRA_LOCKED_OPTIONS, lockedOptions);
    }

    public static Intent createAirtimeCalculatorIntent(Context context, AirtimeCalculatorConfiguration.AirtimeDefaults defaults, LockedCalculatorOptions lockedOptions) {
        return new Intent(context, NewTransactionCountrySelectorActivity.class)
                .putExtra(EXTRA_AIRTIME_DEFAULTS, defaults)
                .putExtra(EXTRA_LOCKED_OPTIONS, lockedOptions);
    }

    /**
     * Adds the user's own country to the list.
     */
    public static Intent withDomesticCorridor(Intent intent) {
        // Returns the same intent with the flag added, so it can wrap the result of any factory.
        // Without it, initViews reads false.
        return intent.putExtra(EXTRA_DOMESTIC_CORRIDOR, true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_transaction_country_selector;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolbar.setTitle(R.string.prompt_select_country);
        toolbar.setNavigationClickListener(view -> onBackPressed());
        toolbar.inflateMenu(R.menu.selector_search);

        adapter = new SectionedListAdapter<>(this, recyclerView);
        adapter.setHeaderFooterText(getString(R.string.label_recent_searches), getString(R.string.label_all_countries));
        // The item is cast to CountryViewModel, so the adapter must hold only those. isFiltering
        // tells the presenter whether the pick came from search results or from the plain list.
        adapter.setListener(item -> presenter.selectCountry(((CountryViewModel) item).getCountry().getCode(), adapter.isFiltering()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The search menu is inflated above, before setupSearch is attached to the toolbar. Typed
        // text goes to adapter.filter.
        ViewUtils.setupSearch(this, toolbar, adapter::filter);

        Intent intent = getIntent();
        // Missing Serializable extras arrive as null and a missing flag as false. For example, an
        // intent from createIntent gives (defaults, null, lockedOptions, false).
        presenter.loadCountries(
                (CalculatorConfiguration.CalculatorDefaults) intent.getSerializableExtra(EXTRA_CALCULATOR_DEFAULTS),
                (AirtimeCalculatorConfiguration.AirtimeDefaults) intent.getSerializableExtra(EXTRA_AIRTIME_DEFAULTS),
                (LockedCalculatorOptions) intent.getSerializableExtra(EXTRA_LOCKED_OPTIONS),
                intent.getBooleanExtra(EXTRA_DOMESTIC_CORRIDOR, false));
    }

    @Override
    public void showCalculator(CalculatorConfiguration configuration) {
        // This screen is not finished, so back from the calculator returns to the country list.
        startActivity(CalculatorActivity.createIntent(this, configuration));
    }

    @Override
    public void showAirtimeCalculator(AirtimeCalculatorConfiguration configuration) {
        startActivity(AirtimeCalculatorActivity.newIntent(this, configuration));
    }

    @Override
    public void showCountries(List<CountryViewModel> recentCountries, List<CountryViewModel> allCountries) {
        // The first list goes under the recent searches label and the second under the
        // all-countries label. Both labels were set in the same order in initViews.
        adapter.setItems(recentCountries, allCountries);
    }
}
