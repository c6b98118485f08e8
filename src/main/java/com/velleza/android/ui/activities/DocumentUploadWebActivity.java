/*
 * Runs the document upload in a WebView and leaves the outcome to the presenter. initViews
 * installs a client that reports every page start and load error to the presenter, then passes
 * along the document type from the intent. The presenter replies with showLoading and loadUrl.
 * After judging the URLs, it calls showSuccess or showFailure, each of which sets the result and
 * finishes.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.documentupload.UploadOrigin;
import com.velleza.android.presenters.DocumentUploadPresenter;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * The identity document upload page, opened signed in; it ends with RESULT_OK when the page
 * reaches the upload's success URL and with result 2 at its failure URL.
 */
public class DocumentUploadWebActivity extends MvpActivity implements DocumentUploadPresenter.DocumentUploadView {

    /**
     * Key for the UploadOrigin extra that createIntent writes and initViews reads back.
     */
    private static final String EXTRA_DOCUMENT_TYPE = "document_type";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.progress_bar)
    SmoothProgressBar progressBar;

    DocumentUploadPresenter presenter;

    public static Intent createIntent(Context context, UploadOrigin documentType) {
        Intent intent = new Intent(context, DocumentUploadWebActivity.class);
        intent.putExtra(EXTRA_DOCUMENT_TYPE, documentType);
        return intent;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_document_upload_web;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        ActivityUtils.configureWebView(webView);
        // The client is set before onDocumentTypeSelected, so the first page the presenter loads
        // is already reported.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page's URL goes to the presenter; this is how the success and failure
                // pages are noticed.
                presenter.onUrlChanged(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar that showLoading made visible, whichever page finished.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Passes on the failing URL, error code and description; the activity itself shows
                // nothing.
                presenter.onLoadError(failingUrl, errorCode, description);
            }
        });
        presenter.onDocumentTypeSelected((UploadOrigin) getIntent().getSerializableExtra(EXTRA_DOCUMENT_TYPE));
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadUrl(String url, String authHeader) {
        // The presenter supplies the header value, and it is sent with this request.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", authHeader);
        webView.loadUrl(url, headers);
    }

    @Override
    public void showSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showFailure() {
        // Uses result code 2 rather than RESULT_CANCELED, so the caller can tell this outcome from
        // the user backing out without a result.
        setResult(2);
        finish();
    }
}
