/*
 * Fills a RecipientViewHolder's name field with the TextView found by id in its row when
 * ButterKnife.bind runs from the holder constructor. A view that is missing or of another type
 * fails with an exception naming the field. unbind clears the field so the holder drops the view,
 * and a second call throws IllegalStateException.
 */
package com.velleza.android.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class MyRecipientsAdapter$RecipientViewHolder_ViewBinding implements Unbinder {
  private MyRecipientsAdapter.RecipientViewHolder target;

  @UiThread
  public MyRecipientsAdapter$RecipientViewHolder_ViewBinding(
      MyRecipientsAdapter.RecipientViewHolder target, View source) {
    this.target = target;

    target.recipientNameView = Utils.findRequiredViewAsType(source, R.id.recipient_name, "field 'recipientNameView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyRecipientsAdapter.RecipientViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipientNameView = null;
  }
}
