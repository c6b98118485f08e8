/*
 * Shows the failure message from its launch intent as the screen title, and the button leaves
 * through the presenter's finish. AndroidPayActivity opens it for result and finishes itself when
 * this screen returns.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.FinishPresenter;

import javax.inject.Inject;

public class AndroidPayFailedActivity extends MvpActivity implements FinishPresenter.FinishView {

    private static final String EXTRA_ERROR_MESSAGE = "error_message";

    @Inject
    FinishPresenter presenter;

    @BindView(R.id.error_title)
    TextView title;

    public static Intent createIntent(Context context, String message) {
        Intent intent = new Intent(context, AndroidPayFailedActivity.class);
        intent.putExtra(EXTRA_ERROR_MESSAGE, message);

        return intent;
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
    protected void initViews(Bundle savedInstanceState) {
        // A missing extra gives null, and the title then shows no text.
        String extra = getIntent().getStringExtra(EXTRA_ERROR_MESSAGE);
        title.setText(extra);
    }

    @OnClick(R.id.button)
    void onTryDifferentPaymentOptionButtonClick() {
        // Reached through the debounced click binding on R.id.button.
        presenter.finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_android_pay_failed;
    }

}
