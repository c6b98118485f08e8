/*
 * Runs a notification settings screen. It loads the user's notification preferences once, caches
 * them in a serializable state object, and turns each toggle, added country or deleted FX
 * notification into a save through the settings repository. Writes change the view first; when a
 * save fails, the view and in some cases the cached preferences are put back. FX changes record
 * the changed item and its list position in the state, so an HTTP failure can show it again.
 * Connectivity is watched separately, so toggles are usable only while the network is connected.
 */
package com.velleza.android.presenters;

import com.velleza.android.R;
import com.velleza.android.airtime.NotificationPreferences;
import com.velleza.android.errors.BadUserCountryWhenAddingNewFxCountryException;
import com.velleza.android.errors.FxNotificationAlreadyAddedException;
import com.velleza.android.kotlin.api.HttpErrorsKt;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.FXNotification;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.util.CollectionUtils;
import com.velleza.android.kotlin.common.util.RxFunctions;
import com.velleza.android.repositories.SettingsRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

public class NotificationSettingsPresenter extends BasePresenter<NotificationSettingsPresenter.NotificationSettingsView> implements StateStore<NotificationSettingsPresenter.NotificationSettingsState> {
    private final SettingsRepository repository;
    /**
     * Holds only the connectivity subscription, so clearConnectivityDisposables can drop it
     * without touching the disposables added through addDisposable.
     */
    private final CompositeDisposable connectivityDisposables = new CompositeDisposable();

    /**
     * Exposed through StateStore. settings stays null until a load succeeds, and most actions
     * below treat null as "not loaded yet".
     */
    @Getter @Setter NotificationSettingsState state;

    NotificationSettingsPresenter(SettingsRepository repository) {
        this.repository = repository;
        state = new NotificationSettingsState();
    }

    @Override
    public void onStart() {
        // Records the notifications screen on every start.
        screenViewService.trackScreen(ScreenCategory.PROFILE, "/profile/settings/notifications");
    }

    public void sendScreenView(){
        // Subscribes to connectivity changes and enables the toggle only for CONNECTED, on the
        // main thread. The subscription lasts until clearConnectivityDisposables is called.
        connectivityDisposables.add(networkService.observeState(false)
                .observeOn(scheduler.mainThread())
                .subscribe((state) -> getView().setToggleEnabled(state == ConnectivityMonitor.NetworkState.CONNECTED),
                        RxFunctions.errorConsumer()));
    }

    public void clearConnectivityDisposables(){
        connectivityDisposables.clear();
    }

    public void loadSettings() {
        // Requests preferences only when none are cached. With restored state, the cached copy is
        // shown at once with no request and no loading indicator.
        if(state.settings == null)
            addDisposable(repository.getNotificationPreferences(DataSource.DB_OR_API)
                    .observeOn(scheduler.mainThread())
                    .doOnSubscribe((disposable) -> loadingView.showLoading())
                    .doFinally(() -> loadingView.hideLoading())
                    .subscribe((settings) -> {
                        state.settings = settings;
                        getView().showSettings(settings);
                    }, (t) -> handleError(t)));
        else
            getView().showSettings(state.settings);
    }

    private void handleError(Throwable error) {
        // A null error, used when settings are missing, reports nothing and only hides the loading
        // indicator.
        if(error != null)
            errorPresenter.handleError(error);

        getView().hideLoading();
    }

    public void showCountrySelector() {
        eventTrackingService.trackAddNotificationClick();

        final List<Country> destinations = userRepository.getUser().getDestinations();

        // With no destinations the view shows an empty state and a
        // BadUserCountryWhenAddingNewFxCountryException goes to the error presenter. The
        // country-selector screen is then not tracked.
        if (destinations.isEmpty()) {
            getView().showNoCountries();
            errorPresenter.handleError(new BadUserCountryWhenAddingNewFxCountryException());
        } else {
            getView().showCountries(destinations);
            screenViewService.trackScreen(ScreenCategory.PROFILE, "/profile/settings/notifications/country-selector");
        }
    }

