/*
 * Presents a postcode address lookup that fills a set of form fields. setLookupData stores the
 * form group, fields and mode in a serializable SearchState. searchPostcode fetches matching items
 * for the user's country. selectAddress either descends into a container item, or fetches its
 * field values, applies them to the stored fields and validates them. A valid set finishes the
 * screen with the address; an invalid one either returns the incomplete address in list mode or
 * opens entry details.
 */
package com.velleza.android.presenters;

import com.velleza.android.R;
import com.velleza.android.address.AddressSearchItem;
import com.velleza.android.kotlin.api.model.FieldValue;
import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.FormGroup;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.forms.FieldValueApplier;
import com.velleza.android.kotlin.forms.FieldsValidator;
import com.velleza.android.repositories.FieldsRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class AddressPresenter extends BasePresenter<AddressPresenter.AddressView> implements StateStore<AddressPresenter.SearchState> {

    private FieldsRepository addressRepository;
    private FieldsValidator containerChecker;
    private FieldValueApplier addressCache;
    private UserRepository countrySource;

    /**
     * Lombok generates getState/setState, which fulfil the StateStore interface.
     */
    @Getter @Setter
    SearchState state;

    public AddressPresenter(FieldsRepository addressRepository,
                            UserRepository countrySource,
                            FieldValueApplier addressCache,
                            FieldsValidator containerChecker) {
        this.addressRepository = addressRepository;
        this.countrySource = countrySource;
        this.addressCache = addressCache;
        this.containerChecker = containerChecker;
        this.state = new SearchState();
    }

    /**
     * Must run before selectAddress or sendScreenView, since both read country and formFields from
     * state.
     */
    public void setLookupData(FormGroup formGroup, List<FormField> formFields, boolean templateMode) {
        state.country = formGroup;
        state.formFields = formFields;
        state.addressRequest = new Form(formFields, new ArrayList<>());
        state.listMode = templateMode;
        // Results kept from an earlier search, for example in a restored state, are shown again
        // without a new request.
        if (state.addressResults != null) {
            getView().showSearchResults(state.addressResults);
        }
    }

    public void searchPostcode(String postcode) {
        // A blank postcode shows a prompt and an empty list; clearing lastPostcode means that
        // re-entering the previous postcode triggers a fresh search.
        if (MoneyFormatter.isBlank(postcode)) {
            state.lastPostcode = null;
            getView().showMessageRes(R.string.enter_your_postcode);
            getView().showSearchResults(new ArrayList<AddressSearchItem>());
            return;
        }
        // A repeat of the last successful postcode is ignored; lastPostcode is set only in the
        // success callback, so after a failed search the same postcode can be retried.
        if (postcode.equals(state.lastPostcode)) {
            return;
        }

        // Here observeOn comes before doOnSubscribe and doFinally, so hideLoading runs on the main
        // thread after the result or error callback.
        Disposable disposable =
                addressRepository.getItemsByCode(postcode, countrySource.getUser().getCountryCode(), 20)
                        .observeOn(scheduler.mainThread())
                        .doOnSubscribe(__ -> getView().showLoading())
                        .doFinally(() -> getView().hideLoading())
                        .subscribe((Consumer<List<AddressSearchItem>>) addresses -> {
                            state.lastPostcode = postcode;
                            state.addressResults = addresses;
                            // An empty list still reaches showSearchResults, after the no-results
                            // message.
                            if (addresses.isEmpty()) {
                                getView().showMessageRes(R.string.no_results_found);
                            }
                            getView().showSearchResults(addresses);
                        }, (Consumer<Throwable>) error -> {
                            error.printStackTrace();
                            errorPresenter.handleError(error);
                        });
        addDisposable(disposable);
    }

    public void selectAddress(AddressSearchItem item) {
        // Container items lead to another lookup level, and the current group and fields are
        // passed along unchanged.
        if (item.isContainer()) {
            getView().navigateToAddress(item, state.country, state.formFields);
        } else {
            Disposable disposable = addressRepository.getAddressFields(item.getId())
                    .observeOn(scheduler.mainThread())
                    .doOnSubscribe(__ -> getView().showLoading())
                    .doFinally(() -> getView().hideLoading())
                    .subscribe((Consumer<List<FieldValue>>) addressFields -> {
                        state.addressList = addressFields;
                        // The values are applied to the stored fields first; validateFields on
                        // those fields then decides between finishing and handleAddressList.
                        addressCache.applyFieldValues(state.formFields, addressFields);
                        if (containerChecker.validateFields(state.formFields)) {
                            getView().finishWithAddress(addressFields);
                        } else {
                            handleAddressList(addressFields);
                        }
                    }, (Consumer<Throwable>) error -> {
                        error.printStackTrace();
                        errorPresenter.handleError(error);
                    });
            addDisposable(disposable);
        }
    }

    /**
     * In list mode the incomplete address goes back to the caller. Otherwise the values are applied
     * again and the entry details open.
     */
    private void handleAddressList(List<FieldValue> addressFields) {
        if (state.listMode) {
            getView().finishWithIncompleteAddress(addressFields);
        } else {
            addressCache.applyFieldValues(state.formFields, addressFields);
            getView().showEntryDetails(state.country, state.formFields);
        }
    }

    public void sendScreenView() {
        if (state.listMode) {
            getView().closeScreen();
        } else {
            getView().navigateToNextStep(state.country, state.formFields);
        }
    }

    /**
     * Both showSuggestions and showAddressList finish at once with the given values and skip
     * validation; onAddressesFetched instead goes through handleAddressList.
     */
    public void showSuggestions(List<FieldValue> values) {
        getView().finishWithAddress(values);
    }

    public void showAddressList(List<FieldValue> values) {
        getView().finishWithAddress(values);
    }

    public void onAddressesFetched(List<FieldValue> values) {
        handleAddressList(values);
    }

    /**
     * Serializable so that StateStore can keep it; fields stay null until setLookupData or a
     * successful fetch fills them, and listMode defaults to false.
     */
    protected static class SearchState implements Serializable {
        FormGroup country;
        List<FormField> formFields;
        Form addressRequest;
        List<AddressSearchItem> addressResults;
        List<FieldValue> addressList;
        /**
         * Postcode of the last successful search; null means that the next non-blank postcode is
         * always searched.
         */
        String lastPostcode;
        boolean listMode;
    }

    public interface AddressView extends BaseView {

        void showSearchResults(List<AddressSearchItem> list);

        void showLoading();

        void hideLoading();

        void showMessageRes(int resId);

        void navigateToNextStep(FormGroup formGroup, List<FormField> formFields);

        void navigateToAddress(AddressSearchItem container,
                               FormGroup formGroup, List<FormField> fields);

        void showEntryDetails(FormGroup formGroup, List<FormField> fields);

        void finishWithAddress(List<FieldValue> addressFields);

        void finishWithIncompleteAddress(List<FieldValue> values);

        void closeScreen();
    }
}
