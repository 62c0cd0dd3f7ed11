package com.google.android.gms.internal.aatl;

import java.util.Collection;
import java.util.List;

/** Base of all messages. */
public abstract class zzaar {
  /** Adds every value to the list; null values are rejected. */
  protected static <T> void zzw(Iterable<T> values, List<? super T> list) {
    if (values instanceof Collection) {
      for (T value : values) {
        value.getClass();
      }
      list.addAll((Collection<T>) values);
      return;
    }
    for (T value : values) {
      value.getClass();
      list.add(value);
    }
  }
}
