/*
 * RxJava Action that calls hideLoading on the RecipientView passed to create each time it runs;
 * the private constructor makes create the only way to build one.
 */
package com.velleza.android.presenters;

import com.velleza.android.calculator.RecipientView;

import io.reactivex.functions.Action;
/**
 * A completion action that hides the loading indicator on the view it was created with.
 */
final class HideRecipientsLoadingAction implements Action {
  private final RecipientView view;

  /**
   * The view is captured at creation; later view changes are not seen.
   */
  private HideRecipientsLoadingAction(RecipientView view) {
    this.view = view;
  }

  static Action create(RecipientView view) {
    return new HideRecipientsLoadingAction(view);
  }

  @Override
  public void run() {
    view.hideLoading();
  }
}
