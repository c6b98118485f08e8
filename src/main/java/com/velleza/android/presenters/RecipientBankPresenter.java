/*
 * Drives a form for a recipient's bank details. setRecipientDetails stores a field schema and a
 * recipient, asks the view to render each field by kind, and starts loading the bank list;
 * choosing a bank then loads either branch states or branches for that bank. The view's list
 * lookups read cached lists from the serializable state or wait on the ResultLoaders. Field edits
 * are written into the recipient held in state, and submit either returns that recipient directly
 * or, once any field has been set, saves it through the beneficiary repository first.
 */
package com.velleza.android.presenters;

import com.velleza.android.airtime.BankState;
import com.velleza.android.airtime.PhoneUtils;
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.app.AppConstants;
import com.velleza.android.datalayer.model.ResultLoader;
import com.velleza.android.errors.RecipientDetailsBadReceiveCountryException;
import com.velleza.android.errors.RecipientDetailsBadSchemaException;
import com.velleza.android.kotlin.api.model.Address;
import com.velleza.android.kotlin.api.model.Bank;
import com.velleza.android.kotlin.api.model.BankAccount;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.DetailsSchema;
import com.velleza.android.kotlin.api.model.FieldInfo;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.common.countries.CountryCode;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;
import com.velleza.android.kotlin.common.util.CollectionUtils;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.repositories.BankRepository;
import com.velleza.android.ui.viewmodel.DetailText;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;

import lombok.Getter;
import lombok.Setter;

