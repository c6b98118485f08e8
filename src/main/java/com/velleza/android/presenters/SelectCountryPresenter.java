/*
 * Runs the select-country step: the user picks a sender country, a US state when the sender is the
 * US, and a destination country. Each choice is written to AppPreferences and restored on the next
 * visit. sendScreenView loads the sender list once, resolves the saved or repository-provided
 * sender and loads its profile, plus the US state list for a US sender. It then restores the saved
 * state and destination before updating the view. The loaders store their results in the
 * serializable SelectCountryState for later steps to read, so loadDestinationDetails depends on a
 * loaded sender profile. Selection handlers update that state and enable or disable the selectors
 * and continue button to match.
 */
package com.velleza.android.presenters;

import com.velleza.android.airtime.State;
import com.velleza.android.errors.AirtimeOnlyServiceAvailableException;
import com.velleza.android.services.AppPreferences;
import com.velleza.android.calculator.SelectCountryView;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.analytics.CustomDimension;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.util.CollectionUtils;
import com.velleza.android.kotlin.common.util.RxFunctions;
import com.velleza.android.repositories.CountryProfileRepository;

import io.reactivex.functions.Consumer;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public class SelectCountryPresenter
      extends BasePresenter<SelectCountryView>
      implements StateStore
{
   private final CountryProfileRepository countryRepository;
   private final AppPreferences           preferences;
   /**
    * Exposed through a Lombok getter and replaced by setState when restoring.
    */
   private @Getter SelectCountryState state;

   SelectCountryPresenter(CountryProfileRepository countryRepository,
         AppPreferences preferences)
   {
      this.countryRepository = countryRepository;
      this.preferences = preferences;
      state = new SelectCountryState();
   }

   public void setState(SelectCountryState state)
   {
      this.state = state;
   }

   @Override
   public void setState(Serializable state)
   {
      // Throws ClassCastException for any other type.
      setState((SelectCountryState) state);
   }

   @Override
   public void onStart()
   {
      // Dimensions are added only for countries already chosen, with names lowercased; index 3
      // carries the sender and 4 the destination.
      List<CustomDimension> dimensions = new ArrayList<>();
      if (state.senderCountry != null)
      {
         dimensions.add(new CustomDimension(3, state.senderCountry.getName().toLowerCase()));
      }
      if (state.destinationCountry != null)
      {
         dimensions.add(new CustomDimension(4, state.destinationCountry.getName().toLowerCase()));
      }
      screenViewService.trackScreenWithDimensions(ScreenCategory.ONBOARDING, "/onboarding/select-country", dimensions);
   }

   public void sendScreenView()
   {
      // Restored state is shown immediately because the chain below emits nothing once the sender
      // list is already loaded.
      if (hasSelectedCountries())
      {
         showSelectedCountries();
      }

      // Each flatMap step waits for the previous one. If any step completes empty, such as an
      // already loaded list or an unchanged sender, the later steps and the success handler do not
      // run.
      addDisposable(loadSenderCountries()
            .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<List, io.reactivex.Observable>) countries -> findSavedCountry(countries)))
            .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Country, io.reactivex.Observable>) country -> loadSenderCountry(country)))
            .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Country, io.reactivex.Observable>) country -> restoreUsState(country)))
            .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Country, io.reactivex.Observable>) country -> restoreDestinationCountry(country)))
            .observeOn(scheduler.mainThread())
            .doOnSubscribe(disposable -> loadingView.showLoading()).doFinally(() -> loadingView.hideLoading()).subscribe((Consumer<Country>) country -> {
         showSelectedCountries();
         // A US sender restored without a saved state is prompted for one straight away.
         if (isUsSender() && state.usState == null)
         {
            getView().showUsStatePicker(state.usStates);
         }
      }, (Consumer<Throwable>) error -> {
         // Load failures are reported with the flag set, and the screen is closed.
         errorPresenter.handleErrorWithFlag(error, true);
         getView().finish();
      }));
   }

   private void showSelectedCountries()
   {
      SelectCountryView view = getView();
      if (state.senderCountryDetails != null)
      {
         // Show selected sender country
         view.showSenderCountry(state.senderCountryDetails.getCountry());

         // Show the appropriate layers for the sender country
         if (isUsSender())
         {
            // US senders pick a state before the destination
            view.showUsStateSelector();
            // Disabled until a state is chosen; the usState branch below re-enables it.
            view.disableDestinationSelector();
         }
         else
         {
            view.hideUsStateSelector();
            view.enableDestinationSelector();
         }

         if (state.usState != null)
         {
            // Show selected US state
            view.showUsState(state.usState);
            view.enableDestinationSelector();
         }
         else
         {
            // If nothing has been selected,
            // place hint on the selector.
            view.showUsStateHint();
         }

         // If the destination has been already selected,
         // then we show the destination country
         if (state.destinationCountryDetails != null)
         {
            view.showDestinationCountry(state.destinationCountryDetails.getCountry());
            // Continue becomes possible only once destination details have loaded.
            view.enableContinue();
         }
         else
         {
            // Otherwise show the hint
            view.showDestinationCountryHint();
            view.disableContinue();
         }
      }
      else
      {
         showEmptyState();
      }
   }

   private void showEmptyState()
   {
      SelectCountryView view = getView();
      // Used when no sender profile is loaded, so only the sender selector is usable.
      view.showSenderCountryHint();
      view.hideUsStateSelector();
      view.disableDestinationSelector();
      view.disableContinue();
   }

   private boolean hasSelectedCountries()
   {
      // Needs both the sender profile and the country list, as a restored state has.
      return state.senderCountryDetails != null && state.countries != null;
   }

   public void onSenderCountryClicked()
   {
      screenViewService
            .trackScreen(ScreenCategory.ONBOARDING, "/onboarding/select-country/sender-country");

      // state.countries is null until loadSenderCountries has emitted.
      getView().showSenderCountryPicker(state.countries);
   }

   public void onSenderCountrySelected(final Country senderCountry)
   {
      // Only a change of sender is tracked; reselecting the same country is not.
      if (!senderCountry.equals(state.senderCountry))
      {
         eventTrackingService.trackRateCheckSenderCountry();
      }
      state.senderCountry = senderCountry;
      // The saved state and destination are cleared because they belong to the previous sender;
      // the sender code itself is saved once its details load.
      preferences.setLastCheckRatesSendStateCode(null);
      preferences.setLastCheckRatesReceiveCountryCode(null);

      // If the sender matches the loaded profile, loadSenderCountry completes empty and
      // showCountryDetails is not called.
      addDisposable(
            loadSenderCountry(senderCountry).observeOn(scheduler.mainThread()).doOnSubscribe(disposable -> loadingView.showLoading())
                  .doFinally(() -> loadingView.hideLoading()).subscribe(this::showCountryDetails, error -> {
               errorPresenter.handleError(error);
            }));
   }

   public void onUsStateClicked()
   {
      screenViewService
            .trackScreen(ScreenCategory.ONBOARDING, "/onboarding/select-country/us-sender-state");

      // usStates is filled only for a US sender, by loadUsStates.
      getView().showUsStatePicker(state.usStates);
   }

   public void onSenderStateSelected(State usState)
   {
      if (!usState.equals(state.usState))
      {
         eventTrackingService.trackRateCheckUsSenderState();
      }
      state.usState = usState;
      // Saving the code lets restoreUsState pick this state on the next visit.
      preferences.setLastCheckRatesSendStateCode(usState.getCode());

      getView().showUsState(usState);
      // Choosing a state unlocks the destination selector; any destination details already loaded
      // are kept.
      getView().enableDestinationSelector();
   }

   public void onDestinationClicked()
   {
      screenViewService
            .trackScreen(ScreenCategory.ONBOARDING, "/onboarding/select-country/destination-country");

      getView().showDestinationCountryPicker(state.destinationCountries);
   }

   public void onDestinationCountrySelected(Country destinationCountry)
   {
      SelectCountryView view = getView();
      // Airtime-only destinations are rejected before any tracking or state change; the saved
      // destination is cleared and continue is disabled.
      if (!destinationCountry.isMoneyTransferSupported())
      {
         errorPresenter.handleError(new AirtimeOnlyServiceAvailableException());
         preferences.setLastCheckRatesReceiveCountryCode(null);

         view.showDestinationCountryHint();
         view.disableContinue();
         return;
      }

      if (!destinationCountry.equals(state.destinationCountry))
      {
         eventTrackingService.trackRateCheckDestinationCountry();
      }

      // Without a sender profile, the destination cannot be looked up, so the screen falls back to
      // the empty state; the tracking above has already happened by then.
      if (state.senderCountryDetails == null)
      {
         showEmptyState();
         return;
      }

      state.destinationCountry = destinationCountry;
      // Continue is enabled only after the destination profile loads; on error, the previous
      // destinationCountryDetails stays in state.
      addDisposable(loadDestinationDetails(destinationCountry)
            .observeOn(scheduler.mainThread()).doOnSubscribe(disposable -> loadingView.showLoading()).doFinally(() -> loadingView.hideLoading())
            .subscribe(profile -> {
               view.showDestinationCountry(profile.getCountry());
               view.enableContinue();
            }, error -> {
               errorPresenter.handleError(error);
            }));
   }

   public void restoreSelection()
   {
      // Either profile may be null if the user did not finish selecting.
      getView().continueWithCountries(state.senderCountryDetails, state.destinationCountryDetails);
   }

   private boolean isUsSender()
   {
      // Case-insensitive match on the loaded profile's code; false while no sender profile is
      // loaded, even if senderCountry is set.
      return state.senderCountryDetails != null && "US".equalsIgnoreCase(state.senderCountryDetails.getCountryCode());
   }

   private void showCountryDetails(Country country)
   {
      SelectCountryView view = getView();
      view.showSenderCountry(country);

      // Reset the state and destination hints
      view.showUsStateHint();
      view.showDestinationCountryHint();
      view.disableContinue();

      // Show or hide the US state selector for the selected country
      if (isUsSender())
      {
         // US senders have to pick a state first
         view.showUsStateSelector();
         view.disableDestinationSelector();

         // The state picker opens immediately for a US sender.
         getView().showUsStatePicker(state.usStates);
      }
      else
      {
         view.hideUsStateSelector();
         getView().enableDestinationSelector();
      }
   }

   private io.reactivex.Observable<List<Country>> loadSenderCountries()
   {
      // Already loaded: nothing to emit
      if (state.countries != null)
      {
         // Completing empty stops the sendScreenView chain, which happens on every call after the
         // first successful load.
         return io.reactivex.Observable.empty();
      }

      return countryRepository.getProfiles().doOnNext(countries -> {
         state.countries = countries;
      });
   }

   private io.reactivex.Observable<List<State>> loadUsStates()
   {
      if (state.usStates != null)
      {
         return io.reactivex.Observable.just(state.usStates);
      }

      // States come from the US details request and are cached in state for later calls.
      return countryRepository.getDetails("US").observeOn(scheduler.mainThread()).doOnNext(states -> {
         state.usStates = states;
      });
   }

   private io.reactivex.Observable<Country> findSavedCountry(List<Country> list)
   {
      String countryCode = preferences.getLastCheckRatesSendCountryCode();
      if (countryCode != null)
      {
         // Looks up the saved sender code by exact match in the loaded list; a saved code missing
         // from the list falls through to the repository.
         Country country = CollectionUtils.find(list,
               element -> element.getCode().equals(countryCode));
         if (country != null)
         {
            return io.reactivex.Observable.just(country);
         }
      }

      // Used when nothing is saved or the saved code is not in the list.
      return countryRepository.getProfile(DataSource.DB_OR_API);
   }

   private io.reactivex.Observable<Country> loadSenderCountry(Country country)
   {
      String senderCode = country.getCode();
      // Same sender already loaded: complete empty so dependent state is kept and nothing is
      // reloaded.
      if (state.senderCountryDetails != null
            && senderCode.equals(state.senderCountryDetails.getCountryCode()))
      {
         return io.reactivex.Observable.empty();
      }

      // Clears everything tied to the previous sender before loading, so a failed load leaves no
      // stale profile, state or destination behind.
      state.senderCountryDetails = null;
      state.usState = null;
      state.destinationCountryDetails = null;

      if ("US".equalsIgnoreCase(senderCode))
      {
         // For a US sender, waits for both the profile and the state list, then discards the
         // combined pair and emits the sender country.
         return io.reactivex.Observable
               .zip(loadCountryDetails(senderCode), loadUsStates(), RxFunctions.objectPairFunction())
               .map(o -> country);
      }
      else
      {
         return loadCountryDetails(senderCode).map(profile -> country);
      }
   }

   private io.reactivex.Observable<Country> restoreUsState(Country country)
   {
      if (isUsSender())
      {
         // With no saved code, no element matches and usState becomes null; usStates was loaded
         // alongside the US profile.
         String stateCode = preferences.getLastCheckRatesSendStateCode();
         state.usState = CollectionUtils.find(state.usStates,
               element -> element.getCode().equals(stateCode));
      }
      return io.reactivex.Observable.just(country);
   }

   private io.reactivex.Observable<CountryProfile> loadDestinationDetails(Country country)
   {
      // Non-US senders, and US senders without a state, query with a null state code.
      String stateCode = state.usState == null ? null : state.usState.getCode();
      return countryRepository
            .getProfileByCodes(state.senderCountryDetails.getCountryCode(), country.getCode(),
                  stateCode).observeOn(scheduler.mainThread()).doOnNext(profile -> {
               state.destinationCountryDetails = profile;
               // Saving the destination code lets restoreDestinationCountry reselect it next time.
               preferences.setLastCheckRatesReceiveCountryCode(profile.getCountryCode());
               // A successful lookup clears any earlier error, such as the airtime-only message.
               errorPresenter.clearError();
            });
   }

   private io.reactivex.Observable<Country> restoreDestinationCountry(Country country)
   {
      String countryCode = preferences.getLastCheckRatesReceiveCountryCode();
      // Each fallback emits the sender country unchanged so the chain still reaches the view
      // update.
      if (countryCode == null)
      {
         return io.reactivex.Observable.just(country);
      }
      else
      {
         Country destinationCountry = CollectionUtils.find(state.destinationCountries,
               element -> element.getCode().equals(countryCode));
         if (destinationCountry == null)
         {
            return io.reactivex.Observable.just(country);
         }
         // Loads the saved destination, then re-emits the sender country to keep the chain typed
         // as Country.
         return loadDestinationDetails(destinationCountry).map(profile -> country);
      }
   }

   private io.reactivex.Observable<CountryProfile> loadCountryDetails(final String countryCode)
   {
      return countryRepository.getProfileByCode(countryCode).observeOn(scheduler.mainThread()).doOnNext(profile -> {
         // Destination choices come from the sender's profile, so changing the sender also changes
         // the destination list.
         state.senderCountryDetails = profile;
         state.destinationCountries = profile.getDestinations();
         // The sender code is saved only after its profile loads successfully.
         preferences.setLastCheckRatesSendCountryCode(countryCode);
      });
   }

   static class SelectCountryState
         implements Serializable
   {
      /**
       * Null until the first successful load of the sender list.
       */
      List<Country>    countries;
      Country          senderCountry;
      CountryProfile   senderCountryDetails;
      List<State>      usStates;
      /**
       * Null for non-US senders and until a state is picked or restored.
       */
      State            usState;
      List<Country>    destinationCountries;
      Country          destinationCountry;
      CountryProfile   destinationCountryDetails;
   }
}
