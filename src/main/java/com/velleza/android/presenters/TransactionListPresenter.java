/*
 * Drives a drill-down search over AddressSearchItem lists. loadTransactions fetches items from
 * FieldsRepository and caches them; selectItem either has the view open a nested container or
 * fetches a leaf item's field values. Those values are applied to the form fields given to
 * loadTransactions and then validated, and the view finishes with a complete or incomplete address
 * depending on the result. The sort group and form fields are kept in the serializable ListState
 * so later selections reuse them.
 */
package com.velleza.android.presenters;

import com.velleza.android.address.AddressSearchItem;
import com.velleza.android.kotlin.api.model.FieldValue;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.FormGroup;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.forms.FieldValueApplier;
import com.velleza.android.kotlin.forms.FieldsValidator;
import com.velleza.android.repositories.FieldsRepository;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class TransactionListPresenter extends BasePresenter<TransactionListPresenter.AddressContainerView> implements StateStore<TransactionListPresenter.ListState> {

    /**
     * Supplies both the item list and a leaf item's field values.
     */
    private FieldsRepository repository;
    private FieldValueApplier recipientForm;
    private FieldsValidator formHelper;

    @Getter
    @Setter
    ListState state;

    public TransactionListPresenter(FieldsRepository repository, FieldValueApplier recipientForm,
                                    FieldsValidator formHelper) {
        this.repository = repository;
        this.recipientForm = recipientForm;
        this.formHelper = formHelper;
        state = new ListState();
    }

    /**
     * Stores sort and filters on every call, even when results are cached, so selectItem sees the
     * latest ones. Once state.transactions is set, later calls show it without fetching, whatever
     * searchUrl they pass; a failed fetch leaves it null, so the next call fetches again.
     */
    public void loadTransactions(String searchUrl, FormGroup sort, List<FormField> filters) {
        state.sort = sort;
        state.filters = filters;

        if (state.transactions != null) {
            getView().showSearchResults(state.transactions);
            return;
        }
        addDisposable(
                repository.getItems(searchUrl, 50)
                        .observeOn(scheduler.mainThread())
                        .doOnSubscribe(disposable -> getView().showLoading())
                        .doFinally(() -> getView().hideLoading())
                        .subscribe(
                                transactions -> {
                                    state.transactions = transactions;
                                    getView().showSearchResults(transactions);
                                },
                                error -> {
                                    error.printStackTrace();
                                    errorPresenter.handleError(error);
                                }
                        )
        );
    }

    /**
     * A leaf item relies on state.filters from an earlier loadTransactions call. The fetched
     * values are applied to that list before validateFields checks the same list, so those two
     * calls must stay in this order.
     */
    public void selectItem(AddressSearchItem item) {
        if (item.isContainer()) {
            // Containers are not fetched here; the view opens a nested level that carries the
            // current sort and filters.
            getView().navigateToAddress(item, state.sort, state.filters);
        } else {
            addDisposable(
                    repository.getAddressFields(item.getId())
                            .observeOn(scheduler.mainThread())
                            .doOnSubscribe(disposable -> getView().showLoading())
                            .doFinally(() -> getView().hideLoading())
                            .subscribe(
                                    items -> {
                                        state.items = items;
                                        recipientForm.applyFieldValues(state.filters, items);
                                        // Valid filters return the address as complete, otherwise as
                                        // incomplete; both receive the same fetched list.
                                        if (formHelper.validateFields(state.filters)) {
                                            getView().finishWithAddress(items);
                                        } else {
                                            getView().finishWithIncompleteAddress(items);
                                        }
                                    },
                                    error -> {
                                        errorPresenter.handleError(error);
                                    }
                            )
            );
        }
    }

    /**
     * showResults and showWalletItems both finish with a complete address; of the three, only
     * showOtherItems finishes as incomplete.
     */
    public void showResults(List<FieldValue> items) {
        getView().finishWithAddress(items);
    }

    public void showWalletItems(List<FieldValue> items) {
        getView().finishWithAddress(items);
    }

    public void showOtherItems(List<FieldValue> items) {
        getView().finishWithIncompleteAddress(items);
    }

    /**
     * Serializable, so the cached list, fetched values and form context can be saved and restored
     * through the StateStore accessors.
     */
    protected static class ListState implements Serializable {

        List<AddressSearchItem> transactions;
        List<FieldValue> items;
        List<FormField> filters;
        FormGroup sort;
    }

    /**
     * The two finish methods differ only in whether the address passed validation; showLoading and
     * hideLoading bracket each fetch.
     */
    public interface AddressContainerView extends BaseView {

        void showLoading();

        void hideLoading();

        void showSearchResults(List<AddressSearchItem> items);

        void navigateToAddress(AddressSearchItem item, FormGroup sort, List<FormField> fields);

        void finishWithAddress(List<FieldValue> items);

        void finishWithIncompleteAddress(List<FieldValue> items);
    }


}
