/*
 * Presents a fixed set of key/label options as a dropdown the keyboard cannot edit, inside a text
 * input layout. setViewConfiguration builds the option list from the field config and installs an
 * adapter whose filter never narrows it, so dropdown positions line up with the entries list. The
 * screen shows labels, but getInputValue returns the key, which is recorded when setValue matches
 * a key or when an item is clicked. Text that matches no label is cleared, and isValid requires a
 * selected key only for required fields. Views are bound in onFinishInflate, so the field must
 * come from an inflated layout.
 */
package com.velleza.android.ui.customviews.oldformviews;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.velleza.android.R;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.kotlin.api.model.FieldInfo;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.common.util.FieldOptions;
import com.velleza.android.kotlin.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lombok.Getter;

public class FormFieldSpinner extends FrameLayout implements FormFieldView {

    @Getter @BindView(R.id.autocomplete_textview) AutoCompleteTextView autocompleteTextView;
    @BindView(R.id.textinputlayout) TextInputLayout textInputLayout;
    @BindView(R.id.optional_text) TextView optionalText;
    private FieldInfo config;
    /**
     * Starts empty, so a setValue before configuration matches nothing instead of failing.
     * setViewConfiguration replaces it and hands the same list object to the adapter.
     */
    private List<Map.Entry<String, String>> entries = Collections.emptyList();
    /**
     * Holds the key of the current option. It is null until setValue finds a match or the user
     * picks an item.
     */
    private String selectedKey;

    public FormFieldSpinner(Context context) {
        super(context);
    }

    public FormFieldSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormFieldSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout preview skips all binding and listener setup.
        if (isInEditMode()) return;
        ButterKnife.bind(this);

