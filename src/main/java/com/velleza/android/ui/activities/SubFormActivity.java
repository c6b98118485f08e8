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
import com.velleza.android.kotlin.forms.FormPresenter2;
import com.velleza.android.ui.customviews.CollapsingToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fields of one form group with their errors; the values come back as RESULT_FIELD_VALUES.
 */
public class SubFormActivity extends MvpFormActivity<FormPresenter2> implements FormPresenter2.FormPresenterView {

    @BindView(R.id.header_bar)
    CollapsingToolbar headerBarLayout;

    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;

    @BindView(R.id.fields_container)
    ViewGroup fieldsContainer;

    FormPresenter2 presenter;

    public static Intent createIntent(Context context, FormGroup group, List<FormField> fields) {
        return newIntentWithoutErrors(context, group, fields);
    }

    public static Intent newIntentWithoutErrors(Context context, FormGroup group, List<FormField> fields) {
        return newIntent(context, group, fields, Collections.emptyList());
    }

    public static Intent newIntent(Context context, FormGroup group, List<FormField> fields, List<FormError> errors) {
        Intent intent = new Intent(context, SubFormActivity.class);
        intent.putExtra("extra_group", group);
        intent.putExtra("extra_fields", new ArrayList<>(fields));
        intent.putExtra("extra_errors", new ArrayList<>(errors));
        return intent;
    }

    @Override
    protected FormPresenter2 getFormPresenter() {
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

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews(Bundle state) {
        super.initViews(state);

        headerBarLayout.setNavigationClickListener(view -> onBackPressed());
        headerBarLayout.setTitle(((FormGroup) getIntent().getSerializableExtra("extra_group")).getLabel());

        presenter.submitFields((List<FormField>) getIntent().getSerializableExtra("extra_fields"),
                (List<FormError>) getIntent().getSerializableExtra("extra_errors"));
    }

    @OnClick(R.id.save_details)
    void onDone() {
        presenter.validateAndShowFormValues();
    }

    @Override
    public void setFieldValues(List<FieldValue> fieldValues) {
        Intent intent = new Intent();
        intent.putExtra(AddressSearchActivity.RESULT_FIELD_VALUES, new ArrayList<>(fieldValues));
        setResult(RESULT_OK, intent);
        finish();
    }
}
