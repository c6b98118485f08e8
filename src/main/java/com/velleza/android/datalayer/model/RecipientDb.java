/*
 * Converts a recipient between the API Recipient model and a Realm-stored record, including its
 * nested address, bank account and key-value data. fromApiModel fills a new instance through the
 * Lombok builder, and toApiModel reads it back through the realmGet$ accessors. Every field is
 * read and written through the realmGet$/realmSet$ methods of the proxy interface, which a managed
 * Realm proxy subclass can override to reach the database, so the plain fields hold values only on
 * unmanaged instances. Nested objects are converted by their own fromApiModel and toApiModel
 * methods, and the data map by RealmMaps.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.app.RealmMaps;
import com.velleza.android.kotlin.api.model.Recipient;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_velleza_android_datalayer_model_RecipientDbRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import lombok.Builder;

public class RecipientDb extends RealmObject implements com_velleza_android_datalayer_model_RecipientDbRealmProxyInterface {
    /**
     * Realm primary key, so each stored RecipientDb needs a distinct id.
     */
    @PrimaryKey
    private String id;
    private String firstName;
    private String middleName;
    private String lastName;
    private String mobileNo;
    private String phoneNo;
    private AddressDb address;
    private String email;
    private String gender;
    /**
     * Boxed Long so a missing date of birth stays null through both conversions instead of
     * becoming 0.
     */
    private Long dob;
    private String identificationType;
    private String paymentNicNo;
    private String paymentReference;
    private String mobileAccountNumber;
    private BankAccountDb bankAccount;
    private String sendingReasonCode;
    /**
     * Stored form of the Recipient data map as key-value pair objects, converted in both
     * directions by RealmMaps.
     */
    private RealmList<KeyValuePairDb> data;

    /**
     * No-argument constructor, which Realm needs in order to create instances; every field starts
     * out null.
     */
    public RecipientDb() {
        // Managed Realm proxies bind their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Lombok turns this constructor into builder(), with one setX method per parameter, and any
     * parameter not set on the builder arrives here as null.
     */
    @Builder(setterPrefix = "set")
    public RecipientDb(String id, String firstName, String middleName, String lastName, String mobileNo,
            String phoneNo, AddressDb address, String email, String gender, Long dob, String identificationType,
            String paymentNicNo, String paymentReference, String mobileAccountNumber, BankAccountDb bankAccount,
            String sendingReasonCode, RealmList<KeyValuePairDb> data) {
        // The context is bound before the setters run, because on a managed proxy the realmSet$
        // calls that follow depend on it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Assignments go through realmSet$ rather than straight to the fields so that a proxy
        // override receives them.
        realmSet$id(id);
        realmSet$firstName(firstName);
        realmSet$middleName(middleName);
        realmSet$lastName(lastName);
        realmSet$mobileNo(mobileNo);
        realmSet$phoneNo(phoneNo);
        realmSet$address(address);
        realmSet$email(email);
        realmSet$gender(gender);
        realmSet$dob(dob);
        realmSet$identificationType(identificationType);
        realmSet$paymentNicNo(paymentNicNo);
        realmSet$paymentReference(paymentReference);
        realmSet$mobileAccountNumber(mobileAccountNumber);
        realmSet$bankAccount(bankAccount);
        realmSet$sendingReasonCode(sendingReasonCode);
        realmSet$data(data);
    }

    /**
     * Builds an unmanaged copy of an API recipient, in which a null address or bank account stays
     * null instead of being converted; a null recipient throws NullPointerException at the first
     * getter.
     */
    public static RecipientDb fromApiModel(Recipient recipient) {
        return RecipientDb.builder()
                .setId(recipient.getId())
                .setFirstName(recipient.getFirstName())
                .setMiddleName(recipient.getMiddleName())
                .setLastName(recipient.getLastName())
                .setMobileNo(recipient.getMobileNo())
                .setPhoneNo(recipient.getPhoneNo())
                .setAddress(recipient.getAddress() != null ? AddressDb.fromApiModel(recipient.getAddress()) : null)
                .setEmail(recipient.getEmail())
                .setGender(recipient.getGender())
                .setDob(recipient.getDob())
                .setIdentificationType(recipient.getIdentificationType())
                .setPaymentNicNo(recipient.getPaymentNicNo())
                .setPaymentReference(recipient.getPaymentReference())
                .setMobileAccountNumber(recipient.getMobileAccountNumber())
                .setBankAccount(recipient.getBankAccount() != null ? BankAccountDb.fromApiModel(recipient.getBankAccount()) : null)
                .setSendingReasonCode(recipient.getSendingReasonCode())
                .setData(RealmMaps.toRealmList(recipient.getData()))
                .build();
    }

    /**
     * Rebuilds the API model from the current values and converts nested objects only when they
     * are present. The arguments are positional, and here the data map comes before
     * sendingReasonCode, unlike the field order, so any change must keep matching the Recipient
     * constructor.
     */
    public Recipient toApiModel() {
        return new Recipient(
                realmGet$id(),
                realmGet$firstName(),
                realmGet$middleName(),
                realmGet$lastName(),
                realmGet$mobileNo(),
                realmGet$phoneNo(),
                realmGet$address() != null ? realmGet$address().toApiModel() : null,
                realmGet$email(),
                realmGet$gender(),
                realmGet$dob(),
                realmGet$identificationType(),
                realmGet$paymentNicNo(),
                realmGet$paymentReference(),
                realmGet$mobileAccountNumber(),
                realmGet$bankAccount() != null ? realmGet$bankAccount().toApiModel() : null,
                RealmMaps.toMap(realmGet$data()),
                realmGet$sendingReasonCode()
        );
    }

    /**
     * Returns the nested object held in the field itself; toApiModel is where it gets converted.
     */
    @Override
    public AddressDb realmGet$address() {
        return address;
    }

    @Override
    public BankAccountDb realmGet$bankAccount() {
        return bankAccount;
    }

    /**
     * Returns the raw RealmList without its element type, as the com_velleza_android_datalayer_model_RecipientDbRealmProxyInterface accessor signature requires.
     */
    @Override
    public RealmList realmGet$data() {
        return data;
    }

    @Override
    public Long realmGet$dob() {
        return dob;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$identificationType() {
        return identificationType;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$middleName() {
        return middleName;
    }

    @Override
    public String realmGet$mobileAccountNumber() {
        return mobileAccountNumber;
    }

    @Override
    public String realmGet$mobileNo() {
        return mobileNo;
    }

    @Override
    public String realmGet$paymentNicNo() {
        return paymentNicNo;
    }

    @Override
    public String realmGet$paymentReference() {
        return paymentReference;
    }

    @Override
    public String realmGet$phoneNo() {
        return phoneNo;
    }

    @Override
    public String realmGet$sendingReasonCode() {
        return sendingReasonCode;
    }

    @Override
    public void realmSet$address(AddressDb address) {
        this.address = address;
    }

    @Override
    public void realmSet$bankAccount(BankAccountDb bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * Accepts a raw RealmList to match the interface, so the element type is not checked here;
     * only KeyValuePairDb lists belong in this field.
     */
    @Override
    public void realmSet$data(RealmList data) {
        this.data = data;
    }

    @Override
    public void realmSet$dob(Long dob) {
        this.dob = dob;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$identificationType(String identificationType) {
        this.identificationType = identificationType;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$middleName(String middleName) {
        this.middleName = middleName;
    }

    @Override
    public void realmSet$mobileAccountNumber(String mobileAccountNumber) {
        this.mobileAccountNumber = mobileAccountNumber;
    }

    @Override
    public void realmSet$mobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public void realmSet$paymentNicNo(String paymentNicNo) {
        this.paymentNicNo = paymentNicNo;
    }

    @Override
    public void realmSet$paymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }

    @Override
    public void realmSet$phoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    @Override
    public void realmSet$sendingReasonCode(String sendingReasonCode) {
        this.sendingReasonCode = sendingReasonCode;
    }
}
