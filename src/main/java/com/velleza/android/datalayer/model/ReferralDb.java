/*
 * Stores a single referral code for Realm and converts it to and from the API Referral model.
 * Equality and hashing depend only on the code, which is read through realmGet$.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.api.model.Referral;

import io.realm.RealmObject;
import io.realm.com_velleza_android_datalayer_model_ReferralDbRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ReferralDb extends RealmObject implements com_velleza_android_datalayer_model_ReferralDbRealmProxyInterface {
    private String code;

    public ReferralDb() {
        // Managed Realm proxies bind their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ReferralDb(String code) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$code(code);
    }

    /**
     * Lets a subclass opt out of equality; equals asks the other object, so both sides must
     * accept.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ReferralDb;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReferralDb)) {
            return false;
        }
        ReferralDb other = (ReferralDb) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisCode = realmGet$code();
        String otherCode = other.realmGet$code();
        if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String code = realmGet$code();
        // A null code hashes as 59 + 43 = 102; otherwise the result is 59 plus the string hash,
        // consistent with equals, which compares only the code.
        return 59 + (code == null ? 43 : code.hashCode());
    }

    /**
     * A null referral throws NullPointerException, while a null code is stored as null.
     */
    public static ReferralDb fromApiModel(Referral referral) {
        return new ReferralDb(referral.getCode());
    }

    public Referral toApiModel() {
        return new Referral(realmGet$code());
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }
}
