/*
 * Bottom sheet that offers share targets for a message and an optional URL: WhatsApp, Messenger,
 * Facebook, SMS, email, clipboard and the system chooser. The factory methods pack the arguments
 * into a Bundle, onCreate reads them back, and onCreateView injects SharePresenter, hands it the
 * content and asks it which targets to show. Each tap goes through onItemClick to the presenter,
 * which calls back one of the share methods. The intent-based methods start an activity only when
 * some app resolves the intent; otherwise the tap does nothing.
 */
package com.velleza.android.ui.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.ShareCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.velleza.android.App;
import com.velleza.android.R;
import com.velleza.android.presenters.SharePresenter;

import javax.inject.Inject;

public class ShareBottomSheetDialogFragment extends BottomSheetDialogFragment
        implements SharePresenter.ShareView {

    @SuppressWarnings("CanBeFinal") @BindView(R.id.title) TextView title;
    @SuppressWarnings("CanBeFinal") @BindView(R.id.whatsapp) TextView whatsapp;
    @SuppressWarnings("CanBeFinal") @BindView(R.id.messenger) TextView messenger;
    @SuppressWarnings("CanBeFinal") @BindView(R.id.facebook) TextView facebook;
    @SuppressWarnings("CanBeFinal") @BindView(R.id.copy_to_clipboard) TextView copyToClipboard;

    @Inject SharePresenter sharePresenter;

    /**
     * This field and those below are filled from the arguments in onCreate, so they survive
     * recreation through the Bundle.
     */
    String shareMessage;
    private int sheetTitleRes;
    String url;
    int emailTitleRes;
    boolean showCopyToClipboard;
    /**
     * Handed to the presenter in setView together with this view.
     */
    ShareSource startedBy;

    /**
     * No URL: url is stored as null, and the caller decides whether the copy option appears.
     */
    public static ShareBottomSheetDialogFragment newInstance(int sheetTitleRes, String shareMessage,
                                                             int emailTitleRes, boolean showCopyToClipboard, ShareSource startedBy) {
        return newInstance(sheetTitleRes, shareMessage, null, emailTitleRes,
                showCopyToClipboard, startedBy);
    }

    /**
     * With a URL, the copy-to-clipboard option is always shown.
     */
    public static ShareBottomSheetDialogFragment newInstance(int sheetTitleRes, String shareMessage,
                                                             String url,int emailTitleRes, ShareSource startedBy) {
        return newInstance(sheetTitleRes, shareMessage, url, emailTitleRes, true, startedBy);
    }

    /**
     * The keys written here must match the ones read in onCreate; a mismatch silently yields 0,
     * null or false.
     */
    private static ShareBottomSheetDialogFragment newInstance(int sheetTitleRes, String shareMessage,
                                                              String url, int emailTitleRes, boolean showCopyToClipboard, ShareSource startedBy) {
        ShareBottomSheetDialogFragment fragment = new ShareBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("share_sheet_title_res", sheetTitleRes);
        bundle.putString("share_message", shareMessage);
        bundle.putString("url", url);
        bundle.putInt("email_title_res", emailTitleRes);
        bundle.putBoolean("show_copy_to_clipboard_option", showCopyToClipboard);
        bundle.putSerializable("started_by", startedBy);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sheetTitleRes = getArguments().getInt("share_sheet_title_res");
        shareMessage = getArguments().getString("share_message");
        url = getArguments().getString("url");
        emailTitleRes = getArguments().getInt("email_title_res");
        // The default of true applies only when the key is absent; both factories always write it.
        showCopyToClipboard = getArguments().getBoolean("show_copy_to_clipboard_option", true);
        // Read back as a Serializable and cast; it is null if null was passed to the factory.
        startedBy = (ShareSource) getArguments().getSerializable("started_by");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_sheet, container, false);
        // Binding must come before any bound view is used, and injection on the next line before
        // the presenter is used.
        ButterKnife.bind(this, view);
        ((App) getActivity().getApplication()).getComponent().inject(this);

        title.setText(sheetTitleRes);
        copyToClipboard.setVisibility(showCopyToClipboard ? View.VISIBLE : View.GONE);
        // The presenter receives the view, the source and then the content before it is asked to
        // set the visibility of each option.
        sharePresenter.setView(this, startedBy);
        sharePresenter.setShareContent(shareMessage, url, emailTitleRes);
        sharePresenter.updateShareOptionVisibility();

        return view;
    }

    /**
     * sms, email and other have no fields, so only the view id reaches the presenter, which maps
     * it to a share option.
     */
    @SuppressWarnings("unused") @OnClick({R.id.whatsapp, R.id.messenger, R.id.facebook, R.id.copy_to_clipboard, R.id.sms, R.id.email, R.id.other})
    void onItemClick(View view) {
        sharePresenter.onShareOptionSelected(view.getId());
    }

    @Override public void setWhatsAppVisibility(int visibility) {
        whatsapp.setVisibility(visibility);
    }

    @Override public void setMessengerVisibility(int visibility) {
        messenger.setVisibility(visibility);
    }

    @Override public void setFacebookVisibility(int visibility) {
        facebook.setVisibility(visibility);
    }

    @Override
    public void shareOnWhatsApp(String message) {
        // setPackage limits the intent to WhatsApp; if it is not installed, resolveActivity
        // returns null and the tap does nothing.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.setPackage("com.whatsapp");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message);

        if (sharingIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(sharingIntent);
        }
    }

    @Override
    public void shareOnMessenger(String url) {
        // If Messenger cannot show link content, nothing happens.
        if (MessageDialog.canShow(ShareLinkContent.class)) {
            Uri uri = Uri.parse(url);
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(uri)
                    .build();
            MessageDialog.show(this, linkContent);
        }
    }

    @Override
    public void shareBySms(String message) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // The "sms:" URI has no number, so the user picks the recipient; the text goes in the
        // sms_body extra.
        sendIntent.setData(Uri.parse("sms:"));
        sendIntent.putExtra("sms_body", message);
        // The share is skipped when the device has no SMS handler.
        if (sendIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(sendIntent);
        }
    }

    @Override
    public void shareByEmail(int subjectRes, String message) {
        // The subject and body are percent-encoded so spaces, & and ? in the text stay inside
        // their query values; for example "A & B" becomes "A%20%26%20B".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:?subject=" + Uri.encode(getString(subjectRes)) + "&body=" + Uri.encode(message)));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void shareOnFacebook(String url) {
        // The Facebook share dialog is opened only when the SDK reports it can show link content.
        if (ShareDialog.canShow(ShareLinkContent.class)) {

            Uri uri = Uri.parse(url);
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(uri)
                    .build();
            ShareDialog shareDialog = new ShareDialog(this);
            shareDialog.show(linkContent);
        }
    }

    @Override
    public void copyToClipboard(String url) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label, only the plain-text URL.
        ClipData clip = ClipData.newPlainText(null, url);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(getContext(), R.string.label_share_copied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shareByOther(String message) {
        // ShareCompat builds an ACTION_SEND text/plain intent, which goes through the same resolve
        // check as the other targets.
        Intent intent = ShareCompat.IntentBuilder.from(getActivity())
                .setType("text/plain")
                .setText(message)
                .getIntent();
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Stored under "started_by" and passed to the presenter together with the view.
     */
    public enum ShareSource {
        REFER_A_FRIEND,
        TRANSACTION_DETAILS,
        TRANSACTION_CONFIRMATION
    }

}
