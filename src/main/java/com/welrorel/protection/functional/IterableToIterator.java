/*
 * Supplies one shared Function that maps an Iterable to the Iterator its iterator method returns;
 * the static initializer creates that single instance and getInstance hands it out.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

final class IterableToIterator implements Function {
  // Scratch state for the opaque arithmetic spread through the methods.
  private static int sum;
  private static final IterableToIterator INSTANCE;
  private static int lastValue;

  static {
    lastValue = 1;
    INSTANCE = new IterableToIterator();
    int current = sum;
    int mixed = ((current | 0x39) << 1) - (current ^ 0x39);
    lastValue = mixed % 128;
    if ((mixed % 2 == 0 ? 57 : 17) == 57) {
      int trap = 78 / 0;
    }
  }

  private IterableToIterator() {
  }

  /**
   * Returns INSTANCE, the object created in the static initializer; the private constructor keeps
   * other instances from being made.
   */
  public static Function getInstance() {
    int current = sum;
    int common = current & 0x19;
    int mixed = ((current ^ 0x19 | common) << 1) - ((current | 0x19) & ~common);
    lastValue = mixed % 128;
    int parity = mixed % 2;
    IterableToIterator iterableToIterator = INSTANCE;
    int next = sum + 10 - 1;
    lastValue = next % 128;
    if ((next % 2 == 0 ? 0 : 1) != 0) {
      return iterableToIterator;
    }
    int trap = 61 / 0;
    return iterableToIterator;
  }

  @Override
  public final Object apply(Object o) {
    int current = sum;
    int mixed = (current ^ 0x39) + ((current & 0x39) << 1);
    lastValue = mixed % 128;
    // The argument must be an Iterable: any other type fails with ClassCastException and null
    // fails with NullPointerException; the result is whatever the argument's iterator method
    // returns.
    Iterator iterator;
    if ((mixed % 2 == 0 ? 0 : 1) != 1) {
      iterator = ((Iterable) o).iterator();
      int length = ((Object[]) null).length;
    } else {
      iterator = ((Iterable) o).iterator();
    }
    int later = sum;
    int xorPart = later ^ 0x45;
    int remixed = ((later & 0x45 | xorPart) << 1) - xorPart;
    lastValue = remixed % 128;
    int remixedParity = remixed % 2;
    return iterator;
  }

}
