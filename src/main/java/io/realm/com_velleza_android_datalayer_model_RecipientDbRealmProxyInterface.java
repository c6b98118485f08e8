/*
 * Declares the Realm accessors for a stored recipient record. Each field has a realmGet$ reader
 * and a realmSet$ writer, and all of them act on the same underlying object. The fields cover
 * names, contact details, payment and identification codes, one address, one bank account, a date
 * of birth, a key-value list and a mobile account number. No accessor depends on another, so
 * callers may read and write fields in any order.
 */
package io.realm;

import com.velleza.android.datalayer.model.AddressDb;
import com.velleza.android.datalayer.model.BankAccountDb;
import com.velleza.android.datalayer.model.KeyValuePairDb;

/**
 * Accessor pairs, getter then setter. Most fields are Strings; the exceptions are two object
 * references, a Long and a list.
 */
public interface com_velleza_android_datalayer_model_RecipientDbRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String id);

    /**
     * The three name parts are separate nullable Strings; nothing here joins them or requires a
     * middle name.
     */
    public String realmGet$firstName();
    public void realmSet$firstName(String firstName);

    public String realmGet$middleName();
    public void realmSet$middleName(String middleName);

    public String realmGet$lastName();
    public void realmSet$lastName(String lastName);

    public String realmGet$gender();
    public void realmSet$gender(String gender);

    public String realmGet$phoneNo();
    public void realmSet$phoneNo(String phoneNo);

    public String realmGet$mobileNo();
    public void realmSet$mobileNo(String mobileNo);

    public String realmGet$email();
    public void realmSet$email(String email);

    public String realmGet$paymentReference();
    public void realmSet$paymentReference(String paymentReference);

    public String realmGet$paymentNicNo();
    public void realmSet$paymentNicNo(String paymentNicNo);

    /**
     * address and bankAccount each hold a single object reference, not a list.
     */
    public AddressDb realmGet$address();
    public void realmSet$address(AddressDb address);

    public BankAccountDb realmGet$bankAccount();
    public void realmSet$bankAccount(BankAccountDb bankAccount);

    /**
     * identificationType and sendingReasonCode are free Strings; this interface does not restrict
     * their values.
     */
    public String realmGet$identificationType();
    public void realmSet$identificationType(String identificationType);

    public String realmGet$sendingReasonCode();
    public void realmSet$sendingReasonCode(String sendingReasonCode);

    /**
     * dob is a boxed Long, so it may be null. What the number means is not fixed by this
     * interface.
     */
    public Long realmGet$dob();
    public void realmSet$dob(Long dob);

    /**
     * data is a RealmList of KeyValuePairDb entries.
     */
    public RealmList<KeyValuePairDb> realmGet$data();
    public void realmSet$data(RealmList<KeyValuePairDb> data);

    public String realmGet$mobileAccountNumber();
    public void realmSet$mobileAccountNumber(String mobileAccountNumber);
}
