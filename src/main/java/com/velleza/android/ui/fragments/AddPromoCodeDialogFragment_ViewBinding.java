/*
 * Connects AddPromoCodeDialogFragment's views and handlers to its layout. The base binding runs
 * first. Then the text input layout, code field and done button are looked up and stored on the
 * fragment, and listeners are attached that forward editor actions and clicks to the fragment's
 * methods. The views that carry listeners are also kept here, so unbind can detach each listener
 * before the base class unbinds.
 */
package com.velleza.android.ui.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class AddPromoCodeDialogFragment_ViewBinding extends MvpDialogFragment_ViewBinding {
  private AddPromoCodeDialogFragment target;

  private View promoCodeFieldView;

  private View doneButtonView;

  private View cancelButtonView;

  public AddPromoCodeDialogFragment_ViewBinding(final AddPromoCodeDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.promo_code_til, "field 'textInputLayout'", TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.promo_code_field, "field 'promoCodeField' and method 'promoCodeFieldActionListener'");
    target.promoCodeField = Utils.castView(view, R.id.promo_code_field, "field 'promoCodeField'", EditText.class);
    promoCodeFieldView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.promoCodeFieldActionListener(p1, p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'onDone'");
    target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", Button.class);
    doneButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not call
    // onDone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDone();
      }
    });
    // The cancel view only gets a click handler; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    AddPromoCodeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayout = null;
    target.promoCodeField = null;
    target.doneButton = null;

    ((TextView) promoCodeFieldView).setOnEditorActionListener(null);
    promoCodeFieldView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    super.unbind();
  }
}
