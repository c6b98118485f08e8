/*
 * A presenter whose one action forwards finish() to its view, which is declared by FinishView.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;

public class FinishPresenter extends BasePresenter<FinishPresenter.FinishView> {

    FinishPresenter() {
    }

    public void finish() {
        getView().finish();
    }

    public interface FinishView extends BaseView {
        void finish();
    }
}
