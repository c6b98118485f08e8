/*
 * Declares the Realm accessors for a date range rule; nothing here requires minDate to come before
 * maxDate, or either of them to be set.
 */
package io.realm;

import java.util.Date;

/**
 * Two java.util.Date fields, minDate and maxDate, each with a getter and setter.
 */
public interface com_velleza_android_datalayer_model_contactus_RulesDbRealmProxyInterface {

    public Date realmGet$minDate();
    public void realmSet$minDate(Date minDate);

    public Date realmGet$maxDate();
    public void realmSet$maxDate(Date maxDate);

}
