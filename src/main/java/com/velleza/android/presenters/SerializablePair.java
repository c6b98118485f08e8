/*
 * Final pair of two serializable values. Lombok @Data generates the two-argument constructor,
 * getters, equals, hashCode and toString.
 */
package com.velleza.android.presenters;

import java.io.Serializable;

import lombok.Data;

@Data
public class SerializablePair<F extends Serializable, S extends Serializable> implements Serializable {
    public final F first;
    public final S second;
}
