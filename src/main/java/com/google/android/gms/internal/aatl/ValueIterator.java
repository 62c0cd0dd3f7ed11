package com.google.android.gms.internal.aatl;

/**
 * Iterates over the values of a LongHashMap, in slot order.
 */
final class ValueIterator extends SlotIterator {
  /** The first argument is the enclosing map; the iterator walks the second. */
  ValueIterator(LongHashMap outer, LongHashMap table) {
    super(table, null);
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new java.util.NoSuchElementException();
    }
    return table.valueAt(advance());
  }
}
