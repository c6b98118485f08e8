/*
 * Handles every TransactionDataSource call against the transfer backend, through the TransferApi
 * and TransferDetailsApi services and, for status lookups, a raw OkHttp client. Quote and submit
 * share the postTransaction endpoint and tell results apart by HTTP status. List and detail calls
 * pass their streams through the DataSource rule marked as API sources. Status lookups run a
 * blocking request on the io scheduler and, while the answer is pending, poll once a second until
 * a final status arrives or the server-given timeout runs out.
 */
package com.velleza.android.repositories;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velleza.android.airtime.PaymentVerification;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.airtime.TransactionLookup;
import com.velleza.android.airtime.TransactionStatus;
import com.velleza.android.api.TransferApi;
import com.velleza.android.api.TransferDetailsApi;
import com.velleza.android.kotlin.api.model.TransactionConfirmation;
import com.velleza.android.kotlin.api.model.TransactionDetails;
import com.velleza.android.kotlin.api.model.TransferType;
import com.velleza.android.kotlin.api.model.Withdrawal;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import retrofit2.Response;
public class RemoteTransactionRepository implements TransactionDataSource {

    private final TransferApi apiService;
    private final TransferDetailsApi legacyApi;
    private final OkHttpClient httpClient;
    private final Gson gson;
    private final Logger logger;
    private final SchedulerProvider scheduler;

    public RemoteTransactionRepository(TransferApi apiService, OkHttpClient httpClient,
                                       SchedulerProvider scheduler, Gson gson, Logger logger,
                                       TransferDetailsApi legacyApi) {
        this.apiService = apiService;
        this.legacyApi = legacyApi;
        this.httpClient = httpClient;
        this.scheduler = scheduler;
        this.gson = gson;
        this.logger = logger;
    }


    @Override
    public Observable<PaymentVerification> getTransactionQuote(Transaction transaction) {
        return apiService.postTransaction(transaction).map(this::parseTransactionResponse);
    }

    /**
     * A 302 status is the success case. Its body is a PaymentVerification in JSON, read from
     * errorBody() because Retrofit fills body() only for 2xx responses. Any other status, 2xx
     * included, becomes an HttpException error.
     */
    private PaymentVerification parseTransactionResponse(Response<ResponseBody> response) {
        if (response.code() == 302) {
            try {
                String json = response.errorBody().string();
                PaymentVerification paymentVerification = gson.fromJson(json, PaymentVerification.class);
                return paymentVerification;
            } catch (IOException e) {
                throw io.reactivex.exceptions.Exceptions.propagate(e);
            }
        } else {
            throw new retrofit2.HttpException(response);
        }
    }

    @Override
    public Observable<String> submitTransaction(Transaction transaction) {
        return apiService.postTransaction(transaction).flatMap((Function<Response<ResponseBody>, ObservableSource<? extends String>>) response -> {
            // Same endpoint as getTransactionQuote, but here only 201 counts as success, and the
            // new transaction's id is read from the id response header. A 302 or any other status
            // becomes an HttpException.
            if (response.code() == 201) {
                return Observable.just(response.headers().get("id"));
            } else {
                return Observable.error(new retrofit2.HttpException(response));
            }
        });
    }

    @Override
    public Observable<PaymentVerification> fetchRateQuote(Withdrawal withdrawal) {
        return apiService.postWithdrawal(withdrawal).map(this::parseTransactionResponse);
    }

    @Override
    public Observable<Transaction> fetchTransactionById(String transactionId) {
        return apiService.getTransaction(transactionId);
    }

    @Override
    public Observable<String> fetchReference(TransactionLookup lookup) {
        return apiService.getTransactionReference(lookup);
    }

    @Override
    public Observable<List<Transaction>> fetchTransactions(DataSource rule) {
        // A null list is replaced by an empty one so downstream code always gets a list. Through
        // CachedTransactionRepository, that empty list then clears the stored transactions.
        return rule.filterByRule(apiService.getTransactions().map(transactions -> transactions != null ? transactions : new ArrayList<>()), DataSource.API);
    }

