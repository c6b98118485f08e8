/*
 * The form base class drives fields and scrolling through the presenter, container and scroll view
 * returned here. initViews starts the profile load, and the presenter answers through
 * showLoadError, hideLoading or showSaveResult.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.mydetails.UpdateResult;
import com.velleza.android.presenters.EditDetailsPresenter;
import com.velleza.android.ui.customviews.CollapsingToolbar;

/**
 * The editable details form, loaded for the MFA id the SMS check gave; after saving, My details
 * opens again with the result.
 */
public class UpdateMyDetailsActivity extends MvpFormActivity<EditDetailsPresenter> implements EditDetailsPresenter.EditDetailsView {

    CollapsingToolbar headerBarLayout;

    NestedScrollView nestedScrollView;

    ViewGroup mainContainer;

    Button saveChangesButton;

    EditDetailsPresenter presenter;

    /**
     * The id goes under the extra_mfa_id key, which initViews reads back.
     */
    public static Intent createIntent(Context context, String mfaId) {
        Intent intent = new Intent(context, UpdateMyDetailsActivity.class);
        intent.putExtra("extra_mfa_id", mfaId);
        return intent;
    }

    @Override
    protected EditDetailsPresenter getFormPresenter() {
        return presenter;
    }

    @Override
    ViewGroup getFieldsContainer() {
        return mainContainer;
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
    protected int getLayoutResId() {
        return R.layout.activity_update_my_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        headerBarLayout.setNavigationClickListener(view -> onBackPressed());
        headerBarLayout.setTitle(R.string.title_activity_update_my_details);

        // If the intent lacks the extra, getStringExtra returns null and that null goes to
        // loadProfile.
        presenter.loadProfile(getIntent().getStringExtra("extra_mfa_id"));
    }

    void saveUserDetailChanges() {
        presenter.saveDetails();
    }

    /**
     * Super is not called, so back neither finishes nor pops anything here; it only calls the
     * presenter. The toolbar's navigation button takes this path too.
     */
    @Override
    public void onBackPressed() {
        presenter.sendScreenView();
    }

    @Override
    public void showLoadError() {
        Toast.makeText(this, R.string.error_something_went_wrong, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSaveResult(UpdateResult updateResult) {
        // FLAG_ACTIVITY_CLEAR_TOP brings back a My details activity already in the task and closes
        // the ones above it. The explicit finish ends this screen even when no such activity
        // exists and a new one is started on top.
        startActivity(MyDetailsActivity.createIntent(this, updateResult).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void hideLoading() {
        // Hiding is delegated to the presenter's loading view rather than done on a view here.
        presenter.getLoadingView().hideLoading();
    }
}
