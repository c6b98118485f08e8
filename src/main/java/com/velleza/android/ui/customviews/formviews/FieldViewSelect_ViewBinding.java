/*
 * Binds the select's AutoCompleteTextView and forwards its touch events to showDropdown, then
 * detaches that touch listener on unbind before the parent binding clears the inherited views.
 */
package com.velleza.android.ui.customviews.formviews;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.internal.Utils;

import com.velleza.android.R;

public class FieldViewSelect_ViewBinding extends AbsFieldView_ViewBinding {
  private FieldViewSelect target;

  private View touchView;

  /**
   * The lookup message names both the field and the handler method, so a missing view reports both
   * uses.
   */
  @SuppressLint("ClickableViewAccessibility")
  public FieldViewSelect_ViewBinding(final FieldViewSelect target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.autocomplete_textview, "field 'autoCompleteTextView' and method 'showDropdown'");
    target.autoCompleteTextView = Utils.castView(view, R.id.autocomplete_textview, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    this.touchView = view;
    view.setOnTouchListener(new android.view.View.OnTouchListener() {
      @Override
      public boolean onTouch(
          View v,
          MotionEvent event
      ) {
        // The touch result comes from showDropdown, which returns false, so the view's default
        // touch handling still runs.
        return target.showDropdown(v, event);
      }
    });
  }

  /**
   * Throws if called twice. The stored touch view is needed to remove the listener after the
   * target's field has been nulled.
   */
  @Override
  public void unbind() {
    FieldViewSelect target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.autoCompleteTextView = null;

    touchView.setOnTouchListener(null);
    touchView = null;

    super.unbind();
  }
}
