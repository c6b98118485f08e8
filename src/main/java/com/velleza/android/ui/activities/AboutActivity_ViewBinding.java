/*
 * ButterKnife binding for AboutActivity. The constructor looks up the four views the activity
 * needs and assigns them to its fields, then attaches debounced click listeners that call the
 * activity's five click handlers. It keeps the clicked views so that unbind can detach those
 * listeners and null every field, after which the superclass releases its own bindings. A binding
 * can be unbound only once, and a second call throws.
 */
package com.velleza.android.ui.activities;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

public class AboutActivity_ViewBinding extends MvpActivity_ViewBinding {

    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private AboutActivity target;

    /**
     * These fields hold the views that received click listeners, not listener objects, so unbind
     * can call setOnClickListener(null) on them.
     */
    private View likeOnFacebookListener;
    private View followOnTwitterListener;
    private View rateAppListener;
    private View termsListener;
    private View privacyListener;

    public AboutActivity_ViewBinding(final AboutActivity target,
            View source) {
        // The superclass binds its own part first, before this class fills the AboutActivity
        // fields.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and it
        // uses the quoted description in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'toolbar'", Toolbar.class);
        target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.versionTextView = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'versionTextView'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.like_on_facebook, "method 'onLikeOnFacebookClicked'");
        likeOnFacebookListener = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before its reset
        // runs, so a double tap fires the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLikeOnFacebookClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_on_twitter, "method 'onFollowOnTwitterClicked'");
        followOnTwitterListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFollowOnTwitterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_app, "method 'onRateAppClicked'");
        rateAppListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRateAppClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms_and_conditions, "method 'onTermsAndConditionsClicked'");
        termsListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTermsAndConditionsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onPrivacyPolicyClicked'");
        privacyListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPrivacyPolicyClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind finds target null and fails rather than touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.headerBarLayout = null;
        target.nestedScrollView = null;
        target.versionTextView = null;

        // Clearing each listener drops the anonymous class, which captured the activity through
        // target.
        likeOnFacebookListener.setOnClickListener(null);
        likeOnFacebookListener = null;
        followOnTwitterListener.setOnClickListener(null);
        followOnTwitterListener = null;
        rateAppListener.setOnClickListener(null);
        rateAppListener = null;
        termsListener.setOnClickListener(null);
        termsListener = null;
        privacyListener.setOnClickListener(null);
        privacyListener = null;

        // super.unbind runs last, after this subclass has cleared its own fields.
        super.unbind();
    }
}
