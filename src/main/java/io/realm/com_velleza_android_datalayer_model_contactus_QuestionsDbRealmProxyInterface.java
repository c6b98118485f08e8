/*
 * Declares the Realm accessors for the contact-us question set: a RealmList of GroupDb and a
 * RealmList of QuestionDb, each read and set through its own pair.
 */
package io.realm;

import com.velleza.android.datalayer.model.contactus.GroupDb;
import com.velleza.android.datalayer.model.contactus.QuestionDb;

/**
 * Holds two RealmList fields, one of GroupDb and one of QuestionDb entries.
 */
public interface com_velleza_android_datalayer_model_contactus_QuestionsDbRealmProxyInterface {
    public RealmList<GroupDb> realmGet$groups();
    public void realmSet$groups(RealmList<GroupDb> value);

    public RealmList<QuestionDb> realmGet$questions();
    public void realmSet$questions(RealmList<QuestionDb> value);
}
