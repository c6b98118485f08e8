/*
 * Static setter for the contentRootProvider field declared on BaseMvpFragment, so one call serves
 * any subclass.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.ui.activities.ContentRootProvider;

final public class MvpFragmentInjector {

    public static void injectContentRootProvider(BaseMvpFragment target, ContentRootProvider contentRootProvider) {
        target.contentRootProvider = contentRootProvider;
    }

}
