/*
 * A phone-number form field that puts a dial-code label next to the inherited EditText. It
 * inflates its own merge layout in place of the text field's. Both binding paths, setViewModel and
 * bindField, first run the text field setup. They then show the dial code as "+<code>" and replace
 * the field label hint with the mobile-number prompt.
 */
package com.velleza.android.ui.customviews.formviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.forms.FormItemViewModel;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FieldViewPhone extends FieldViewString {

  /**
   * Has no initializer, so the value bound while the super constructor runs initViews is not
   * overwritten afterwards.
   */
  @BindView(R.id.dial_code) TextView dialCode;

  /**
   * Inflates the phone layout unattached; the cast requires this class as that layout's root
   * element.
   */
  static FieldViewPhone create5(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return (FieldViewPhone) inflater.inflate(R.layout.field_view_phone, parent, false);
  }

  public FieldViewPhone(Context context) {
    super(context);
  }

  public FieldViewPhone(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FieldViewPhone(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Replaces the base inflation instead of extending it. ButterKnife binds this view's editText
   * and dialCode from the phone merge layout, and the EditText then gets a generated id.
   */
  @Override void initViews() {
    inflate(getContext(), R.layout.field_view_phone_merge, this);
    ButterKnife.bind(this);
    this.editText.setId(View.generateViewId());
  }

  /**
   * A read-only field also disables the dial-code label.
   */
  @Override public void setViewModel(FormItemViewModel viewModel) {
    super.setViewModel(viewModel);
    if (fieldModel.isReadOnly()) {
      dialCode.setEnabled(false);
    }
    // A dial code of 44 is shown as "+44".
    dialCode.setText(String.format(Locale.getDefault(), "+%d", fieldModel.getDialCode()));
    // Overrides the label hint set by the super call; the base focus handler later swaps the hint
    // for the placeholder or the label.
    this.editText.setHint(R.string.prompt_mobile_number);
  }

  /**
   * Mirrors setViewModel for the callback-based binding path.
   */
  @Override public void bindField(FormField formField, Function1<? super String, Unit> onValueChanged) {
    super.bindField(formField, onValueChanged);

    if (formField.isReadOnly()) {
      dialCode.setEnabled(false);
    }
    dialCode.setText(String.format(Locale.getDefault(), "+%d", formField.getDialCode()));
    this.editText.setHint(R.string.prompt_mobile_number);
  }
}
