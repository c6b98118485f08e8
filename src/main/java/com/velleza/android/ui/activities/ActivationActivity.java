/*
 * Activation form screen: it reads from the intent which ActivationFlow started it, asks the
 * ActivationPresenter to load the matching form, and submits the form when the save button is
 * tapped. The presenter serves as both the screen's base presenter and its form presenter.
 * MvpFormActivity receives the fields container and scroll view to render into. showForm reveals
 * the save button, and closeScreen ends the screen.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.activation.ActivationFlow;
import com.velleza.android.kotlin.activation.ActivationPresenter;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.forms.FormPresenter;
import com.velleza.android.kotlin.forms.FormViewModel;
import com.velleza.android.ui.customviews.CollapsingToolbar;
import com.velleza.android.ui.fragments.NotificationDialog;

import javax.inject.Inject;

public class ActivationActivity extends MvpFormActivity implements ActivationPresenter.ActivationView {

    @BindView(R.id.fields_container)
    ViewGroup fieldsContainer;

    @BindView(R.id.header_bar)
    CollapsingToolbar headerBarLayout;

    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;

    @BindView(R.id.save_details)
    View doneButton;

    @Inject
    ActivationPresenter presenter;

    /**
     * Both getters return the same presenter instance, so the base logic and the form logic work
     * on one object.
     */
    @Override
    protected BasePresenter getPresenter() {
        return getActivationPresenter();
    }

    @Override
    protected FormPresenter getFormPresenter() {
        return getActivationPresenter();
    }

    /**
     * The key must match the one initViews reads.
     */
    public static Intent createIntent(Context context, ActivationFlow startedBy) {
        Intent intent = new Intent(context, ActivationActivity.class);
        intent.putExtra("extra_started_by", startedBy);
        return intent;
    }

    protected ActivationPresenter getActivationPresenter() {
        return presenter;
    }

    @Override
    ViewGroup getFieldsContainer() {
        return fieldsContainer;
    }

    @Override
    NestedScrollView getScrollView() {
        return nestedScrollView;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle state) {
        super.initViews(state);

        headerBarLayout.setNavigationClickListener(view -> {
            onBackPressed();
        });
        headerBarLayout.setCollapsedTitle(R.string.title_activity_activation_short);
        headerBarLayout.setExpandedTitle(R.string.title_activity_activation_long);

        // getSerializableExtra returns null when the extra is absent, so a screen started without
        // createIntent passes null to loadForm.
        presenter.loadForm((ActivationFlow) getIntent().getSerializableExtra("extra_started_by"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_activation;
    }

    @OnClick(R.id.save_details)
    void saveUserDetails() {
        presenter.submitForm();
    }

    @Override
    public void showFirstTimeDialog() {
        new NotificationDialog.Builder(this)
                .setType(1)
                .setTitleRes(R.string.alert_first_transaction_details_title)
                .setMessageRes(R.string.alert_first_transaction_details)
                .show();
    }

    @Override
    public void showForm(FormViewModel form) {
        super.showForm(form);
        // The button is shown only after the base class has rendered the form.
        doneButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeScreen(boolean saved) {
        if (saved) {
            // RESULT_OK is set only when the details were saved, and otherwise the activity
            // closes with the default result.
            setResult(RESULT_OK);
        }
        // The activity closes whether or not the details were saved.
        super.finish();
    }

}
