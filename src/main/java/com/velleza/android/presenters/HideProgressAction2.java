package com.velleza.android.presenters;

import com.velleza.android.calculator.HistoryView;

import io.reactivex.c.a_2;

/**
 * A completion action that hides the progress indicator on the view captured when it was created.
 */
final class HideProgressAction2 implements a_2 {
  private final HistoryView view;

  private HideProgressAction2(HistoryView view) {
    this.view = view;
  }

  /**
   * Hands back the action as a plain a_2, so callers never see this class directly.
   */
  static a_2 create(HistoryView view) {
    return new HideProgressAction2(view);
  }

  @Override
  public void a() {
    view.hideProgress();
  }
}