    public void addCountry(final FXNotification fxNotification) {
        eventTrackingService.trackNotificationCountrySelect(fxNotification.getCountryCode());

        // A country that already has an FX notification is rejected before the cached settings or
        // the list change.
        if (hasFxNotification(fxNotification.getCountryCode())) {
            getView().showNoCountries();
            errorPresenter.handleError(new FxNotificationAlreadyAddedException());
            return;
        }

        // Without loaded settings there is nothing to add to, so only the loading indicator is
        // hidden.
        if(state.settings == null){
            handleError(null);
            return;
        }

        // Captured for the error handler, which removes the entry from the cached settings by this
        // code.
        final String countryCode = fxNotification.getCountryCode();

        state.settings.addOrReplaceFXNotification(fxNotification);

        eventTrackingService.trackAddNotification(fxNotification.getCountryCode());

        // Taken once so the rollback acts on the view that was current when the add began.
        final NotificationSettingsView view = getView();

        view.showFxNotification(fxNotification);

        // The notification is shown before saving and rolled back if saving fails
        addDisposable(repository.saveNotificationPreferences(state.settings)
                .observeOn(scheduler.mainThread())
                .subscribe((r) -> RxFunctions.noOpConsumer(),
                        (t) -> {
                            view.removeFxNotification(fxNotification);
                            view.showError();
                            state.settings.removeFXNotification(countryCode);
                        }));
    }

    public void setAnnouncementsEnabled(boolean enabled) {
        eventTrackingService.trackOtherNotificationToggle("announcements", enabled);

        // The cached announcements flag changes only after the save succeeds. The request copies
        // the cached promotions and FX list, so turning announcements on with promotions off sends
        // announcements=true and promotions=false.
        boolean isSettingsInitialized = state.settings != null;

        if(!isSettingsInitialized){
            // With nothing loaded, the switch goes back to the opposite of the requested value,
            // its position before the tap.
            getView().setAnnouncementsChecked(!enabled);
            handleError(null);
            return;
        }

        showToggleMessage(enabled);

        NotificationPreferences request = NotificationPreferences.builder()
                .announcements(enabled)
                .promotions(state.settings.getPromotions())
                .fxNotifications(state.settings.getFxNotifications())
                .build();

        addDisposable(repository.saveNotificationPreferences(request)
                .observeOn(scheduler.mainThread())
                .subscribe((settings) -> {
                    state.settings.setAnnouncements(enabled);
                }, (error) -> {
                    getView().showError();
                    getView().setAnnouncementsChecked(!enabled);
                }));
    }

    public void setPromotionsEnabled(final boolean enabled) {
        eventTrackingService.trackOtherNotificationToggle("promotions", enabled);

        // Works like setAnnouncementsEnabled for the promotions flag. The cached value changes on
        // success, and the switch is flipped back on failure.
        boolean isSettingsInitialized = state.settings != null;

        if(!isSettingsInitialized){
            getView().setPromotionsChecked(!enabled);
            handleError(null);
            return;
        }

        showToggleMessage(enabled);

        NotificationPreferences request = NotificationPreferences.builder()
                .promotions(enabled)
                .announcements(state.settings.getAnnouncements())
                .fxNotifications(state.settings.getFxNotifications())
                .build();

        addDisposable(repository.saveNotificationPreferences(request)
                .observeOn(scheduler.mainThread())
                .subscribe((settings) -> {
                    state.settings.setPromotions(enabled);
                }, (error) -> {
                    getView().setPromotionsChecked(!enabled);
                    getView().showError();
                }));
    }

    private boolean hasFxNotification(final String countryCode) {
        // Returns false while settings are unloaded. Otherwise returns true when any cached FX
        // notification has this country code. countryCode must be non-null because equals is
        // called on it.
        return state.settings != null &&
                CollectionUtils.any(state.settings.getFxNotifications(), (notification) -> countryCode.equals(notification.getCountryCode()));
    }