    @Override
    public Observable<TransactionDetails> fetchTransactionDetails(String transactionId, DataSource rule) {
        return rule.filterByRule(legacyApi.getTransactionDetails(transactionId), DataSource.API);
    }


    @Override
    public Observable<List<Transaction>> fetchRecipients(DataSource rule) {

        return rule.filterByRule(apiService.getRecipientTransactions().map(transactions -> transactions != null ? transactions : new ArrayList<>()), DataSource.API);
    }

    @Override
    public Observable<TransactionConfirmation> fetchPricing(String receiveCurrency, String sendAmount, String sendCurrency, TransferType transferType) {
        return legacyApi.getTransactionConfirmation(receiveCurrency, sendAmount, sendCurrency, transferType);
    }

    @Override
    public Observable<TransactionStatus> fetchTransactionStatus(final String url) {
        // The request is built when this method is called, so a malformed URL fails here. The
        // network call itself waits for subscription because of defer.
        final Request request = new Request.Builder().url(url).build();

        // defer plus subscribeOn(io) runs the blocking first request on the io scheduler, and each
        // new subscription starts a fresh lookup.
        return Observable.defer((Callable<ObservableSource<TransactionStatus>>)
                () -> Observable.just(executeRequest(request))
                        .map(this::parseStatusResponse)
                        .concatMap((Function<TransactionStatus, ObservableSource<TransactionStatus>>) result -> {
                            // A final status is emitted as is. A pending one passes its timeout,
                            // read as milliseconds, to pollTransactionStatus, whose first repeat
                            // request comes one second later.
                            return !result.isPending()
                                    ? Observable.just(result)
                                    : pollTransactionStatus(request, result.getTimeout());
                        })).subscribeOn(scheduler.io());
    }

    private okhttp3.Response executeRequest(Request request) {
        try {
            // Runs the call synchronously through the Firebase Performance wrapper so it is timed.
            // Any IOException is wrapped unchecked by Exceptions.propagate and reaches subscribers
            // through onError.
            return FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
        } catch (IOException e) {
            throw io.reactivex.exceptions.Exceptions.propagate(e);
        }
    }

    private TransactionStatus parseStatusResponse(okhttp3.Response response) {
        // Non-2xx responses end the stream with an IOException carrying the HTTP message.
        if (!response.isSuccessful()) {
            logger.logWarning("Http error status returned from server when fetching transaction status.");
            throw io.reactivex.exceptions.Exceptions.propagate(new IOException(response.message()));
        } else {
            try {
                String json = response.body().string();
                TransactionStatus status = gson.fromJson(json, TransactionStatus.class);
                // Gson returns null for an empty body, so this check turns an empty reply into an
                // IOException, which the catch below logs and rethrows like a JSON syntax error.
                if (status != null) {
                    return status;
                } else {
                    throw new IOException("Error decoding response body for transaction status.");
                }
            } catch (IOException | JsonSyntaxException e) {
                logger.logExceptionFormatted(e, "Error decoding response body for transaction status.");
                throw io.reactivex.exceptions.Exceptions.propagate(e);
            }
        }
    }

    // Re-requests the status until one that is no longer pending arrives.
    private Observable<TransactionStatus> pollTransactionStatus(Request request, int timeout) {
        // Example with timeout 4500: ticks come at about 1000, 2000, 3000 and 4000 ms, each making
        // one request, and take cuts the stream at 4500 ms. If all four replies stay pending, the
        // stream completes with no status. takeUntil stops after the first final status and filter
        // drops pending ones, so at most that one final status is emitted. A failed request or
        // unreadable body ends the stream with an error.
        return Observable.interval(1000L, TimeUnit.MILLISECONDS, scheduler.io())
                .take(timeout, TimeUnit.MILLISECONDS, scheduler.computation())
                .map(x -> executeRequest(request))
                .map(this::parseStatusResponse)
                .takeUntil((Predicate<TransactionStatus>) status -> !status.isPending())
                .filter((Predicate<TransactionStatus>) status -> !status.isPending());
    }
}
