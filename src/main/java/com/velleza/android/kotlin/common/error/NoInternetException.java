/*
 * Application error for lost connectivity, pairing the NO_INTERNET code with its string resource
 * message.
 */
package com.velleza.android.kotlin.common.error;

import com.velleza.android.kotlin.R;

public class NoInternetException extends ApplicationException {
  public NoInternetException() {
    super(ErrorCode.NO_INTERNET, R.string.error_no_internet_connection);
  }
}
