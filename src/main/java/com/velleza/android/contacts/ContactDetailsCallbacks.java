/*
 * Loads one contact's name, mobile number and email from the Android contacts provider on a
 * background thread and hands the result to a listener as a DetailText. The LoaderManager calls
 * onCreateLoader, which creates a loader bound to the contact id given at construction. That
 * loader runs three provider queries in turn, each filling its own fields, then packs them into a
 * DetailText. onLoadFinished forwards that DetailText to the listener.
 */
package com.velleza.android.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

import com.velleza.android.ui.viewmodel.DetailText;

public class ContactDetailsCallbacks implements LoaderManager.LoaderCallbacks<DetailText> {

    /**
     * Receives whatever DetailText the loader produced, passed straight through from
     * onLoadFinished.
     */
    public interface ContactDetailsListener {
        void onContactDetailsLoaded(DetailText details);
    }

    private final Context context;
    private final String contactId;
    private final ContactDetailsListener listener;

    public ContactDetailsCallbacks(Context context, String contactId, ContactDetailsListener listener) {
        this.context = context;
        this.contactId = contactId;
        this.listener = listener;
    }

    @Override
    public Loader<DetailText> onCreateLoader(int id, Bundle args) {
        // id and args are ignored; every loader created here queries the contact id fixed in the
        // constructor.
        return new ContactDetailsLoader(context, contactId);
    }

    @Override
    public void onLoadFinished(Loader<DetailText> loader, DetailText data) {
        listener.onContactDetailsLoaded(data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Query results sit in mutable fields between the load steps and build(); they start null, so
     * a contact with no name row, mobile number or email yields null for that DetailText argument.
     */
    static class ContactDetailsLoader extends AsyncTaskLoader<DetailText> {

        private final String contactId;

        private String phoneNumber;
        private String givenName;
        private String middleName;
        private String familyName;
        private String email;

        public ContactDetailsLoader(Context context, String contactId) {
            super(context);
            this.contactId = contactId;
        }

        @Override
        protected void onStartLoading() {
            // There is no cached result to deliver first, so each start of loading reruns all
            // three queries.
            forceLoad();
        }

        /**
         * The steps are independent and only write their own fields; returning this lets
         * loadInBackground chain build() after all three have run.
         */
        ContactDetailsLoader buildDetails() {
            loadName(contactId);
            loadPhone(contactId);
            loadEmail(contactId);

            return this;
        }

        /**
         * The argument is matched against Data.CONTACT_ID, so it must be a contact id.
         */
        private void loadName(String phoneLookupId) {
            final String[] projection = new String[] {
                    StructuredName.GIVEN_NAME,
                    StructuredName.MIDDLE_NAME,
                    StructuredName.FAMILY_NAME
            };

            // The Data table holds every kind of detail row, so the mimetype condition keeps only
            // this contact's structured-name rows.
            final String selection = Data.CONTACT_ID + " = ? AND " + Data.MIMETYPE + " = ?";
            final String[] selectionArgs = new String[] {phoneLookupId, StructuredName.CONTENT_ITEM_TYPE};

            final ContentResolver cr = getContext().getContentResolver();
            final Cursor cursor = cr.query(Data.CONTENT_URI, projection, selection, selectionArgs, null);

            if (cursor != null) {
                // Only the first matching row is read; with several name rows, the provider's
                // order decides which one is used.
                if (cursor.moveToFirst()) {
                    givenName = cursor.getString(cursor.getColumnIndex(StructuredName.GIVEN_NAME));
                    middleName = cursor.getString(cursor.getColumnIndex(StructuredName.MIDDLE_NAME));
                    familyName = cursor.getString(cursor.getColumnIndex(StructuredName.FAMILY_NAME));
                }
                // Closed whether or not a row was found, so the cursor is released even when the
                // contact has no name.
                cursor.close();
            }
        }

        private void loadPhone(String phoneLookupId) {
            final String[] projection = new String[] {Phone.NUMBER};

            final String selection = Data.CONTACT_ID + " = ? AND " + Phone.TYPE + " = ?";
            // TYPE is stored as an integer, so the constant is passed as its string form. A
            // contact with only home or work numbers matches nothing and phoneNumber stays null.
            final String[] selectionArgs = new String[] {phoneLookupId, String.valueOf(Phone.TYPE_MOBILE)};

            final ContentResolver cr = getContext().getContentResolver();
            final Cursor cursor = cr.query(Phone.CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Surrounding whitespace is stripped from the stored number before it reaches
                    // DetailText.
                    phoneNumber = cursor.getString(cursor.getColumnIndex(Phone.NUMBER)).trim();
                }
                cursor.close();
            }
        }

        private void loadEmail(String phoneLookupId) {
            final String[] projection = new String[] {Email.ADDRESS};

            // No type or mimetype filter beyond the Email URI, so the first email of any type is
            // taken.
            final String selection = Email.CONTACT_ID +" = ?";
            final String[] selectionArgs = new String[] {phoneLookupId};

            final ContentResolver cr = getContext().getContentResolver();
            final Cursor cursor = cr.query(Email.CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    email = cursor.getString(cursor.getColumnIndex(Email.ADDRESS));
                }
                cursor.close();
            }
        }

        @Override
        public DetailText loadInBackground() {
            // Runs on the loader's worker thread and performs all queries before build() reads the
            // fields.
            return buildDetails().build();
        }

        DetailText build() {
            return new DetailText(givenName, middleName, familyName, phoneNumber, email);
        }
    }




}
