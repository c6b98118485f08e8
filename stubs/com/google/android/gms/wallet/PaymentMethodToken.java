// Stand-in for play-services-wallet's PaymentMethodToken.
package com.google.android.gms.wallet;

/**
 * Public constructor here; the library's token comes only from a wallet result.
 */
public final class PaymentMethodToken {
    private final String token;

    public PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
