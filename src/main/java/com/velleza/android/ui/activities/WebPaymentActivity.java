/*
 * The presenter drives the payment. initViews hands it the PaymentMethod and PaymentVerification
 * from the intent, and the presenter shows pages through loadUrl. Every page start is reported to
 * it through onUrlChanged and every load error through onReceivedError. It ends the screen by
 * calling showSuccess or showFailure.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.airtime.PaymentVerification;
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.TransferPresenter;

/**
 * Web payment screen: shows the payment page of a created transfer and ends when the page reaches
 * its success URL (RESULT_OK) or failure URL (RESULT_FAILED); leaving it cancels the payment.
 */
public class WebPaymentActivity extends MvpActivity implements TransferPresenter.TransferView {

    /**
     * Differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a failure apart
     * from success and from leaving.
     */
    public static final int RESULT_FAILED = 2;

    /**
     * Holds the PaymentMethod given to createIntent; the verification travels under its own key.
     */
    private static final String EXTRA_TRANSACTION_PROCESS = "transaction_process";
    private static final String EXTRA_PAYMENT_VERIFICATION = "payment_verification";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.web_view)
    WebView webView;

    TransferPresenter presenter;

    public static Intent createIntent(Context context, PaymentMethod paymentMethod, PaymentVerification verification) {
        Intent intent = new Intent(context, WebPaymentActivity.class);
        intent.putExtra(EXTRA_TRANSACTION_PROCESS, paymentMethod);
        intent.putExtra(EXTRA_PAYMENT_VERIFICATION, verification);
        return intent;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_payment;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        ActivityUtils.configureWebView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start is reported with its URL, which is how the presenter sees the
                // end URLs.
                presenter.onUrlChanged(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error's order is rearranged for the presenter: description, code and then
                // the failing URL.
                presenter.onReceivedError(description, errorCode, failingUrl);
            }
        });
        // Called only after the client is set, so the first page the presenter loads is already
        // observed.
        presenter.startTransfer((PaymentMethod) getIntent().getSerializableExtra(EXTRA_TRANSACTION_PROCESS),
                (PaymentVerification) getIntent().getSerializableExtra(EXTRA_PAYMENT_VERIFICATION));
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void showSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showFailure() {
        setResult(RESULT_FAILED);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Clears the tokens and sets RESULT_CANCELED before super finishes the activity; the
        // toolbar's navigation button also takes this path.
        presenter.clearTokens();
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
