// Stand-in for play-services-wallet's MaskedWallet: the card the user chose, without its number.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Made through a public constructor here and parcels only these four values in order; the
 * library's MaskedWallet comes from the wallet flow and also holds the buyer's addresses.
 */
public final class MaskedWallet implements Parcelable {
    private final String googleTransactionId;
    private final String email;
    private final String[] paymentDescriptions;
    private final InstrumentInfo[] instrumentInfos;

    public MaskedWallet(String googleTransactionId, String email, String[] paymentDescriptions,
                        InstrumentInfo[] instrumentInfos) {
        this.googleTransactionId = googleTransactionId;
        this.email = email;
        this.paymentDescriptions = paymentDescriptions;
        this.instrumentInfos = instrumentInfos;
    }

    public String getGoogleTransactionId() {
        return googleTransactionId;
    }

    public String getEmail() {
        return email;
    }

    public String[] getPaymentDescriptions() {
        return paymentDescriptions;
    }

    public InstrumentInfo[] getInstrumentInfos() {
        return instrumentInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(googleTransactionId);
        out.writeString(email);
        out.writeStringArray(paymentDescriptions);
        out.writeTypedArray(instrumentInfos, flags);
    }

    public static final Creator<MaskedWallet> CREATOR = new Creator<MaskedWallet>() {
        @Override
        public MaskedWallet createFromParcel(Parcel in) {
            return new MaskedWallet(in.readString(), in.readString(), in.createStringArray(),
                    in.createTypedArray(InstrumentInfo.CREATOR));
        }

        @Override
        public MaskedWallet[] newArray(int size) {
            return new MaskedWallet[size];
        }
    };
}
