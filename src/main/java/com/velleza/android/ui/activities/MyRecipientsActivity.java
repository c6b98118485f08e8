/*
 * Shows the list the presenter sends through showRecipients, with the swipe-to-refresh spinner
 * doubling as the loading indicator. A swipe takes the row out of the adapter at once and reports
 * the recipient and its position to the presenter. restoreRecipient puts the recipient back at
 * that position and leaves the empty state. The header collapses with the nested scroll view, and
 * the empty state's action is reported to the presenter through onEmptyListShown.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.calculator.RecipientView;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.presenters.MyRecipientsPresenter;
import com.velleza.android.ui.adapters.MyRecipientsAdapter;
import com.velleza.android.ui.customviews.EmptyStateView;
import com.velleza.android.ui.customviews.MultiStateRecyclerViewLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * The user's recipients. Swiping a row away deletes the recipient; the row comes back when the
 * server refuses. With no recipients the empty state offers to add one.
 */
public class MyRecipientsActivity extends MvpActivity implements RecipientView {

    @BindView(R.id.header_bar)
    CollapsingHeaderBarLayout headerBarLayout;

    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recipients_list)
    MultiStateRecyclerViewLayout recipientsList;

    @BindView(R.id.empty_state_view)
    EmptyStateView emptyStateView;

    @Inject
    MyRecipientsPresenter presenter;

    @Inject
    AnalyticsTracker analytics;

    /**
     * Created in initViews; every list change made by this class goes through it.
     */
    private MyRecipientsAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyRecipientsActivity.class);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_recipients;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The header is tied to this scroll view so that it collapses and expands as the view
        // scrolls.
        headerBarLayout.setScrollView(nestedScrollView);
        headerBarLayout.setText(getString(R.string.title_activity_my_recipients));
        headerBarLayout.setBackClickListener(v -> onBackPressed());

        adapter = new MyRecipientsAdapter();
        recipientsList.setAdapter(adapter);
        // Swipes are read from the inner RecyclerView of the multi-state layout.
        new ItemTouchHelper(new SwipeToDelete()).attachToRecyclerView(recipientsList.getRecyclerView());
        emptyStateView.setStartHereClickListener(v -> presenter.onEmptyListShown());
        // Pull to refresh reaches the presenter through the listener that
        // MyRecipientsRefreshListener.create builds.
        swipeRefreshLayout.setOnRefreshListener(MyRecipientsRefreshListener.create(presenter));

        presenter.sendScreenView();
    }

    @Override
    public void showLoading() {
        // Loading shown by the presenter looks the same as a pull to refresh.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showRecipients(List<Recipient> recipients) {
        adapter.setRecipients(recipients);
    }

    @Override
    public void restoreRecipient(Recipient recipient, int position) {
        adapter.addRecipient(recipient, position);
        // After a restore the list has at least one row, so the empty state is turned off.
        recipientsList.setEmptyState(false);
    }

    @Override
    public void openAddRecipient() {
        // Recipients are added in the send flow, whose first screen is the destination country selector.
        startActivity(NewTransactionCountrySelectorActivity.createIntent(this));
    }

    /**
     * Deletes the recipient of a row swiped away; the header row does not swipe.
     */
    private class SwipeToDelete extends ItemTouchHelper.SimpleCallback {

        SwipeToDelete() {
            // No drag directions; swipes both left and right are allowed.
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Any position the adapter does not report as a recipient gets zero swipe directions.
            return adapter.isRecipientPosition(viewHolder.getAdapterPosition())
                    ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            // Rows cannot be reordered; with no drag directions set, a move is never accepted.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The recipient is read before removal, because removing shifts later rows up. For
            // example, swiping position 3 passes the recipient that was at 3 together with the
            // number 3, which restoreRecipient can use to put it back there.
            int position = viewHolder.getAdapterPosition();
            Recipient recipient = adapter.getRecipient(position);
            adapter.removeRecipient(position);
            presenter.onRecipientSelected(recipient, position);
        }
    }
}
