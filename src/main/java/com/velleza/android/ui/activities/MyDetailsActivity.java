/*
 * Gives the form base class its presenter, fields container and scroll view. initViews adds the
 * header and passes the update result from the intent, which may be null, to the presenter. The
 * presenter reveals the edit button through showEditButton, and a tap on it opens the verification
 * instructions.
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
import com.velleza.android.kotlin.mydetails.MyDetailsPresenter;
import com.velleza.android.kotlin.mydetails.UpdateResult;
import com.velleza.android.ui.customviews.CollapsingToolbar;

/**
 * The account's details, read only. With the EditMyDetails flag an edit action leads to the SMS
 * check before the details can be changed; the result of a change comes back in the intent.
 */
public class MyDetailsActivity extends MvpFormActivity<MyDetailsPresenter> implements MyDetailsPresenter.MyDetailsView {

    @BindView(R.id.header_bar)
    CollapsingToolbar headerBarLayout;

    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;

    @BindView(R.id.fields_container)
    ViewGroup fieldsContainer;

    @BindView(R.id.edit_details)
    View editButton;

    MyDetailsPresenter myDetailsPresenter;

    /**
     * The update result travels as a Serializable extra under the key read in initViews.
     */
    public static Intent createIntent(Context context, UpdateResult updateResult) {
        Intent intent = new Intent(context, MyDetailsActivity.class);
        intent.putExtra("extra_update_result", updateResult);
        return intent;
    }

    @Override
    protected MyDetailsPresenter getFormPresenter() {
        return myDetailsPresenter;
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
    protected int getLayoutResId() {
        return R.layout.activity_my_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The form base's setup runs first, before the header and the update result are handled.
        super.initViews(savedInstanceState);

        headerBarLayout.setNavigationClickListener(view -> onBackPressed());
        headerBarLayout.setTitle(R.string.title_activity_my_details);

        // The cast fails only if something other than an UpdateResult was stored under this key.
        myDetailsPresenter.onUpdateResult((UpdateResult) getIntent().getSerializableExtra("extra_update_result"));
    }

    @OnClick(R.id.edit_details)
    void onEditDetails() {
        // false opens the instructions without the phone error, and this screen stays open beneath
        // them.
        startActivity(MfaVerificationInstructionsActivity.createIntent(this, false));
    }

    @Override
    public void showEditButton() {
        // The button is only ever made visible here; nothing in this class hides it again.
        editButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        myDetailsPresenter.getLoadingView().hideLoading();
    }
}
