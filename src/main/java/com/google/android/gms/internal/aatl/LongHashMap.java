package com.google.android.gms.internal.aatl;

import com.google.common.base.Preconditions;
import java.util.Iterator;

/**
 * A hashmap from longs to generic values. This avoids the boxing overhead of
 * Java's java.util.HashMap. Keys and values are stored in parallel arrays,
 * rather than allocating instances for entry list heads and nodes.
 *
 * Not thread safe.
 */
class LongHashMap implements Iterable {
  /**
   * Only the first resize sees this array, and its rehash loop has nothing to copy.
   */
  private static final long[] EMPTY_KEYS = new long[0];

  // Load factor must be < 1. If a key-value pair exists in the table, the
  // corresponding slot in `keys` contains a long that is NOT one of the
  // special values, while the corresponding slot in `values` contains an
  // Object pointer.
  //
  // Unused slots are marked with `UNDEFINED`. Deleted elements are marked with
  // TOMBSTONE.
  private static final long UNDEFINED = -1;
  /**
   * Keys -1 and -2 cannot be stored, because they read back as empty or deleted.
   */
  private static final long TOMBSTONE = -2;
  private static final float DEFAULT_LOAD_FACTOR = 0.8f;

  private long[] keys = EMPTY_KEYS;
  private Object[] values;

  // Minimum number of free slots; only checked against the threshold on resize.
  private int minFreeSlots;

  // When the number of entries plus tombstones reaches the threshold, the
  // table is resized.
  private int threshold;

  private int size;  // number of key-value pairs

  // Used to compute the probe interval for rehashing.
  private int probeShift;

  // Used to compute the slot for a hash.
  private int hashShift;

  // Number of removed entries still marked with TOMBSTONE.
  private int tombstones;

  /** Creates a new empty LongHashMap. */
  public LongHashMap() {
    this(4);
  }

  // The requested capacity is not used; the table always starts with four slots.
  public LongHashMap(int initialCapacity) {
    // resize(4) gives 8 slots: 4 / 0.8 = 5 needs bits = 3, and the threshold is min(7, 6) = 6.
    resize(Math.max(3, 4));
  }

  /**
   * Returns the value for `key`, or null if there is none. `defaultValue` is not used.
   */
  @SuppressWarnings("unchecked")
  public final Object get(long key, Object defaultValue) {
    int index = findSlot(key);
    // For a missing key findSlot returns a free slot, so either marker means absent.
    if (keys[index] == UNDEFINED || keys[index] == TOMBSTONE) {
      return null;
    }

    return values[index];
  }

  /** Associate the specified value with the key-value pair. */
  public final void put(long key, Object value) {
    int slot = findSlot(key);

    long previousKey = keys[slot];
    // The entry is written before any resize, so the rehash carries it into the new table.
    keys[slot] = key;
    values[slot] = value;
    if (previousKey == UNDEFINED) {
      size++;
      // For example, with 8 slots the 6th new key triggers resize(12), which gives 16 slots with a
      // threshold of 12.
      if (size + tombstones >= threshold) {
        resize(size + size);
      }
    } else if (previousKey == TOMBSTONE) {
      size++;
      tombstones--;
    }
  }

  /**
   * Removes the element at the indicated index. Intended for use by
   * SlotIterator.remove().
   */
  final void removeAt(int index) {
    long previousKey = keys[index];
    // The slot must hold a live key. The table never shrinks here.
    Preconditions.checkArgument(previousKey != TOMBSTONE);

    Preconditions.checkArgument(keys[index] != UNDEFINED);

    keys[index] = TOMBSTONE;

    size--;
    // size plus tombstones stays the same, so it stays below the threshold and below capacity, and
    // at least one UNDEFINED slot always remains.
    tombstones++;
  }

  /** Returns the number of key-value pairs in the map. */
  public final int size() {
    return size;
  }

  /**
   * Returns the slot that contains the entry for `key`, or, if no mapping
   * exists, the first tombstone or empty slot encountered.
   */
  private final int findSlot(long key) {
    int length = keys.length;
    // Folds the high 32 bits onto the low ones, then masks the result to a non-negative 31-bit
    // hash.
    int hash = (int) ((key >>> 32) + key) * -820265764 & 0x7fffffff;
    final int modMask = length - 1;
    // The top bits choose the slot and the lower bits choose the step. With 8 slots, hashShift 28
    // gives slots 0 to 7.
    int probeHash = hash >>> probeShift;
    int h = (hash >>> hashShift) & modMask;
    int tombstoneSlot = -1;
    for (int i = 0; i < length; i++) {
      if (keys[h] == TOMBSTONE) {
        if (tombstoneSlot < 0) {
          tombstoneSlot = h;
        }
      } else if (keys[h] == UNDEFINED) {
        // Returning the first tombstone lets put reuse deleted slots.
        return tombstoneSlot >= 0 ? tombstoneSlot : h;
      } else if (key == keys[h]) {
        return h;
      }
      // The step is odd and the length is a power of two, so every slot is visited within length
      // probes.
      h = (h + (probeHash & modMask | 1)) & modMask;
    }
    throw new RuntimeException("Did not find empty slot for " + key);
  }

  @Override
  public final Iterator iterator() {
    return new ValueIterator(this, this);
  }

  public final int nextOccupied(int slot) {
    // Pass -1 to start at slot 0. Returns -1 when no occupied slot follows.
    for (int next = slot + 1; next < keys.length; next++) {
      long key = keys[next];
      if (key != UNDEFINED && key != TOMBSTONE) {
        return next;
      }
    }
    return -1;
  }

  public final long keyAt(int offset) {
    return keys[offset];
  }

  @SuppressWarnings("unchecked")
  public final Object valueAt(int offset) {
    return values[offset];
  }

  /**
   * Resizes the table to fit at least `capacity` elements without needing
   * to be rehashed.
   */
  public final void resize(int capacity) {
    capacity = Math.max(capacity, size);
    int bits = 2;
    // Finds the smallest power of two at least capacity / 0.8, and never less than 4.
    while ((1 << bits) < (int) (capacity / DEFAULT_LOAD_FACTOR)) {
      bits++;
    }
    capacity = 1 << bits;
    if (capacity == size) {
      return;
    }

    long[] oldKeys = keys;
    keys = new long[capacity];
    Object[] oldVals = values;
    values = new Object[capacity];
    threshold = Math.min(capacity - 1, (int) (DEFAULT_LOAD_FACTOR * capacity));
    Preconditions.checkArgument(threshold < capacity);
    // Reset because put counts the entries again while rehashing.
    size = 0;

    probeShift = Math.max(31 - (bits + bits), 0);
    hashShift = 31 - bits;
    // With power-of-two sizes, tables up to 64 slots get 1 here, and 128 slots get 12.
    minFreeSlots = (int) (capacity * 0.1f);
    if (minFreeSlots <= 10) {
      minFreeSlots = 1;
    }
    // Old tombstones are not copied, so resizing clears them.
    tombstones = 0;

    Preconditions.checkArgument(minFreeSlots < threshold);
    Preconditions.checkArgument(minFreeSlots >= 0);

    // mark all keys as "empty"
    for (int i = 0; i < capacity; i++) {
      // new long[] is filled with zeros, and 0 is a valid key, so every slot must be marked empty
      // first.
      keys[i] = UNDEFINED;
    }

    // rehash
    for (int i = 0; i < oldKeys.length; i++) {
      if (oldKeys[i] != UNDEFINED && oldKeys[i] != TOMBSTONE) {
        put(oldKeys[i], oldVals[i]);
      }
    }
  }

}
