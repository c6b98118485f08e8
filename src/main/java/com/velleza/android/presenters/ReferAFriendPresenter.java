/*
 * Shows the refer-a-friend screen: it loads the user's referral and the referral rules together,
 * displays the reward and qualifying amounts and the invite code, and builds a share link from
 * them. Loaded data stays in the serializable state, so sendScreenView shows it again without a
 * request once both parts are present. The share, email and copy actions all need that data and
 * the language code that sendScreenView stores.
 */
package com.velleza.android.presenters;

import android.support.v4.util.Pair;

import com.velleza.android.R;
import com.velleza.android.calculator.ReferralView;
import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.api.model.Referral;
import com.velleza.android.kotlin.api.model.ReferralRules;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.platform.StringResolver;
import com.velleza.android.kotlin.common.repository.LookupRepository;
import com.velleza.android.kotlin.common.util.AmountFormatter;
import com.velleza.android.kotlin.common.util.LocalizationUtils;

import java.io.Serializable;
import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

public class ReferAFriendPresenter extends BasePresenter<ReferralView>
    implements StateStore<ReferAFriendPresenter.ReferAFriendState> {

  private final LookupRepository inviteRepository;
  private StringResolver shareRepository;
  private final LocalizationUtils userSession;
  private AmountFormatter currencyFormatter;

  @Getter @Setter private ReferAFriendState state;

  /**
   * inviteCode holds the language code from LocalizationUtils, which becomes a path segment of the
   * link; the referral code itself comes from referralData.
   */
  static class ReferAFriendState implements Serializable {
    String inviteCode;
    Referral referralData;
    ReferralRules rewardData;
  }

  ReferAFriendPresenter(
      LookupRepository inviteRepository,
      StringResolver shareRepository,
      LocalizationUtils userSession,
      AmountFormatter currencyFormatter) {
    this.inviteRepository = inviteRepository;
    this.shareRepository = shareRepository;
    this.userSession = userSession;
    this.currencyFormatter = currencyFormatter;
    this.state = new ReferAFriendState();
    // Screen tracking category and path are fixed at construction.
    setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/refer-a-friend");
  }

  public void sendScreenView() {
    // Refreshed on every call, even when cached data skips the load below.
    state.inviteCode = userSession.getLanguageCode();
    if (state.referralData != null && state.rewardData != null) {
      getView().showRewardAmounts(
          state.rewardData.getRewardAmountString(currencyFormatter),
          state.rewardData.getQualifyingAmountString(currencyFormatter));
      getView().showInviteCode(state.referralData.getCode());
      return;
    }
    // zip delivers a result only after both requests succeed, and a failure of either goes to the
    // error branch; the account id feeds the first request and the account's country code the
    // second.
    Account account = userRepository.getConfig();
    addDisposable(
        io.reactivex.Observable.zip(
            inviteRepository.fetchCountry(account.getId()),
            inviteRepository.fetchCurrency(account.getCountry().getCode()),
                Pair::new)
            .doOnSubscribe(
                disposable -> {
                  loadingView.showLoading();
                })
            .observeOn(scheduler.mainThread())
            .subscribe(
                referrals -> {
                  state.referralData = referrals.first;
                  state.rewardData = referrals.second;
                  getView().showRewardAmounts(
                      state.rewardData.getRewardAmountString(currencyFormatter),
                      state.rewardData.getQualifyingAmountString(currencyFormatter));
                  getView().showInviteCode(state.referralData.getCode());
                  // Loading is hidden here on success only; the error branch instead hands the
                  // error on with the flag set and closes the screen.
                  loadingView.hideLoading();
                },
                error -> {
                  errorPresenter.handleErrorWithFlag(error, true);
                  getView().finish();
                }));
  }

  /**
   * Reads rewardData and referralData, so it must follow a successful load; the message takes the
   * qualifying amount, then the reward amount, then the link.
   */
  public void shareInvite() {
    eventTrackingService.trackReferFriendAction("view invite screen", null);
    String link = inviteLink();
    String message = shareRepository.getFormattedString(
        R.string.raf_share_message,
        state.rewardData.getQualifyingAmountString(currencyFormatter),
        state.rewardData.getRewardAmountString(currencyFormatter),
        link);
    getView().showShareDialog(
        R.string.invite_with, message, link, R.string.label_share_refer_a_friend);
  }

  public void shareByEmail() {
    getView().showEmailShare(inviteLink());
  }

  public void copyLink() {
    getView().showCopyLink(inviteLink());
  }

  /**
   * Joins the host, the stored language code, a fixed r segment and the referral code into the
   * share link.
   */
  private String inviteLink() {
    return String.format(Locale.US, "https://%s/%s/r/%s",
        "www.transfer-app.example", state.inviteCode, state.referralData.getCode());
  }
}
