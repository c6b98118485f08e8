/*
 * Fetches an exchange-rate quote for an entered amount and pushes view models of it to a
 * QuoteView. setQuoteArgs must run before requestQuote, which reads the stored codes and the
 * tracking index. Each request first shows a pending model, then a discounted model on success or
 * an error or plain model on failure.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.api.HttpErrorsKt;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.util.StringUtils;
import com.velleza.android.usecases.ExchangeRateUseCase;
import com.velleza.android.viewmodel.AddPromoCodeViewModel;

public class QuotePresenter extends BasePresenter<QuotePresenter.QuoteView> {

    private String sourceCode;
    private String destinationCode;
    private int index;
    private final ExchangeRateUseCase quoteUseCase;

    QuotePresenter(ExchangeRateUseCase quoteUseCase) {
        super();
        this.quoteUseCase = quoteUseCase;
    }

    /**
     * Until this is called, both codes are null and index is 0.
     */
    public void setQuoteArgs(int index, String sourceCode, String destinationCode) {
        this.index = index;
        this.sourceCode = sourceCode;
        this.destinationCode = destinationCode;
    }

    public void sendScreenView() {
        getView().closeDialog();
    }

    public void requestQuote(String sendAmount) {
        // A blank amount returns before loading is shown, so nothing is requested or tracked.
        if (StringUtils.blank(sendAmount)) return;
        loadingView.showLoading();
        // The loading view is hidden in doFinally, so it closes after success, failure or
        // disposal.
        addDisposable(quoteUseCase.getExchangeRate(sourceCode, destinationCode, sendAmount)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .doOnSubscribe(disposable -> getView().showQuote(AddPromoCodeViewModel.applied(sendAmount)))
                .doFinally(() -> loadingView.hideLoading())
                .subscribe(quote -> {
                            getView().showQuote(AddPromoCodeViewModel.withDiscount(sendAmount, quote, destinationCode));
                            eventTrackingService.trackPromoCode(index, sendAmount, true);
                        },
                        error -> handleError(sendAmount, error)));
    }

    private void handleError(String sendAmount, Throwable error) {
        // The predicate selects codes 404 and 417. The first handler shows the error description
        // and tracks a failed attempt. The second shows the plain amount and passes the error to
        // errorPresenter.
        HttpErrorsKt.catchHttpError(error,
                code -> code == 404 || code == 417,
                throwable -> {
                    getView().showQuote(AddPromoCodeViewModel.withError(sendAmount,
                            throwable.getErrorDescription()));
                    eventTrackingService.trackPromoCode(index, sendAmount, false);
                },
                throwable -> {
                    getView().showQuote(AddPromoCodeViewModel.of(sendAmount));
                    errorPresenter.handleError(throwable);
                });
    }

    public interface QuoteView extends BaseView {
        void closeDialog();

        void showQuote(AddPromoCodeViewModel quoteViewModel);
    }
}
