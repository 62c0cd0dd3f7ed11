package com.google.android.gms.internal.aatl;

/** Field types of map entries. */
public enum zzagg {
  STRING,
  MESSAGE
}
