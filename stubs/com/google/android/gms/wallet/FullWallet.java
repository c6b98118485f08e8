// Stand-in for play-services-wallet's FullWallet: carries the payment method token.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class FullWallet implements Parcelable {
    private final PaymentMethodToken paymentMethodToken;

    public FullWallet(PaymentMethodToken paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the token string crosses the parcel in this stub; the library's FullWallet also
        // carries the transaction id, addresses and the other wallet fields.
        out.writeString(paymentMethodToken == null ? null : paymentMethodToken.getToken());
    }

    public static final Creator<FullWallet> CREATOR = new Creator<FullWallet>() {
        @Override
        public FullWallet createFromParcel(Parcel in) {
            String token = in.readString();
            return new FullWallet(token == null ? null : new PaymentMethodToken(token));
        }

        @Override
        public FullWallet[] newArray(int size) {
            return new FullWallet[size];
        }
    };
}
