/*
 * Edit text whose input connection turns a one-character backspace from the soft keyboard into
 * delete key events, so key listeners receive KEYCODE_DEL for it.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * When user deletes last digit in the field, this edit text
 * also fires delete event
 */
public class EmptyDeleteEventEditText extends AppCompatEditText {
    public EmptyDeleteEventEditText(Context context) {
        super(context);
    }

    public EmptyDeleteEventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyDeleteEventEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the platform connection so that every other call passes straight through.
        return new DeleteKeyInputConnection(super.onCreateInputConnection(outAttrs));
    }

    private class DeleteKeyInputConnection extends InputConnectionWrapper {
        DeleteKeyInputConnection(InputConnection target) {
            // The true flag marks the wrapped connection as mutable.
            super(target, true);
        }

        @Override public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // a single-character backspace is turned into delete key down and up events
            if (beforeLength == 1 && afterLength == 0) {
                // The up event is sent only if the down event was accepted, and the result is true
                // only when both were. Other lengths, such as 2 characters before the cursor, take
                // the normal path.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
