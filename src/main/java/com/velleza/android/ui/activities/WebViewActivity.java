package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.TermsPresenter;
import com.velleza.android.ui.fragments.NotificationDialog;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;

public class WebViewActivity extends MvpActivity
        implements TermsPresenter.TermsView, NotificationDialog.Listener {
    /**
     * Filled by WebViewActivity_ViewBinding.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Assigned through component.inject and dereferenced in initViews.
     */
    TermsPresenter presenter;
    /**
     * Carries a URL from shouldOverrideUrlLoading to the dialog's positive click; only the latest
     * one is kept.
     */
    String pendingUrl;

    /**
     * title is a string resource id. Both extras are read back in initViews.
     */
    public static Intent newIntent(Context context, int title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("web_url", url);
        return intent;
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    /**
     * Returns the injected presenter. getPresenter delegates here, so a subclass can override this
     * to supply another one.
     */
    protected TermsPresenter showAcceptedTerms() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Toolbar navigation runs onBackPressed, while the home menu item in onOptionsItemSelected
        // calls finish.
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }
        );

        // Defaults to 0 when the extra is missing.
        int titleId = getIntent().getIntExtra("title", 0);
        String url = getIntent().getStringExtra("web_url");
        // With no "web_url" extra, for example when an intent carries only a data Uri, the data
        // string is used instead and the title is not passed.
        if (url != null) {
            presenter.showTitledContent(titleId, url);
        } else {
            presenter.showPageForUrl(getIntent().getDataString());
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return showAcceptedTerms();
    }

    @Override
    public void setTitle(int titleId) {
        toolbar.setTitle(titleId);
    }

    @Override
    public void showContent(String page) {
        // Both views are looked up on each call rather than bound.
        WebView mWebView = (WebView) findViewById(R.id.web_view);
        SmoothProgressBar progress = (SmoothProgressBar) findViewById(R.id.progress_bar);
        loadPage(mWebView, progress, page);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadPage(WebView mWebView, final SmoothProgressBar progress, String page) {
        // The client gets the page being loaded as its expected URL, so only that exact URL may
        // load in place.
        mWebView.setWebViewClient(new UrlInterceptClient(page));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int prog) {
                // Progress from 1 to 99 shows the bar at that value, and 0 or 100 hides it. For
                // example, 45 shows the bar at 45, and 100 hides it.
                if (prog > 0 && prog < 100) {
                    progress.setVisibility(View.VISIBLE);
                    progress.setProgress(prog);
                } else {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        // Anonymous HashMap subclass that adds the header X-WR-PLATFORM with the value android to
        // this load request.
        mWebView.loadUrl(page, new HashMap<String, String>() {{
            put("X-WR-PLATFORM", "android");
        }});
        ActivityUtils.configureWebView(mWebView);
    }

    @Override
    public void onPositiveClick(String tag) {
        // The tag is ignored, so any positive click opens whatever pendingUrl holds.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pendingUrl));
        // When no app can handle the intent, nothing happens, which avoids the
        // ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onNegativeClick(String tag) {
    }

    @Override
    public void onDismissed(String tag) {
    }

    /**
     * Limits navigation in the view to one URL and sends every other link to the browser dialog.
     */
    private class UrlInterceptClient extends WebViewClient {
        private final String expectedUrl;

        UrlInterceptClient(String expectedUrl) {
            this.expectedUrl = expectedUrl;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // local files are never shown
            if (url.startsWith("file://")) {
                webView.stopLoading();
                webView.loadUrl("about:blank");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("file://")) {
                return true;
            }

            // This is an exact string match, so the same address with an added trailing slash
            // counts as different and goes to the dialog.
            if (url.equals(expectedUrl)) {
                return false;
            }

            // else go to browser
            pendingUrl = url;
            // The dialog offers OK and Cancel, and its answer arrives in onPositiveClick or
            // onNegativeClick.
            new NotificationDialog.Builder(WebViewActivity.this)
                    .setType(1)
                    .setTitleRes(R.string.alert_open_in_browser_title)
                    .setMessageRes(R.string.alert_open_in_browser)
                    .setPositiveButtonRes(android.R.string.ok)
                    .setNegativeButtonRes(android.R.string.cancel)
                    .show();

            // Returning true keeps the WebView on the current page while the dialog is open.
            return true;
        }
    }
}
