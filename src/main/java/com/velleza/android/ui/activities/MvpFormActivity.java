/*
 * Base for screens that build a form from a FormViewModel. showForm makes one view per item
 * through a FieldViewFactory and adds it to the subclass's fields container, render refreshes
 * those views, and user actions are forwarded to the form presenter. Group, address and country
 * editing open other activities with request codes 100, 300 and 200. onActivityResult feeds their
 * successful results back to the presenter. Subclasses supply the container, the scroll view and
 * the typed presenter, and initViews must run before showForm because it creates the factory.
 */
package com.velleza.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.FormGroup;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.forms.FieldView;
import com.velleza.android.kotlin.forms.FieldViewGroupSummary;
import com.velleza.android.kotlin.forms.FormError;
import com.velleza.android.kotlin.forms.FormGroupSummaryItemViewModel;
import com.velleza.android.kotlin.forms.FormItemViewModel;
import com.velleza.android.kotlin.forms.FormPresenter;
import com.velleza.android.kotlin.forms.FormViewModel;
import com.velleza.android.kotlin.forms.UrlClickListener;
import com.velleza.android.kotlin.forms.FormView;
import com.velleza.android.ui.customviews.formviews.FieldViewCountry;
import com.velleza.android.ui.customviews.formviews.FieldViewFactory;
import com.velleza.android.ui.customviews.formviews.FieldViewSelect;
import com.velleza.android.ui.customviews.formviews.FieldViewString;
import com.velleza.android.ui.viewmodel.CountryOptionViewModel;

import java.util.List;

