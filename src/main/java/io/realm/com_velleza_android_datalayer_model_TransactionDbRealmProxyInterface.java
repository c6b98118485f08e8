/*
 * Declares the Realm accessors for a stored transaction record, each field with a realmGet$ reader
 * and a realmSet$ writer over the same underlying object. Besides its id, status and time stamp,
 * the record keeps the product, payment method, currency, card fee, price and airtime top-up id.
 * It also holds the recipient's details in its own fields. No accessor depends on another.
 */
package io.realm;

import com.velleza.android.datalayer.model.AddressDb;
import com.velleza.android.datalayer.model.BankAccountDb;
import com.velleza.android.datalayer.model.KeyValuePairDb;
import com.velleza.android.datalayer.model.PriceDb;

/**
 * One getter and setter pair per field, declared in matching order.
 */
public interface com_velleza_android_datalayer_model_TransactionDbRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String id);
    public String realmGet$status();
    public void realmSet$status(String status);
    /**
     * timeStamp is a boxed Long, so it may be null.
     */
    public Long realmGet$timeStamp();
    public void realmSet$timeStamp(Long timeStamp);
    public String realmGet$productCode();
    public void realmSet$productCode(String productCode);
    public String realmGet$recipientName();
    public void realmSet$recipientName(String recipientName);
    /**
     * recipientId sits beside recipientName, recipientEmail, mobile, receiveCountry and the
     * address and bank account references, so reading the recipient's details needs no separate
     * lookup by id.
     */
    public String realmGet$recipientId();
    public void realmSet$recipientId(String recipientId);
    /**
     * correspondentId is a String here but an Integer in com_velleza_android_datalayer_model_PriceDbRealmProxyInterface, so values are not directly
     * interchangeable.
     */
    public String realmGet$correspondentId();
    public void realmSet$correspondentId(String correspondentId);
    public String realmGet$recipientEmail();
    public void realmSet$recipientEmail(String recipientEmail);
    public String realmGet$mobile();
    public void realmSet$mobile(String mobile);
    public String realmGet$receiveCountry();
    public void realmSet$receiveCountry(String receiveCountry);
    /**
     * recipientAddress and recipientBankAccount are single object references.
     */
    public AddressDb realmGet$recipientAddress();
    public void realmSet$recipientAddress(AddressDb recipientAddress);
    public BankAccountDb realmGet$recipientBankAccount();
    /**
     * The setter's parameter is named bankAccountDb, but it sets the recipientBankAccount field.
     */
    public void realmSet$recipientBankAccount(BankAccountDb bankAccountDb);
    public String realmGet$paymentMethod();
    public void realmSet$paymentMethod(String paymentMethod);
    /**
     * currency is a bare String; this interface does not say which amounts it applies to.
     */
    public String realmGet$currency();
    public void realmSet$currency(String currency);
    /**
     * cardFee is a boxed Double, so null is allowed.
     */
    public Double realmGet$cardFee();
    public void realmSet$cardFee(Double cardFee);
    /**
     * extraData is a RealmList of KeyValuePairDb entries.
     */
    public RealmList<KeyValuePairDb> realmGet$extraData();
    public void realmSet$extraData(RealmList<KeyValuePairDb> extraData);
    /**
     * The setter parameter is named prices but takes a single PriceDb.
     */
    public PriceDb realmGet$price();
    public void realmSet$price(PriceDb prices);
    /**
     * airtimeTopUpId is an independent String; nothing here ties it to productCode.
     */
    public String realmGet$airtimeTopUpId();
    public void realmSet$airtimeTopUpId(String airtimeTopUpId);
}
