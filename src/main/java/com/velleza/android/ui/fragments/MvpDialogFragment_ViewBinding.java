/*
 * Binds the error snackbar and no-internet bar that every MvpDialogFragment layout must contain;
 * subclass bindings call this constructor first and this unbind last.
 */
package com.velleza.android.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.MessageSnackbar;

import butterknife.internal.Utils;

public class MvpDialogFragment_ViewBinding implements Unbinder {
  private MvpDialogFragment target;

  public MvpDialogFragment_ViewBinding(MvpDialogFragment target, View source) {
    this.target = target;

    target.messageSnackbar = Utils.findRequiredViewAsType(source, R.id.error_snackbar, "field 'messageSnackbar'", MessageSnackbar.class);
    target.noInternetBar = Utils.findRequiredView(source, R.id.no_internet_bar, "field 'noInternetBar'");
  }

  @Override
  public void unbind() {
    MvpDialogFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageSnackbar = null;
    target.noInternetBar = null;
  }
}
