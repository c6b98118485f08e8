/*
 * Maps each DataSource constant, by its ordinal, to a fixed case number from 1 to 4, filled once
 * when the class is initialized, so switch code can branch on these numbers.
 */
package com.velleza.android.kotlin.api.source;

/**
 * Switch case indexes for {@link DataSource} values, by ordinal.
 */
public final class DataSourceSwitchMap {
  /**
   * Sized by DataSource.values().length; any constant not assigned below keeps the default 0.
   */
  public static final int[] $SwitchMap$com$velleza$android$kotlin$api$source$DataSource =
      new int[DataSource.values().length];

  static {
    $SwitchMap$com$velleza$android$kotlin$api$source$DataSource[DataSource.DB.ordinal()] = 1;
    $SwitchMap$com$velleza$android$kotlin$api$source$DataSource[DataSource.API.ordinal()] = 2;
    $SwitchMap$com$velleza$android$kotlin$api$source$DataSource[DataSource.DB_AND_API.ordinal()] = 3;
    $SwitchMap$com$velleza$android$kotlin$api$source$DataSource[DataSource.DB_OR_API.ordinal()] = 4;
  }

}
