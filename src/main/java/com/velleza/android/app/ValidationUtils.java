/*
 * Static input checks for email, phone and password strings, each returning false for input that
 * MoneyFormatter.isBlank flags before any pattern runs; only the password check reports its
 * failure, through a caller-supplied ErrorHandler.
 */
package com.velleza.android.app;

import com.velleza.android.R;

import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils
{
    public static boolean isValidEmail(String str) {
        if (MoneyFormatter.isBlank(str))
            return false;

        Pattern emailPattern = Pattern.compile(
                "^[A-Z0-9a-z\\._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}$");
        return emailPattern.matcher(str).matches();
    }

    public static boolean isValidPhone(String str) {
        if (MoneyFormatter.isBlank(str))
            return false;

        // Only the first plus sign is dropped, so "+123" passes while "12 34" or "++1" fail.
        return str.trim().replaceFirst("\\+", "").matches("\\d+");
    }

    public static boolean isValidPassword(String str, ErrorHandler errorHandler) {
        if (MoneyFormatter.isBlank(str)) {
            errorHandler.onError(R.string.error_empty_password);
            return false;
        }

        // The lookaheads demand 8 to 16 characters in total and at least one digit anywhere, so
        // "abcdefg1" passes and "abcdefgh" fails.
        Pattern passwordPattern = Pattern.compile("(?=^.{8,16}$)(?=^.*[\\d]+)^.*$");
        Matcher matcher = passwordPattern.matcher(str);

        if (!matcher.matches()) {
            errorHandler.onError(R.string.label_set_new_password);
            return false;
        }

        return true;
    }

    public interface ErrorHandler {
        void onError(int stringResId);
    }
}
