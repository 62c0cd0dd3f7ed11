package com.google.android.gms.internal.aatl;

/** Marker for an enum's number-to-constant map. */
public interface zzacz {}
