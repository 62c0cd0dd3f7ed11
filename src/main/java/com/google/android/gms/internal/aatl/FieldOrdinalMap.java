package com.google.android.gms.internal.aatl;

/** Switch-case numbers indexed by ordinal. */
final class FieldOrdinalMap {
  static final int[] ordinalMap;

  static {
    // Calling zzacv.zza() first makes sure zzacv is initialized before the table is
    // filled.
    zzacv.zza();
    // There is one slot per ordinal from 0 to 6, and each gets a distinct case number from 1 to 7.
    ordinalMap = new int[7];
    try {
      ordinalMap[3] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinalMap[4] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinalMap[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ordinalMap[5] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      ordinalMap[6] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      ordinalMap[0] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      ordinalMap[1] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
