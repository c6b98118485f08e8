/*
 * Reads a form group, its fields and any earlier errors from the intent, and uses the group's
 * label as the header title. It hands the fields and errors to SubFormPresenter, which renders
 * them through the MvpFormActivity frame. The done button asks the presenter to validate. Valid
 * values come back through setFieldValues, which returns them to the caller with RESULT_OK and
 * finishes. The factories differ only in the error list, and the two without errors pass an empty
 * one.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.FieldValue;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.FormGroup;
import com.velleza.android.kotlin.forms.FormError;
import com.velleza.android.kotlin.forms.SubFormPresenter;
import com.velleza.android.ui.customviews.CollapsingToolbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Edits the fields of one form group on a screen of their own, with the errors they had; the values
 * go back to the caller as RESULT_FIELD_VALUES once they are valid.
 */
public class SubFormActivity extends MvpFormActivity<SubFormPresenter> implements SubFormPresenter.SubFormView {

    /**
     * The three keys are used both by newIntent when writing the extras and by initViews when
     * reading them, so each pair must match.
     */
    private static final String EXTRA_GROUP = "EXTRA_GROUP";
    private static final String EXTRA_FIELD_LIST = "EXTRA_FIELD_LIST";
    private static final String EXTRA_ERRORS = "EXTRA_ERRORS";

    @BindView(R.id.header_bar)
    CollapsingToolbar headerBarLayout;

    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;

    @BindView(R.id.fields_container)
    ViewGroup fieldsContainer;

    /**
     * Assigned by SubFormActivityInjector.inject, and given to the form base class by
     * getFormPresenter.
     */
    @Inject
    SubFormPresenter presenter;

    public static Intent createIntent(Context context, FormGroup group, List<FormField> fields) {
        // An empty list is passed rather than null, so the copy in newIntent and the presenter
        // always get a list.
        return newIntent(context, group, fields, new ArrayList<>());
    }

    public static Intent newIntentWithoutErrors(Context context, FormGroup group, List<FormField> fields) {
        // This is identical to createIntent. Both start the form with no errors.
        return createIntent(context, group, fields);
    }

    public static Intent newIntent(Context context, FormGroup group, List<FormField> fields, List<FormError> errors) {
        Intent intent = new Intent(context, SubFormActivity.class);
        intent.putExtra(EXTRA_GROUP, group);
        // Copied into ArrayLists so the extras are Serializable whatever List type the caller passes.
        intent.putExtra(EXTRA_FIELD_LIST, new ArrayList<>(fields));
        // This list is copied too. An empty one still goes in as an empty ArrayList.
        intent.putExtra(EXTRA_ERRORS, new ArrayList<>(errors));
        return intent;
    }

    @Override
    protected SubFormPresenter getFormPresenter() {
        return presenter;
    }

    @Override
    ViewGroup getFieldsContainer() {
        return fieldsContainer;
    }

    @Override
    NestedScrollView getScrollView() {
        return nestedScrollView;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sub_form;
    }

    /**
     * The casts below are unchecked because a Serializable extra does not carry its generic
     * element type.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The group is used without a null check, so the screen must be started through one of the
        // factories.
        FormGroup group = (FormGroup) getIntent().getSerializableExtra(EXTRA_GROUP);
        headerBarLayout.setNavigationClickListener(view -> onBackPressed());
        headerBarLayout.setCollapsedTitle(group.getLabel());
        headerBarLayout.setExpandedTitle(group.getLabel());

        // The fields and errors are given to the presenter together, so fields that failed before
        // appear with their errors.
        presenter.submitFields((List<FormField>) getIntent().getSerializableExtra(EXTRA_FIELD_LIST),
                (List<FormError>) getIntent().getSerializableExtra(EXTRA_ERRORS));
    }

    @OnClick(R.id.done_button)
    void onDone() {
        // Only values the presenter accepts come back through setFieldValues, which ends the
        // screen.
        presenter.validateAndShowFormValues();
    }

    @Override
    public void setFieldValues(List<FieldValue> fieldValues) {
        Intent intent = new Intent();
        // The values are copied into an ArrayList so they go into the result as a Serializable
        // extra.
        intent.putExtra(AddressSearchActivity.RESULT_FIELD_VALUES, new ArrayList<>(fieldValues));
        setResult(RESULT_OK, intent);
        finish();
    }
}
