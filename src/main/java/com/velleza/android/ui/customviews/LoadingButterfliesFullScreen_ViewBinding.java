/*
 * Assigns the loading message TextView of a LoadingButterfliesFullScreen by id and throws if it is
 * missing or not a TextView. unbind nulls it and throws on a second call.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class LoadingButterfliesFullScreen_ViewBinding implements Unbinder {
  private LoadingButterfliesFullScreen target;

  public LoadingButterfliesFullScreen_ViewBinding(LoadingButterfliesFullScreen target, View source) {
    this.target = target;

    target.loadingMessage = Utils.findRequiredViewAsType(source, R.id.loading_message, "field 'loadingMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingButterfliesFullScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingMessage = null;
  }
}
