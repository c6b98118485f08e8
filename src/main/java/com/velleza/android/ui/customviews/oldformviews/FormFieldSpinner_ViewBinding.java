/*
 * Binds the spinner field's three child views by id into the target's fields. It also attaches a
 * text watcher to the autocomplete view that forwards each finished edit to validateTextEntered.
 * The watcher and the view it sits on are kept in fields so that unbind can detach exactly that
 * watcher. Without that, later edits would still call back into a target whose view fields had
 * been nulled. unbind then clears every reference, and a second call throws IllegalStateException.
 */
package com.velleza.android.ui.customviews.oldformviews;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class FormFieldSpinner_ViewBinding implements Unbinder {
    private FormFieldSpinner target;
    private View autocompleteView;
    private TextWatcher textWatcher;

    public FormFieldSpinner_ViewBinding(FormFieldSpinner target, View source) {
        this.target = target;

        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textinputlayout, "field 'textInputLayout'", TextInputLayout.class);
        // The view is found once and then cast, because the same reference is needed both for the
        // field and for attaching the watcher.
        View autocompleteTextView = Utils.findRequiredView(source, R.id.autocomplete_textview, "field 'autocompleteTextView' and method 'validateTextEntered'");
        target.autocompleteTextView = Utils.castView(autocompleteTextView, R.id.autocomplete_textview, "field 'autocompleteTextView'", AutoCompleteTextView.class);
        autocompleteView = autocompleteTextView;
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                // Only afterTextChanged does any work, so validation always sees the text as it
                // stands after each edit.
                target.validateTextEntered(p0);
            }
        };
        ((TextView) autocompleteTextView).addTextChangedListener(textWatcher);
        target.optionalText = Utils.findRequiredViewAsType(source, R.id.optional_text, "field 'optionalText'", TextView.class);
    }

    @Override
    public void unbind() {
        FormFieldSpinner target = this.target;
        // A null target means this binding was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInputLayout = null;
        target.autocompleteTextView = null;
        target.optionalText = null;

        ((TextView) autocompleteView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        autocompleteView = null;
    }
}
