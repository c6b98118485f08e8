// Stand-in for play-services-wallet's MaskedWalletRequest: what the wallet chooser is asked for.
package com.google.android.gms.wallet;

import java.io.Serializable;

/**
 * Serializable with public fields here, unlike the library's Parcelable request read through
 * getters; this builder sets only these six values.
 */
public final class MaskedWalletRequest implements Serializable {
    public String merchantName;
    public String currencyCode;
    public String estimatedTotalPrice;
    public boolean phoneNumberRequired;
    public Cart cart;
    public PaymentMethodTokenizationParameters paymentMethodTokenizationParameters;

    public static Builder newBuilder() {
        return new MaskedWalletRequest().new Builder();
    }

    public final class Builder {
        public Builder setMerchantName(String merchantName) {
            MaskedWalletRequest.this.merchantName = merchantName;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            MaskedWalletRequest.this.currencyCode = currencyCode;
            return this;
        }

        public Builder setEstimatedTotalPrice(String estimatedTotalPrice) {
            MaskedWalletRequest.this.estimatedTotalPrice = estimatedTotalPrice;
            return this;
        }

        public Builder setPhoneNumberRequired(boolean phoneNumberRequired) {
            MaskedWalletRequest.this.phoneNumberRequired = phoneNumberRequired;
            return this;
        }

        public Builder setCart(Cart cart) {
            MaskedWalletRequest.this.cart = cart;
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
            paymentMethodTokenizationParameters = parameters;
            return this;
        }

        public MaskedWalletRequest build() {
            return MaskedWalletRequest.this;
        }
    }
}
