/*
 * Backs a share sheet. It decides which share buttons are visible and, when one is tapped, hands
 * the stored text, link or subject to the view and records an analytics event for the sheet's
 * source. setView and setShareContent must be called first, since visibility and sharing read
 * view, source and the stored content. Installed apps are detected through the application's
 * PackageManager.
 */
package com.velleza.android.presenters;

import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.ui.fragments.ShareBottomSheetDialogFragment;

public class SharePresenter {

    private Application application;
    private AnalyticsTracker analytics;

    /**
     * Chooses the analytics call in trackShareAction; it must be set before any option is
     * selected, because switching on a null enum throws NullPointerException.
     */
    private ShareBottomSheetDialogFragment.ShareSource source;

    private ShareView view;
    private String shareText;
    private String shareLink;
    private int subjectResId;

    /**
     * The Application is used only for its PackageManager.
     */
    SharePresenter(Application application, AnalyticsTracker analytics) {
        this.application = application;
        this.analytics = analytics;
    }

    public void setView(ShareView shareView, ShareBottomSheetDialogFragment.ShareSource source) {
        this.view = shareView;
        this.source = source;
    }

    public void setShareContent(String shareText, String shareLink, int subjectResId) {
        this.shareText = shareText;
        this.shareLink = shareLink;
        this.subjectResId = subjectResId;
    }

    /**
     * The Messenger and Facebook buttons also need a non-blank shareLink, so content set without a
     * link hides them even when the app is installed.
     */
    public void updateShareOptionVisibility() {
        // The WhatsApp button depends only on the app being installed, since that option shares
        // text rather than the link.
        view.setWhatsAppVisibility(isPackageInstalled("com.whatsapp")
                ? View.VISIBLE : View.GONE);
        view.setMessengerVisibility(isPackageInstalled("com.facebook.orca") && !MoneyFormatter.isBlank(shareLink)
                ? View.VISIBLE : View.GONE);
        view.setFacebookVisibility(isPackageInstalled("com.facebook.katana") && !MoneyFormatter.isBlank(shareLink)
                ? View.VISIBLE : View.GONE);
    }

    public void onShareOptionSelected(int buttonId) {
        String actionLabel = null;
        // Link-based targets receive shareLink and the others receive shareText; email also gets
        // the subject resource id.
        switch (buttonId) {
            case R.id.facebook:
                actionLabel = "facebook";
                view.shareOnFacebook(shareLink);
                break;
            case R.id.messenger:
                actionLabel = "facebook messenger";
                view.shareOnMessenger(shareLink);
                break;
            case R.id.sms:
                actionLabel = "sms";
                view.shareBySms(shareText);
                break;
            case R.id.whatsapp:
                actionLabel = "whatsapp";
                view.shareOnWhatsApp(shareText);
                break;
            case R.id.email:
                actionLabel = "email";
                view.shareByEmail(subjectResId, shareText);
                break;
            case R.id.copy_to_clipboard:
                actionLabel = "copy";
                view.copyToClipboard(shareText);
                break;
            case R.id.other:
                actionLabel = "other";
                view.shareByOther(shareText);
                break;
            // An unknown id shares nothing but still reaches trackShareAction with a null label.
            default:
                // noop
        }
        trackShareAction(actionLabel);
    }

    /**
     * Any exception, not just the not-found case, counts as not installed, so the related button
     * is hidden.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = application.getPackageManager();
        try {
            // throws when the package is not installed
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void trackShareAction(String actionLabel) {
        // REFER_A_FRIEND logs a referral action, both transaction sources log a share-transfer
        // event, and any other source logs nothing.
        switch (source) {
            case REFER_A_FRIEND:
                analytics.trackReferFriendAction("generate referral link", actionLabel);
                break;
            case TRANSACTION_DETAILS:
            case TRANSACTION_CONFIRMATION:
                analytics.trackShareTransfer(actionLabel);
                break;
            default:
                // noop
        }
    }

    /**
     * The visibility setters receive either View.VISIBLE or View.GONE.
     */
    public interface ShareView {

        void copyToClipboard(String text);

        void setWhatsAppVisibility(int visibility);

        void setMessengerVisibility(int visibility);

        void setFacebookVisibility(int visibility);

        void shareOnFacebook(String shareLink);

        void shareOnMessenger(String shareLink);

        void shareBySms(String shareText);

        void shareOnWhatsApp(String shareText);

        void shareByEmail(int subjectResId, String shareText);

        void shareByOther(String shareText);
    }
}
