// Stand-in for play-services-wallet's IsReadyToPayRequest: the card networks the app accepts.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

/**
 * Not Parcelable here and the networks have no getter, unlike the library's request.
 */
public final class IsReadyToPayRequest {
    final List<Integer> allowedCardNetworks = new ArrayList<>();

    public static Builder newBuilder() {
        return new IsReadyToPayRequest().new Builder();
    }

    public final class Builder {
        public Builder addAllowedCardNetwork(int cardNetwork) {
            allowedCardNetworks.add(cardNetwork);
            return this;
        }

        public IsReadyToPayRequest build() {
            return IsReadyToPayRequest.this;
        }
    }
}
