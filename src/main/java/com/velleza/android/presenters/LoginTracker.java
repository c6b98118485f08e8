/*
 * Reports a login to the CRM manager, pairing the id of the account from the inherited user
 * repository with the push token the caller passes in.
 */
package com.velleza.android.presenters;

import com.velleza.android.emarsys.EmarsysCrmManager;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;

public class LoginTracker extends BasePresenter<BaseView> {

  private final EmarsysCrmManager loginCallback;

  LoginTracker(EmarsysCrmManager loginCallback) {
    this.loginCallback = loginCallback;
  }

  public void onLogin(String pushToken) {
    loginCallback.onLogin(userRepository.getConfig().getId(), pushToken);
  }

}
