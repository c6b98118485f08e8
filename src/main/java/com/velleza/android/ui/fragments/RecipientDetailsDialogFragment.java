/*
 * A dialog fragment that builds a recipient form as RecipientBankPresenter directs. onCreateDialog
 * binds views, sets up the header and hands the arguments from newInstance to the presenter. The
 * presenter then drives the view through the RecipientBankView methods: the show*Field calls add
 * one old-style form view per field, and each view reports edits through setFieldValue. Bank and
 * branch choices go out to selector activities and come back through onActivityResult, after which
 * the presenter fills the related fields by tag. Save runs presenter.submit, and returnRecipient
 * passes the saved recipient to the host's listener and closes the dialog.
 */
package com.velleza.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.airtime.BankState;
import com.velleza.android.app.ViewUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.Bank;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.DetailsSchema;
import com.velleza.android.kotlin.api.model.FieldInfo;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.presenters.RecipientBankPresenter;
import com.velleza.android.ui.activities.BankStateSelectorActivity;
import com.velleza.android.ui.activities.SelectorListActivity;
import com.velleza.android.ui.customviews.oldformviews.FormFieldDatePicker;
import com.velleza.android.ui.customviews.oldformviews.FormFieldEditText;
import com.velleza.android.ui.customviews.oldformviews.FormFieldPhone;
import com.velleza.android.ui.customviews.oldformviews.FormFieldSpinner;
import com.velleza.android.ui.customviews.oldformviews.FormFieldString;
import com.velleza.android.ui.customviews.oldformviews.FormFieldView;
import com.velleza.android.ui.viewmodel.BankBranchViewModel;
import com.velleza.android.ui.viewmodel.BankStateViewModel;
import com.velleza.android.ui.viewmodel.BankViewModel;

import java.util.List;

/**
 * The recipient's details the delivery method's schema asks for (names, mobile, address, bank,
 * branch, account); checked, saved through the presenter and handed to the host's listener.
 */
