/*
 * Callback that receives a single value of type T.
 */
package com.velleza.android.ui.adapters;

public interface ValueCallback<T> {
    void onValue(T value);
}
