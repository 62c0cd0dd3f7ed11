/*
 * A LinkedHashMap, so entries keep their insertion order. put, putAll, remove and clear throw
 * UnsupportedOperationException once the map is frozen. Messages start from the shared frozen
 * EMPTY, and builders swap in a zzb copy before they put.
 */
package com.google.android.gms.internal.aatl;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map field: a map that can be frozen. */
public final class zzaeb<K, V> extends LinkedHashMap<K, V> {
  private static final zzaeb<Object, Object> EMPTY = new zzaeb<>();

  static {
    // Frozen as the class loads, so every field set from zza() rejects put until it is replaced.
    EMPTY.makeImmutable();
  }

  private boolean mutable = true;

  private zzaeb() {}

  private zzaeb(Map<K, V> map) {
    super(map);
  }

  /** The shared empty, frozen map. */
  public static <K, V> zzaeb<K, V> zza() {
    return (zzaeb<K, V>) EMPTY;
  }

  /** A changeable copy. */
  public zzaeb<K, V> zzb() {
    // An empty map is not copied, only replaced by a new one; either way the result starts
    // mutable.
    return isEmpty() ? new zzaeb<>() : new zzaeb<>(this);
  }

  /** Whether the map may still change. */
  public boolean zze() {
    return mutable;
  }

  void makeImmutable() {
    mutable = false;
  }

  private void ensureMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public V put(K key, V value) {
    ensureMutable();
    // Null keys and values throw NullPointerException before insertion, even though LinkedHashMap
    // itself would accept them.
    key.getClass();
    value.getClass();
    return super.put(key, value);
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> map) {
    ensureMutable();
    // Goes through put one entry at a time, so each entry gets the null checks; a null partway
    // through leaves the earlier entries in place.
    for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
      put(entry.getKey(), entry.getValue());
    }
  }

  @Override
  public V remove(Object key) {
    ensureMutable();
    return super.remove(key);
  }

  @Override
  public void clear() {
    ensureMutable();
    super.clear();
  }
}
