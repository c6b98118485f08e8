package com.velleza.android.repositories;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velleza.android.airtime.PaymentVerification;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.airtime.TransactionLookup;
import com.velleza.android.airtime.TransactionStatus;
import com.velleza.android.api.TransferApi;
import com.velleza.android.api.TransferApi2;
import com.velleza.android.kotlin.api.model.ConfirmationSummary;
import com.velleza.android.kotlin.api.model.TransactionDetails;
import com.velleza.android.kotlin.api.model.TransferType;
import com.velleza.android.kotlin.api.model.Withdrawal;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import io.reactivex.c.f;
import io.reactivex.c.j;
import io.reactivex.i;
import io.reactivex.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.ae;
import okhttp3.y;

import retrofit2.l;

/**
 * Network-backed transaction source; blocking OkHttp calls are deferred and moved to the io
 * scheduler.
 */
public class RemoteTransactionRepository implements TransactionDataSource {

    private final TransferApi apiService;
    private final TransferApi2 legacyApi;
    private final y httpClient;
    private final Gson gson;
    private final Logger logger;
    private final SchedulerProvider scheduler;

    public RemoteTransactionRepository(TransferApi apiService, y httpClient,
                                       SchedulerProvider scheduler, Gson gson, Logger logger,
                                       TransferApi2 legacyApi) {
        this.apiService = apiService;
        this.legacyApi = legacyApi;
        this.httpClient = httpClient;
        this.scheduler = scheduler;
        this.gson = gson;
        this.logger = logger;
    }


    @Override
    public i<PaymentVerification> getTransactionQuote(Transaction transaction) {
        return apiService.postTransaction(transaction).d(this::parseTransactionResponse);
    }

    /**
     * A quote is only returned with status 302; every other status, including 200, fails with
     * HttpException.
     */
    private PaymentVerification parseTransactionResponse(l<ae> response) {
        if (response.b() == 302) {
            try {
                String json = response.g().e();
                PaymentVerification paymentVerification = gson.fromJson(json, PaymentVerification.class);
                return paymentVerification;
            } catch (IOException e) {
                throw io.reactivex.exceptions.a_2.a(e);
            }
        } else {
            throw new retrofit2.HttpException(response);
        }
    }

    @Override
    public i<String> submitTransaction(Transaction transaction) {
        // The new transaction id is read from the "id" response header, only when status is 201.
        return apiService.postTransaction(transaction).b((f<l<ae>, m<? extends String>>) response -> {
            if (response.b() == 201) {
                return i.b(response.d().a("id"));
            } else {
                return i.b(new retrofit2.HttpException(response));
            }
        });
    }

    @Override
    public i<PaymentVerification> fetchRateQuote(Withdrawal withdrawal) {
        return apiService.postWithdrawal(withdrawal).d(this::parseTransactionResponse);
    }

    @Override
    public i<Transaction> fetchTransactionById(String transactionId) {
        return apiService.getTransaction(transactionId);
    }

    @Override
    public i<String> fetchReference(TransactionLookup lookup) {
        return apiService.getTransactionReference(lookup);
    }

    @Override
    public i<List<Transaction>> fetchTransactions(DataSource rule) {
        // A null list from the API is replaced by an empty one so downstream filters never see
        // null.
        return rule.filterByRule(apiService.getTransactions().d(transactions -> transactions != null ? transactions : new ArrayList<>()), DataSource.API);
    }

    @Override
    public i<TransactionDetails> fetchTransactionDetails(String transactionId, DataSource rule) {
        return rule.filterByRule(legacyApi.getTransactionDetails(transactionId), DataSource.API);
    }


    @Override
    public i<List<Transaction>> fetchRecipients(DataSource rule) {

        return rule.filterByRule(apiService.getRecipientTransactions().d(transactions -> transactions != null ? transactions : new ArrayList<>()), DataSource.API);
    }

    @Override
    public i<ConfirmationSummary> fetchPricing(String receiveCurrency, String sendAmount, String sendCurrency, TransferType transferType) {
        return legacyApi.getTransactionConfirmation(receiveCurrency, sendAmount, sendCurrency, transferType);
    }

    @Override
    public i<TransactionStatus> fetchTransactionStatus(final String url) {
        final ab request = new ab.a_2().a(url).a();

        return i.a((Callable<m<TransactionStatus>>)
                () -> i.b(executeRequest(request))
                        .d(this::parseStatusResponse)
                        .a((f<TransactionStatus, m<TransactionStatus>>) result -> {
                            return !result.isPending()
                                    ? i.b(result)
                                    : pollTransactionStatus(request, result.getTimeout());
                        })).b(scheduler.io());
    }

    private ad executeRequest(ab request) {
        try {
            return FirebasePerfOkHttpClient.execute(httpClient.a(request));
        } catch (IOException e) {
            throw io.reactivex.exceptions.a_2.a(e);
        }
    }

    /**
     * A null parse result, an empty body for example, is treated as a decode failure, as is
     * malformed JSON.
     */
    private TransactionStatus parseStatusResponse(ad response) {
        if (!response.d()) {
            logger.warn("Http error status returned from server when fetching transaction status.");
            throw io.reactivex.exceptions.a_2.a(new IOException(response.e()));
        } else {
            try {
                String json = response.h().e();
                TransactionStatus status = gson.fromJson(json, TransactionStatus.class);
                if (status != null) {
                    return status;
                } else {
                    throw new IOException("Error decoding response body for transaction status.");
                }
            } catch (IOException | JsonSyntaxException e) {
                logger.error(e, "Error decoding response body for transaction status.");
                throw io.reactivex.exceptions.a_2.a(e);
            }
        }
    }

    // Re-requests the status until one that is no longer pending arrives.
    private i<TransactionStatus> pollTransactionStatus(ab request, int timeout) {
        return i.a(1000L, TimeUnit.MILLISECONDS, scheduler.io())
                .d(timeout, TimeUnit.MILLISECONDS, scheduler.computation())
                .d(x -> executeRequest(request))
                .d(this::parseStatusResponse)
                .b((j<TransactionStatus>) status -> !status.isPending())
                .a((j<TransactionStatus>) status -> !status.isPending());
    }
}
