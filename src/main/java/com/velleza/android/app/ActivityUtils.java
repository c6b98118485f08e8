package com.velleza.android.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.Bank;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.common.navigation.MessageView;

import timber.log.Timber;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ActivityUtils
{
    /**
     * Copies by round-tripping obj through Java serialization, so every object reachable from it
     * must be Serializable. On IOException or ClassNotFoundException the stack trace is printed
     * and null is returned. A null obj also yields null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T deepCopy(T obj) {
        T result = null;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutput objectOutput = null;
        ByteArrayInputStream bis = null;
        ObjectInput objectInput = null;
        try {
            // The whole object graph is written into the in-memory buffer, and its bytes are then
            // read back into new objects. If writing fails, bis and objectInput stay null and
            // closeQuietly skips them.
            objectOutput = new ObjectOutputStream(bos);
            objectOutput.writeObject(obj);
            bis = new ByteArrayInputStream(bos.toByteArray());
            objectInput = new ObjectInputStream(bis);
            // The unchecked cast holds because the bytes were written from obj itself, so the
            // object read back has obj's class.
            result = (T)objectInput.readObject();
        } catch (IOException | ClassNotFoundException ex) {
            ex.printStackTrace();
        } finally {
            // Each close is attempted on its own and failures are swallowed, so one failing stream
            // does not stop the others from closing.
            closeQuietly(bos);
            closeQuietly(bis);
            closeQuietly(objectOutput);
            closeQuietly(objectInput);
        }

        return result;
    }

    /**
     * Accepts Object because ObjectInput and ObjectOutput extend only AutoCloseable, not
     * Closeable. That is why they are checked before the Closeable branch.
     */
    private static void closeQuietly(Object stream) {
        try {
            if (stream != null) {
                if (stream instanceof ObjectInput) {
                    ((ObjectInput) stream).close();
                } else if (stream instanceof ObjectOutput) {
                    ((ObjectOutput) stream).close();
                } else if (stream instanceof Closeable) {
                    ((Closeable) stream).close();
                }
            }
        } catch (Exception ex) {}
    }

    /**
     * v must not be null, since length() is called on it. Empty and unparsable input both give 0.
     * For example, "1e3" gives 1000.0 and "abc" gives 0.0.
     */
    public static double toDoubleOrZero(String v) {
        if (v.length() == 0)
            return 0;

        double result;
        try {
            // Double.valueOf also accepts exponents, a trailing d or f, surrounding whitespace,
            // "NaN" and "Infinity"; for example, "2.5f" gives 2.5.
            result = Double.valueOf(v);
        } catch (NumberFormatException ex) {
            result = 0d;
        }
        return result;
    }

    public static void sendEmail(MessageView view,
                                 Context ctx,
                                 String address,
                                 String subject,
                                 String message) {
        // ACTION_SEND with type message/rfc822 limits the chooser to apps that declare they handle
        // mail. EXTRA_EMAIL must be a String array, even for one address.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, message);

        // With no activity able to handle message/rfc822, startActivity would throw
        // ActivityNotFoundException, so the user is shown a message instead.
        if (i.resolveActivity(ctx.getPackageManager()) == null)
            view.showMessageResource(R.string.error_no_email_app);
        else
            ctx.startActivity(i);
    }

    /**
     * template1Id is passed through unchanged as the message body; it is not looked up as a
     * resource.
     */
    public static void sendTemplatedEmail(MessageView view,
                                          Context ctx,
                                          String address,
                                          String subject1,
                                          String subject2,
                                          String template1Id) {
        sendEmailWithPrompt(view, ctx, address, subject1, subject2, false, template1Id);
    }

    /**
     * Works like sendTemplatedEmail but picks the feedback subject resource and sends no body.
     */
    public static void sendFeedbackEmail(MessageView view,
                                         Context ctx,
                                         String address,
                                         String subject1,
                                         String subject2) {
        sendEmailWithPrompt(view, ctx, address, subject1, subject2, true, null);
    }

    /**
     * The chosen subject resource is formatted with subject1, subject2 and the device/app info, in
     * that order. template becomes the body; feedback mail is sent with a null body.
     */
    private static void sendEmailWithPrompt(MessageView view,
                                            Context ctx,
                                            String address,
                                            String subject1,
                                            String subject2,
                                            boolean isFeedback,
                                            String template) {
        int subjectResId = isFeedback ? R.string.prompt_subject_feedback
                                      : R.string.prompt_subject_message;

        // Example: with subject1 "Help" and subject2 "Transfer", the resource receives "Help",
        // "Transfer" and the app-info string as its three format arguments. The string resource
        // decides how they are laid out.
        String subject = ctx.getString(subjectResId, subject1, subject2, buildAppInfo(ctx));

        sendEmail(view, ctx, address, subject, /* message= */ template);
    }

    private static String buildAppInfo(Context ctx) {
        // Fills the app_info resource with the manufacturer, model, Android release and version
        // name, which is "" when the package lookup failed.
        return ctx.getString(R.string.app_info,
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE,
                getVersionName(ctx));
    }

    public static String getVersionName(Context ctx) {
        // Stays "" if the package lookup fails.
        String versionName = "";
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(),
                    0
            );
            // versionName is a nullable field of PackageInfo, so the method can also return null;
            // HeaderInterceptor checks for that.
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            Timber.e(ex, "NameNotFoundException");
        }

        return versionName;
    }

    public static Integer getVersionCode(Context ctx) {
        String packageName = ctx.getPackageName();

        // Stays -1 if the package lookup fails, so the boxed result is never null.
        int versionCode = -1;

        try {
            // Reads the app's own package info with no flags, which is enough for versionCode.
            versionCode = ctx.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            Timber.e(ex, "NameNotFoundException");
        }

        return versionCode;
    }

    public static void configureWebView(WebView view) {
        // Turns off content-provider and file access and script access across file URLs, so pages
        // shown here cannot read the app's local files.
        view.getSettings().setAllowContentAccess(false);
        view.getSettings().setAllowFileAccess(false);
        view.getSettings().setAllowUniversalAccessFromFileURLs(false);
        view.getSettings().setAllowFileAccessFromFileURLs(false);

        // The mixed-content setting exists only from API 21 (LOLLIPOP).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /**
     * Two nulls are equal through the identity check. A non-null a compared with a null b relies
     * on a.equals(null) returning false.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static void vibrate(Context ctx) {
        Vibrator v = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
        // Runs one 50-millisecond vibration. Android requires the VIBRATE permission for this
        // call.
        v.vibrate(50L);
    }

    /** The form edits this copy, so the original changes only when the copy is handed back. */
    public static Recipient copyRecipient(Recipient recipient) {
        // Returns null, not the original, when serialization fails, so callers get no copy in that
        // case.
        return deepCopy(recipient);
    }

    /** Null, empty and unparsable text give 0. */
    public static double parseAmount(String text) {
        // Example: "  12.50 " is trimmed to "12.50" and gives 12.5.
        return text == null ? 0 : toDoubleOrZero(text.trim());
    }

    public static boolean isSameValue(String a, String b) {
        // Compares the numbers after parseAmount, so "1", "1.0" and " 1.00 " are the same. "",
        // null and "abc" all equal "0".
        return parseAmount(a) == parseAmount(b);
    }

    /** Banks are the same when their codes match; the branch is not compared. */
    public static boolean isSameBank(Bank a, Bank b) {
        // Gives false if either bank is null, even when both are. Two banks whose codes are both
        // null count as the same, through equalsNullSafe.
        return a != null && b != null && equalsNullSafe(a.getCode(), b.getCode());
    }
}
