/*
 * Resolves the nine child views of a TickSelectionView under source and stores them in its fields.
 * The three text views and four tick images are cast to their types, while the tick container and
 * the main content stay plain Views. Every lookup is required. unbind nulls all nine fields and
 * throws when called on a binding that was already cleared.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class TickSelectionView_ViewBinding implements Unbinder {
  private TickSelectionView target;

  public TickSelectionView_ViewBinding(TickSelectionView target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    // Held as a plain View, so the container can be any view type, and likewise the main content
    // below.
    target.tickContainer = Utils.findRequiredView(source, R.id.tick_container, "field 'tickContainer'");
    target.tick = Utils.findRequiredViewAsType(source, R.id.tick, "field 'tick'", ImageView.class);
    target.tickEmpty = Utils.findRequiredViewAsType(source, R.id.tick_empty, "field 'tickEmpty'", ImageView.class);
    target.tickSadFace = Utils.findRequiredViewAsType(source, R.id.tick_sad_face, "field 'tickSadFace'", ImageView.class);
    target.tickNoOption = Utils.findRequiredViewAsType(source, R.id.tick_no_option, "field 'tickNoOption'", ImageView.class);
    target.mainContent = Utils.findRequiredView(source, R.id.main_content, "field 'mainContent'");
  }

  @Override
  public void unbind() {
    TickSelectionView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields makes a later unbind throw instead of repeating.
    this.target = null;

    target.label = null;
    target.title = null;
    target.prompt = null;
    target.tickContainer = null;
    target.tick = null;
    target.tickEmpty = null;
    target.tickSadFace = null;
    target.tickNoOption = null;
    target.mainContent = null;
  }
}
