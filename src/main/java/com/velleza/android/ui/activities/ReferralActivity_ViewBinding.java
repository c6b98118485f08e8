/*
 * Binds five ReferralActivity fields by id and attaches debounced click listeners to five buttons
 * that call the matching on...Clicked methods. Each button is kept in its own field so unbind can
 * detach the listener after clearing the activity's fields. The base binding runs first when
 * binding and last when unbinding.
 */
package com.velleza.android.ui.activities;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

public class ReferralActivity_ViewBinding extends MvpActivity_ViewBinding {

    /**
     * Set to null first in unbind; a null value marks the binding as released.
     */
    private ReferralActivity target;
    /**
     * Despite the names, these fields hold the buttons themselves, not listeners; unbind uses them
     * to remove each button's listener.
     */
    private View shareInviteListener;
    private View shareByEmailListener;
    private View copyLinkListener;
    private View faqListener;
    private View termsListener;

    public ReferralActivity_ViewBinding(final ReferralActivity target,
            View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws, naming the quoted field, if its id is missing or the view has
        // another type.
        target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.inviteCodeView = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCodeView'", TextView.class);
        target.rewardAmountView = Utils.findRequiredViewAsType(source, R.id.reward_amount, "field 'rewardAmountView'", TextView.class);
        target.qualifyingAmountView = Utils.findRequiredViewAsType(source, R.id.qualifying_amount, "field 'qualifyingAmountView'", TextView.class);

        View view;
        // The buttons are looked up only for their clicks; the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.share_invite, "method 'onShareInviteClicked'");
        shareInviteListener = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so one tap shares once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareInviteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_by_email, "method 'onShareByEmailClicked'");
        shareByEmailListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareByEmailClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_link, "method 'onCopyLinkClicked'");
        copyLinkListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCopyLinkClicked();
            }
        });
        // The FAQ and terms handlers open web pages directly from the activity rather than through
        // the presenter.
        view = Utils.findRequiredView(source, R.id.referral_faq, "method 'onFaqClicked'");
        faqListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFaqClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.referral_terms, "method 'onTermsClicked'");
        termsListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTermsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReferralActivity target = this.target;
        // A second unbind fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBarLayout = null;
        target.nestedScrollView = null;
        target.inviteCodeView = null;
        target.rewardAmountView = null;
        target.qualifyingAmountView = null;

        // Detaching the listeners keeps late taps from reaching an activity whose fields are
        // already null.
        shareInviteListener.setOnClickListener(null);
        shareInviteListener = null;
        shareByEmailListener.setOnClickListener(null);
        shareByEmailListener = null;
        copyLinkListener.setOnClickListener(null);
        copyLinkListener = null;
        faqListener.setOnClickListener(null);
        faqListener = null;
        termsListener.setOnClickListener(null);
        termsListener = null;

        // The base binding is released last, mirroring the order used when binding.
        super.unbind();
    }
}
