// Stand-in for play-services-wallet's PaymentMethodTokenizationParameters: how the card token is made.
package com.google.android.gms.wallet;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Public fields and a Map here; the library's type is Parcelable and getParameters returns a
 * Bundle.
 */
public final class PaymentMethodTokenizationParameters implements Serializable {
    public int paymentMethodTokenizationType;
    public final Map<String, String> parameters = new HashMap<>();

    public static Builder newBuilder() {
        return new PaymentMethodTokenizationParameters().new Builder();
    }

    public final class Builder {
        public Builder setPaymentMethodTokenizationType(int type) {
            paymentMethodTokenizationType = type;
            return this;
        }

        public Builder addParameter(String name, String value) {
            parameters.put(name, value);
            return this;
        }

        public PaymentMethodTokenizationParameters build() {
            return PaymentMethodTokenizationParameters.this;
        }
    }
}
