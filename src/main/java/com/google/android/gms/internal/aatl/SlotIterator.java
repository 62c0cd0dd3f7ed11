package com.google.android.gms.internal.aatl;

import java.util.Iterator;

/**
 * An iterator over LongHashMap slots.
 */
abstract class SlotIterator implements Iterator {
  final LongHashMap table;

  // The next occupied index to visit, or -1 at the end.
  private int nextIndex;

  // The index that we last visited.
  private int lastIndex;

  SlotIterator(LongHashMap table, AccessMarker ignored) {
    this.table = table;
    // On an empty table this is -1, so hasNext() is false at once.
    nextIndex = table.nextOccupied(-1);
    lastIndex = -1;
  }

  @Override
  public final boolean hasNext() {
    return nextIndex >= 0;
  }

  @Override
  public final void remove() {
    int lastIndex = this.lastIndex;
    if (lastIndex < 0) {
      throw new IllegalStateException();
    }
    table.removeAt(lastIndex);

    // The scan resumes after the removed slot, which now holds a tombstone, so that slot is
    // skipped.
    nextIndex = table.nextOccupied(this.lastIndex);

    // don't allow another remove() before the next call to advance().
    this.lastIndex = -1;
  }

  /** Return the current slot index, and advance to the next slot. */
  final int advance() {
    // Call this only after hasNext(). At -1, nextOccupied(-1) would restart from slot 0.
    lastIndex = nextIndex;
    nextIndex = table.nextOccupied(lastIndex);
    return lastIndex;
  }
}
