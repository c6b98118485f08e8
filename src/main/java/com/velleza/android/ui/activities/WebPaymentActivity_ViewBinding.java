/*
 * Binds the parent's views first, then the toolbar and the web view; unbind clears both fields
 * before handing over to the parent.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.velleza.android.R;

/**
 * Binds the web payment screen's toolbar and web view, and clears them in unbind.
 */
public class WebPaymentActivity_ViewBinding extends MvpActivity_ViewBinding {
  private WebPaymentActivity target;

  public WebPaymentActivity_ViewBinding(WebPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebPaymentActivity target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;

    super.unbind();
  }
}
