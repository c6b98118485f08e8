/*
 * Swipe-to-refresh listener for the recipient list: each pull-down calls the presenter's
 * loadFromApi. The constructor is private, so instances come only from create, which returns the
 * listener interface type.
 */
package com.velleza.android.ui.activities;

import android.support.v4.widget.SwipeRefreshLayout;

import com.velleza.android.presenters.MyRecipientsPresenter;

final class MyRecipientsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final MyRecipientsPresenter presenter;

    private MyRecipientsRefreshListener(MyRecipientsPresenter presenter) {

        this.presenter = presenter;
    }

    static SwipeRefreshLayout.OnRefreshListener create(MyRecipientsPresenter presenter) {

        return new MyRecipientsRefreshListener(presenter);

    }

    @Override
    public void onRefresh() {

        presenter.loadFromApi();
    }
}
