// Stand-in for play-services-wallet's Payments (Wallet.Payments). A payment service: it answers
// "not ready to pay" unless a test calls setReadyToPay(true), and no wallet comes back unless a
// test answers the chooser started for the activity's result.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public class Payments {
    public static final String ACTION_LOAD_MASKED_WALLET = "com.google.android.gms.wallet.ACTION_LOAD_MASKED_WALLET";
    public static final String ACTION_LOAD_FULL_WALLET = "com.google.android.gms.wallet.ACTION_LOAD_FULL_WALLET";

    private boolean readyToPay;

    /** For tests: what isReadyToPay answers from now on. */
    public void setReadyToPay(boolean readyToPay) {
        this.readyToPay = readyToPay;
    }

    public PendingResult<BooleanResult> isReadyToPay(GoogleApiClient client, IsReadyToPayRequest request) {
        // No wallet or card on the device is looked at: the answer is the test flag, and false
        // whenever the request names no card network.
        boolean ready = readyToPay && !request.allowedCardNetworks.isEmpty();
        return PendingResults.immediatePendingResult(new BooleanResult(Status.RESULT_SUCCESS, ready));
    }

    /** Opens the wallet chooser; its answer (EXTRA_MASKED_WALLET) comes back to onActivityResult. */
    public void loadMaskedWallet(GoogleApiClient client, MaskedWalletRequest request, int requestCode) {
        start(client, new Intent(ACTION_LOAD_MASKED_WALLET).putExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET_REQUEST", request), requestCode);
    }

    /** Asks for the card token; its answer (EXTRA_FULL_WALLET) comes back to onActivityResult. */
    public void loadFullWallet(GoogleApiClient client, FullWalletRequest request, int requestCode) {
        start(client, new Intent(ACTION_LOAD_FULL_WALLET).putExtra("com.google.android.gms.wallet.EXTRA_FULL_WALLET_REQUEST", request), requestCode);
    }

    private static void start(GoogleApiClient client, Intent intent, int requestCode) {
        ((Activity) client.getContext()).startActivityForResult(intent, requestCode);
    }
}
