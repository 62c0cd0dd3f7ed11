package com.google.android.gms.internal.aatl;

/** A message type named only in field layouts; none of its fields are read. */
final class zzagz {
    private zzagz() {
    }
}