public class RecipientBankPresenter extends BasePresenter<RecipientBankPresenter.RecipientBankView>
    implements StateStore<RecipientBankPresenter.RecipientBankState> {

  /**
   * Used only by submit, to save the edited recipient.
   */
  private final BeneficiaryRepository bankDataSource;
  /**
   * Source of the bank, branch and branch-state lists fed into the three loaders.
   */
  private final BankRepository recipientRepository;

  /**
   * All three loaders stay null until initDataSources builds them with the inherited scheduler, so
   * it must run before sendScreenView or any load or wait call.
   */
  private ResultLoader<List<Bank>> bankList;
  private ResultLoader<List<Bank>> branchList;
  private ResultLoader<List<BankState>> branchDetailsList;
  /**
   * Starts empty in the constructor and can be replaced through the generated setter; every method
   * reads it afresh, so a replaced state's recipient and cached lists take effect on the next
   * call.
   */
  @Getter @Setter private RecipientBankState state;

  /**
   * Everything the form needs; the three cache lists are checked before the loaders, so a filled
   * cache shows its list without waiting.
   */
  public static class RecipientBankState implements Serializable {
    /**
     * Set by the first setFieldValue call. Until then, submit only returns the recipient and does
     * not send it.
     */
    boolean fieldsLoaded;
    String bankName;
    String bankCode;
    /**
     * Holds the Recipient being edited; setRecipientDetails assigns it only while it is still
     * null, so an earlier recipient is kept.
     */
    Recipient bankAccount;
    /**
     * Field schema; all four get*Field lookups search its fields, so it must be set before them.
     */
    DetailsSchema recipient;
    Country country;
    List<Bank> bankListCache;
    List<Bank> branchListCache;
    List<BankState> branchDetailsCache;
    /**
     * Set by fillContactDetails and reported together with receiveCountryIndex when submit
     * succeeds.
     */
    boolean contactFilled;
    int receiveCountryIndex;
  }

  RecipientBankPresenter(
      BeneficiaryRepository bankDataSource, BankRepository recipientRepository) {
    this.bankDataSource = bankDataSource;
    this.recipientRepository = recipientRepository;
    this.state = new RecipientBankState();
  }

  /**
   * Clears all three loaders, which requires initDataSources to have run.
   */
  public void sendScreenView() {
    bankList.clear();
    branchList.clear();
    branchDetailsList.clear();
  }

  public void initDataSources() {
    bankList = new ResultLoader<>(scheduler);
    branchList = new ResultLoader<>(scheduler);
    branchDetailsList = new ResultLoader<>(scheduler);
  }

  public void setRecipientDetails(
      int receiveCountryPosition,
      DetailsSchema details,
      Recipient recipient,
      Country country,
      String bankName,
      String bankCode) {

    // Names, code, schema and index are stored before the checks below, so they are kept even when
    // the country or schema is rejected.
    state.bankName = bankName;
    state.bankCode = bankCode;
    state.recipient = details;
    state.receiveCountryIndex = receiveCountryPosition;

    // A null country stops here: no recipient is created and no field is rendered.
    if (country == null) {
      errorPresenter.reportError(new RecipientDetailsBadReceiveCountryException());
      return;
    }

    // A recipient already in state wins over the argument; a null argument with no stored
    // recipient becomes a new one whose address carries the country.
    if (state.bankAccount == null) {
      if (recipient == null) {
        recipient = new Recipient();
        recipient.setAddress(Address.builder().country(country).build());
      }
      state.bankAccount = recipient;
    }

    state.country = country;
    state.bankName = bankName;

    // A missing or empty schema is reported before any field is shown.
    if (details == null || details.getFields().size() == 0) {
      errorPresenter.reportError(new RecipientDetailsBadSchemaException());
      return;
    }

    for (FieldInfo field : details.getFields()) {
      handleField(field);
    }

    // Order matters: fields are rendered first, then the Colombia prompt, then the bank list
    // request, and last the branch data for a bank the recipient already has.
    promptBranchForColombia();
    loadBankList();

    BankAccount account = state.bankAccount.getBankAccount();
    if (account != null && account.getBank() != null) {
      refreshBranchData(account.getBank());
    }
  }

  /**
   * Picks the view call from getFieldType; only dropdowns may have their field swapped by
   * resolveField, and only selection fields get a computed visibility flag.
   */
  private void handleField(FieldInfo field) {
    Recipient bankAccount = state.bankAccount;
    switch (getFieldType(field)) {
      case 1:
        FieldInfo resolved = resolveField(field);
        getView().showDropdownField(resolved, bankAccount);
        break;
      case 2:
        getView().showNumericField(field, bankAccount);
        break;
      case 3:
        getView().showDateField(field, bankAccount);
        break;
      case 4:
        boolean visible = shouldShowField(field, bankAccount);
        getView().showSelectionField(field, bankAccount, visible);
        break;
      default:
        getView().showTextField(field, bankAccount);
    }
  }

  /**
   * Checks run in order and the first match wins: 3 date, 2 phone-like numeric, 1 dropdown, 4
   * selection, 0 plain text. For example a field with id FLD_0Mobile and input select returns 2,
   * because the phone check comes before the select check.
   */
  private static int getFieldType(FieldInfo field) {
    if ("date".equals(field.getType()) || "txtDateOfBirth".equals(field.getId())) {
      return 3;
    } else if (field.isIdEqualTo("FLD_0Mobile", "FLD_0Phone", "FLD_Mobile_Account_No")) {
      return 2;
    } else if (field.getInput().equals("select") || field.isIdEqualTo("txtGender")) {
      return 1;
    } else if (field.getInput().equals("selection")) {
      return 4;
    }
    return 0;
  }

  /**
   * Replaces the gender field with the one built by AppConstants; every other field passes through
   * unchanged.
   */
  private static FieldInfo resolveField(FieldInfo field) {
    return field.getId().equals("txtGender") ? AppConstants.buildGenderField() : field;
  }

  /**
   * Invalid input shows errors; valid input with no field set yet returns the recipient unsaved;
   * otherwise the recipient is saved with the bank name and code, gets the returned id, the event
   * is tracked and the recipient returned. Loading shows on subscribe and hides when the call ends
   * either way, and failures go to onError.
   */
  public void submit() {
    if (!getView().isValid()) {
      getView().showErrors();
    } else if (!state.fieldsLoaded) {
      getView().returnRecipient(state.bankAccount);
    } else {
      bankDataSource
          .updateBeneficiary(state.bankAccount, state.bankName, state.bankCode)
          .observeOn(scheduler.mainThread())
          .doOnSubscribe(
              disposable -> {
                loadingView.showLoading();
              })
          .doFinally(
              () -> {
                loadingView.hideLoading();
              })
          .subscribe(
              id -> {
                state.bankAccount.setId(id);
                eventTrackingService.trackRecipientDetails(
                    state.receiveCountryIndex, state.contactFilled);
                getView().returnRecipient(state.bankAccount);
              },
              error -> {
                onError(error);
              });
    }
  }

  /**
   * Hides the branch selection field (id FLD_Bank_3Branch, input selection) until the recipient's
   * bank has a non-blank branch name; all fields also need their own visible flag. Example: that
   * branch field with a blank branch name gives isMissingSelection true and isBankSelection false,
   * so false.
   */
  private static boolean shouldShowField(FieldInfo field, Recipient account) {
    boolean isBankSelection =
        account != null
            && account.getBankAccount() != null
            && account.getBankAccount().getBank() != null
            && !MoneyFormatter.isBlank(account.getBankAccount().getBank().getBranchName());
    boolean isMissingSelection =
        field.getInput().equals("selection") && field.getId().equals("FLD_Bank_3Branch");
    return !(isMissingSelection && !isBankSelection) && field.getVisible();
  }

  /**
   * Requests only when no bank list is cached and the schema has a bank name field whose input is
   * selection; results go to onBankListLoaded and errors to onError. It reads state.country, so a
   * country must already be stored.
   */
  private void loadBankList() {
    if (state.bankListCache != null || getBankNameField() == null) {
      return;
    } else if (!getBankNameField().getInput().equals("selection")) {
      return;
    }

    bankList.load(
        recipientRepository.getBankBranches(state.country.getCode(), state.bankName),
        list -> this.onBankListLoaded(list),
        error -> onError(error));
  }

  /**
   * Returns Unit so it can serve as a Kotlin callback; the bank name field opens the bank list and
   * the branch field opens the branch or branch-state list.
   */
  public Unit onFieldChanged(FieldInfo field) {
    if (field.getId().equals("FLD_Bank_1Name")) {
      loadBankNames();
    }
    if (field.getId().equals("FLD_Bank_3Branch")) {
      loadBranches();
    }
    return Unit.INSTANCE;
  }

  /**
   * A cached list is shown at once; otherwise the loader gets callbacks that show and hide the
   * loading view and one that shows the banks only when the list is non-empty.
   */
  void loadBankNames() {
    if (state.bankListCache != null) {
      getView().showBankList(state.bankListCache);
    } else {
      bankList.awaitValue(
          () -> {
            loadingView.showLoading();
            return Unit.INSTANCE;
          },
          () -> {
            loadingView.hideLoading();
            return Unit.INSTANCE;
          },
          banks -> {
            if (!CollectionUtils.isEmpty(banks)) {
              getView().showBankList(banks);
            }
            return Unit.INSTANCE;
          });
    }
  }

  /**
   * Ensures a BankAccount exists, then compares old and new bank before overwriting, since the
   * comparison must see the previous value.
   */
  public void onBankSelected(Bank bank) {
    if (state.bankAccount.getBankAccount() == null) {
      state.bankAccount.setBankAccount(new BankAccount());
    }
    boolean changed =
        !ActivityUtils.isSameBank(state.bankAccount.getBankAccount().getBank(), bank);
    state.bankAccount.getBankAccount().setBank(bank);
    getView().showBankName(bank, "FLD_Bank_1Name", "FLD_Bank_2Code");

    // Without a branch field in the schema nothing else needs updating.
    FieldInfo branchField = getBranchField();
    if (branchField == null) {
      return;
    }
    RecipientBankView view = getView();
    // A null bank or one without a code clears the shown branch, since branches are fetched by
    // bank code.
    if (bank == null || bank.getCode() == null) {
      view.showBranch(null, "FLD_Bank_3Branch", "FLD_Bank_4BranchCode");
      return;
    }

    if (branchField.getVisible()) {
      view.clearFieldError(branchField.getId());
    }

    // Only a real change of bank reloads branch data and blanks the branch and branch code fields,
    // so a branch chosen for the previous bank does not stay shown.
    if (changed) {
      refreshBranchData(bank);
      view.fillField(branchField.getId(), null);
      FieldInfo codeField = getBranchCodeField();
      if (codeField != null) {
        view.fillField(codeField.getId(), null);
      }
    }
  }

  /**
   * At most one list is loaded: branch states when the schema has a branch-state selection field,
   * otherwise branches when the branch field is a selection.
   */
  private void refreshBranchData(Bank bank) {
    if (!fetchBranchDetails(bank)) {
      fetchBankBranches(bank);
    }
  }

  private boolean fetchBranchDetails(Bank bank) {
    if (hasBranchStateSelection()) {
      // The old cache is dropped first so loadBranchListForState waits on the loader instead of
      // showing the previous bank's states.
      state.branchDetailsCache = null;
      branchDetailsList.load(
          recipientRepository.getBankStates(state.country.getCode(), bank.getCode()),
          list -> this.onBranchDetailsLoaded(list),
          error -> onError(error));
      return true;
    }
    return false;
  }

  private void fetchBankBranches(Bank bank) {
    if (isBranchSelection()) {
      // Dropped for the same reason, so loadBranchSelection waits for this bank's branches.
      state.branchListCache = null;
      branchList.load(
          recipientRepository.getBankBranchesByCode(
              state.country.getCode(), bank.getCode(), state.bankName, null),
          list -> onBranchListLoaded(list),
          error -> onError(error));
    }
  }

  /**
   * Does nothing until a bank is chosen; a branch-state selection field takes priority over a
   * plain branch list.
   */
  void loadBranches() {
    if (hasBank()) {
      if (hasBranchStateSelection()) {
        loadBranchListForState();
      } else {
        loadBranchSelection();
      }
    }
  }

  private boolean hasBank() {
    return state.bankAccount.getBankAccount() != null
        && state.bankAccount.getBankAccount().getBank() != null;
  }

  private boolean hasBranchStateSelection() {
    FieldInfo stateField = getBranchStateField();
    return stateField != null && "selection".equals(stateField.getInput());
  }

  private boolean isBranchSelection() {
    FieldInfo branchField = getBranchField();
    return branchField != null && "selection".equals(branchField.getInput());
  }

  private void loadBranchListForState() {
    String countryCode = state.country.getCode();
    // Reads the bank code directly, relying on loadBranches having checked hasBank.
    String bankCode = state.bankAccount.getBankAccount().getBank().getCode();
    if (state.branchDetailsCache != null) {
      getView().showBranches(countryCode, bankCode, state.bankName, state.branchDetailsCache);
    } else {
      branchDetailsList.awaitValue(
          () -> {
            loadingView.showLoading();
            return Unit.INSTANCE;
          },
          () -> {
            loadingView.hideLoading();
            return Unit.INSTANCE;
          },
          branchStates -> {
            if (!CollectionUtils.isEmpty(branchStates)) {
              getView().showBranches(countryCode, bankCode, state.bankName, branchStates);
            }
            return Unit.INSTANCE;
          });
    }
  }

  private void loadBranchSelection() {
    if (state.branchListCache != null) {
      getView().showBranchList(state.branchListCache);
    } else {
      branchList.awaitValue(
          () -> {
            loadingView.showLoading();
            return Unit.INSTANCE;
          },
          () -> {
            loadingView.hideLoading();
            return Unit.INSTANCE;
          },
          branches -> {
            if (!CollectionUtils.isEmpty(branches)) {
              getView().showBranchList(branches);
            }
            return Unit.INSTANCE;
          });
    }
  }

  /**
   * Shows the branch and copies its name and code onto the chosen bank; with no bank chosen only
   * the display changes.
   */
  public void onBranchSelected(Bank branch) {
    if (state.bankAccount.getBankAccount() == null) {
      state.bankAccount.setBankAccount(new BankAccount());
    }
    getView().showBranch(branch, "FLD_Bank_3Branch", "FLD_Bank_4BranchCode");
    Bank bank = state.bankAccount.getBankAccount().getBank();
    if (bank != null) {
      bank.setBranchName(branch.getBranchName());
      bank.setBranchCode(branch.getBranchCode());
    }
  }

  private class BankListException extends RuntimeException {
    BankListException() {
      super("Bank list not valid");
    }
  }

  /**
   * A null or empty result is reported and leaves the cache null, so a later loadBankList call
   * requests the list again.
   */
  private Unit onBankListLoaded(List<Bank> bankList) {
    if (bankList == null || bankList.isEmpty()) {
      onError(new BankListException());
    } else {
      state.bankListCache = bankList;
    }
    return Unit.INSTANCE;
  }

  /**
   * Lists of 1000 or more entries are not cached: 999 branches are kept, 1000 are not, and
   * loadBranchSelection then waits on the loader each time.
   */
  private Unit onBranchListLoaded(List<Bank> branches) {
    if (branches.size() < 1000) {
      state.branchListCache = branches;
    }
    return Unit.INSTANCE;
  }

  private Unit onBranchDetailsLoaded(List<BankState> branches) {
    if (branches.size() < 1000) {
      state.branchDetailsCache = branches;
    }
    return Unit.INSTANCE;
  }

  /**
   * These four lookups search the schema in state.recipient by field id and return null when the
   * schema lacks that field.
   */
  private FieldInfo getBankNameField() {
    return FieldInfo.getFieldForId("FLD_Bank_1Name", state.recipient.getFields());
  }

  private FieldInfo getBranchStateField() {
    return FieldInfo.getFieldForId("FLD_Bank_3ABranchState", state.recipient.getFields());
  }

  private FieldInfo getBranchField() {
    return FieldInfo.getFieldForId("FLD_Bank_3Branch", state.recipient.getFields());
  }

  private FieldInfo getBranchCodeField() {
    return FieldInfo.getFieldForId("FLD_Bank_4BranchCode", state.recipient.getFields());
  }

  /**
   * Writes the value into the recipient by field id and sets fieldsLoaded, which makes the next
   * valid submit save the recipient.
   */
  public Unit setFieldValue(FieldInfo field, String from) {
    state.bankAccount.setFieldValueById(field.getId(), from);
    state.fieldsLoaded = true;
    return Unit.INSTANCE;
  }

  /**
   * Marks the contact as used for tracking, then fills five fields: label, value and hint become
   * first, middle and last name, errorText becomes the mobile with the country code stripped by
   * PhoneUtils, and note becomes email. It needs state.country to be set.
   */
  public void fillContactDetails(DetailText detail) {
    state.contactFilled = true;
    String rawId = PhoneUtils.getNumberWithoutCountryCode(detail.getErrorText(), state.country);
    RecipientBankView view = getView();
    view.fillField("FLD_0_FIRST_NAME", detail.getLabel());
    view.fillField("middleName", detail.getValue());
    view.fillField("FLD_02_LAST_NAME", detail.getHint());
    view.fillField("FLD_0Mobile", rawId);
    view.fillField("FLD_0Email", detail.getNote());
  }

  public void onDisplayReady() {
    getView().focusFirstField();
  }

  /**
   * Returns Unit so loaders can take it as an error callback.
   */
  private Unit onError(Throwable error) {
    errorPresenter.reportError(error);
    return Unit.INSTANCE;
  }

  /**
   * Shows the prompt only for a recipient without an id, in Colombia, whose schema has a bank name
   * field.
   */
  private void promptBranchForColombia() {
    if (MoneyFormatter.isBlank(state.bankAccount.getId())
        && CountryCode.COLOMBIA.getCountryCode().equalsIgnoreCase(state.country.getCode())
        && getBankNameField() != null) {
      getView().showColombiaPrompt();
    }
  }

  // View
  public interface RecipientBankView extends BaseView {
    void showTextField(FieldInfo field, Recipient account);
    void showDateField(FieldInfo field, Recipient account);
    void showSelectionField(FieldInfo field, Recipient account, boolean visible);
    void returnRecipient(Recipient recipient);
    void showBankList(List<Bank> bankList);
    void showBankName(Bank bank, String nameFieldId, String codeFieldId);
    void showBranch(Bank branch, String branchFieldId, String codeFieldId);
    void showBranches(String country, String name, String code, List<BankState> branchList);
    void showBranchList(List<Bank> branchList);
    void showNumericField(FieldInfo field, Recipient bankAccount);
    void showDropdownField(FieldInfo field, Recipient recipient);
    void showColombiaPrompt();
    void fillField(String fieldId, String value);
    void clearFieldError(String channelId);
    void showErrors();
    /**
     * Checked first by submit; when false the view is asked to show its errors.
     */
    boolean isValid();
    void focusFirstField();
  }
}
