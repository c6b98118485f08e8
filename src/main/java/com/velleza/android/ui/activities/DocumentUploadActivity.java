/*
 * Shows the document upload screen and runs the upload flow together with
 * DocumentVerificationPresenter. initViews sets up the toolbar and passes the DocumentUploadExtras
 * from the launch intent to presenter.runIfConnected. The buttons forward their clicks to the
 * presenter. The DocumentVerificationView callbacks open a web page, start the upload web activity
 * or switch the screen to its post-upload state. The web activity's result goes back to the
 * presenter, and showVerificationSuccess ends this screen with RESULT_OK.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.app.ViewUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.documentupload.DocumentUploadExtras;
import com.velleza.android.kotlin.documentupload.UploadOrigin;
import com.velleza.android.presenters.DocumentVerificationPresenter;

public class DocumentUploadActivity extends MvpActivity implements DocumentVerificationPresenter.DocumentVerificationView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pre_upload_content)
    ViewGroup preUploadContent;

    @BindView(R.id.post_upload_content)
    ViewGroup postUploadContent;

    @BindView(R.id.learn_more_button)
    View learnMoreButton;

    @BindView(R.id.upload_button)
    View uploadButton;

    @BindView(R.id.ok_got_it_button)
    View okGotItButton;

    DocumentVerificationPresenter presenter;

    @Override
    protected BasePresenter getPresenter() {
        return getDocumentUploadPresenter();
    }

    public static Intent createIntent(Context context, DocumentUploadExtras launchExtras) {
        Intent intent = new Intent(context, DocumentUploadActivity.class);
        intent.putExtra("extra_launch_extras", launchExtras);
        return intent;
    }

    protected DocumentVerificationPresenter getDocumentUploadPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle saveInstanceState) {
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar has run, so this
        // order has to stay.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        DocumentUploadExtras launchExtras = (DocumentUploadExtras) getIntent().getSerializableExtra("extra_launch_extras");
        presenter.runIfConnected(launchExtras);
    }

    /**
     * With the icon gone, the toolbar's navigation listener from initViews can no longer be
     * reached; the system Back key still calls onBackPressed.
     */
    @Override
    public void hideNavigationIcon() {
        toolbar.setNavigationIcon(null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_document_upload;
    }

    @OnClick(R.id.learn_more_button)
    protected void onLearnMoreButtonClicked() {
        presenter.sendScreenView();
    }

    @OnClick(R.id.upload_button)
    protected void onUploadButtonClicked() {
        presenter.onContinue();
    }

    @OnClick(R.id.ok_got_it_button)
    protected void onOkGotItButtonClicked() {
        presenter.onCancel();
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void showDocumentType(UploadOrigin documentType) {
        // request code 1: the document upload web page
        startActivityForResult(DocumentUploadWebActivity.createIntent(this, documentType), 1);
    }

    /**
     * Switches the screen to its post-upload state: the pre-upload content and the upload and
     * learn-more buttons are hidden, and the post-upload content and the got-it button are shown.
     */
    @Override
    public void refreshView() {
        ViewUtils.setVisibility(View.GONE, preUploadContent, uploadButton, learnMoreButton);
        ViewUtils.setVisibility(View.VISIBLE, postUploadContent, okGotItButton);
    }

    @Override
    public void showVerificationSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here. RESULT_OK goes to onVerificationSuccess, result
        // code 2 goes to onVerificationFailure, and any other code, such as RESULT_CANCELED, is
        // ignored.
        if (requestCode == 1) {
            switch (resultCode) {
                case RESULT_OK:
                    presenter.onVerificationSuccess();
                    break;

                case 2:
                    presenter.onVerificationFailure();
                    break;
            }
        }
    }

    /**
     * super is not called, so Back never finishes the activity by itself; it only calls
     * presenter.clearTokens. The only finish call in this class is in showVerificationSuccess.
     */
    @Override
    public void onBackPressed() {
        presenter.clearTokens();
    }
}
