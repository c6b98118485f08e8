/*
 * Declares the Realm accessors for one contact-us question: its text fields, one RulesDb, a list
 * of MarkupDb for the notice and one ConfirmationDb. group is a String here, not a GroupDb
 * reference, so any match to a group is by value and Realm keeps no link for it.
 */
package io.realm;

import com.velleza.android.datalayer.model.MarkupDb;
import com.velleza.android.datalayer.model.contactus.ConfirmationDb;
import com.velleza.android.datalayer.model.contactus.RulesDb;

/**
 * Mostly String fields, plus one RulesDb reference, one ConfirmationDb reference and one RealmList
 * of MarkupDb.
 */
public interface com_velleza_android_datalayer_model_contactus_QuestionDbRealmProxyInterface {

    public String realmGet$id();

    public void realmSet$id(String id);

    public String realmGet$title();

    public void realmSet$title(String title);

    /**
     * type is a free String; this interface does not fix which values it may take.
     */
    public String realmGet$type();

    public void realmSet$type(String type);

    public String realmGet$group();

    public void realmSet$group(String group);

    public String realmGet$hint();

    public void realmSet$hint(String hint);

    public String realmGet$placeholder();

    public void realmSet$placeholder(String placeholder);

    public String realmGet$notice();

    public void realmSet$notice(String notice);

    public RulesDb realmGet$rules();

    public void realmSet$rules(RulesDb rules);

    /**
     * noticeMarkup is a list kept alongside the plain notice String.
     */
    public RealmList<MarkupDb> realmGet$noticeMarkup();

    public void realmSet$noticeMarkup(RealmList<MarkupDb> noticeMarkup);

    /**
     * confirmationRequired holds a ConfirmationDb object, not a boolean flag.
     */
    public ConfirmationDb realmGet$confirmationRequired();

    public void realmSet$confirmationRequired(ConfirmationDb confirmationRequired);
}
