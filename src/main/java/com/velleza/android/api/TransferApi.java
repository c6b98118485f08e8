/*
 * Declares Retrofit calls to create transactions and withdrawals and to read transactions back.
 * The two POSTs return Response<ResponseBody>, so 201 and 302 arrive as values whose status, id
 * header or raw body the caller reads. The other calls emit a parsed body once, or an
 * HttpException on a non-2xx reply.
 */
package com.velleza.android.api;

import com.velleza.android.airtime.Transaction;
import com.velleza.android.airtime.TransactionLookup;
import com.velleza.android.kotlin.api.model.Withdrawal;

import io.reactivex.Observable;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Transfers of the signed-in user, served at the environment's api URL.
 */
public interface TransferApi {

    /**
     * 201: created, the new transaction's id in the "id" header; 302: payment needed, a
     * PaymentVerification JSON in the body.
     */
    @POST("transactions")
    Observable<Response<ResponseBody>> postTransaction(@Body Transaction transaction);

    /** 302: a PaymentVerification JSON in the body. */
    @POST("withdrawals")
    Observable<Response<ResponseBody>> postWithdrawal(@Body Withdrawal withdrawal);

    /**
     * Retrofit substitutes the id into the path, URL-encoded.
     */
    @GET("transactions/{id}")
    Observable<Transaction> getTransaction(@Path("id") String transactionId);

    /** The web payment URL, as a JSON string. */
    @POST("transactions/reference")
    Observable<String> getTransactionReference(@Body TransactionLookup lookup);

    @GET("transactions")
    Observable<List<Transaction>> getTransactions();

    /** The latest transaction to each recipient. */
    @GET("recipients/transactions")
    Observable<List<Transaction>> getRecipientTransactions();
}
