package com.google.android.gms.internal.aatl;

/** The requests a message answers in zzb(int, ...), numbered ordinal + 1. */
public enum zzacv {
  GET_MEMOIZED_IS_INITIALIZED,
  SET_MEMOIZED_IS_INITIALIZED,
  BUILD_MESSAGE_INFO,
  NEW_MUTABLE_INSTANCE,
  NEW_BUILDER,
  GET_DEFAULT_INSTANCE,
  GET_PARSER;

  public static zzacv[] zza() {
    return values();
  }
}
