/*
 * Immutable from and to pair marking one highlighted span.
 */
package com.velleza.android.address;

import java.io.Serializable;

import lombok.Value;

@Value
public class TextHighlight implements Serializable {

    int from;
    int to;

}
