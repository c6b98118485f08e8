/*
 * Models a transaction record that Gson maps using the serialized names on status and several
 * fields, with Lombok generating the builder, accessors, equality and string form. Free-form
 * key-value data lives in a lazily created map. That map also supplies the recipient name when
 * none is set, and receives values from the mobile-account setter. The price holds the payment
 * methods used to resolve the chosen method's type, and the stored timestamp feeds day counts,
 * including the minimum over a list of transactions.
 */
package com.velleza.android.airtime;

import com.google.gson.annotations.SerializedName;
import com.velleza.android.kotlin.api.model.Address;
import com.velleza.android.kotlin.api.model.BankAccount;
import com.velleza.android.kotlin.api.payment.AndroidPayDetails;
import com.velleza.android.kotlin.api.payment.PaymentMethod;
import com.velleza.android.kotlin.api.payment.PaymentMethodType;
import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.common.util.DateUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Builder
@Setter
@Getter
@ToString
public class Transaction implements Serializable {


    /**
     * Returned by getDaysSinceLastTransaction when the list is null or empty.
     */
    public static final int NO_PREVIOUS_TRANSACTIONS = -1;

    /**
     * Gson reads and writes each status as its annotated digit string, so the wire value depends
     * on the annotations, not on the constant names or their order.
     */
    public enum TransactionStatus {
        @SerializedName("0") DRAFT,
        @SerializedName("1") CREATED,
        @SerializedName("2") WAITING_AUTHORIZATION,
        @SerializedName("3") PROCESSING,
        @SerializedName("4") PAID,
        @SerializedName("5") CANCELLED,
        @SerializedName("6") FAILED
    }

    public static final String KEY_MOBILE_WALLET_NUMBER = "mobile_wallet_number";
    public static final String KEY_RECIPIENT_NAME = "recipient_name";
    public static final String KEY_SERVICE_NAME = "service_name";

    private String id;
    private String recipientId;
    private String correspondentId;
    private String productCode;
    private String paymentMethod;
    private String currency;
    private String receiveCountry;
    private long timeStamp;
    private Price price;

    @SerializedName("Status")
    private TransactionStatus status;
    @SerializedName("Data")
    private Map<String, String> extraData;

    private String recipientName;
    @SerializedName("AirtimeTopId")
    private String airtimeTopUpId;
    @SerializedName("Mobile")
    private String mobile;

    private double cardFee;

    @SerializedName("AndroidPayInfo")
    private AndroidPayDetails androidPayInfo;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("RecipientAddress")
    private Address recipientAddress;

    @SerializedName("BankAccount")
    private BankAccount recipientBankAccount;

    @SerializedName("RecipientEmail")
    private String recipientEmail;

    public List<PaymentMethod> getPaymentMethods() {
        if (price != null && price.getPaymentMethods() != null) {
            return price.getPaymentMethods();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * On first call with no name set, copies the name from extraData into the field. Once a
     * non-null name is stored, later changes to extraData are not seen. If the key is absent, the
     * field stays null and is looked up again next time.
     */
    public String getRecipientName() {
        if ((recipientName == null) && (extraData != null)) {
            recipientName = extraData.get(KEY_RECIPIENT_NAME);
        }
        return recipientName;
    }

    /**
     * Gives an empty string when there is no map, but null when the map exists without the key.
     */
    public String getServiceName() {

        if (extraData != null) {
            return extraData.get(KEY_SERVICE_NAME);
        }

        return "";
    }

    public int getDaysSinceTimestamp() {
      return DateUtils.daysSince(timeStamp);
    }

    /**
     * Keeps the smallest day count, that of the most recent transaction; for example, ages of 5, 2
     * and 9 days give 2.
     */
    public static int getDaysSinceLastTransaction(List<Transaction> transactions) {
        if ( transactions != null && !transactions.isEmpty()) {
            int min = Integer.MAX_VALUE;
            for (Transaction transaction : transactions) {
                int daysSinceLastTransaction = transaction.getDaysSinceTimestamp();
                if (daysSinceLastTransaction < min) {
                    min = daysSinceLastTransaction;
                }
            }

            return min;
        } else {
            return NO_PREVIOUS_TRANSACTIONS;
        }
    }

    /**
     * Reads price without a null check, so price must be set; a total of 20.0 plus a card fee of
     * 1.5 gives 21.5.
     */
    public double getTransactionTotal() {
        return this.price.getTotal() + getCardFee();
    }

    public PaymentMethodType getPaymentMethodType() {
        Price price = getPrice();
        if (price == null) {
            return null;
        }
        List<PaymentMethod> paymentMethods = price.getPaymentMethods();
        try {
            // paymentMethod holds the method's id as text; a null or non-numeric value makes
            // parseInt throw, and the catch below turns that into null.
            int id = Integer.parseInt(getPaymentMethod());
            PaymentMethod method = PaymentMethod.Companion.getPaymentMethodById(paymentMethods, id);
            return method != null ? method.getType() : null;
        }
        catch (NumberFormatException exception) {
            return null;
        }
    }

    /**
     * Stores under "FLD_Mobile_Account_No", not KEY_MOBILE_WALLET_NUMBER; a null number adds no
     * entry.
     */
    public void setMobileAccountNumber(String mobileWalletNumber) {
        if (mobileWalletNumber != null) {
            addExtra("FLD_Mobile_Account_No", mobileWalletNumber);
        }
    }

    /**
     * Creates the map on first write, so instances built without data still accept extras; a
     * repeated key overwrites its earlier value.
     */
    private void addExtra(String key, String value) {
        if (extraData == null) {
            extraData = new HashMap<>();
        }
        extraData.put(key, value);
    }

}
