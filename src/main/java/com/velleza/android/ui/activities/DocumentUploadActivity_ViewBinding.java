/*
 * Connects DocumentUploadActivity to its inflated layout. After the base class binding, the
 * constructor looks up the toolbar and both content groups by type. For each of the three buttons
 * it stores the view on the activity, keeps a private reference and adds a debounced click
 * listener that calls the matching activity method. unbind clears the activity's fields, removes
 * each listener through the private references and then lets the base class unbind; a second call
 * throws.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class DocumentUploadActivity_ViewBinding extends MvpActivity_ViewBinding {
    private DocumentUploadActivity target;

    /**
     * These private references let unbind remove the listeners even after the activity's own
     * button fields have been set to null.
     */
    private View learnMoreButtonView;

    private View uploadButtonView;

    private View okGotItButtonView;

    public DocumentUploadActivity_ViewBinding(DocumentUploadActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.preUploadContent = Utils.findRequiredViewAsType(source, R.id.pre_upload_content, "field 'preUploadContent'", ViewGroup.class);
        target.postUploadContent = Utils.findRequiredViewAsType(source, R.id.post_upload_content, "field 'postUploadContent'", ViewGroup.class);

        // findRequiredView throws when the id is not in the layout. The description names both the
        // field and the method, so the error shows what needed the view.
        View learnMoreButton = Utils.findRequiredView(source, R.id.learn_more_button, "field 'learnMoreButton' and method 'onLearnMoreButtonClicked'");
        target.learnMoreButton = learnMoreButton;
        learnMoreButtonView = learnMoreButton;
        // DebouncingOnClickListener ignores clicks that arrive before an earlier click has
        // finished, so a quick double tap calls the handler only once.
        learnMoreButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLearnMoreButtonClicked();
            }
        });

        View uploadButton = Utils.findRequiredView(source, R.id.upload_button, "field 'uploadButton' and method 'onUploadButtonClicked'");
        target.uploadButton = uploadButton;
        uploadButtonView = uploadButton;
        uploadButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUploadButtonClicked();
            }
        });

        View okGotItButton = Utils.findRequiredView(source, R.id.ok_got_it_button, "field 'okGotItButton' and method 'onOkGotItButtonClicked'");
        target.okGotItButton = okGotItButton;
        okGotItButtonView = okGotItButton;
        okGotItButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOkGotItButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DocumentUploadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.preUploadContent = null;
        target.postUploadContent = null;
        target.learnMoreButton = null;
        target.uploadButton = null;
        target.okGotItButton = null;

        // Each listener holds the activity through the captured target parameter, so removing the
        // listeners ends that reference from the views.
        learnMoreButtonView.setOnClickListener(null);
        learnMoreButtonView = null;
        uploadButtonView.setOnClickListener(null);
        uploadButtonView = null;
        okGotItButtonView.setOnClickListener(null);
        okGotItButtonView = null;

        super.unbind();
    }
}