public class RecipientDetailsDialogFragment extends MvpDialogFragment
        implements RecipientBankPresenter.RecipientBankView {
    public static final String TAG = RecipientDetailsDialogFragment.class.getSimpleName();

    /**
     * Told apart in onActivityResult. showBranchList and showBranches both use REQUEST_BRANCH, so
     * their results are handled the same way.
     */
    private static final int REQUEST_BANK = 1;
    private static final int REQUEST_BRANCH = 2;

    @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;
    @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
    @BindView(R.id.fields_container) LinearLayout fieldsContainer;

    /**
     * Filled by appComponent.inject(this). createPresenter returns this same instance, so
     * injection must happen before it is asked for.
     */
    RecipientBankPresenter presenter;

    /**
     * The host activity, set in onAttach. Both the close and save paths report to it.
     */
    private OnRecipientSelectedListener listener;

    public interface OnRecipientSelectedListener {
        void onRecipientSaved(Recipient recipient);

        void onRecipientDetailsClosed();
    }

    /**
     * The Bundle keys here must match the ones read back in onCreateDialog. Keeping the values in
     * the arguments lets them survive the fragment being recreated.
     */
    public static RecipientDetailsDialogFragment newInstance(DetailsSchema detailsSchema, Recipient recipient,
                                                             Country receiveCountry, String bankName,
                                                             String bankCode, int calculatorType) {
        RecipientDetailsDialogFragment fragment = new RecipientDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("details_schema", detailsSchema);
        args.putSerializable("recipient", recipient);
        args.putSerializable("receive_country", receiveCountry);
        args.putString("bank_name", bankName);
        args.putString("bank_code", bankCode);
        args.putInt("calculator_type", calculatorType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnRecipientSelectedListener, or attaching throws a
        // ClassCastException.
        listener = (OnRecipientSelectedListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Binding against the Dialog looks the header, scroll view and container up in the
        // dialog's window.
        ButterKnife.bind(this, dialog);

        headerBarLayout.setScrollView(nestedScrollView);
        headerBarLayout.setText(getString(R.string.title_recipient_details));
        // The header's close button reports before dismissing. dismiss() does not call onCancel,
        // so the listener hears of the close only once.
        headerBarLayout.setModalCloseListener(v -> {
            listener.onRecipientDetailsClosed();
            dismiss();
        });

        Bundle args = getArguments();
        // Data sources are set up before the recipient details are handed over.
        presenter.initDataSources();
        presenter.setRecipientDetails(args.getInt("calculator_type"),
                (DetailsSchema) args.getSerializable("details_schema"),
                (Recipient) args.getSerializable("recipient"),
                (Country) args.getSerializable("receive_country"),
                args.getString("bank_name"),
                args.getString("bank_code"));
        return dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recipient_details;
    }

    @Override
    protected void onLayoutReady() {
        presenter.onDisplayReady();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or an outside tap cancels the dialog; the host gets the same close report as from
        // the header button.
        listener.onRecipientDetailsClosed();
    }

    @Override
    public void onDestroy() {
        // The screen view is sent before the base class's teardown runs.
        presenter.sendScreenView();
        super.onDestroy();
    }

    @OnClick(R.id.save_button)
    void onSaveClicked() {
        presenter.submit();
    }

    @Override
    public void showTextField(FieldInfo field, Recipient account) {
        // Each field view gets its FieldInfo configuration first, then the recipient's data, then
        // a change callback that writes through presenter.setFieldValue.
        FormFieldString view = new FormFieldString(getContext());
        view.setViewConfiguration(field);
        view.setData(account);
        view.setOnValueChanged(value -> presenter.setFieldValue(field, value));
        addField(view, field.getVisible());
    }

    @Override
    public void showDateField(FieldInfo field, Recipient account) {
        FormFieldDatePicker view = (FormFieldDatePicker) inflateField(R.layout.recipient_field_date);
        view.setViewConfiguration(field);
        view.setData(account);
        // The callback's own value argument is ignored; the value is read from the view with
        // getInputValue instead.
        view.setTextChangedListener((changed, value) -> presenter.setFieldValue(field, view.getInputValue()));
        addField(view, field.getVisible());
    }

    @Override
    public void showNumericField(FieldInfo field, Recipient account) {
        FormFieldPhone view = new FormFieldPhone(getContext());
        view.setViewConfiguration(field);
        view.setData(account);
        view.setOnPhoneNumberChanged(number -> presenter.setFieldValue(field, number));
        addField(view, field.getVisible());
    }

    @Override
    public void showDropdownField(FieldInfo field, Recipient account) {
        FormFieldSpinner view = (FormFieldSpinner) inflateField(R.layout.recipient_field_spinner);
        view.setViewConfiguration(field);
        view.setData(account);
        // The spinner reports the chosen key, not its shown label.
        view.setOnItemClickListener(key -> presenter.setFieldValue(field, key));
        addField(view, field.getVisible());
    }

    /**
     * A selection field is filled from a list: touching it asks the presenter for the list.
     */
    @Override
    public void showSelectionField(FieldInfo field, Recipient account, boolean visible) {
        FormFieldEditText view = (FormFieldEditText) inflateField(R.layout.recipient_field_edit_text);
        view.setViewConfiguration(field);
        view.setData(account);
        // Typing is off, so the touch handler from RecipientLookupFunction is the only way to fill
        // the field.
        view.makeReadOnly();
        view.setOnTouchListener(RecipientLookupFunction.create(presenter));
        view.setTextChangedListener(presenter::setFieldValue);
        // Visibility comes from the presenter rather than field.getVisible, so the branch field
        // can start hidden and be shown later by clearFieldError.
        addField(view, visible);
    }

    private View inflateField(int layoutResId) {
        // The container is passed as parent so the layout params apply, but the view is not
        // attached here; addField attaches it.
        return LayoutInflater.from(getContext()).inflate(layoutResId, fieldsContainer, false);
    }

    private void addField(View view, boolean visible) {
        // GONE rather than INVISIBLE, so hidden fields take no space and are skipped by isValid,
        // showErrors and focusFirstField.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        fieldsContainer.addView(view);
    }

    @Override
    public void returnRecipient(Recipient recipient) {
        listener.onRecipientSaved(recipient);
        dismiss();
    }

    @Override
    public void showBankList(List<Bank> bankList) {
        // The picked item comes back in onActivityResult under the "selector_result" extra.
        startActivityForResult(SelectorListActivity.createIntent(getContext(),
                getString(R.string.label_choose_bank), BankViewModel.fromBanks(bankList)), REQUEST_BANK);
    }

    @Override
    public void showBranchList(List<Bank> branchList) {
        startActivityForResult(SelectorListActivity.createIntent(getContext(),
                getString(R.string.label_choose_branch), BankBranchViewModel.fromBranches(branchList)), REQUEST_BRANCH);
    }

    @Override
    public void showBranches(String country, String name, String code, List<BankState> branchList) {
        startActivityForResult(BankStateSelectorActivity.createIntent(getContext(), getString(R.string.label_choose_branch),
                country, name, code, BankStateViewModel.fromStates(branchList)), REQUEST_BRANCH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent leaves every field as it was.
        if (resultCode != android.app.Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_BANK) {
            // The extra must hold a BankViewModel or the cast throws.
            presenter.onBankSelected(((BankViewModel) data.getSerializableExtra("selector_result")).getBank());
        } else if (requestCode == REQUEST_BRANCH) {
            presenter.onBranchSelected(((BankBranchViewModel) data.getSerializableExtra("selector_result")).getBank());
        }
    }

    @Override
    public void showBankName(Bank bank, String nameFieldId, String codeFieldId) {
        // A null bank empties both the name field and the code field.
        fillField(nameFieldId, bank == null ? null : bank.getName());
        fillField(codeFieldId, bank == null ? null : bank.getCode());
    }

    @Override
    public void showBranch(Bank branch, String branchFieldId, String codeFieldId) {
        fillField(branchFieldId, branch == null ? null : branch.getBranchName());
        fillField(codeFieldId, branch == null ? null : branch.getBranchCode());
    }

    @Override
    public void showColombiaPrompt() {
        new NotificationDialog.Builder(this)
                .setMessageRes(R.string.prompt_colombia_branch)
                .setPositiveButtonRes(android.R.string.ok)
                .show();
    }

    /**
     * Sets the field with this id to the value (null empties it).
     */
    @Override
    public void fillField(String fieldId, String value) {
        // Fields are found by tag; an unknown id, or a view that is not a FormFieldView, is
        // skipped silently.
        View view = fieldsContainer.findViewWithTag(fieldId);
        if (view instanceof FormFieldView) {
            ((FormFieldView) view).setValue(value);
        }
    }

    /**
     * The presenter calls this for the branch field once a bank is chosen: the field, hidden until a bank has a
     * branch, is shown with no error.
     */
    @Override
    public void clearFieldError(String channelId) {
        View view = fieldsContainer.findViewWithTag(channelId);
        // Only FormFieldEditText views, which the selection fields use, are shown and cleared
        // here.
        if (view instanceof FormFieldEditText) {
            view.setVisibility(View.VISIBLE);
            ((FormFieldEditText) view).setError(null);
        }
    }

    /**
     * Scrolls to the first field that fails its check.
     */
    @Override
    public void showErrors() {
        // Walks visible fields in layout order and stops scrolling at the first one that fails.
        for (int i = 0; i < fieldsContainer.getChildCount(); i++) {
            View view = fieldsContainer.getChildAt(i);
            // Every visible child is cast to FormFieldView, so the container must hold only such
            // views.
            if (view.getVisibility() == View.VISIBLE && !((FormFieldView) view).isValid()) {
                ViewUtils.scrollToView(nestedScrollView, view);
                return;
            }
        }
    }

    @Override
    public boolean isValid() {
        boolean valid = true;
        for (int i = 0; i < fieldsContainer.getChildCount(); i++) {
            View view = fieldsContainer.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                // With &= every visible field's isValid is called; a short-circuit && would stop
                // at the first failure.
                valid &= ((FormFieldView) view).isValid();
            }
        }
        return valid;
    }

    /**
     * Called once the form is laid out: the first visible field takes the focus.
     */
    @Override
    public void focusFirstField() {
        for (int i = 0; i < fieldsContainer.getChildCount(); i++) {
            View view = fieldsContainer.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                // The focus request is posted, so it runs on a later turn of the UI thread rather
                // than during this call.
                view.post(FocusRequestRunnable.create(view));
                return;
            }
        }
    }
}
