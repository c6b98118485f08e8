// Stand-in for play-services-wallet's FullWalletRequest: the chosen card's transaction and cart.
package com.google.android.gms.wallet;

import java.io.Serializable;

/**
 * Serializable here so it can travel as an Intent extra; the library's FullWalletRequest is
 * Parcelable instead.
 */
public final class FullWalletRequest implements Serializable {
    public String googleTransactionId;
    public Cart cart;

    public static Builder newBuilder() {
        return new FullWalletRequest().new Builder();
    }

    public final class Builder {
        public Builder setGoogleTransactionId(String googleTransactionId) {
            FullWalletRequest.this.googleTransactionId = googleTransactionId;
            return this;
        }

        public Builder setCart(Cart cart) {
            FullWalletRequest.this.cart = cart;
            return this;
        }

        public FullWalletRequest build() {
            return FullWalletRequest.this;
        }
    }
}
