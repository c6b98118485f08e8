/*
 * Collects the extra contact details needed to confirm a Question and returns them to the screen
 * that started it. initViews reads the Question from the launch intent, sets up the keyboard Done
 * action and passes the Question to VerificationPresenter through loadVerification. The
 * VerificationView callbacks then show or hide the date-of-birth, address and phone fields. Each
 * field that is shown is bound to a new FormField, and every edit is passed on to the presenter.
 * The Done button and the keyboard Done key both call presenter.sendScreenView, and
 * submitVerification closes the screen with the answer as its result.
 */
package com.velleza.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.InputType;
import com.velleza.android.kotlin.api.model.Rules;
import com.velleza.android.kotlin.api.questions.Answer;
import com.velleza.android.kotlin.api.questions.Question;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.VerificationPresenter;
import com.velleza.android.ui.customviews.formviews.FieldViewDate;
import com.velleza.android.ui.customviews.formviews.FieldViewNumericString;
import com.velleza.android.ui.customviews.formviews.FieldViewString;

import java.util.Calendar;
import java.util.Collections;

import kotlin.Unit;

public class ContactUsVerificationActivity extends MvpActivity implements VerificationPresenter.VerificationView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.date)
    FieldViewDate dateFieldView;

    @BindView(R.id.address)
    FieldViewString addressFieldView;

    @BindView(R.id.phone)
    FieldViewNumericString phoneFieldView;

    VerificationPresenter presenter;

    /**
     * The Question is stored under "extra_question", the same key initViews reads back, so the
     * activity has to be started with an intent that carries that extra.
     */
    public static Intent createIntent(Context context, Question question) {
        Intent intent = new Intent(context, ContactUsVerificationActivity.class);
        intent.putExtra("extra_question", question);

        return intent;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle saveInstanceState) {

        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent has no extras, so a missing "extra_question" ends
        // in a NullPointerException here or on the next line.
        Question confirmationRequired = (Question) bundle.getSerializable("extra_question");

        setupImeAction(confirmationRequired.getConfirmationRequired());

        presenter.loadVerification(confirmationRequired);
    }

    /**
     * The phone field gets the Done key when the confirmation is a phone number, and the address
     * field gets it otherwise; the other edit text keeps its default IME action.
     */
    private void setupImeAction(Question.Confirmation confirmationRequired) {

        TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed by returning true. Any other action returns
                // false, so the framework still applies its default handling, such as moving
                // focus.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.sendScreenView();
                    return true;
                }
                return false;
            }
        };

        if (confirmationRequired.isPhoneNumber()) {
            phoneFieldView.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
            phoneFieldView.getEditText().setOnEditorActionListener(editorActionListener);
        } else {
            addressFieldView.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
            addressFieldView.getEditText().setOnEditorActionListener(editorActionListener);
        }
    }

    /**
     * GONE removes a field that is not required from the layout entirely. Fields are bound only
     * when they are shown, so a hidden field gets no binding here.
     */
    @Override
    public void showDateOfBirthRequired(boolean isDateOfBirthRequired) {

        dateFieldView.setVisibility(isDateOfBirthRequired ? View.VISIBLE : View.GONE);

        if (isDateOfBirthRequired) {
            FormField dateField = createDateField();
            // Each change is stored in the FormField first and then read back, so the presenter
            // gets the field's own value rather than the raw input.
            dateFieldView.bindField(dateField, newValue -> {
                dateField.setValue(newValue);
                presenter.setDateOfBirth(dateField.getValue());
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void setAddressRequired(boolean isAddressRequired) {
        addressFieldView.setVisibility(isAddressRequired ? View.VISIBLE : View.GONE);

        if (isAddressRequired) {
            // Each call builds a new FormField, so calling this again binds the view to a fresh
            // field.
            FormField address = createAddressField();
            addressFieldView.bindField(address, s -> {
                address.setValue(s);
                presenter.setAddress(address.getValue());
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void setPhoneRequired(boolean isPhoneRequired) {
        phoneFieldView.setVisibility(isPhoneRequired ? View.VISIBLE : View.GONE);

        if (isPhoneRequired) {
            FormField phone = createPhoneField();
            phoneFieldView.bindField(phone, s -> {
                phone.setValue(s);
                presenter.setPhoneNumber(phone.getValue());
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_us_verification;
    }

    /**
     * Each show*Error method sets a string resource message on exactly one field view.
     */
    @Override
    public void showDateOfBirthError() {
        dateFieldView.setError(R.string.dob_cannot_be_empty);
    }

    @Override
    public void showAddressError() {
        addressFieldView.setError(R.string.address_cannot_be_empty);
    }

    @Override
    public void showPhoneError() {
        phoneFieldView.setError(R.string.phone_cannot_be_empty);
    }

    /**
     * The view binding attaches this to the done_button click. It does the same thing as the
     * keyboard Done action set up in setupImeAction.
     */
    @OnClick(R.id.done_button)
    void onDoneButtonClick() {
        presenter.sendScreenView();
    }

    /**
     * Returns the answer under "result_answer_confirmation" with RESULT_OK and then finishes. The
     * caller reads it back in its onActivityResult.
     */
    @Override
    public void submitVerification(Answer.Confirmation answer) {
        Intent intent = new Intent();
        intent.putExtra("result_answer_confirmation", answer);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Uses numeric-string input with the same Rules arguments as the address field. Of the three
     * fields, only the address field passes a string as the fifth constructor argument.
     */
    private FormField createPhoneField() {
        Rules rules = new Rules(null, null, true, null, null, null, null);
        return new FormField(
                "",
                getString(R.string.phone_number),
                Collections.emptyList(),
                null,
                null,
                InputType.NUMERIC_STRING,
                null,
                null,
                null,
                null,
                rules,
                null,
                null
        );
    }

    private FormField createAddressField() {
        Rules rules = new Rules(null, null, true, null, null, null, null);
        return new FormField(
                "",
                getString(R.string.existing_address),
                Collections.emptyList(),
                null,
                getString(R.string.enter_the_address),
                InputType.STRING,
                null,
                null,
                null,
                null,
                rules,
                null,
                null
        );
    }

    /**
     * The last two Rules arguments are a window counted back from the device's current time. The
     * earliest date is 118 years before now and the latest is 18 years before now, so a birth date
     * exactly eighteen years back is still inside the window. Both bounds keep the current time of
     * day.
     */
    private FormField createDateField() {
        Calendar minimumDate = Calendar.getInstance();
        minimumDate.add(Calendar.YEAR, -118);

        Calendar maximumDate = Calendar.getInstance();
        maximumDate.add(Calendar.YEAR, -18);

        Rules rules = new Rules(null, null, true, null, null, minimumDate.getTime(), maximumDate.getTime());
        return new FormField(
                "",
                getString(R.string.date_of_birth),
                Collections.emptyList(),
                null,
                null,
                InputType.DATE,
                null,
                null,
                null,
                null,
                rules,
                null,
                null
        );
    }
}
