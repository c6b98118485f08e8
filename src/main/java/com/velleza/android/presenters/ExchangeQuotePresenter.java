package com.velleza.android.presenters;

import com.velleza.android.airtime.Correspondent;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.inputsource.InputSource;
import com.velleza.android.repositories.PriceRepository;
import com.velleza.android.usecases.RateLookupUseCase;
import com.velleza.android.viewmodel.MoneyTransferViewModel;

import java.io.Serializable;

import lombok.Generated;

public class ExchangeQuotePresenter implements StateStore {

    public interface ExchangeQuoteView {
        void showEmpty();

        void showQuote(MoneyTransferViewModel viewModel);

        void setReceiveAmount(double receiveAmount);

        void setSendAmount(double sendAmount);
    }

    public static class QuoteState implements Serializable {
        CountryProfile fromCountry;
        CountryProfile toCountry;
        Correspondent recipient;
        boolean loading;
        Price quote;
        InputSource quoteType;
    }

    private final RateLookupUseCase quoteUseCase;
    private final SchedulerProvider schedulers;
    private ExchangeQuoteView view;
    protected QuoteState state;

    @Override
    @Generated
    public void setState(Serializable state) {
        setQuoteState((QuoteState) state);
    }

    @Override
    @Generated
    public Serializable getState() {
        return getQuoteState();
    }

    @Generated
    public QuoteState getQuoteState() {
        return state;
    }

    @Generated
    public void setQuoteState(QuoteState state) {
        this.state = state;
    }

    ExchangeQuotePresenter(RateLookupUseCase quoteUseCase, SchedulerProvider schedulers) {
        this.quoteUseCase = quoteUseCase;
        this.schedulers = schedulers;

        state = new QuoteState();
    }

    public void attachView(ExchangeQuoteView view) {
        this.view = view;
    }

    io.reactivex.Observable<Price> fetchQuote(CountryProfile from, CountryProfile to, String sendCurrency,
        String receiveCurrency, double amount, boolean isSend, String transferType,
        Correspondent recipient, InputSource quoteType) {
        // while a request is running, hand back the last quote, if any
        if (state.loading) {
            return state.quote == null ? io.reactivex.Observable.empty() : io.reactivex.Observable.just(state.quote);
        }

        state.fromCountry = from;
        state.toCountry = to;
        state.recipient = recipient;
        state.quoteType = quoteType;

        PriceRepository.RequestModel model = PriceRepository.RequestModel.builder()
            .sendCountryCode(from.getCountryCode())
            .receiveCountryCode(to.getCountryCode())
            .serviceCode(transferType)
            .correspondentId(recipient.getId())
            .sendCurrency(sendCurrency)
            .receiveCurrency(receiveCurrency)
            .amount(amount)
            .isSend(isSend)
            .build();

        state.loading = true;
        return quoteUseCase.getRate(model)
            .subscribeOn(schedulers.io())
            .doOnNext(quote -> {
                if (state.quoteType.equals(InputSource.DEFAULT)) {
                    resetDefaultQuote(quote);
                }
                state.quote = quote;
                state.loading = false;
            })
            .doOnError((Throwable e) -> state.loading = false)
            .doFinally(() -> state.loading = false)
            .observeOn(schedulers.mainThread())
            .doOnNext(quote -> view.showQuote(MoneyTransferViewModel.fromQuote(state.fromCountry, state.toCountry, quote, state.quoteType.isDefault())));
    }

    double convertAmount(double amount, boolean sendSide) {
        if (state.quote != null) {
            double rate = state.quote.getExchangeRate();

            if (sendSide) {
                double result = state.recipient.formatAmountToRoundingSeed(amount * rate);
                view.setReceiveAmount(result);
                return result;
            } else if (rate > 0) {
                double result = amount / rate;
                view.setSendAmount(result);
                return result;
            }
        }
        return 0;
    }

    void onContinue() {
        if (state.quote != null) {
            view.showQuote(MoneyTransferViewModel.fromQuote(state.fromCountry, state.toCountry, state.quote, state.quoteType.isDefault()));
        }
    }

    public void onRetry() {
        view.showEmpty();
    }

    private void resetDefaultQuote(Price result) {
        result.setSend(1.0);
        result.setReceive(result.getExchangeRate());
    }
}
