/*
 * Fetches bank branches for a country pair, a currency and the name taken from a
 * BankStateViewModel, and shows them in a PayoutMethodView. The last successful list is kept in
 * the serializable BankListState together with the name it was fetched for. Asking again for the
 * same name reuses that list instead of calling BankRepository.
 */
package com.velleza.android.presenters;

import com.velleza.android.app.ActivityUtils;
import com.velleza.android.calculator.PayoutMethodView;
import com.velleza.android.kotlin.api.model.Bank;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.repositories.BankRepository;
import com.velleza.android.ui.viewmodel.BankBranchViewModel;
import com.velleza.android.ui.viewmodel.BankStateViewModel;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class BankListPresenter extends BasePresenter<PayoutMethodView>
        implements StateStore<BankListPresenter.BankListState> {

    private final BankRepository bankRepository;

    @Getter @Setter
    private BankListState state;

    BankListPresenter(BankRepository bankRepository) {
        this.bankRepository = bankRepository;
        state = new BankListState();
    }

    /**
     * These values are sent with every later fetch, so this must be called before loadBanks;
     * otherwise the fetch goes out with nulls.
     */
    public void setSearchCriteria(String sourceCountry, String destinationCountry, String currency) {
        state.sourceCountry = sourceCountry;
        state.destinationCountry = destinationCountry;
        state.currency = currency;
    }

    public void loadBanks(BankStateViewModel viewModel) {
        final String stateName = viewModel.getState().getName();

        // Reuses the cache only when the name matches, compared null-safely so two nulls match,
        // and a list has been loaded. Switching to any other name always fetches.
        if (ActivityUtils.equalsNullSafe(state.selectedName, stateName) && state.banks != null) {
            getView().showBanks(state.banks);
        } else {
            addDisposable(bankRepository
                    .getBankBranchesByCode(
                            state.sourceCountry,
                            state.destinationCountry,
                            state.currency,
                            stateName)
                    .doOnSubscribe((__) -> loadingView.showLoading())
                    .doFinally(() -> loadingView.hideLoading())
                    .observeOn(scheduler.mainThread())
                    .subscribe(banks -> {
                        // Name and list are updated together and only on success, so a failed
                        // fetch keeps the previous pair cached.
                        state.selectedName = stateName;
                        state.banks = banks;

                        getView().showBanks(banks);
                    }, errorPresenter::handleError));
        }
    }

    public void onBranchSelected(BankBranchViewModel viewModel) {
        getView().finishWithBranch(viewModel);
    }

    static class BankListState implements Serializable {
        String sourceCountry;
        String destinationCountry;
        String currency;

        String selectedName;
        List<Bank> banks;
    }
}
