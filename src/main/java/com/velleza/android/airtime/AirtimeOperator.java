/*
 * Serializable id, name and code value; Lombok generates its getters and builder.
 */
package com.velleza.android.airtime;

import java.io.Serializable;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class AirtimeOperator implements Serializable {

    private String id;
    private String name;
    private String code;
}
