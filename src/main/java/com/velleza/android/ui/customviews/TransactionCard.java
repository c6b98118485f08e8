/*
 * A RelativeLayout card that shows one Transaction: the destination country's flag, the recipient
 * name, a date-and-service line, and the send and receive amounts. It is created through
 * inflateFrom from the transaction_card layout, and its child views are bound in onFinishInflate.
 * setTransaction then fills them, so it needs a card that finished inflating outside the layout
 * editor.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.kotlin.api.payment.Price;
import com.velleza.android.kotlin.common.country.Country;
import com.velleza.android.kotlin.common.util.DateUtils;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

public class TransactionCard extends RelativeLayout {

    @BindView(R.id.country_flag) ImageView countryFlagView;

    @BindView(R.id.recipient_name) TextView recipientNameView;

    @BindView(R.id.transaction_date_delivery_method) TextView transactionDateDeliveryMethodView;

    @BindView(R.id.send_amount) TextView sendAmountView;

    @BindView(R.id.receive_amount) TextView receiveAmountView;

    public static TransactionCard inflateFrom(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The layout's root must be a TransactionCard for the cast to succeed. attachToRoot is
        // false, so the parent supplies layout params but the caller adds the card itself.
        return (TransactionCard) layoutInflater.inflate(R.layout.transaction_card, parent, false);
    }

    public TransactionCard(Context context) {
        this(context, null, 0);
    }

    public TransactionCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransactionCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Skips binding in the layout editor preview, where the bound fields then stay null.
        if (isInEditMode()) {
            return;
        }

        ButterKnife.bind(this);
    }

    public void setTransaction(Transaction transaction) {
        Country country = Country.Companion.fromCountryCode(transaction.getReceiveCountry());
        countryFlagView.setImageResource(country.getFlagResId());

        recipientNameView.setText(transaction.getRecipientName());

        // Joins the formatted timestamp and the service name with a bullet; a date text D and a
        // service S give "D • S".
        String transactionDateDelivery = String.format(
                "%s \u2022 %s",
                DateUtils.formatDate(transaction.getTimeStamp()),
                transaction.getServiceName()
        );
        transactionDateDeliveryMethodView.setText(transactionDateDelivery);

        Price price = transaction.getPrice();

        // Each amount is formatted with its own currency, so send and receive can show different
        // currencies.
        sendAmountView.setText(
                MoneyFormatter.formatWithOptionalCode(price.getSend(), price.getSendCurrency())
        );

        receiveAmountView.setText(
                MoneyFormatter.formatWithOptionalCode(
                        price.getReceive(),
                        price.getReceiveCurrency()
                )
        );
    }

}
