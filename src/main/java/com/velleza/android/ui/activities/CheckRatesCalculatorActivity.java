/*
 * Rate calculator for a chosen pair of sending and receiving countries, which arrive as intent
 * extras. initViews wires the money transfer widget's amount and currency callbacks to the
 * presenter and the totals table's animation progress to an overlay. It then attaches both widgets
 * to RatesPresenter and hands it the two countries. The presenter drives the screen back through
 * RatesView: the title, loading indicators, the delivery options dialog, login navigation, and
 * expanding the totals when rates arrive. Tapping the overlay collapses the totals, and an
 * unavailable currency reported by the dialog goes back to the presenter.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.airtime.CurrencyDeliveryMethods;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.RatesPresenter;
import com.velleza.android.ui.customviews.MoneyTransferWidget;
import com.velleza.android.ui.customviews.TotalsTableWidget;
import com.velleza.android.ui.fragments.CurrencyDialogFragment;

import java.util.Map;

public class CheckRatesCalculatorActivity extends MvpActivity implements RatesPresenter.RatesView, CurrencyDialogFragment.CurrencyDialogListener {

    /**
     * Used throughout initViews and the callbacks, so it must be set before initViews runs.
     */
    RatesPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.money_transfer_view) MoneyTransferWidget moneyTransferView;
    @BindView(R.id.overlay) View overlay;
    @BindView(R.id.totals_tables_view) TotalsTableWidget totalsTablesView;
    @BindView(R.id.continue_button) Button continueButton;

    /**
     * Both countries go in under the keys that initViews reads back with getSerializableExtra. The
     * keys must match there, or the presenter receives nulls.
     */
    public static Intent createIntent(Context context,
                                      CountryProfile sendCountry,
                                      CountryProfile receiveCountry) {
        Intent intent = new Intent(context, CheckRatesCalculatorActivity.class);
        intent.putExtra("send_country", sendCountry);
        intent.putExtra("receive_country", receiveCountry);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_rates_calculator;
    }

    @Override
    protected BasePresenter getPresenter() {
        return getRatesPresenter();
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    protected RatesPresenter getRatesPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        moneyTransferView.setAmountEnabled(true);
        // Two paths: changes reported with focus go to onAmountChanged along with which side
        // changed and whether the user typed it. Plain changes are only stored through saveAmount.
        moneyTransferView.setAmountChangeListener(new MoneyTransferWidget.AmountChangeListener() {
            @Override
            public void onAmountChangedWithFocus(double amount,
                                                 boolean isSendAmount,
                                                 boolean isUserAction) {
                presenter.onAmountChanged(amount, isSendAmount, isUserAction);
            }

            @Override
            public void onAmountChanged(double amount, boolean isSendAmount) {
                presenter.saveAmount(amount, isSendAmount);
            }
        });
        // Either currency button opens the same delivery options; which side was tapped is
        // ignored.
        moneyTransferView.setOnCurrencyClickListener((view, isSendCurrency) -> presenter.showDeliveryOptions());
        totalsTablesView.setAnimationProgressListener(new TotalsTableWidget.AnimationProgressListener() {
            @Override
            public void onCollapseProgress(float progress) {
                // Collapse runs the overlay the opposite way: progress 0.25 gives alpha 0.75. At
                // progress 1 the alpha reaches 0 and the overlay becomes GONE, so it no longer
                // takes taps or layout space.
                overlay.setAlpha(1 - progress);
                if (1 - progress <= 0) {
                    overlay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onExpandProgress(float progress) {
                // Expansion fades the overlay in: progress 0.4 gives alpha 0.4. Any progress above
                // 0 makes it VISIBLE, so at exactly 0 it keeps its previous visibility.
                overlay.setAlpha(progress);
                if (progress > 0) {
                    overlay.setVisibility(View.VISIBLE);
                }
            }
        });
        // Attaching comes before onCountriesSelected, so any view updates the presenter makes for
        // the countries find the widgets already attached.
        presenter.attach(moneyTransferView, totalsTablesView);
        Intent intent = getIntent();
        // Missing extras come back as null and are passed to the presenter unchecked.
        CountryProfile sendCountry = (CountryProfile) intent.getSerializableExtra("send_country");
        CountryProfile receiveCountry = (CountryProfile) intent.getSerializableExtra("receive_country");
        presenter.onCountriesSelected(sendCountry, receiveCountry);
    }

    @Override
    public void showCountryName(String country) {
        toolbar.setTitle(country);
    }

    @Override
    public void setLoading(boolean loading) {
        continueButton.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the content does not
        // shift when loading ends.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDeliveryOptions(Map<String, CurrencyDeliveryMethods> payoutCurrencies, String deliveryCurrency, String deliveryMethod) {
        // The two null arguments leave those dialog parameters unset. Showing the dialog under
        // CurrencyDialogFragment.TAG lets the fragment manager find it again.
        DialogFragment newFragment = CurrencyDialogFragment.newInstance(payoutCurrencies, getString(R.string.prompt_available_currencies), deliveryCurrency, null, deliveryMethod, null);
        newFragment.show(getSupportFragmentManager(), CurrencyDialogFragment.TAG);
    }

    @OnClick(R.id.overlay)
    public void onOverlayClicked() {
        // Only the table is collapsed here. The overlay's fade and hiding come from the progress
        // listener set in initViews.
        totalsTablesView.collapse();
    }

    @Override
    public void onDeliveryMethodChosen(String deliveryMethod, DeliveryMethod name) {
    }

    @Override
    public void openLogin() {
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    public void onRatesLoaded() {
        // Newly loaded rates open the totals table.
        totalsTablesView.expand();
    }

    @Override
    public void onCurrencyUnavailable(String code) {
        // An unavailable currency code is handed to the presenter through the same call used for a
        // selected currency.
        presenter.onCurrencySelected(code);
    }

    @OnClick(R.id.continue_button)
    protected void onContinueButtonClicked() {
        presenter.onContinue();
    }
}
