/*
 * Gives MyDetailsActivity its MyDetailsPresenter by assigning the argument to the activity's
 * myDetailsPresenter field.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.mydetails.MyDetailsPresenter;

public final class MyDetailsActivityInjector {
    public static void inject(MyDetailsActivity activity, MyDetailsPresenter myDetailsPresenter) {
        activity.myDetailsPresenter = myDetailsPresenter;
    }
}
