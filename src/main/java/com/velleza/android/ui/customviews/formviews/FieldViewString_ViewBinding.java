/*
 * Binds the text field's EditText and connects its focus changes and after-text-changed events to
 * the target's handlers. Unbind detaches both listeners before the parent binding clears the
 * inherited views.
 */
package com.velleza.android.ui.customviews.formviews;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velleza.android.R;

public class FieldViewString_ViewBinding extends AbsFieldView_ViewBinding {
  private FieldViewString target;

  private View focusView;
  private TextWatcher textWatcher;

  public FieldViewString_ViewBinding(final FieldViewString target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup message names the field and both handler methods, so a missing view reports every
    // use.
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editText', method 'onFocusChanged', and method 'afterTextChange'");
    target.editText = Utils.castView(view, R.id.edit_text, "field 'editText'", EditText.class);
    focusView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChanged(hasFocus);
      }
    });
    // Only afterTextChanged forwards to the target; the other two callbacks do nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence s,
          int start,
          int before,
          int count
      ) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
  }

  /**
   * A second call throws. The stored view and watcher let both listeners be removed after the
   * target's field has been nulled, and super.unbind runs last.
   */
  @Override
  public void unbind() {
    FieldViewString target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.editText = null;

    focusView.setOnFocusChangeListener(null);
    ((TextView) focusView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    focusView = null;

    super.unbind();
  }
}
