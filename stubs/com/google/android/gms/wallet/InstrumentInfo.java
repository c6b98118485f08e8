// Stand-in for play-services-wallet's InstrumentInfo: the card network of a masked wallet's card.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the card type is kept here; the library's InstrumentInfo also gives instrument details
 * through getInstrumentDetails.
 */
public final class InstrumentInfo implements Parcelable {
    private final String instrumentType;

    public InstrumentInfo(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    public String getInstrumentType() {
        return instrumentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(instrumentType);
    }

    public static final Creator<InstrumentInfo> CREATOR = new Creator<InstrumentInfo>() {
        @Override
        public InstrumentInfo createFromParcel(Parcel in) {
            return new InstrumentInfo(in.readString());
        }

        @Override
        public InstrumentInfo[] newArray(int size) {
            return new InstrumentInfo[size];
        }
    };
}
