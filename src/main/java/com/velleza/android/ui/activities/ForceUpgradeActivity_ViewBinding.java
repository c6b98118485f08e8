/*
 * Fills the upgrade screen's title, message and button fields and wires the button to
 * onUpdateClick; unbind undoes both.
 */
package com.velleza.android.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class ForceUpgradeActivity_ViewBinding extends MvpActivity_ViewBinding {
  private ForceUpgradeActivity target;

  /**
   * Keeps the button's view apart from the typed field, so unbind can remove its listener after
   * the field is nulled.
   */
  private View buttonView;

  public ForceUpgradeActivity_ViewBinding(final ForceUpgradeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onUpdateClick'");
    // The view is found once and then cast, so it serves as both the Button field and the click
    // target.
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForceUpgradeActivity target = this.target;
    // A cleared target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.button = null;

    buttonView.setOnClickListener(null);
    buttonView = null;

    super.unbind();
  }
}
