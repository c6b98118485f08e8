// Stand-in for play-services-wallet's LineItem.
package com.google.android.gms.wallet;

import java.io.Serializable;

/**
 * Serializable with public fields here; the library's LineItem is Parcelable and gives its values
 * through getters.
 */
public final class LineItem implements Serializable {
    public String description;
    public String quantity;
    public String unitPrice;
    public String totalPrice;
    public String currencyCode;

    public static Builder newBuilder() {
        return new LineItem().new Builder();
    }

    public final class Builder {
        public Builder setDescription(String description) {
            LineItem.this.description = description;
            return this;
        }

        public Builder setQuantity(String quantity) {
            LineItem.this.quantity = quantity;
            return this;
        }

        public Builder setUnitPrice(String unitPrice) {
            LineItem.this.unitPrice = unitPrice;
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            LineItem.this.totalPrice = totalPrice;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            LineItem.this.currencyCode = currencyCode;
            return this;
        }

        public LineItem build() {
            return LineItem.this;
        }
    }
}
