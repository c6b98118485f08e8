// Stand-in for play-services-wallet's Cart.
package com.google.android.gms.wallet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable here, while the play-services Cart is Parcelable with private fields behind
 * getters.
 */
public final class Cart implements Serializable {
    public String currencyCode;
    public String totalPrice;
    public final List<LineItem> lineItems = new ArrayList<>();

    public static Builder newBuilder() {
        return new Cart().new Builder();
    }

    public final class Builder {
        public Builder setCurrencyCode(String currencyCode) {
            Cart.this.currencyCode = currencyCode;
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            Cart.this.totalPrice = totalPrice;
            return this;
        }

        public Builder addLineItem(LineItem lineItem) {
            lineItems.add(lineItem);
            return this;
        }

        public Cart build() {
            return Cart.this;
        }
    }
}
