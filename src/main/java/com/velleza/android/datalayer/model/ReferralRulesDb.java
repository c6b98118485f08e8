/*
 * Holds referral reward rules, namely country, qualifying amount, reward amount and currency, in
 * Realm and converts them to and from the API ReferralRules model. Both conversions pass the four
 * values in the same positional order. equals and hashCode cover all four fields through the
 * realmGet$ accessors, so two instances with the same values compare equal and hash alike.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.api.model.ReferralRules;

import io.realm.RealmObject;
import io.realm.com_velleza_android_datalayer_model_ReferralRulesDbRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ReferralRulesDb extends RealmObject implements com_velleza_android_datalayer_model_ReferralRulesDbRealmProxyInterface {
    private String countryCode;
    /**
     * Primitive amounts default to 0.0 when unset and can never be null.
     */
    private double qualifyingAmount;
    private double rewardAmount;
    private String currencyCode;

    public ReferralRulesDb() {
        // Managed Realm proxies bind their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ReferralRulesDb(String countryCode, double qualifyingAmount, double rewardAmount, String currencyCode) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$countryCode(countryCode);
        realmSet$qualifyingAmount(qualifyingAmount);
        realmSet$rewardAmount(rewardAmount);
        realmSet$currencyCode(currencyCode);
    }

    /**
     * Lets a subclass refuse equality; equals checks it on the other object.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ReferralRulesDb;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReferralRulesDb)) {
            return false;
        }
        ReferralRulesDb other = (ReferralRulesDb) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisCountryCode = realmGet$countryCode();
        String otherCountryCode = other.realmGet$countryCode();
        if (thisCountryCode == null ? otherCountryCode != null : !thisCountryCode.equals(otherCountryCode)) {
            return false;
        }
        // Uses Double.compare rather than == so that NaN equals NaN and 0.0 differs from -0.0, the
        // same rule the bit-based hashCode follows.
        if (Double.compare(realmGet$qualifyingAmount(), other.realmGet$qualifyingAmount()) != 0) {
            return false;
        }
        if (Double.compare(realmGet$rewardAmount(), other.realmGet$rewardAmount()) != 0) {
            return false;
        }
        String thisCurrencyCode = realmGet$currencyCode();
        String otherCurrencyCode = other.realmGet$currencyCode();
        if (thisCurrencyCode == null ? otherCurrencyCode != null : !thisCurrencyCode.equals(otherCurrencyCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the order countryCode, qualifyingAmount, rewardAmount,
        // currencyCode, each step multiplying by 59 and adding the next part, with a null string
        // adding 43. Example: null codes and both amounts 0.0 give 1*59+43 = 102, then 6018, then
        // 355062, and finally 355062*59+43 = 20948701.
        final int prime = 59;
        int result = 1;
        String countryCode = realmGet$countryCode();
        result = result * prime + (countryCode == null ? 43 : countryCode.hashCode());
        long qualifyingAmountBits = Double.doubleToLongBits(realmGet$qualifyingAmount());
        long rewardAmountBits = Double.doubleToLongBits(realmGet$rewardAmount());
        String currencyCode = realmGet$currencyCode();
        // Folds the 64-bit pattern into an int by XOR of its high and low halves, as
        // Double.hashCode does; 0.0 has all-zero bits and adds nothing.
        result = result * prime + (int) (qualifyingAmountBits >>> 32 ^ qualifyingAmountBits);
        result = result * prime + (int) (rewardAmountBits >>> 32 ^ rewardAmountBits);
        result = result * prime + (currencyCode == null ? 43 : currencyCode.hashCode());
        return result;
    }

    /**
     * Copies the four values in constructor order; a null referralRules throws
     * NullPointerException.
     */
    public static ReferralRulesDb fromApiModel(ReferralRules referralRules) {
        return new ReferralRulesDb(
                referralRules.getCountryCode(),
                referralRules.getQualifyingAmount(),
                referralRules.getRewardAmount(),
                referralRules.getCurrencyCode()
        );
    }

    public ReferralRules toApiModel() {
        return new ReferralRules(
                realmGet$countryCode(),
                realmGet$qualifyingAmount(),
                realmGet$rewardAmount(),
                realmGet$currencyCode()
        );
    }

    @Override
    public String realmGet$countryCode() {
        return countryCode;
    }

    @Override
    public String realmGet$currencyCode() {
        return currencyCode;
    }

    @Override
    public double realmGet$qualifyingAmount() {
        return qualifyingAmount;
    }

    @Override
    public double realmGet$rewardAmount() {
        return rewardAmount;
    }

    @Override
    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void realmSet$currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public void realmSet$qualifyingAmount(double qualifyingAmount) {
        this.qualifyingAmount = qualifyingAmount;
    }

    @Override
    public void realmSet$rewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }
}
