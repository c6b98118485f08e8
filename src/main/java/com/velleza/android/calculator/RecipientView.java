/*
 * Commands for the recipient list: show or hide loading, display recipients, put one back at a
 * given list position, and open the add-recipient flow.
 */
package com.velleza.android.calculator;

import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.common.navigation.BaseView;

import java.util.List;

/**
 * View of the recipient list.
 */
public interface RecipientView extends BaseView {
    void showLoading();

    void hideLoading();

    void showRecipients(List<Recipient> recipients);

    void restoreRecipient(Recipient recipient, int position);

    void openAddRecipient();
}
