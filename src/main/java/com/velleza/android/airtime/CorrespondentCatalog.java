/*
 * Lookup contract that Route implements by filtering its correspondents on product code and
 * currency.
 */
package com.velleza.android.airtime;

import java.util.List;

/**
 * Looks up the correspondents that pay out in a currency by a delivery method.
 */
public interface CorrespondentCatalog {

    List<Correspondent> getCorrespondents(String currencyCode, String deliveryMethodCode);
}
