/*
 * Static setter that assigns the SharePresenter field of a ShareBottomSheetDialogFragment.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.presenters.SharePresenter;

final public class ShareBottomSheetDialogFragmentInjector {

    public static void injectSharePresenter(ShareBottomSheetDialogFragment target, SharePresenter sharePresenter) {
        target.sharePresenter = sharePresenter;
    }

}
