/*
 * Connects to the Play services Wallet API through a GoogleApiClient and answers whether the user
 * can pay with any of the given card types. The constructor builds the client only when Play
 * services report success. Otherwise it may show the resolution dialog and leaves the client null.
 * checkAndroidPaySupport sends an isReadyToPay request on that client and turns the callback into
 * one Boolean, treating a missing client, a timeout or an error as false.
 */
package com.velleza.android.services;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wallet.Wallet;
import com.velleza.android.kotlin.api.payment.CardType;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class WalletClient {
    private GoogleApiClient googleApiClient;

    public static WalletClient create(FragmentActivity activity,
                                      GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new WalletClient(activity, onConnectionFailedListener);
    }

    private WalletClient(FragmentActivity activity,
                         GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int response = availability.isGooglePlayServicesAvailable(activity);
        Random r = new Random();
        // Passed as the auto-manage client id; Math.max keeps it at least 1, so a draw of 0
        // becomes 1.
        int mResourceId = Math.max(1, r.nextInt(Integer.MAX_VALUE));
        if (response == ConnectionResult.SUCCESS) {
            // enableAutoManage ties connect and disconnect to the activity's lifecycle. The same
            // listener is registered both as the auto-manage failure handler and as a
            // connection-failure listener.
            googleApiClient = new GoogleApiClient.Builder(activity)
                        .enableAutoManage(activity, mResourceId, onConnectionFailedListener)
                        .addApi(Wallet.API, new Wallet.WalletOptions.Builder()
                                .setEnvironment(1)
                                .setTheme(1)
                                .build())
                        .addOnConnectionFailedListener(onConnectionFailedListener)
                        .build();
        } else if (availability.isUserResolvableError(response)) {
            Dialog errorDialog = availability.getErrorDialog(activity, response, 1);
            if (errorDialog != null) {
                errorDialog.show();
            }
        }
    }

    public GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    public io.reactivex.Observable<Boolean> checkAndroidPaySupport(List<CardType> cardTypes) {
        // Without a client, as after unavailable Play services, the answer is false immediately.
        if (googleApiClient == null) {
            return io.reactivex.Observable.just(Boolean.valueOf(false));
        }

        final io.reactivex.subjects.PublishSubject<Boolean> subject = io.reactivex.subjects.PublishSubject.create();

        com.google.android.gms.wallet.IsReadyToPayRequest.Builder builder = com.google.android.gms.wallet.IsReadyToPayRequest.newBuilder();
        // Card types not supported by Android Pay are skipped, so an empty or all-unsupported list
        // sends a request with no allowed networks.
        for (CardType supportedNetwork : cardTypes) {
            if (supportedNetwork.isCardSupportedByAndroidPay()) {
                builder.addAllowedCardNetwork(supportedNetwork.getAndroidPayCardNetwork());
            }
        }

        com.google.android.gms.wallet.IsReadyToPayRequest request = builder.build();

        PendingResult<BooleanResult> result =
                Wallet.Payments.isReadyToPay(googleApiClient, request);
        result.setResultCallback(booleanResult -> {
            // True only when the status succeeded and the returned value is true; a successful
            // status carrying false still gives false.
            subject.onNext(booleanResult.getStatus().isSuccess() && booleanResult.getValue());
            subject.onComplete();
        });

        // If no callback arrives within 30 seconds, the timeout error, like any other error, is
        // replaced by a single false.
        return subject.timeout(30L, TimeUnit.SECONDS)
                .onErrorResumeNext((Throwable throwable) -> io.reactivex.Observable.just(false));
    }

    /**
     * Opens the wallet app's Play Store listing in whatever app handles the view intent.
     */
    public static Intent getWalletDownloadIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=com.google.android.apps.walletnfcrel"
        ));
    }
}
