/*
 * Wires a PinPadWidget to the views inflated under source. The constructor looks up the delete
 * key, the forgot key and ten digit keys, stores delete, forgot and the digit list in the widget's
 * fields, and routes every click to the widget's single onButtonClick. unbind undoes both parts:
 * it clears the widget's fields and detaches each click listener, and it may run only once per
 * binding. The constructor needs all twelve ids to be present under source, because each lookup is
 * a required one.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class PinPadWidget_ViewBinding implements Unbinder {
  /**
   * Widget being bound; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private PinPadWidget target;

  /**
   * The key views are kept here only so that unbind can remove the click listeners set on them.
   */
  private View deleteButtonView;

  private View forgotButtonView;

  private View pinpad1View;

  private View pinpad2View;

  private View pinpad3View;

  private View pinpad4View;

  private View pinpad5View;

  private View pinpad6View;

  private View pinpad7View;

  private View pinpad8View;

  private View pinpad9View;

  private View pinpad0View;

  public PinPadWidget_ViewBinding(final PinPadWidget target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error built from the description text when the id is absent
    // from source, so a layout missing any key stops binding here.
    view = Utils.findRequiredView(source, R.id.pinpad_delete, "field 'deleteButton' and method 'onButtonClick'");
    // The delete key is stored as a plain View, so any view type works for it, unlike the forgot
    // key below.
    target.deleteButton = view;
    deleteButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // handling has been posted back to the main thread, so a fast double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every key reports to this same method and passes the clicked view, which is what lets
        // the widget tell the keys apart.
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_forgot, "field 'forgotButton' and method 'onButtonClick'");
    // The forgot key must be a TextView; castView fails with the field description otherwise.
    target.forgotButton = Utils.castView(view, R.id.pinpad_forgot, "field 'forgotButton'", TextView.class);
    forgotButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // Digit keys get only a click listener here; the widget sees them individually only through
    // the buttons list set at the end.
    view = Utils.findRequiredView(source, R.id.pinpad_1, "method 'onButtonClick'");
    pinpad1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_2, "method 'onButtonClick'");
    pinpad2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_3, "method 'onButtonClick'");
    pinpad3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_4, "method 'onButtonClick'");
    pinpad4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_5, "method 'onButtonClick'");
    pinpad5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_6, "method 'onButtonClick'");
    pinpad6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_7, "method 'onButtonClick'");
    pinpad7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_8, "method 'onButtonClick'");
    pinpad8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_9, "method 'onButtonClick'");
    pinpad9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_0, "method 'onButtonClick'");
    pinpad0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // The digit views are looked up again for this list in the order 0 through 9, so index n holds
    // the key with id pinpad_n, whatever order the listeners were attached in above.
    target.buttons = Utils.listOf(
        Utils.findRequiredView(source, R.id.pinpad_0, "field 'buttons'"), 
        Utils.findRequiredView(source, R.id.pinpad_1, "field 'buttons'"), 
        Utils.findRequiredView(source, R.id.pinpad_2, "field 'buttons'"), 
        Utils.findRequiredView(source, R.id.pinpad_3, "field 'buttons'"), 
        Utils.findRequiredView(source, R.id.pinpad_4, "field 'buttons'"), 
        Utils.findRequiredView(source, R.id.pinpad_5, "field 'buttons'"), 
        Utils.findRequiredView(source, R.id.pinpad_6, "field 'buttons'"), 
        Utils.findRequiredView(source, R.id.pinpad_7, "field 'buttons'"), 
        Utils.findRequiredView(source, R.id.pinpad_8, "field 'buttons'"), 
        Utils.findRequiredView(source, R.id.pinpad_9, "field 'buttons'"));
  }

  @Override
  public void unbind() {
    // Copying the field and nulling it before the rest means a second unbind throws instead of
    // touching views already released.
    PinPadWidget target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping the widget's references and then the listeners leaves no link between the keys and
    // the widget once unbind returns.
    target.deleteButton = null;
    target.forgotButton = null;
    target.buttons = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    forgotButtonView.setOnClickListener(null);
    forgotButtonView = null;
    pinpad1View.setOnClickListener(null);
    pinpad1View = null;
    pinpad2View.setOnClickListener(null);
    pinpad2View = null;
    pinpad3View.setOnClickListener(null);
    pinpad3View = null;
    pinpad4View.setOnClickListener(null);
    pinpad4View = null;
    pinpad5View.setOnClickListener(null);
    pinpad5View = null;
    pinpad6View.setOnClickListener(null);
    pinpad6View = null;
    pinpad7View.setOnClickListener(null);
    pinpad7View = null;
    pinpad8View.setOnClickListener(null);
    pinpad8View = null;
    pinpad9View.setOnClickListener(null);
    pinpad9View = null;
    pinpad0View.setOnClickListener(null);
    pinpad0View = null;
  }
}
