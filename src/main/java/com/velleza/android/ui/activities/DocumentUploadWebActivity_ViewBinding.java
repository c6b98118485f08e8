/*
 * Fills the upload screen's toolbar, WebView and progress bar fields from the layout. With no
 * click bindings, unbind only nulls the fields after checking that it has not already run.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.velleza.android.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Binds the upload page's toolbar, web view and progress bar, and clears them in unbind.
 */
public class DocumentUploadWebActivity_ViewBinding extends MvpActivity_ViewBinding {
  private DocumentUploadWebActivity target;

  public DocumentUploadWebActivity_ViewBinding(DocumentUploadWebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The WebView must be in the layout under this id; otherwise the lookup throws before
    // initViews configures it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SmoothProgressBar.class);
  }

  @Override
  public void unbind() {
    DocumentUploadWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.progressBar = null;

    // Base fields are released after this class's own fields.
    super.unbind();
  }
}
