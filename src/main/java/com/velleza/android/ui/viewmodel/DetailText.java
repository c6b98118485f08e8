/*
 * Holds the text for one detail field: a label, a value, a hint, error text and a note, all set in
 * the constructor and read through Lombok getters.
 */
package com.velleza.android.ui.viewmodel;

import lombok.Getter;

@Getter
public class DetailText {
    private final String label;
    private final String value;
    private final String hint;
    private String errorText;
    private final String note;

    public DetailText(final String label, String value, String hint, String errorText, String note) {
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.errorText = errorText;
        this.note = note;
    }
}
