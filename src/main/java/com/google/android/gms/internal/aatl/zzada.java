package com.google.android.gms.internal.aatl;

/** Marker for an enum's number range check. */
public interface zzada {}
