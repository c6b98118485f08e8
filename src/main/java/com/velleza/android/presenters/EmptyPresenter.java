/*
 * Presenter that adds nothing to BasePresenter and declares no view type.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.navigation.BasePresenter;

public class EmptyPresenter extends BasePresenter {

    EmptyPresenter() {}
}
