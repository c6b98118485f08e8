/*
 * RxJava Action that calls hideProgress on the HistoryView given to create; the view is held in a
 * final field and used on every run.
 */
package com.velleza.android.presenters;

import com.velleza.android.calculator.HistoryView;

import io.reactivex.functions.Action;
/**
 * A completion action that hides the progress indicator on the view captured when it was created.
 */
final class HideTransactionsProgressAction implements Action {
  private final HistoryView view;

  private HideTransactionsProgressAction(HistoryView view) {
    this.view = view;
  }

  /**
   * Hands back the action as a plain Action, so callers never see this class directly.
   */
  static Action create(HistoryView view) {
    return new HideTransactionsProgressAction(view);
  }

  @Override
  public void run() {
    view.hideProgress();
  }
}
