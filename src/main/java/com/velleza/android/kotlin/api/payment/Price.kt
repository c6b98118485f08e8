/*
 * Holds one payment quote: the amount sent and received with their currencies, plus fees, exchange
 * rate, discount, revenue, payment methods, promo code and a user message. Gson fills it from the
 * JSON keys named in SerializedName, and it is Serializable so it can be passed around whole.
 * Nullable numeric and flag fields are private and read through getters that turn null into 0, 0.0
 * or false. total combines the amounts, toWithdrawalPrice copies the fields into a
 * WithdrawalPrice, and PriceBuilder assembles an instance field by field.
 */
package com.velleza.android.kotlin.api.payment

import com.google.gson.annotations.SerializedName
import com.velleza.android.kotlin.api.model.WithdrawalPrice
import com.velleza.android.kotlin.common.util.Annotations.UserMessageMarker
import java.io.Serializable

/**
 * Some parameters have no default, so there is no no-argument constructor, and Gson then creates
 * the object without running the constructor; a key missing from the JSON leaves its field null
 * even where a default is written, which is why the getters below guard with ?:.
 */
data class Price(
    @SerializedName("Id")           var id: String? = null,
    @SerializedName("Send")         var send: Double,
    @SerializedName("Receive")      var receive: Double,
    @SerializedName("Fees")         private var fees: Double? = 0.0,
    @SerializedName("ExchangeRate") private var exchangeRate: Double? = 0.0,
    @SerializedName("IsSendAmount")                    private var sendAmount: Boolean? = false,
    @SerializedName("ReceiveCurrency")                 var receiveCurrency: String,
    @SerializedName("CorrespondentId")                 private var correspondentId: Int? = 0,
    @SerializedName("PaymentMethods")                  var paymentMethods: List<PaymentMethod>? = null,
    @SerializedName("TR")           private var revenue: Double? = 0.0,
    @SerializedName("Discount")     private var discount: Double? = 0.0,
    @SerializedName("PromoCode")    var promoCode: String? = null,
               @SerializedName("SendCurrency")              var sendCurrency: String,
    @UserMessageMarker var userMessage: UserMessage? = null
) : Serializable {

    /**
     * A null flag reads as false.
     */
    val isSendAmount: Boolean
        get() = sendAmount ?: false

    /**
     * Accepts null, which isSendAmount then reports as false.
     */
    fun setIsSendAmount(sendAmount: Boolean?) {
        this.sendAmount = sendAmount
    }

    fun getRevenue(): Double = revenue ?: 0.0

    fun getCorrespondentId(): Int = correspondentId ?: 0

    fun getFees(): Double = fees ?: 0.0

    fun getExchangeRate(): Double = exchangeRate ?: 0.0

    fun getDiscount(): Double = discount ?: 0.0

    fun setDiscount(discount: Double?) {
        this.discount = discount
    }

    /**
     * For example send 100.0, fees 2.5 and discount 5.0 give 97.5; receive and exchange rate play
     * no part, and a null fee or discount counts as 0.0.
     */
    val total: Double
        get() = send + getFees() - getDiscount()

    /**
     * Requires id to be set, since id!! throws NullPointerException on null. Other null fields are
     * passed as 0.0, 0 or false, the same values the getters return.
     */
    fun toWithdrawalPrice(): WithdrawalPrice {
        return WithdrawalPrice(
            id!!,
            send,
            receive,
            sendAmount ?: false,
            fees ?: 0.0,
            discount ?: 0.0,
            exchangeRate ?: 0.0,
            sendCurrency,
            receiveCurrency,
            correspondentId ?: 0
        )
    }

    data class UserMessage(val title: Int = 0, val content: Int = 0) : Serializable

    /**
     * Starts with zero amounts and empty currency strings, so build succeeds even if nothing was
     * set.
     */
    class PriceBuilder {
        var id: String? = null
        var send: Double = 0.0
        var receive: Double = 0.0
        var fees: Double? = 0.0
        var exchangeRate: Double? = 0.0
        var sendAmount: Boolean? = false
        var receiveCurrency: String = ""
        var correspondentId: Int? = 0
        var paymentMethods: List<PaymentMethod>? = null
        var revenue: Double? = 0.0
        var discount: Double? = 0.0
        var promoCode: String? = null
        var sendCurrency: String = ""
        var userMessage: UserMessage? = null

        fun id(id: String?) = apply { this.id = id }
        fun send(send: Double) = apply { this.send = send }
        fun receive(receive: Double) = apply { this.receive = receive }
        fun fees(fees: Double?) = apply { this.fees = fees }
        fun exchangeRate(exchangeRate: Double?) = apply { this.exchangeRate = exchangeRate }
        fun sendAmount(sendAmount: Boolean?) = apply { this.sendAmount = sendAmount }
        fun receiveCurrency(receiveCurrency: String) = apply { this.receiveCurrency = receiveCurrency }
        fun correspondentId(correspondentId: Int?) = apply { this.correspondentId = correspondentId }
        fun paymentMethods(paymentMethods: List<PaymentMethod>?) = apply { this.paymentMethods = paymentMethods }
        fun revenue(revenue: Double?) = apply { this.revenue = revenue }
        fun discount(discount: Double?) = apply { this.discount = discount }
        fun promoCode(promoCode: String?) = apply { this.promoCode = promoCode }
        fun sendCurrency(sendCurrency: String) = apply { this.sendCurrency = sendCurrency }
        fun userMessage(userMessage: UserMessage?) = apply { this.userMessage = userMessage }

        /**
         * Passes nullable values through unchanged, so a null set here reaches Price and is masked
         * only by its getters. Each call makes a new Price from the current values, but the
         * paymentMethods list is handed over as the same reference.
         */
        fun build(): Price = Price(
            id,
            send,
            receive,
            fees,
            exchangeRate,
            sendAmount,
            receiveCurrency,
            correspondentId,
            paymentMethods,
            revenue,
            discount,
            promoCode,
            sendCurrency,
            userMessage
        )
    }
}