        // Gives the input a unique id instead of the one from the shared layout.
        autocompleteTextView.setId(View.generateViewId());
        initFocusListener();
        makeNonEditable();
        // On finger lift this opens the list and hides the keyboard. Returning false lets the view
        // still handle the touch as usual.
        autocompleteTextView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ((AutoCompleteTextView) view).showDropDown();
                KeyboardUtils.hideKeyboard(view);
            }
            return false;
        });
    }

    private void initFocusListener() {
        autocompleteTextView.setOnFocusChangeListener((view, hasFocus) -> {
            String textInputValue = ((EditText) view).getText()
                    .toString();
            // Only optional fields toggle the optional marker. Required or unconfigured fields
            // never change it.
            if (config == null || config.getRequired()) return;

            if (hasFocus) {
                optionalText.setVisibility(GONE);
            } else if (textInputValue.isEmpty()) {
                optionalText.setVisibility(VISIBLE);
            }
        });
    }

    private void makeNonEditable() {
        autocompleteTextView.setFocusable(false);
        autocompleteTextView.setLongClickable(false);
        // With no key listener, typing cannot change the text, so it changes only through setText
        // calls, such as a dropdown selection.
        autocompleteTextView.setKeyListener(null);
    }

    // Clears any text that does not match one of the adapter's option labels.
    @OnTextChanged(R.id.autocomplete_textview)
    void validateTextEntered(Editable text) {
        if (autocompleteTextView.getAdapter() == null) return;
        // This also stops the check from running again on the empty text that setText(null) below
        // produces.
        if (StringUtils.isBlank(text.toString())) return;

        boolean isPartialInputValid = false;
        List<Map.Entry<String, String>> entries = ((OptionsAdapter) autocompleteTextView.getAdapter()).getEntries();
        for (Map.Entry<String, String> entry : entries) {
            // A match needs the whole label, ignoring case. For example, "france" matches "France"
            // but "Fra" does not.
            if (entry.getValue().equalsIgnoreCase(text.toString())) {
                isPartialInputValid = true;
                break;
            }
        }
        if (!isPartialInputValid) {
            autocompleteTextView.setText(null);
        } else {
            textInputLayout.setError(null);
        }
    }

    public String getText() {
        return autocompleteTextView.getText().toString();
    }

    public void setViewConfiguration(FieldInfo config) {
        this.config = config;

        // Required fields never show the optional marker.
        optionalText.setVisibility(config.getRequired() ? GONE : VISIBLE);
        textInputLayout.setHint(config.getName());
        setEnabled(!config.getReadonly());
        setInputType(config.getFormInputType());

        // The counter is turned on only for a positive max length. Zero or a negative value leaves
        // it off.
        if (config.getMaxLength() > 0) {
            textInputLayout.setCounterEnabled(true);
            textInputLayout.setCounterMaxLength(config.getMaxLength());
        }

        // The iteration order of these options becomes the dropdown order, and so also the
        // position index used on item click.
        Map<String, String> options = FieldOptions.localizedOptions(getContext(), config);
        this.entries = new ArrayList<>(options.entrySet());
        OptionsAdapter adapter = new OptionsAdapter(getContext(), R.layout.form_field_spinner_row, entries);

        autocompleteTextView.setAdapter(adapter);
        setTag(config.getId());
    }

    public void setData(Recipient recipient) {
        if (config == null) {
            throw new RuntimeException("setViewConfiguration should be called before setData calls");
        }

        setValue(recipient.getFieldValueBySchemaId(config.getId()));
    }

    @Override
    public void setValue(String value) {
        // A blank value clears only the text.
        if (StringUtils.isBlank(value)) {
            autocompleteTextView.setText(null);
            return;
        }

        for (Map.Entry<String, String> entry : entries) {
            // Matches stored values against keys, not labels. An unknown key leaves both the text
            // and selectedKey unchanged.
            if (entry.getKey().equals(value)) {
                autocompleteTextView.setText(entry.getValue());
                this.selectedKey = entry.getKey();
                break;
            }
        }
    }

    public void setError(String error) {
        textInputLayout.setError(error);
    }

    public String getInputValue() {
        // Returns the key, not the shown label.
        return selectedKey;
    }

    public void setOnItemClickListener(Function1<String, Unit> listener) {
        autocompleteTextView.setOnItemClickListener((parent, view1, position, id) -> {
            // The position can index entries directly because the adapter never filters or
            // reorders its list.
            Map.Entry<String, String> selectedEntry = entries.get(position);
            this.selectedKey = selectedEntry.getKey();
            listener.invoke(selectedKey);
        });
    }

    @Override public void setEnabled(boolean enabled) {
        textInputLayout.setEnabled(enabled);
    }

    private void setInputType(int inputType) {
        autocompleteTextView.setInputType(inputType);
    }

    @Override public boolean isValid() {
        if (config == null) {
            return false;
        } else if (!config.getRequired()) {
            return true;
        } else if (StringUtils.isBlank(selectedKey)) {
            setError(getContext().getString(R.string.error_field_required));
            return false;
        }
        return true;
    }

    private static class OptionsAdapter extends ArrayAdapter<Map.Entry<String, String>> {
        private final int layoutResId;
        private final List<Map.Entry<String, String>> entries;

        // Performs no filtering, so the dropdown always lists every option.
        final Filter entryFilter = new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                // Used when an item is chosen: the label returned here becomes the field text, and
                // validateTextEntered then accepts it because it matches an entry.
                Map.Entry<String, String> pair = (Map.Entry<String, String>) resultValue;
                return pair.getValue();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Nothing is computed, and publishResults ignores the result, so the adapter's
                // list is never replaced.
                return null;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
            }
        };

        OptionsAdapter(@NonNull Context context, int layoutResId, List<Map.Entry<String, String>> entries) {
            super(context, layoutResId, entries);
            this.entries = entries;
            this.layoutResId = layoutResId;
        }

        public List<Map.Entry<String, String>> getEntries() {
            return entries;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            // A recycled row is reused when one is given. The row layout's root must be a TextView
            // because of the cast below.
            if (row == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                row = inflater.inflate(layoutResId, parent, false);
            }
            Map.Entry<String, String> entry = entries.get(position);
            // A null entry gives an empty row instead of an exception.
            String value = entry != null ? entry.getValue() : null;
            ((TextView) row).setText(value);
            return row;
        }

        @NonNull
        @Override
        public Filter getFilter() {
            return entryFilter;
        }
    }
}
