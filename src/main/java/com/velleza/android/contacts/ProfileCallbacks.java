/*
 * Loads the device owner's profile name, phone number and email from the contacts provider's
 * profile data on a background thread and passes them to a listener. It uses the framework
 * android.app loader classes with an untyped LoaderCallbacks, so onLoadFinished casts the result
 * to DetailText before deliverProfile forwards it. The loader runs three queries through one
 * helper that filters profile data rows by mimetype. The queries write into fields that start as
 * empty strings, and build() wraps the fields in a DetailText.
 */
package com.velleza.android.contacts;

import android.app.LoaderManager;
import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Profile;

import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.ui.viewmodel.DetailText;

public class ProfileCallbacks implements LoaderManager.LoaderCallbacks {

    public interface ProfileListener {
        void onProfileLoaded(DetailText profile);
    }

    private final Context context;
    private final ProfileListener listener;

    public ProfileCallbacks(Context context, ProfileListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Loader<DetailText> onCreateLoader(int id, Bundle args) {
        // id and args are ignored; each call creates a fresh ProfileLoader.
        return new ProfileLoader(context);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The cast holds because onCreateLoader always returns a ProfileLoader, whose result type
        // is DetailText.
        deliverProfile(loader, (DetailText) data);
    }

    /**
     * The loader argument is not used; only the data reaches the listener.
     */
    public void deliverProfile(Loader<DetailText> loader, DetailText data) {
        listener.onProfileLoaded(data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    private static class ProfileLoader extends AsyncTaskLoader<DetailText> {

        /**
         * Empty-string defaults mean a missing row gives "" rather than null. A found row whose
         * column is null still overwrites the default with null.
         */
        private String firstName = "";
        private String middleName = "";
        private String lastName = "";
        private String phone = "";
        private String email = "";

        public ProfileLoader(Context context) {
            super(context);
        }

        @Override
        protected void onStartLoading() {
            forceLoad();
        }

        ProfileLoader buildProfile() {
            loadName();
            loadPhone();
            loadEmail();

            return this;
        }

        private void loadName() {
            final String[] projection = new String[] {
                    StructuredName.GIVEN_NAME, StructuredName.MIDDLE_NAME, StructuredName.FAMILY_NAME};
            final String mimetype = StructuredName.CONTENT_ITEM_TYPE;

            // A one-element array, matching the single placeholder in queryProfile's selection.
            Cursor cursor = queryProfile(projection, new String [] {mimetype});

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    firstName = cursor.getString(cursor.getColumnIndex(StructuredName.GIVEN_NAME));
                    middleName = cursor.getString(cursor.getColumnIndex(StructuredName.MIDDLE_NAME));
                    lastName = cursor.getString(cursor.getColumnIndex(StructuredName.FAMILY_NAME));
                }
                cursor.close();
            }
        }

        private void loadPhone() {
            // Both columns are fetched so the raw number can stand in when no normalized form is
            // stored.
            final String[] projection = new String[] {Phone.NORMALIZED_NUMBER, Phone.NUMBER};
            final String mimetype = Phone.CONTENT_ITEM_TYPE;

            Cursor cursor = queryProfile(projection, new String [] {mimetype});

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    phone = cursor.getString(cursor.getColumnIndex(Phone.NORMALIZED_NUMBER));
                    // When MoneyFormatter.isBlank reports the normalized value blank, for example
                    // null on a number the provider never normalized, the number as entered is
                    // used instead.
                    if (MoneyFormatter.isBlank(phone)) {
                        phone = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
                    }
                }
                cursor.close();
            }
        }

        private void loadEmail() {
            final String[] projection = new String[] {Email.ADDRESS};
            final String mimetype = Email.CONTENT_ITEM_TYPE;

            Cursor cursor = queryProfile(projection, new String [] {mimetype});

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Only the first email row is read, whatever its type.
                    email = cursor.getString(cursor.getColumnIndex(Email.ADDRESS));
                }
                cursor.close();
            }
        }

        private Cursor queryProfile(String[] projection, String[] selectionArgs) {
            // Appending the data directory to the profile URI addresses the data rows of the
            // owner's profile contact, not of ordinary contacts.
            final Uri uri = Uri.withAppendedPath(Profile.CONTENT_URI,
                    ContactsContract.Contacts.Data.CONTENT_DIRECTORY);
            final String selection = ContactsContract.Contacts.Data.MIMETYPE + " = ?";

            // May return null; every caller checks for that before reading the cursor.
            return getContext().getContentResolver().query(uri, projection, selection, selectionArgs, null);
        }

        @Override
        public DetailText loadInBackground() {
            // Runs on the worker thread; all three queries finish before build() reads the fields.
            return buildProfile().build();
        }

        DetailText build() {
            return new DetailText(firstName, middleName, lastName, phone, email);
        }
    }
}
