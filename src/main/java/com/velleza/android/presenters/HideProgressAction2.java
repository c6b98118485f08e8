package com.velleza.android.presenters;

import com.velleza.android.calculator.HistoryView;

import io.reactivex.functions.Action;
/**
 * A completion action that hides the progress indicator on the view captured when it was created.
 */
final class HideProgressAction2 implements Action {
  private final HistoryView view;

  private HideProgressAction2(HistoryView view) {
    this.view = view;
  }

  /**
   * Hands back the action as a plain a_2, so callers never see this class directly.
   */
  static Action create(HistoryView view) {
    return new HideProgressAction2(view);
  }

  @Override
  public void run() {
    view.hideProgress();
  }
}
