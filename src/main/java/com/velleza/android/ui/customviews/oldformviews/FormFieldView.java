/*
 * Contract for a form field: set its string value and visibility, and report whether it is valid.
 */
package com.velleza.android.ui.customviews.oldformviews;

public interface FormFieldView {
    void setValue(String value);
    void setVisibility(int visibility);
    boolean isValid();
}
