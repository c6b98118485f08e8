/*
 * Hides the soft keyboard for a view right away, after the next frame, or for a dialog fragment.
 * All three paths end in hideKeyboard, which asks the input method manager to close the keyboard
 * tied to the view's window token.
 */
package com.velleza.android.app;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils
{
    /** A null view (nothing focused) is ignored. */
    public static void hideKeyboard(View view) {
        if (view == null)
            return;

        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case the call is skipped. Flags 0 asks for no
        // special hide behavior.
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Waits for the next frame, so a keyboard the focus change is still showing goes too. */
    public static void hideKeyboardDelayed(final View view) {
        if (view != null)
            view.post(() -> hideKeyboard(view));
    }

    /** Dialog fragments keep the focus in their own window, not the activity's. */
    public static void hideKeyboardForFragment(DialogFragment fragment) {
        if (fragment.getDialog() != null && fragment.getDialog().getWindow() != null)
            hideKeyboard(fragment.getDialog().getWindow().getDecorView());
        else
            hideKeyboard(fragment.getView());
    }
}
