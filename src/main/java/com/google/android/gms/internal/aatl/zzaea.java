/*
 * Immutable holder made only through zzb. It stores a map field's key and value types and their
 * defaults, and exposes no getter for any of them.
 */
package com.google.android.gms.internal.aatl;

/** Key and value types, with their defaults, of a map field's entries. */
public final class zzaea<K, V> {
  private final zzagg keyType;
  private final K defaultKey;
  private final zzagg valueType;
  private final V defaultValue;

  private zzaea(zzagg keyType, K defaultKey, zzagg valueType, V defaultValue) {
    this.keyType = keyType;
    this.defaultKey = defaultKey;
    this.valueType = valueType;
    this.defaultValue = defaultValue;
  }

  /**
   * Stands in for the private constructor and stores each argument as given, without null checks.
   */
  public static <K, V> zzaea<K, V> zzb(zzagg keyType, K defaultKey, zzagg valueType, V defaultValue) {
    return new zzaea<>(keyType, defaultKey, valueType, defaultValue);
  }
}
