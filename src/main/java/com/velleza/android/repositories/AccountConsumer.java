/*
 * Adapts PrerequisiteDefaults into an RxJava Consumer, so RemoteUserRepository can fill a Form's
 * empty prerequisites from doOnNext as the form passes through.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.mydetails.PrerequisiteDefaults;

final class AccountConsumer implements io.reactivex.functions.Consumer {

  private final PrerequisiteDefaults accountDetails;

  private AccountConsumer(PrerequisiteDefaults accountDetails) {
    this.accountDetails = accountDetails;
  }

  static io.reactivex.functions.Consumer accountDetails(PrerequisiteDefaults accountDetails) {
    return new AccountConsumer(accountDetails);
  }

  @Override
  public void accept(Object o) {
    // Any item that is not a Form fails this cast with a ClassCastException.
    accountDetails.fillEmptyPrerequisites((Form) o);
  }
}
