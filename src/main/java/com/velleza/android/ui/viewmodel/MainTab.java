/*
 * Lists the app's main navigation tabs. Each tab carries a selected and a deselected icon
 * resource, a string tag and a factory for its fragment. Callers pick the icon with getIconRes,
 * identify a tab by getTag, and get the tab's content from createFragment.
 */
package com.velleza.android.ui.viewmodel;

import android.support.v4.app.Fragment;

import com.velleza.android.R;
import com.velleza.android.ui.fragments.MyTransactionsFragment;
import com.velleza.android.ui.fragments.ProfileFragment;
import com.velleza.android.ui.fragments.SendMoneyFragment;
import com.velleza.android.ui.fragments.WalletFragment;
import com.velleza.android.ui.fragments.WalletLandingFragment;

import kotlin.jvm.functions.Function0;

public enum MainTab {
    /**
     * Each constant passes its fragment's newInstance method reference as the factory, so the
     * screen is only built when createFragment is called.
     */
    SEND_MONEY(R.drawable.ic_send_navbar, R.drawable.ic_send_navbar_deselected, "send_money_tab", SendMoneyFragment::newInstance),
    TRANSACTIONS(R.drawable.ic_transactions_navbar, R.drawable.ic_transactions_navbar_deselected, "transactions_tab", MyTransactionsFragment::newInstance),
    PROFILE(R.drawable.ic_account_navbar, R.drawable.ic_account_navbar_deselected, "profile_tab", ProfileFragment::newInstance),
    WALLET(R.drawable.ic_wallet_navbar, R.drawable.ic_wallet_navbar_deselected, "wallet_tab", WalletFragment::newInstance),
    /**
     * Uses the same icons as WALLET but has its own tag and fragment factory, so the two wallet
     * variants can only be told apart by tag or by the fragment they create.
     */
    WALLET_MULTIPLE_CURRENCY_ACCOUNTS(R.drawable.ic_wallet_navbar, R.drawable.ic_wallet_navbar_deselected, "wallet_tab_multiple_currency_accounts", WalletLandingFragment::newInstance);

    private final int selectedIconRes;
    private final int deselectedIconRes;
    private final String tag;
    /**
     * A Kotlin Function0 lets the Java method references above serve as no-argument fragment
     * factories.
     */
    private final Function0<Fragment> fragmentFactory;

    MainTab(int selectedIconRes, int deselectedIconRes, String tag, Function0<Fragment> fragmentFactory) {
        this.selectedIconRes = selectedIconRes;
        this.deselectedIconRes = deselectedIconRes;
        this.tag = tag;
        this.fragmentFactory = fragmentFactory;
    }

    public int getIconRes(boolean selected) {
        return selected ? selectedIconRes : deselectedIconRes;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Invokes the factory on every call and keeps no reference to the result.
     */
    public Fragment createFragment() {
        return fragmentFactory.invoke();
    }
}