    public void setFxEnabled(final FXNotification fxNotification, final int position, final boolean isEnabled) {
        eventTrackingService.trackCurrencyNotificationToggle(fxNotification.getCountryCode(), isEnabled);

        // state.settings must already be loaded. The notification is written into the cache before
        // saving, and its position is remembered so a failed save can restore it.
        state.settings.addOrReplaceFXNotification(fxNotification);

        rememberPendingChange(fxNotification, position);

        showToggleMessage(fxNotification.isEnabled());

        addDisposable(repository.saveNotificationPreferences(state.settings)
                .observeOn(scheduler.mainThread())
                .subscribe(r -> rememberPendingChange(null, -1),
                        t -> {
                            fxNotification.setEnabled(!fxNotification.isEnabled());
                            handleFxError(t);
                        } ));
    }

    private void showToggleMessage(boolean isEnabled) {
        // The unmute header is used when enabling and the mute header when disabling. The body
        // message is the same in both cases.
        int header = isEnabled ? R.string.fx_subscription_header_title_unmute : R.string.fx_subscription_header_title_mute;
        getView().showMessage(header, R.string.fx_subscription_header_message_changes);
    }

    public void moveFxNotification(final FXNotification fxNotification, final int position) {
        eventTrackingService.trackDeleteCurrencyNotification(fxNotification.getCountryCode());

        // Remembered before the request so handleFxError can put the deleted item back at its old
        // position. On success the repository's result replaces the cached settings.
        rememberPendingChange(fxNotification, position);

        addDisposable(repository.removeNotification(state.settings, fxNotification.getCountryCode())
                .observeOn(scheduler.mainThread())
                .subscribe((settings) -> {
                    state.settings = settings;
                    rememberPendingChange(null, -1);
                }, (t) -> handleFxError(t)));
    }

    public void setSwitchesEnabled(boolean enabled) {
        // The toggle needs both a CONNECTED network and enabled. The non-short-circuit & evaluates
        // both sides, so getState is queried even when enabled is false. The other switches follow
        // enabled alone.
        getView().setToggleEnabled(networkService.getState() == ConnectivityMonitor.NetworkState.CONNECTED & enabled);
        getView().setSwitchesEnabled(enabled);
    }

    private void handleFxError(Throwable t) {
        // Passes catchHttpError a predicate that matches status 404, an empty handler for API
        // errors, and a status handler that restores the pending notification and shows an error.
        HttpErrorsKt.catchHttpError(
                t,
                (statusCode) -> statusCode == HttpURLConnection.HTTP_NOT_FOUND,
                (apiError) -> {},
                (statusCode) -> {
                    revertPendingChange();
                    getView().showError();
                });
    }

    // Restores the notification that was changed last, if any
    private void revertPendingChange() {
        // A null item or a position of -1 means nothing is pending.
        if(state.pendingChange == null || state.pendingPosition == -1){
            return;
        }
        getView().showFxNotificationAt(state.pendingChange, state.pendingPosition);
        // Cleared after restoring, so a second error returns early instead of showing the same
        // notification again.
        rememberPendingChange(null, -1);
    }

    private void rememberPendingChange(FXNotification pendingChange, int pendingPosition){
        // Both fields always change together, and (null, -1) is the empty pair that
        // revertPendingChange checks for.
        state.pendingChange = pendingChange;
        state.pendingPosition = pendingPosition;
    }

    public interface NotificationSettingsView extends BaseView {
        void hideLoading();
        void showCountries(List<Country> destinations);
        void setAnnouncementsChecked(boolean checked);
        void showMessage(int header, int message);
        void showSettings(NotificationPreferences settings);
        void showFxNotification(FXNotification fxNotification);
        void showFxNotificationAt(FXNotification notification, int position);

        void showError();
        void setPromotionsChecked(boolean enabled);
        void removeFxNotification(FXNotification fxNotification);
        void showNoCountries();

        void setSwitchesEnabled(boolean isEnabled);
        void setToggleEnabled(boolean isEnabled);

    }

    /**
     * Serializable holder for the cached preferences and the FX notification awaiting a save with
     * its list position. A pendingPosition of -1 means none is pending.
     */
    @NoArgsConstructor
    static class NotificationSettingsState implements Serializable {
        NotificationPreferences settings;
        FXNotification pendingChange;
        int pendingPosition = -1;
    }
}