public abstract class MvpFormActivity<P extends FormPresenter> extends MvpActivity
        implements FieldViewGroupSummary.OnGroupClickListener, FormPresenter.FormView, UrlClickListener,
        FieldViewCountry.CountryListener, FieldViewSelect.OnOptionSelectedListener {

    /**
     * Created in initViews from the fields container and null until then, so showForm must not be
     * called earlier.
     */
    private FieldViewFactory fieldViewFactory;

    @Override
    protected BasePresenter getPresenter() {
        // Hands the subclass's typed form presenter to MvpActivity as its general presenter.
        return getFormPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getFieldsContainer must already return a usable view here, because the factory is built
        // from it.
        fieldViewFactory = new FieldViewFactory(getFieldsContainer());
    }

    @Override
    public void showForm(FormViewModel formViewModel) {
        // A null model leaves the container unchanged.
        if (formViewModel == null) {
            return;
        }
        // After the loop this holds the view of the last item that is shown and editable, or null
        // if there is none.
        View lastView = null;
        List<FormItemViewModel> formItems = formViewModel.getItems();
        for (int i = 0; i < formItems.size(); i++) {
            FormItemViewModel formItemViewModel = formItems.get(i);
            // The activity is passed twice as a listener, and the tooltip flag comes from
            // isTooltipsEnabled.
            View itemView = fieldViewFactory.createView(formItemViewModel, this, this, isTooltipsEnabled());
            // Views that implement FormView get the activity as their URL listener, so their links
            // end up in onUrlClick.
            if (itemView instanceof FormView) {
                ((FormView) itemView).setUrlClickListener(this);
            }
            // Each view is inserted at its item index, so the child positions match the item list.
            // scrollToField relies on this when it uses an index to scroll.
            getFieldsContainer().addView(itemView, i);
            // remember the last editable field so its keyboard shows the "done" action
            if (formItemViewModel.isShown() && formItemViewModel.getField() != null
                    && !formItemViewModel.getField().isReadOnly()) {
                // Later matches overwrite earlier ones. For items A (editable), B (read-only) and
                // C (editable), lastView ends as C's view.
                lastView = itemView;
            }
        }
        // Only a FieldViewString gets the done action. If the last editable item is another kind
        // of view, no IME option is changed.
        if (lastView instanceof FieldViewString) {
            ((FieldViewString) lastView).getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    /**
     * Package-private hook whose default is true, so every created view gets tooltips unless a
     * subclass in this package overrides it.
     */
    boolean isTooltipsEnabled() {
        return true;
    }

    @Override
    public void render() {
        // The count is read once, and only children that implement FieldView are refreshed; any
        // other child is skipped.
        int childCount = getFieldsContainer().getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getFieldsContainer().getChildAt(i);
            if (view instanceof FieldView) {
                ((FieldView) view).refresh();
            }
        }
    }

    @Override
    public void onGroupClick(FormGroupSummaryItemViewModel fieldGroup) {
        // Only forwards the tapped group summary; the presenter decides what happens next.
        getFormPresenter().showField(fieldGroup);
    }

    @Override
    public void showFieldGroup(FormGroup user, List<FormField> fields, List<FormError> errors) {
        // Request code 100 routes the sub-form's result to updateFieldValues in onActivityResult.
        startActivityForResult(SubFormActivity.newIntent(this, user, fields, errors), 100);
    }

    @Override
    public void showAddressLookup(FormGroup fieldGroup, List<FormField> fields, List<FormError> errors) {
        // Uses the same code 100 as showFieldGroup, so both results take the same path. The errors
        // list is not put into this intent.
        startActivityForResult(SubFormActivity.newIntentWithoutErrors(this, fieldGroup, fields), 100);
    }

    @Override
    public void showAddressFields(FormGroup formGroup, List<FormField> fields) {
        // Code 300, whose result is read the same way as code 100.
        startActivityForResult(
                AddressSearchActivity.newIntentWithPushAnimation(this, formGroup, fields), 300
        );
    }

    @Override
    public void onOptionSelected(FormField field) {
        // A choice from a select field is passed to the presenter's selectCountry.
        getFormPresenter().selectCountry(field);
    }

    @Override
    public void showCountryField(FormField field) {

        // Converts the field's options into view models for the selector list. The choice comes
        // back under code 200 as "selector_result".
        List<CountryOptionViewModel> fieldOptionViewModels = CountryOptionViewModel.fromCountryOptions(
                field.getOptions()
        );

        Intent intent = SelectorListActivity.createIntent(this, field.getLabel(), fieldOptionViewModels);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onOptionSelected() {
        // The no-argument overload clears the whole form through the presenter.
        getFormPresenter().clearForm();
    }

    @Override
    public void onUrlClick(String url) {
        // Opens the link in WebViewActivity, using the label_empty string resource as the title.
        startActivity(WebViewActivity.newIntent(this, R.string.label_empty, url));
    }

    @Override
    public void scrollToField(int viewIndex) {
        // viewIndex must be within the container's children, which match the item order set up in
        // showForm.
        View view = getFieldsContainer().getChildAt(viewIndex);
        // The child's top within the fields container is used directly as the scroll offset.
        getScrollView().scrollTo(0, view.getTop());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when resultCode is RESULT_OK, so cancelled sub-screens change
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (100 == requestCode && RESULT_OK == resultCode) {
            // Codes 100 and 300 both read a List of FormField from "RESULT_FIELD_VALUES" and pass
            // it to updateFieldValues. The cast is unchecked.
            @SuppressWarnings("unchecked") List<FormField> result = (List<FormField>) data.getSerializableExtra(
                    "RESULT_FIELD_VALUES");
            getFormPresenter().updateFieldValues(result);
        }
        if (300 == requestCode && RESULT_OK == resultCode) {
            //noinspection unchecked
            List<FormField> result = (List<FormField>) data.getSerializableExtra("RESULT_FIELD_VALUES");
            getFormPresenter().updateFieldValues(result);
        }

        if (200 == requestCode && RESULT_OK == resultCode) {
            // Code 200 reads the chosen CountryOptionViewModel from "selector_result" and passes
            // its country option to selectOption.
            CountryOptionViewModel result = (CountryOptionViewModel) data.getSerializableExtra("selector_result");
            getFormPresenter().selectOption(result.getCountryOption());
        }
    }

    /**
     * Holds the field views in item order and must be available by the time initViews runs.
     */
    abstract ViewGroup getFieldsContainer();

    /**
     * The scroll view that scrollToField moves.
     */
    abstract NestedScrollView getScrollView();

    /**
     * The typed form presenter that receives every forwarded form event.
     */
    protected abstract P getFormPresenter();
}
