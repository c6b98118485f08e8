package com.velleza.android.kotlin.api.model;

/**
 * Switch case indexes for {@link InputType} values, by ordinal.
 */
public final class FieldTypeSwitchMap {
  /**
   * Unlisted constants keep 0, which no case label uses, so they fall to the default branch;
   * labels start at 1 for that reason.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[InputType.values().length];

  static {
    $EnumSwitchMapping$0[InputType.CHECKBOX.ordinal()] = 1;
    $EnumSwitchMapping$0[InputType.DATE.ordinal()] = 2;
    $EnumSwitchMapping$0[InputType.SELECT.ordinal()] = 3;
    $EnumSwitchMapping$0[InputType.COUNTRY.ordinal()] = 4;
  }

}
