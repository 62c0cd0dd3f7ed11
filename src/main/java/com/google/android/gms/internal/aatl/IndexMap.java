package com.google.android.gms.internal.aatl;

/** An index the indexers fill: each key may hold several values. */
public interface IndexMap {
  void put(String key, Object value);
}
