/*
 * Lists payment methods as tappable rows inside a HeaderFooterAdapter, which asks it for basic
 * holders, bindings and a count. Each row shows the method name, a description or a fallback
 * maximum-amount label, any fee texts, and an icon loaded from a URL, and is styled enabled or
 * disabled from the view model. Taps go to the MethodSelectListener with the method the row last
 * bound.
 */
package com.velleza.android.ui.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velleza.android.R;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.ui.viewmodel.PaymentMethodViewModel;

import java.util.List;

public class PaymentMethodListAdapter extends HeaderFooterAdapter {

    public interface MethodSelectListener {
        void onMethodSelected(PaymentMethodViewModel methodViewModel);
    }

    /**
     * Stored as given, not copied; a null list counts as zero rows.
     */
    private final List<PaymentMethodViewModel> methods;
    private final MethodSelectListener listener;

    public PaymentMethodListAdapter(List<PaymentMethodViewModel> methods, MethodSelectListener listener) {
        this.methods = methods;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createBasicViewHolder(ViewGroup parent, int viewType) {
        final Context ctx = parent.getContext();
        final View methodView = LayoutInflater.from(ctx)
                .inflate(R.layout.item_payment_method, parent, false);
        return new PaymentMethodViewHolder(ctx, methodView, listener);
    }

    @Override
    protected void bindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentMethodViewModel methodViewModel = methods.get(position);
        PaymentMethodViewHolder methodViewHolder = (PaymentMethodViewHolder) holder;
        methodViewHolder.bind(methodViewModel);
    }

    @Override
    public int getBasicItemCount() {
        return methods != null ? methods.size() : 0;
    }

    static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

        /**
         * Resolved once per holder from the context, so each bind only reapplies them.
         */
        private final int primaryColor;
        private final int disabledColor;
        private final int secondaryColor;

        @BindView(R.id.name)
        TextView methodNameView;
        @BindView(R.id.description)
        TextView methodDescriptionView;
        @BindView(R.id.fees_description)
        TextView methodFeesDescriptionView;
        @BindView(R.id.unavailable)
        TextView unavailableIcon;
        @BindView(R.id.payment_method_icon)
        ImageView icon;

        private PaymentMethodViewModel method;

        PaymentMethodViewHolder(Context ctx, View itemView, final MethodSelectListener listener) {
            super(itemView);

            primaryColor = ContextCompat.getColor(ctx, R.color.dark_grey_blue);
            disabledColor = ContextCompat.getColor(ctx, R.color.dark_grey_blue_40);
            secondaryColor = ContextCompat.getColor(ctx, R.color.dark_grey_blue_60);

            ButterKnife.bind(this, itemView);
            // The lambda reads method at tap time, so a recycled row reports the item from its
            // latest bind.
            itemView.setOnClickListener(v -> listener.onMethodSelected(method));
        }

        void bind(PaymentMethodViewModel method) {
                    this.method = method;

            // Fee texts are joined with a blank line between them. When there are none, the fee
            // view is emptied and set to GONE.
            final boolean feesExist = !method.getMethodFeesDescriptions().isEmpty();

            methodNameView.setText(method.getMethodName());
            methodDescriptionView.setText(buildDescription(this.method));
            methodFeesDescriptionView.setText(feesExist ? joinFees(method.getMethodFeesDescriptions()) : "");
            methodFeesDescriptionView.setVisibility(feesExist ? View.VISIBLE : View.GONE);

            // setEnabled(false) marks the row disabled, so it delivers no clicks to the listener,
            // and the unavailable marker is shown.
            if (method.isEnabled()) {
                setEnabledStyle();
            } else {
                setDisabledStyle();
            }

            String iconUrl = method.getIcon();
            // Picasso loads the image asynchronously; only a non-null URL starts a load and makes
            // the icon visible.
            if (iconUrl != null) {
                Picasso.get()
                        .load(iconUrl)
                        .into(icon);
                icon.setVisibility(View.VISIBLE);
            }

            // The method code is stored as the row's tag, so code that holds only the view can
            // tell which method it shows.
            itemView.setTag(method.getCode());
        }

        private void setEnabledStyle() {
            itemView.setEnabled(true);
            unavailableIcon.setVisibility(View.GONE);
            methodNameView.setTextColor(primaryColor);
            methodDescriptionView.setTextColor(secondaryColor);
            methodFeesDescriptionView.setTextColor(secondaryColor);
        }

        private void setDisabledStyle() {
            itemView.setEnabled(false);
            unavailableIcon.setVisibility(View.VISIBLE);
            methodNameView.setTextColor(disabledColor);
            methodDescriptionView.setTextColor(disabledColor);
            methodFeesDescriptionView.setTextColor(disabledColor);
        }

        /**
         * A description that MoneyFormatter.isBlank judges blank is replaced by the limit label,
         * filled with the maximum formatted in the send currency.
         */
        private String buildDescription(PaymentMethodViewModel method) {
            final String description = method.getDescription();
            if (MoneyFormatter.isBlank(description)) {
                return itemView.getContext().getString(R.string.label_limit_amount,
                        MoneyFormatter.formatWithOptionalCode(method.getMaximum(),
                                method.getSendCurrency()));
            }
            return description;
        }

        private String joinFees(List<String> fees) {
            return MoneyFormatter.join("\n\n", fees);
        }

    }

}
