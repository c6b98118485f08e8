/*
 * Looks up the toolbar and the text view under source, requiring each to exist with its type, and
 * stores them in the layout's fields; unbind nulls both and throws if the binding was already
 * cleared.
 */
package com.velleza.android.ui.customviews;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class ScrollingAppBarLayout_ViewBinding implements Unbinder {
  private ScrollingAppBarLayout target;

  public ScrollingAppBarLayout_ViewBinding(ScrollingAppBarLayout target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.scrolling_toolbar, "field 'toolbar'", Toolbar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.scrolling_toolbar_textview, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScrollingAppBarLayout target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.toolbar = null;
    target.textView = null;
  }
}
