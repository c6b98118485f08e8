package com.velleza.android.presenters;

import com.velleza.android.airtime.CashPickupLocation;
import com.velleza.android.errors.CashPickupLocationInitException;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.repositories.ListRepository;

import io.reactivex.functions.Consumer;
import java.io.Serializable;
import java.util.List;

import lombok.Generated;

public class CashPickupLocationPresenter extends BasePresenter<CashPickupLocationPresenter.CashPickupLocationView> implements StateStore {
    private final ListRepository locationRepository;

    public interface CashPickupLocationView extends BaseView {
        void showLocations(List<CashPickupLocation> locations);
    }

    public static class CashPickupLocationState implements Serializable {
        List<CashPickupLocation> locations;
    }

    private CashPickupLocationState state;

    @Override
    @Generated
    public void setState(Serializable serializable) {
        setLocationState((CashPickupLocationState) serializable);
    }

    @Override
    @Generated
    public Serializable getState() {
        return getLocationState();
    }

    @Generated
    public CashPickupLocationState getLocationState() {
        return this.state;
    }

    @Generated
    public void setLocationState(CashPickupLocationState state) {
        this.state = state;
    }

    CashPickupLocationPresenter(ListRepository locationRepository) {
        this.locationRepository = locationRepository;
        this.state = new CashPickupLocationState();
    }

    public void loadLocations(String receiverCountryCode, String receiverStateCode) {
        if (state.locations != null) {
            getView().showLocations(state.locations);
            return;
        }
        if (receiverCountryCode == null || receiverStateCode == null) {
            errorPresenter.handleError(new CashPickupLocationInitException());
            return;
        }
        addDisposable(locationRepository.getHistoryList(receiverCountryCode, receiverStateCode)
                        .observeOn(scheduler.mainThread())
                        .doOnSubscribe(disposable -> loadingView.showLoading())
                        .doFinally((() -> loadingView.hideLoading()))
                        .subscribe(((Consumer<List<CashPickupLocation>>) locations -> {
                            state.locations = locations;
                            getView().showLocations(locations);
                        }), ((Consumer<Throwable>) error -> {
                            errorPresenter.handleError(error);
                        })));

    }
}
