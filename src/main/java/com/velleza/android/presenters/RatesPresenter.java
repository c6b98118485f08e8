/*
 * Drives a rate-check screen. Once send and receive countries are chosen, it loads the send
 * options for that route, narrows the receive currencies and requests a price through the quote
 * presenter. It then requotes as the user edits amounts or picks a currency. All inputs and
 * results live in one serializable RatesState, which getState and setState hand out and restore,
 * with the quote presenter's own state copied in and out alongside it. attach must run before any
 * quote arrives, because fetched prices and proceed bind totals to the TotalsTableView it stores.
 * Subscriptions are registered through addDisposable.
 */
package com.velleza.android.presenters;

import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.CurrencyDeliveryMethods;
import com.velleza.android.airtime.Route;
import com.velleza.android.calculator.TotalsTableView;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.Currency;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.util.RxFunctions;
import com.velleza.android.kotlin.inputsource.InputSource;
import com.velleza.android.repositories.ListRepository;
import com.velleza.android.ui.screens.RateScreens;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableSource;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RatesPresenter
      extends BasePresenter<RatesPresenter.RatesView>
      implements StateStore
{

   /**
    * Supplies quotes and keeps its own quote state, which getState and setState carry inside
    * RatesState.quote.
    */
   private final ExchangeQuotePresenter quoteRepository;
   private final ListRepository         rateRepository;

   /**
    * Single mutable store of the screen's selections and last result; runIfConnected replaces it
    * wholesale when state is restored.
    */
   private RatesState state;
   /**
    * Set only in attach; fetchQuote and proceed bind totals to it, so it must be attached before
    * either runs.
    */
   private TotalsTableView router;


   RatesPresenter(final ExchangeQuotePresenter quoteRepository, final ListRepository rateRepository)
   {
      this.quoteRepository = quoteRepository;
      this.rateRepository = rateRepository;
      // Starts from defaults: a send amount of 10, DEFAULT input source and no countries. No quote
      // can be fetched until onCountriesSelected fills sendCountry, receiveCountry and
      // sendOptions.
      state = new RatesState();
   }

   @Override
   public void setState(Serializable state)
   {
      // Throws ClassCastException for anything other than a RatesState; restoring goes through
      // runIfConnected so the quote presenter is updated as well.
      runIfConnected((RatesState)state);
   }

   @Override
   public Serializable getState()
   {
      // Delegates to sendScreenView, which snapshots the quote presenter's state into the returned
      // object.
      return sendScreenView();
   }

   @Override
   public void onStart()
   {
      screenViewService.trackScreen(ScreenCategory.ONBOARDING, "/onboarding/check-rates");
   }

   public void attach(ExchangeQuotePresenter.ExchangeQuoteView rateDetailsView, TotalsTableView router)
   {
      this.router = router;
      quoteRepository.attachView(rateDetailsView);
   }

   public RatesState sendScreenView()
   {
      // Copies the quote presenter's current state in before returning, so the saved RatesState
      // carries the latest quote.
      state.quote = quoteRepository.getQuoteState();
      return state;
   }

   public void runIfConnected(RatesState state)
   {
      // Quote state is pushed to the quote presenter before the local reference is swapped, so
      // both describe the same restored quote.
      quoteRepository.setQuoteState(state.quote);
      this.state = state;
   }

   public void onCountriesSelected(CountryProfile sendCountry, CountryProfile receiveCountry)
   {
      // A restored state that already holds a quote skips reloading and redisplays it; the
      // countries passed in are ignored in that case.
      if (hasQuote())
      {
         proceed();
         return;
      }

      getView().showCountryName(receiveCountry.getCountry().getName());
      state.sendCountry = sendCountry;
      state.receiveCountry = receiveCountry;

      // Loads the route's currency list for the sender's default send currency on the io
      // scheduler, builds the send options and then chains into a quote request. Loading is shown
      // on subscribe and hidden on finish or error.
      addDisposable(rateRepository.getFilteredList(sendCountry.getCountryCode(),
            receiveCountry.getCountryCode(), state.sendCountry.getDefaultSendCurrencyCode())
            .subscribeOn(scheduler.io()).observeOn(scheduler.mainThread()).doOnNext(currencies -> {
               // fetchQuote reads sendOptions as soon as it is called, which is why it is invoked
               // inside flatMap after this doOnNext has set them, not before subscribing.
               state.sendOptions = Route.make(state.receiveCountry, currencies);
               // Mutates receiveCountry's receive currency list in place, dropping any currency
               // the route cannot send to.
               filterReceiveCurrencies(state.receiveCountry, state.sendOptions);
               // Preselects the first sendable currency so fetchQuote has a receive currency to
               // quote against.
               state.currencyCode = state.sendOptions.getFirstSendMoneyCurrencyCode();
            }).flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<List, ObservableSource>) currencies -> fetchQuote()))
            .doOnSubscribe(disposable -> loadingView.showLoading())
            .doFinally(() -> loadingView.hideLoading()).subscribe(RxFunctions.noOpConsumer(), (Consumer<Throwable>) error -> {
               // A failed route or quote load is reported with the flag set, and the screen is
               // closed.
               errorPresenter.handleErrorWithFlag(error, true);
               getView().finish();
            }));
   }

   private void filterReceiveCurrencies(CountryProfile country, Route sendOptions)
   {
      // Builds a new list and then replaces the country's receive list. For example, a receive
      // list [A, B, C] where only B is sendable becomes [B].
      List<Currency> list = new ArrayList<>();
      for (Currency currency : country.getCurrencies().getReceive())
      {
         if (sendOptions.isSendMoneyCurrency(currency.getCode()))
         {
            list.add(currency);
         }
      }
      country.getCurrencies().setReceive(list);
   }

   public void showDeliveryOptions()
   {
      Map<String, CurrencyDeliveryMethods> map = state.sendOptions.getAllDeliveryMethodsByCurrency();
      // The picker opens only when more than one currency offers delivery methods; with one or
      // none, nothing happens.
      if (map.size() > 1)
      {
         getView()
               .showDeliveryOptions(map, state.currencyCode, state.receiveCountry.getCountryCode());
      }
   }

   public void onAmountChanged(double amount, boolean isSendAmount, boolean fromUser)
   {
      // Programmatic amount updates, and changes made before a receive country is chosen, are
      // ignored.
      if (state.receiveCountry != null && fromUser)
      {
         // The skip also requires the previous amount to have come from the user, so a first user
         // entry equal to the default 10 still fetches a quote.
         if (state.amountSource.isUserEntered() && amount == state.amount
               && isSendAmount == state.isSendAmount)
         {
            // Same user-entered amount as before, keep the current quote
            return;
         }

         if (isSendAmount)
         {
            eventTrackingService.trackRateCheckSendAmountChange();
         }
         else
         {
            eventTrackingService.trackRateCheckRecipientAmountChange();
         }

         state.amount = amount;
         state.isSendAmount = isSendAmount;
         // Marking the source as user input makes fetchQuote bind and show totals for the
         // resulting price.
         state.amountSource = InputSource.USER_INPUT;

         addDisposable(fetchQuote().doOnSubscribe(disposable -> getView().showLoading()).doFinally(() -> getView().hideLoading())
               .observeOn(scheduler.mainThread()).subscribe(price -> {
                  getView().onRatesLoaded();
                  // The loading flag is stored in state after a successful quote, so proceed can
                  // reapply it after restoration.
                  setLoading(true);
               }, error -> errorPresenter.handleError(error)));
      }
   }

   public void saveAmount(double amount, boolean isSendAmount)
   {
      // Only forwards the amount to the quote presenter; RatesState is not updated and no quote is
      // fetched here.
      quoteRepository.convertAmount(amount, isSendAmount);
   }

   public void onCurrencySelected(String currencyCode)
   {
      // Requotes with the previous send amount held fixed, switching to send mode. This requires a
      // price already in state.result: a quote that sent 100 is redone as sending 100 to the new
      // currency.
      state.amount = state.result.getSend();
      state.isSendAmount = true;
      state.currencyCode = currencyCode;

      addDisposable(fetchQuote().doOnSubscribe(disposable -> getView().showLoading()).doFinally(() -> getView().hideLoading())
            .observeOn(scheduler.mainThread()).subscribe(RxFunctions.noOpConsumer(),
            error -> errorPresenter.handleError(error)));
   }

   public void onContinue()
   {
      eventTrackingService.trackRateCheckStartProcess();
      getView().openLogin();
   }

   private boolean hasQuote()
   {
      // True only when a quote state exists and holds a quote, as after restoring a saved screen.
      return state.quote != null && state.quote.quote != null;
   }

   private void proceed()
   {
      // Lets the quote presenter continue with its restored quote before the totals are rebound
      // here.
      quoteRepository.onContinue();

      RatesView view = getView();
      if (state.receiveCountry != null)
      {
         view.showCountryName(state.receiveCountry.getCountry().getName());
      }

      // Totals are rebuilt from the restored quote using the sender's default send currency and
      // the stored receive currency.
      if (state.quote.quote != null)
      {
         router.bindTotals(RateScreens.rateDetails(state.sendCountry.getDefaultSendCurrencyCode(),
               state.currencyCode, state.quote.quote));
         router.show();
      }
      // Reapplies the stored loading flag to the attached view.
      setLoading(state.loading);
   }


   private void setLoading(boolean loading)
   {
      state.loading = loading;
      getView().setLoading(loading);
   }

   private io.reactivex.Observable<Price> fetchQuote()
   {
      // Falls back to the first sendable currency when none is stored. sendOptions must already be
      // set, because all three lookups read it the moment this method is called.
      String receiveCurrency = state.currencyCode == null
            ? state.sendOptions.getFirstSendMoneyCurrencyCode()
            : state.currencyCode;
      // Prefers bank delivery for that currency, otherwise the first delivery method listed.
      String deliveryMethodCode = DeliveryMethod
            .getBankDeliveryOrFirstDeliveryMethod(state.sendOptions.getDeliveryMethods(receiveCurrency))
            .getCode();
      // Picks the best correspondent among those serving the chosen currency and delivery method.
      Correspondent correspondent = Correspondent.getBestCorrespondent(
            state.sendOptions.getCorrespondents(receiveCurrency, deliveryMethodCode));

      return quoteRepository
            .fetchQuote(state.sendCountry, state.receiveCountry,
                  state.sendCountry.getDefaultSendCurrencyCode(), receiveCurrency, state.amount,
                  state.isSendAmount, deliveryMethodCode, correspondent, state.amountSource)
            .doOnNext(price -> {
               state.result = price;
               // The price's receive currency replaces the selection, keeping currencyCode in step
               // with what was actually quoted.
               state.currencyCode = price.getReceiveCurrency();

               // Totals are bound only when the amount source reports user entry, as it does after
               // onAmountChanged.
               if (state.amountSource.isUserEntered())
               {
                  router.bindTotals(
                        RateScreens.rateDetails(state.sendCountry.getDefaultSendCurrencyCode(),
                              state.currencyCode, price));
                  router.show();
               }
               // A successful price clears any earlier error shown by the error presenter.
               errorPresenter.clearError();
            });
   }

   /**
    * Serializable snapshot of the screen; its package-private fields are written directly by the
    * presenter.
    */
   static class RatesState
         implements Serializable
   {
      CountryProfile sendCountry;
      CountryProfile receiveCountry;
      boolean loading;
      Route sendOptions;
      String currencyCode;
      Price result;
      InputSource amountSource = InputSource.DEFAULT;
      /**
       * Amount quoted on first load: 10 in the send currency, since isSendAmount starts true.
       */
      double amount = 10D;
      boolean isSendAmount = true;
      /**
       * Owned by the quote presenter; refreshed from it in sendScreenView and handed back in
       * runIfConnected.
       */
      ExchangeQuotePresenter.QuoteState quote;
   }

   public interface RatesView
         extends BaseView
   {
      void setLoading(boolean loading);

      void finish();

      void openLogin();

      void onRatesLoaded();

      void showLoading();

      void hideLoading();

      void showCountryName(String countryName);

      void showDeliveryOptions(Map<String, CurrencyDeliveryMethods> currencies, String selectedCurrencyCode,
            String countryCode);
   }

}
