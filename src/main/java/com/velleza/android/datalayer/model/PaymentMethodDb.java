/*
 * Persists a payment method in Realm and converts it to and from the API PaymentMethod. The
 * payment type is kept as its enum name, and each card type is kept as a RealmStringDb holding
 * that name. getPaymentType and getCardType turn those names back into constants with valueOf.
 * Fees go through FeeDb's own converters, and both lists pass through the RealmMaps helpers.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.app.RealmMaps;
import com.velleza.android.kotlin.api.payment.CardType;
import com.velleza.android.kotlin.api.payment.PaymentMethod;
import com.velleza.android.kotlin.api.payment.PaymentMethodType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_velleza_android_datalayer_model_PaymentMethodDbRealmProxyInterface;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Builder(builderClassName = "PaymentMethodDbBuilder")
public class PaymentMethodDb extends RealmObject implements com_velleza_android_datalayer_model_PaymentMethodDbRealmProxyInterface {
    private Integer id;
    private String code;
    /**
     * Holds PaymentMethodType.name(), or null when the API type is null.
     */
    private String type;
    private String name;
    private Double maximum;
    private String description;
    private RealmList<FeeDb> fees;
    /**
     * Each entry wraps a CardType constant's name; for example, a constant X is stored as value
     * "X".
     */
    private RealmList<RealmStringDb> cardTypes;

    public static PaymentMethodDb fromApiModel(final PaymentMethod paymentMethod) {
        return builder()
                .id(paymentMethod.getId())
                .code(paymentMethod.getCode())
                .type((paymentMethod.getType() != null ? paymentMethod.getType().name() : null))
                .name(paymentMethod.getName())
                .maximum(paymentMethod.getMaximum())
                .description(paymentMethod.getDescription())
                .fees(RealmMaps.mapToRealmList(paymentMethod.getFees(), FeeDb::fromApiModel))
                .cardTypes(RealmMaps.mapToRealmList(paymentMethod.getCardTypes(), c -> new RealmStringDb(c.name())))
                .build();
    }

    public PaymentMethod toApiModel() {
        // Arguments are positional, so their order must follow the PaymentMethod constructor. The
        // type and card types are rebuilt here from their stored names.
        return new PaymentMethod(
                realmGet$id(),
                realmGet$code(),
                null,
                realmGet$name(),
                realmGet$maximum(),
                getPaymentType(),
                RealmMaps.mapRealmList(realmGet$cardTypes(), c -> getCardType(c.getValue())),
                RealmMaps.mapRealmList(realmGet$fees(), FeeDb::toApiModel),
                realmGet$description()
        );
    }

    /**
     * If the stored name has no matching PaymentMethodType constant, valueOf throws
     * IllegalArgumentException, so stored names must stay in step with the enum. A null name gives
     * null.
     */
    private PaymentMethodType getPaymentType() {
        return realmGet$type() != null ? PaymentMethodType.valueOf(realmGet$type()) : null;
    }

    /**
     * Follows the same rule as getPaymentType, applied to CardType. Null maps to null, an unknown
     * name throws IllegalArgumentException, and value "X" yields CardType.X when that constant
     * exists.
     */
    private static CardType getCardType(String cardType) {
        return cardType != null ? CardType.valueOf(cardType) : null;
    }

    @Override
    public RealmList<RealmStringDb> realmGet$cardTypes() {
        return cardTypes;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public RealmList<FeeDb> realmGet$fees() {
        return fees;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public Double realmGet$maximum() {
        return maximum;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$cardTypes(RealmList<RealmStringDb> cardTypes) {
        this.cardTypes = cardTypes;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$fees(RealmList<FeeDb> fees) {
        this.fees = fees;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$maximum(Double maximum) {
        this.maximum = maximum;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
