/*
 * Screen with a single action that asks ChangePinPresenter to change the PIN. The presenter
 * reports back through navigateToStarter, which opens StarterActivity. The binding class routes
 * the button click to changePin. initViews runs the parent setup first, then sets the header title
 * and the back action.
 */
package com.velleza.android.ui.activities;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.calculator.ChangePinView;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.presenters.ChangePinPresenter;

import kotlin.Unit;

public class ChangePinActivity extends MvpActivity implements ChangePinView {

    @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;

    ChangePinPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_pin;
    }

    @Override
    protected BasePresenter getPresenter() {
        return getChangePinPresenter();
    }

    protected ChangePinPresenter getChangePinPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        headerBarLayout.setText(getString(R.string.title_activity_change_pin));
        headerBarLayout.setBackClickListener(view -> onBackPressed());
    }

    @OnClick(R.id.action_change_pin)
    public void changePin() {
        // No input is gathered on this screen; the presenter gets only the request itself.
        presenter.changePin();
    }

    @Override
    public Unit navigateToStarter() {
        startActivity(StarterActivity.createIntent(this));
        return Unit.INSTANCE;
    }
}
