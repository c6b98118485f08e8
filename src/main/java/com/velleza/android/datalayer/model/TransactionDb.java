/*
 * Stores one transaction in Realm and converts it both ways. fromApiModel flattens a Transaction
 * into fields, turning the nested address, bank account and price into their own Db objects and
 * extraData into key-value rows, and toApiModel rebuilds a Transaction from them. Realm needs the
 * no-argument constructor, while the Lombok builder that fromApiModel uses needs the all-arguments
 * one. The realmGet$ and realmSet$ methods read and write the plain fields for the Realm proxy
 * interface.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.airtime.Transaction;
import com.velleza.android.app.RealmMaps;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_velleza_android_datalayer_model_TransactionDbRealmProxyInterface;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

/**
 * Realm copy of a transaction from the list, with its recipient's address, bank account and price
 * as linked rows. The status is kept by its enum name.
 */
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TransactionDb extends RealmObject implements com_velleza_android_datalayer_model_TransactionDbRealmProxyInterface {
    /**
     * Copied from the transaction, and also handed to PriceDb.fromApiModel.
     */
    private String id;
    /**
     * Holds TransactionStatus.name(). toApiModel reads it back with valueOf, which throws
     * IllegalArgumentException for a name the enum does not have.
     */
    private String status;
    /**
     * Boxed so a missing value can be stored; toApiModel turns null into 0.
     */
    private Long timeStamp;
    private String productCode;
    private String recipientName;
    private String recipientId;
    private String correspondentId;
    private String recipientEmail;
    private String mobile;
    private String receiveCountry;
    /**
     * Null when the transaction has no address; the same holds for the bank account below.
     */
    private AddressDb recipientAddress;
    private BankAccountDb recipientBankAccount;
    private String paymentMethod;
    private String currency;
    /**
     * Null reads back as 0 in toApiModel.
     */
    private Double cardFee;
    /**
     * The extra data map, stored as ordered key-value rows; a null map stays null through
     * RealmMaps.
     */
    private RealmList<KeyValuePairDb> extraData;
    /**
     * Built by PriceDb.fromApiModel from the price and the transaction id.
     */
    private PriceDb price;
    private String airtimeTopUpId;

    /**
     * Copies every field one for one. The status becomes its enum name, and each nested object is
     * converted only when present, otherwise stored as null.
     */
    public static TransactionDb fromApiModel(Transaction transaction) {
        return TransactionDb.builder()
                .id(transaction.getId())
                .status(transaction.getStatus() != null ? transaction.getStatus().name() : null)
                .timeStamp(transaction.getTimeStamp())
                .productCode(transaction.getProductCode())
                .recipientName(transaction.getRecipientName())
                .recipientId(transaction.getRecipientId())
                .correspondentId(transaction.getCorrespondentId())
                .recipientEmail(transaction.getRecipientEmail())
                .mobile(transaction.getMobile())
                .receiveCountry(transaction.getReceiveCountry())
                .recipientAddress(transaction.getRecipientAddress() != null ? AddressDb.fromApiModel(transaction.getRecipientAddress()) : null)
                .recipientBankAccount(transaction.getRecipientBankAccount() != null ? BankAccountDb.fromApiModel(transaction.getRecipientBankAccount()) : null)
                .paymentMethod(transaction.getPaymentMethod())
                .currency(transaction.getCurrency())
                .cardFee(transaction.getCardFee())
                .extraData(RealmMaps.toRealmList(transaction.getExtraData()))
                .price(PriceDb.fromApiModel(transaction.getPrice(), transaction.getId()))
                .airtimeTopUpId(transaction.getAirtimeTopUpId())
                .build();
    }

    /**
     * Reverses fromApiModel. A stored null timeStamp or cardFee comes back as 0, so a round trip
     * with those unset yields 0 rather than null. A null status, address, bank account, price or
     * extraData stays null.
     */
    public Transaction toApiModel() {
        return Transaction.builder()
                .id(id)
                .status(status != null ? Transaction.TransactionStatus.valueOf(status) : null)
                .timeStamp(timeStamp != null ? timeStamp : 0)
                .productCode(productCode)
                .recipientName(recipientName)
                .recipientId(recipientId)
                .correspondentId(correspondentId)
                .recipientEmail(recipientEmail)
                .mobile(mobile)
                .receiveCountry(receiveCountry)
                .recipientAddress(recipientAddress != null ? recipientAddress.toApiModel() : null)
                .recipientBankAccount(recipientBankAccount != null ? recipientBankAccount.toApiModel() : null)
                .paymentMethod(paymentMethod)
                .currency(currency)
                .cardFee(cardFee != null ? cardFee : 0)
                .extraData(RealmMaps.toMap(extraData))
                .price(price != null ? price.toApiModel() : null)
                .airtimeTopUpId(airtimeTopUpId)
                .build();
    }

    /**
     * The accessors below, one pair per field, read and write the backing field directly, with no
     * conversion or checks.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    /**
     * Returns the raw enum name, not a TransactionStatus.
     */
    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    /**
     * Returns the boxed value, so it may be null; only toApiModel maps null to 0.
     */
    @Override
    public Long realmGet$timeStamp() {
        return timeStamp;
    }

    @Override
    public void realmSet$timeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String realmGet$productCode() {
        return productCode;
    }

    @Override
    public void realmSet$productCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public String realmGet$recipientName() {
        return recipientName;
    }

    @Override
    public void realmSet$recipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    @Override
    public String realmGet$recipientId() {
        return recipientId;
    }

    @Override
    public void realmSet$recipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    @Override
    public String realmGet$correspondentId() {
        return correspondentId;
    }

    @Override
    public void realmSet$correspondentId(String correspondentId) {
        this.correspondentId = correspondentId;
    }

    @Override
    public String realmGet$recipientEmail() {
        return recipientEmail;
    }

    @Override
    public void realmSet$recipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String realmGet$receiveCountry() {
        return receiveCountry;
    }

    @Override
    public void realmSet$receiveCountry(String receiveCountry) {
        this.receiveCountry = receiveCountry;
    }

    /**
     * Returns the linked AddressDb object itself, not a copy.
     */
    @Override
    public AddressDb realmGet$recipientAddress() {
        return recipientAddress;
    }

    @Override
    public void realmSet$recipientAddress(AddressDb recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    /**
     * Like the address, returns the linked object or null.
     */
    @Override
    public BankAccountDb realmGet$recipientBankAccount() {
        return recipientBankAccount;
    }

    @Override
    public void realmSet$recipientBankAccount(BankAccountDb recipientBankAccount) {
        this.recipientBankAccount = recipientBankAccount;
    }

    @Override
    public String realmGet$paymentMethod() {
        return paymentMethod;
    }

    @Override
    public void realmSet$paymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    /**
     * A boxed Double, null when no fee was stored.
     */
    @Override
    public Double realmGet$cardFee() {
        return cardFee;
    }

    @Override
    public void realmSet$cardFee(Double cardFee) {
        this.cardFee = cardFee;
    }

    /**
     * Returns the list held in the field, so changes to it change this object's extra data.
     */
    @Override
    public RealmList<KeyValuePairDb> realmGet$extraData() {
        return extraData;
    }

    @Override
    public void realmSet$extraData(RealmList<KeyValuePairDb> extraData) {
        this.extraData = extraData;
    }

    /**
     * May be null; toApiModel checks it before converting.
     */
    @Override
    public PriceDb realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(PriceDb price) {
        this.price = price;
    }

    @Override
    public String realmGet$airtimeTopUpId() {
        return airtimeTopUpId;
    }

    @Override
    public void realmSet$airtimeTopUpId(String airtimeTopUpId) {
        // The last accessor pair; airtimeTopUpId is copied as is in both conversions.
        this.airtimeTopUpId = airtimeTopUpId;
    }
}
