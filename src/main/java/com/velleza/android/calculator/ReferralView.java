/*
 * Commands for the refer-a-friend screen: show the reward and qualifying amounts and the invite
 * code, offer share, email and copy-link options, and finish.
 */
package com.velleza.android.calculator;

import com.velleza.android.kotlin.common.navigation.BaseView;

/**
 * View of the refer-a-friend screen.
 */
public interface ReferralView extends BaseView {
    void showRewardAmounts(String rewardAmount, String qualifyingAmount);

    void showInviteCode(String inviteCode);

    void showShareDialog(int titleRes, String message, String link, int labelRes);

    void showEmailShare(String inviteCode);

    void showCopyLink(String inviteCode);

    void finish();
}
