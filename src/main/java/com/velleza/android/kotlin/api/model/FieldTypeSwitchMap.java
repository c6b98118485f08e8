package com.velleza.android.kotlin.api.model;

/**
 * Switch case indexes for {@link FieldType} values, by ordinal.
 */
public final class FieldTypeSwitchMap {
  /**
   * Unlisted constants keep 0, which no case label uses, so they fall to the default branch;
   * labels start at 1 for that reason.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[FieldType.values().length];

  static {
    $EnumSwitchMapping$0[FieldType.CHECKBOX.ordinal()] = 1;
    $EnumSwitchMapping$0[FieldType.DATE.ordinal()] = 2;
    $EnumSwitchMapping$0[FieldType.SELECT.ordinal()] = 3;
    $EnumSwitchMapping$0[FieldType.COUNTRY.ordinal()] = 4;
  }

}
