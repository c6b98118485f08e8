/*
 * Wraps a single string in a Realm object so strings can be held in a RealmList, as
 * PaymentMethodDb does for card type names. Lombok supplies the getter, setter, toString, equality
 * and both constructors.
 */
package com.velleza.android.datalayer.model;

import io.realm.RealmObject;
import io.realm.com_velleza_android_datalayer_model_RealmStringDbRealmProxyInterface;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
public class RealmStringDb extends RealmObject implements com_velleza_android_datalayer_model_RealmStringDbRealmProxyInterface {
    private String value;

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
