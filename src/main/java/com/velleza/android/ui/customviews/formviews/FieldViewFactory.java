/*
 * Builds form row views inside one parent ViewGroup. It picks a concrete view class from either a
 * FormField's input type (legacy path) or a FormItemViewModel's row type. The legacy path binds
 * the field and a value-change callback to the view it creates. createView instead sets the
 * tooltip flag on AbsFieldView rows and hands the view model to the row. In both switches, any
 * type without its own case falls back to FieldViewString, and every view is created against the
 * same container.
 */
package com.velleza.android.ui.customviews.formviews;

import android.view.View;
import android.view.ViewGroup;

import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.forms.FieldView;
import com.velleza.android.kotlin.forms.FieldViewCheckbox;
import com.velleza.android.kotlin.forms.FieldViewDisplayText;
import com.velleza.android.kotlin.forms.FieldViewGroupSummary;
import com.velleza.android.kotlin.forms.FieldViewInlineGroupTitle;
import com.velleza.android.kotlin.forms.FieldViewPadding;
import com.velleza.android.kotlin.forms.FormItemViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public class FieldViewFactory {

    /**
     * Parent handed to every create/inflate call below, so one factory serves exactly one
     * container for its lifetime.
     */
    private final ViewGroup container;

    public FieldViewFactory(ViewGroup container) {
        this.container = container;
    }

    //region ----- Legacy

    @Deprecated
    public FieldView createLegacyView(FormField field, FormView.FormListener listener, Function1<String, Unit> valueChangeHandler) {
        // Maps the legacy FormField input type to a view class. COUNTRY is the only case that gets
        // a listener, which forwards selections to FormListener.onFieldChanged.
        FieldView view;
        switch (field.getInputType()) {
            case NUMERIC_STRING:
                view = FieldViewNumericString.create3(container);
                break;
            case DATE:
                view = FieldViewDate.inflate5(container);
                break;
            case PHONE:
                view = FieldViewPhone.create5(container);
                break;
            case EMAIL:
                view = FieldViewEmail.create2(container);
                break;
            case SELECT:
                view = FieldViewSelect.create(container);
                break;
            case CHECKBOX:
                view = FieldViewCheckbox.create(container);
                break;
            case COUNTRY:
                FieldViewCountry fieldViewCountry = FieldViewCountry.inflate4(container);
                view = fieldViewCountry;
                // The method reference is evaluated here, so listener must be non-null or this
                // line throws. FormView always passes at least a NoOpFormListener.
                fieldViewCountry.setListener(listener::onFieldChanged);
                break;
            default:
                view = FieldViewString.create(container);
                break;
        }
        // Binding after the switch means every branch, the default included, receives the field
        // and the handler that writes edits back to the model.
        view.bindField(field, valueChangeHandler);
        return view;
    }

    //endregion

    public View createView(FormItemViewModel itemViewModel,
                           FieldViewCountry.OnOptionSelectedListener countrySelectedListener,
                           FieldViewGroupSummary.OnGroupClickListener groupClickListener,
                           boolean tooltipsEnabled) {
        // AbsFieldView rows get the tooltip flag before setViewModel, so it is already in place
        // when the model is bound. Other FieldView types never see tooltipsEnabled.
        FieldView createdView = createFieldView(itemViewModel, countrySelectedListener, groupClickListener);
        if (createdView instanceof AbsFieldView) {
            ((AbsFieldView) createdView).tooltipsEnabled = tooltipsEnabled;
        }
        createdView.setViewModel(itemViewModel);
        // The cast relies on each FieldView returned by createFieldView also being an Android
        // View.
        return (View) createdView;
    }

    private FieldView createFieldView(FormItemViewModel itemViewModel,
                                      FieldViewCountry.OnOptionSelectedListener countrySelectedListener,
                                      FieldViewGroupSummary.OnGroupClickListener groupClickListener) {
        FieldView fieldView;
        // Chosen by row type rather than input type. Besides the legacy input kinds, it also
        // covers layout rows (inline group title, padding, group summary) plus PASSWORD and
        // DISPLAY_TEXT.
        switch (itemViewModel.getRowType()) {
            case INLINE_GROUP_TITLE:
                fieldView = FieldViewInlineGroupTitle.inflateFrom(container);
                break;
            case PADDING:
                fieldView = FieldViewPadding.inflateFrom(container);
                break;
            case GROUP_SUMMARY:
                FieldViewGroupSummary fieldViewGroupSummary = FieldViewGroupSummary.inflateFrom(container);
                // groupClickListener is set even when null, unlike the country listener below.
                fieldViewGroupSummary.setListener(groupClickListener);
                fieldView = fieldViewGroupSummary;
                break;
            case NUMERIC_STRING:
                fieldView = FieldViewNumericString.create3(container);
                break;
            case DATE:
                fieldView = FieldViewDate.inflate5(container);
                break;
            case PHONE:
                fieldView = FieldViewPhone.create5(container);
                break;
            case EMAIL:
                fieldView = FieldViewEmail.create2(container);
                break;
            case SELECT:
                fieldView = FieldViewSelect.create(container);
                break;
            case CHECKBOX:
                fieldView = FieldViewCheckbox.create(container);
                break;
            case COUNTRY:
                FieldViewCountry fieldViewCountry = FieldViewCountry.inflate4(container);
                // A null country listener is skipped, leaving whatever listener the country view
                // already has.
                if (countrySelectedListener != null) {
                    fieldViewCountry.setListener(countrySelectedListener);
                }
                fieldView = fieldViewCountry;
                break;
            case PASSWORD:
                fieldView = FieldViewPassword.create4(container);
                break;
            case DISPLAY_TEXT:
                fieldView = FieldViewDisplayText.create(container);
                break;
            default:
                // Any row type not listed above, including text-like ones, falls back to a plain
                // string field.
                fieldView = FieldViewString.create(container);
                break;
        }

        return fieldView;
    }
}
