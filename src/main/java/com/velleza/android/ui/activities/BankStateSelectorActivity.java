/*
 * Lists bank states through the SelectorListActivity base and turns a chosen state into a chosen
 * bank branch. The launch intent carries the receiving country, bank code and correspondent id,
 * which initViews hands to the presenter as search criteria. Selecting a state asks the presenter
 * to load banks, and showBanks opens a second selector of branches for result. The branch picked
 * there goes back to the presenter, and finishWithBranch returns a branch to this screen's caller
 * under "selector_result".
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velleza.android.R;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.calculator.PayoutMethodView;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.Bank;
import com.velleza.android.kotlin.common.model.CodedValue;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.BankListPresenter;
import com.velleza.android.ui.viewmodel.BankBranchViewModel;
import com.velleza.android.ui.viewmodel.BankStateViewModel;

import java.util.List;

import javax.inject.Inject;

public class BankStateSelectorActivity extends SelectorListActivity implements PayoutMethodView {

    public static Intent createIntent(Context context,
                                      String title,
                                      String receivingCountry,
                                      String bankCode,
                                      String correspondentId,
                                      List<? extends CodedValue> states) {

        // The base class builds the list intent, and the three search extras are added on top of
        // it.
        Intent intent = createIntentForClass(context, title, states, BankStateSelectorActivity.class);
        intent.putExtra("bank_state_selector_country_code", receivingCountry);
        intent.putExtra("bank_state_selector_bank_code", bankCode);
        intent.putExtra("bank_state_selector_correspondent_id", correspondentId);

        return intent;
    }

    @Inject
    BankListPresenter presenter2;

    @Override
    protected BasePresenter getPresenter() {
        return presenter2;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // These keys match the ones written in createIntent. A missing extra reaches the presenter
        // as null.
        String receivingCountry = getIntent().getStringExtra("bank_state_selector_country_code");
        String bankCode = getIntent().getStringExtra("bank_state_selector_bank_code");
        String correspondentId = getIntent().getStringExtra("bank_state_selector_correspondent_id");

        presenter2.setSearchCriteria(receivingCountry, bankCode, correspondentId);
    }

    @Override
    protected void onItemSelected(CodedValue codedValue) {
        // Hides the soft keyboard before the banks load and the branch list opens.
        KeyboardUtils.hideKeyboard(recyclerView);
        // The cast requires every listed item to be a BankStateViewModel. Any other CodedValue
        // throws ClassCastException here.
        presenter2.loadBanks((BankStateViewModel) codedValue);
    }

    @Override
    public void showBanks(List<Bank> banks) {
        // The branch list reuses the selector through createIntentWithAnimation. It returns its
        // result under request code 1 and opens with a slide-from-right transition.
        Intent intent = createIntentWithAnimation(this, getString(R.string.label_choose_branch), BankBranchViewModel.fromBranches(banks), true);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    public void finishWithBranch(BankBranchViewModel result) {
        Intent intent = new Intent();
        intent.putExtra("selector_result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the branch request, code 1, is handled. A cancelled branch
        // pick leaves this state list open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            BankBranchViewModel item = (BankBranchViewModel) data.getSerializableExtra("selector_result");
            presenter2.onBranchSelected(item);
        }
    }

}
