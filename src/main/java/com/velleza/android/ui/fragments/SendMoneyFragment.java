/*
 * Shows the "send again" list of past recipients and passes each user action to
 * SelectRecipientPresenter. The presenter answers through the SendMoneyView methods: it shows
 * recipients, starts or stops the refresh spinner, opens a calculator or the new-transfer screen,
 * or shows an error dialog. setUpViews wires the adapter, the empty-state callback and
 * pull-to-refresh before it asks for the first load. When the list layout reports hidden content,
 * setContentHidden removes the surrounding controls so the empty-state view can fill the scroll
 * area.
 */
package com.velleza.android.ui.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.calculator.SendMoneyView;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.common.error.ErrorCode;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.presenters.SelectRecipientPresenter;
import com.velleza.android.ui.activities.AirtimeCalculatorActivity;
import com.velleza.android.ui.activities.CalculatorActivity;
import com.velleza.android.ui.activities.NewTransactionCountrySelectorActivity;
import com.velleza.android.ui.adapters.SendAgainListAdapter;
import com.velleza.android.ui.customviews.EmptyStateView;
import com.velleza.android.ui.customviews.FirstAndLastItemExcludedDivider;
import com.velleza.android.ui.customviews.MultiStateRecyclerViewLayout;

import java.util.List;

import javax.inject.Inject;

public class SendMoneyFragment extends BasePresenterFragment implements SendMoneyView,
        NotificationDialog.Listener{

    /**
     * setUpViews dereferences this at once to build method references such as
     * presenter::onRecipientSelected, so injection must have happened before that method runs.
     */
    @Inject SelectRecipientPresenter presenter;

    @BindView(R.id.send_again_list) MultiStateRecyclerViewLayout multiStateRecyclerView;
    @BindView(R.id.send_new_transaction) Button sendNewTransactionButton;
    @BindView(R.id.empty_state_view) EmptyStateView emptyStateView;
    @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;
    @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.helper_view) View helperView;

    /**
     * Created in setUpViews; showRecipients writes into it, so recipient results can only be shown
     * after the views are set up.
     */
    SendAgainListAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through getPresenter rather than the field, so a subclass that overrides
        // getPresenter changes which presenter the base class drives.
        return getPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_send_money;
    }

    public static SendMoneyFragment newInstance() {
        return new SendMoneyFragment();
    }

    @Override
    protected void setUpViews() {
        adapter = new SendAgainListAdapter();
        multiStateRecyclerView.setAdapter(adapter);
        multiStateRecyclerView.getRecyclerView()
                .addItemDecoration(new FirstAndLastItemExcludedDivider(getActivity(), adapter));
        // The list layout passes a flag into setContentHidden; true hides the surrounding controls
        // and false restores them.
        multiStateRecyclerView.setEmptyStateListener(this::setContentHidden);
        // The empty-state "start here" action takes the same path as the send button, so both
        // reach presenter.onSendNewTransfer.
        emptyStateView.setStartHereClickListener(view -> onSendNewTransactionClick());
        adapter.setListener(presenter::onRecipientSelected);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary_1, R.color.aqua_green_3);
        // A pull-to-refresh passes true, while the first load below uses the no-argument overload;
        // what the flag changes is decided by the presenter.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadRecipients(true));

        headerBarLayout.setScrollView(nestedScrollView);
        headerBarLayout.setText(getString(R.string.title_send_money));
        // Runs last, after every listener is wired, so results can reach a ready adapter and
        // spinner.
        presenter.loadRecipients();
    }

    /**
     * true hides the button, helper view and header, disables pull-to-refresh and makes the scroll
     * view fill its viewport so the empty state stretches to full height; false reverses each
     * step.
     */
    private void setContentHidden(boolean contentHidden) {
        sendNewTransactionButton.setVisibility(contentHidden ? View.GONE : View.VISIBLE);
        helperView.setVisibility(contentHidden ? View.GONE : View.VISIBLE);
        headerBarLayout.setVisibility(contentHidden ? View.GONE : View.VISIBLE);
        swipeRefreshLayout.setEnabled(!contentHidden);
        nestedScrollView.setFillViewport(contentHidden);
    }

    @Override
    public void showRecipients(List<Transaction> transactions) {
        adapter.setRecipients(transactions);
    }

    @Override
    public void openCalculator(CalculatorConfiguration calculatorConfig) {
        startActivity(CalculatorActivity.createIntent(getContext(), calculatorConfig));
    }

    @Override
    public void openAirtimeCalculator(AirtimeCalculatorConfiguration airtimeConfig) {
        startActivity(AirtimeCalculatorActivity.newIntent(getContext(), airtimeConfig));
    }

    @Override
    public void openNewTransfer() {
        startActivity(NewTransactionCountrySelectorActivity.createIntent(getContext()));
    }

    @Override
    public void showLoading() {
        // The binding's unbind sets swipeRefreshLayout to null, so a presenter callback that
        // arrives after the views are torn down is ignored instead of throwing.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    protected SelectRecipientPresenter getPresenter() {
        return presenter;
    }

    /**
     * Reached both from the bound button's click listener and from the empty-state "start here"
     * action.
     */
    @OnClick(R.id.send_new_transaction) void onSendNewTransactionClick() {
        presenter.onSendNewTransfer();
    }

    @Override
    public void showErrorDialog(Integer title, Integer message, ErrorCode errorCode,
            Integer negativeButton, Integer positiveButton, boolean isCancelable, String tag, Object... formatArgs) {
        // A null button resource yields a null label for the builder. message is unboxed for
        // getString, so it must not be null.
        String positiveString = positiveButton == null ? null :getString(positiveButton);
        String negativeString = negativeButton == null ? null : getString(negativeButton);
        String messageString = getString(message, formatArgs);

        // The tag is stored with the positive action so the Listener callbacks below can tell
        // which dialog fired; on this screen those callbacks take no action.
        new NotificationDialog.Builder(this)
                .setType(2)
                .setTitleRes(title)
                .setMessage(messageString)
                .setError(errorCode)
                .setNegativeButton(negativeString)
                .setPositiveButton(positiveString)
                .onPositiveClick(tag)
                .setCancelable(isCancelable)
                .show();
    }

    /* NotificationDialogListener method stubs */
    @Override public void onPositiveClick(String tag) { }
    @Override public void onNegativeClick(String tag) { }
    @Override public void onDismissed(String tag) { }

    @Override
    protected void injectComponent(AppComponent component) {
        // Fills the @Inject presenter field from the app's dependency graph.
        component.inject(this);
    }
}
