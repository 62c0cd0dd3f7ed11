/*
 * Compares and hashes LongHashMap contents instead of identity, letting MessageBundle find an
 * already loaded map with the same messages.
 */
package com.google.android.gms.internal.aatl;

/**
 * LongHashMap with custom equality and hashCode.
 */
final class ValueLongMap extends LongHashMap {
  private ValueLongMap() {
    super(4);
  }

  ValueLongMap(ConstructionToken token) {
    super(4);
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof ValueLongMap)) {
      return false;
    }
    ValueLongMap p = (ValueLongMap) other;
    if (p.size() != size()) {
      return false;
    }
    int index = -1;
    while ((index = nextOccupied(index)) >= 0) {
      // Values are matched by reference, not equals, so equal but distinct message objects differ.
      if (p.get(keyAt(index), null) != valueAt(index)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    int index = -1;
    while ((index = nextOccupied(index)) >= 0) {
      long key = keyAt(index);
      // XOR ignores slot order, so equal contents hash alike across table layouts.
      result ^= (31 * key) + valueAt(index).hashCode();
    }
    return result;
  }
}
